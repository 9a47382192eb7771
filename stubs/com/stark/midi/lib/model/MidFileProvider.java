// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.model;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

/** The bundled songs of each category: the .mid files in assets/midi/<category>, by name. */
public class MidFileProvider {

    public static List<MidFileBean> getHot() {
        return getSongs("hot");
    }

    public static List<MidFileBean> getChildrenSong() {
        return getSongs("children");
    }

    public static List<MidFileBean> getClassic() {
        return getSongs("classic");
    }

    public static List<MidFileBean> getDance() {
        return getSongs("dance");
    }

    public static List<MidFileBean> getMore() {
        return getSongs("more");
    }

    /**
     * A song is named after its file without ".mid". aapt takes only ASCII asset names, so the
     * names are percent-encoded UTF-8: "midi/hot/%E5%8D%A1%E5%86%9C.mid" is 卡农.
     */
    private static List<MidFileBean> getSongs(String category) {
        List<MidFileBean> list = new ArrayList<>();
        String folder = "midi/" + category;
        try {
            String[] names = Utils.getApp().getAssets().list(folder);
            Arrays.sort(names);
            for (String name : names) {
                if (!name.endsWith(".mid")) {
                    continue;
                }
                MidFileBean bean = new MidFileBean();
                bean.setFileUriStr(AssetUtil.ASSET_URI_PREFIX + folder + "/" + name);
                bean.setFileName(Uri.decode(name.substring(0, name.length() - 4)));
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
