/*
 * Callbacks the guessing presenter uses to report whether an answer was right and to show an actor
 * with its answer options.
 */
package flc.ast.IView;

import androidx.annotation.NonNull;

import com.stark.guesstv.lib.module.bean.TvActorBean;

import java.util.List;

import stark.common.basic.base.IView;

public interface GuessImgView extends IView {

    void onCheckAnswerRet(boolean isRight);

    void onShowCurTvActor(@NonNull TvActorBean actor, @NonNull List<String> options);
}
