/*
 * Picks a random TV show or actor as the current answer and builds four shuffled name choices for
 * the view. The constructor fixes the data set once by GuessType. showCurTvActor stores the pick
 * in currentActor even when no view is attached, and passes it with the choices only while one is.
 */
package app.guess;

import androidx.annotation.NonNull;

import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import flc.ast.IView.GuessImgView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import stark.common.basic.base.APresenter;
import stark.common.basic.utils.RandomUtil;

public class GuessImgPresenter extends APresenter<GuessImgView> {
    public final List<TvActorBean> actors;
    public TvActorBean currentActor;

    public GuessImgPresenter(@NonNull GuessType guessType) {
        this.actors = guessType == GuessType.TV ? GtDataProvider.getTvData() : GtDataProvider.getActorData();
    }

    public void showCurTvActor() {
        Set<String> nameSet = new HashSet<>();
        Random random = new Random();
        // nextInt(size) returns 0 to size-1, so actors must not be empty, or it throws.
        int idx = random.nextInt(actors.size());
        TvActorBean bean = actors.get(idx);
        currentActor = bean;
        // collect the correct name plus random others until there are four distinct names
        while (true) {
            nameSet.add(bean.name);
            // The set ignores a repeated name, so drawing a name twice does not count, and the
            // correct name is always added on the first pass.
            if (nameSet.size() > 3) {
                break;
            }
            idx = random.nextInt(actors.size());
            bean = actors.get(idx);
        }
        List<String> nameList = new ArrayList<>(nameSet);
        // Shuffling moves the correct name to a random position, since HashSet iteration order
        // depends only on the hashes.
        nameList = RandomUtil.randomSortList(nameList);
        if (isViewAttached()) {
            view.onShowCurTvActor(currentActor, nameList);
        }
    }
}
