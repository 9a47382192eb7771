/*
 * Lists bundled MIDI songs by file name and shows each song's author, or a localized "unknown
 * author" string. Authors come from a fixed name-to-author table inside convert, so this adapter
 * keeps no state of its own between binds.
 */
package flc.ast.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.collect.KeyValuePair;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.midi.lib.model.MidFileBean;

import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SongDetailsAdapter extends StkProviderMultiAdapter<MidFileBean> {
    public SongDetailsAdapter() {
        // The single-span provider, built with 86, is registered before the song row provider.
        addItemProvider(new StkSingleSpanProvider<MidFileBean>(86));
        addItemProvider(new SongDetailsProvider());
    }

    public class SongDetailsProvider extends BaseItemProvider<MidFileBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_song_details;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MidFileBean item) {
            // The file name is both the shown title and the key for finding the author, so it must
            // equal a table key character for character for an author to appear.
            helper.setText(R.id.tvSongDetailsItemName, item.getFileName());
            // The context is taken from the provider and is needed only for reading the fallback
            // author string resource.
            Context context = getContext();
            String fileName = item.getFileName();
            // The table is made as a new list on every bind and is searched in insertion order. To
            // show an author for a new song, add a pair whose key is that song's file name exactly
            // as getFileName returns it.
            List<KeyValuePair> list = new ArrayList<>();
            list.add(new KeyValuePair("丹尼少年", "Elvis presley"));
            list.add(new KeyValuePair("卡农", "Johann Pachelbel"));
            list.add(new KeyValuePair("圣洁女神", "《Norma》"));
            list.add(new KeyValuePair("天空之城", "《天空之城》"));
            list.add(new KeyValuePair("孤独的旅行者", "巴托克"));
            list.add(new KeyValuePair("小星星", "莫扎特"));
            list.add(new KeyValuePair("梁祝", "巫漪丽"));
            list.add(new KeyValuePair("梦的传说", "理查德•克莱德曼"));
            list.add(new KeyValuePair("爱的致意", "爱德华·埃尔加"));
            list.add(new KeyValuePair("绿袖子", "理查德·克莱德曼"));
            list.add(new KeyValuePair("致爱丽丝", "贝多芬"));
            list.add(new KeyValuePair("花纹", "罗伯特·舒曼"));
            list.add(new KeyValuePair("茉莉花", "储望华"));
            list.add(new KeyValuePair("蓝色的爱", "保罗·莫里哀"));
            list.add(new KeyValuePair("跃动的心", "理查德•克莱德曼"));
            list.add(new KeyValuePair("送别", "肖邦"));
            list.add(new KeyValuePair("三只小熊", "华特·诺森"));
            list.add(new KeyValuePair("剪羊毛", "安德鲁·劳埃德·韦伯"));
            list.add(new KeyValuePair("卖报歌", "聂耳"));
            list.add(new KeyValuePair("多年以前", "托马斯·黑恩·贝理"));
            list.add(new KeyValuePair("天鹅", "夏尔·卡米尔·圣-桑"));
            list.add(new KeyValuePair("天鹅湖", "柴可夫斯基"));
            list.add(new KeyValuePair("小红帽", "Georges Bizet"));
            list.add(new KeyValuePair("恭喜恭喜", "沈建国"));
            list.add(new KeyValuePair("找朋友", "沈建国"));
            list.add(new KeyValuePair("摇篮曲", "弗朗茨·舒伯特"));
            list.add(new KeyValuePair("新年好", "尤金·里奇"));
            list.add(new KeyValuePair("月光", "德彪西"));
            list.add(new KeyValuePair("白龙马", "肖白"));
            list.add(new KeyValuePair("粉刷匠", "波列辛斯卡娅"));
            list.add(new KeyValuePair("红莓花儿开", "杜那耶夫斯基"));
            list.add(new KeyValuePair("雪绒花", "《音乐之声》"));
            list.add(new KeyValuePair("亚麻色头发的少女", "德彪西"));
            list.add(new KeyValuePair("兰花草", "胡适"));
            list.add(new KeyValuePair("南泥湾", "马可"));
            list.add(new KeyValuePair("友谊地久天长", "罗伯特·彭斯"));
            list.add(new KeyValuePair("喀秋莎", "马特维•勃兰切尔"));
            list.add(new KeyValuePair("回家", "李斯特"));
            list.add(new KeyValuePair("圣母颂", "查理·古诺"));
            list.add(new KeyValuePair("在太行山上", "冼星海"));
            list.add(new KeyValuePair("婚礼进行曲", "《仲夏夜之梦》"));
            list.add(new KeyValuePair("我爱北京天安门", "金月苓"));
            list.add(new KeyValuePair("我的太阳", "汤普森"));
            list.add(new KeyValuePair("拉德斯基进行曲", "老约翰·施特劳斯"));
            list.add(new KeyValuePair("离别", "肖邦"));
            list.add(new KeyValuePair("红梅赞", "《江姐》"));
            list.add(new KeyValuePair("黄水谣", "冼星海"));
            list.add(new KeyValuePair("黄河愤", "殷承宗"));
            list.add(new KeyValuePair("小回旋曲", "莫扎特"));
            list.add(new KeyValuePair("小步舞曲", "巴赫"));
            list.add(new KeyValuePair("小犬圆舞曲", "肖邦"));
            list.add(new KeyValuePair("布列舞曲", "巴赫"));
            list.add(new KeyValuePair("幻想曲", "舒曼"));
            list.add(new KeyValuePair("康康舞曲", "雅克·奥芬巴赫"));
            list.add(new KeyValuePair("恰空舞曲", "巴赫"));
            list.add(new KeyValuePair("木偶的步态舞", "德彪西"));
            list.add(new KeyValuePair("波罗涅兹舞曲", "肖邦"));
            list.add(new KeyValuePair("爱之梦", "李斯特"));
            list.add(new KeyValuePair("精灵之舞", "德沃夏克"));
            list.add(new KeyValuePair("致野玫瑰", "爱德华·麦克道威尔"));
            list.add(new KeyValuePair("萤火虫之舞", "萤火虫"));
            list.add(new KeyValuePair("野地里有牧羊人", "亨德尔"));
            list.add(new KeyValuePair("阿勒曼德舞曲", "巴赫"));
            list.add(new KeyValuePair("雨滴前奏曲", "肖邦"));
            list.add(new KeyValuePair("Bach street prelude", "奥芬巴赫"));
            list.add(new KeyValuePair("Flower Dance", "Okawari"));
            list.add(new KeyValuePair("Four Swans", "柴可夫斯基"));
            list.add(new KeyValuePair("Kiss The Rain", "YIRUMA"));
            list.add(new KeyValuePair("always with me", "久石让"));
            list.add(new KeyValuePair("secert gaodon", "《不能说的秘密》"));
            list.add(new KeyValuePair("四小天鹅", "柴可夫斯基"));
            list.add(new KeyValuePair("寂静之声", "理查德·克莱德曼"));
            list.add(new KeyValuePair("平安夜", "弗朗茨·克萨韦尔·格鲁伯"));
            list.add(new KeyValuePair("广板", "约翰克里斯蒂安巴赫"));
            list.add(new KeyValuePair("忧伤", "布格缪勒"));
            list.add(new KeyValuePair("惊愕", "海顿"));
            list.add(new KeyValuePair("猎人合唱", "卡尔·马利亚·冯·韦伯"));
            list.add(new KeyValuePair("问候", "埃尔加"));
            list.add(new KeyValuePair("香槟", "莫扎特"));
            list.add(new KeyValuePair("鳟鱼", "舒伯特"));


            // The fallback stays in place when no key matches, including for names that differ
            // only in case or spacing from an entry.
            String author = context.getString(R.string.unkonwn_author);
            for (KeyValuePair keyValuePair : list) {
                // The loop stops at the first equal key, so if two entries shared a key, only the
                // earlier one's value would ever be shown. An empty list would leave the fallback
                // in place.
                if (keyValuePair.key.equals(fileName)) {
                    author = keyValuePair.value;
                    break;
                }
            }
            // The author is written on every bind, so a recycled row never keeps the previous
            // song's author.
            helper.setText(R.id.tvSongDetailsItemAuthor, author);
        }
    }
}
