package app.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import flc.ast.IView.GuessImgView;

@RunWith(RobolectricTestRunner.class)
public class GuessImgPresenterTest {

    private TvActorBean shown;
    private List<String> options;

    @Test
    public void offersFourDistinctNamesWithTheCurrentOne() {
        GuessImgPresenter presenter = new GuessImgPresenter(GuessType.TV);
        presenter.attachView(new GuessImgView() {
            @Override
            public void onCheckAnswerRet(boolean isRight) {
            }

            @Override
            public void onShowCurTvActor(@NonNull TvActorBean actor, @NonNull List<String> names) {
                shown = actor;
                options = names;
            }
        });
        for (int i = 0; i < 30; i++) {
            presenter.showCurTvActor();
            assertSame(presenter.currentActor, shown);
            assertEquals(4, new HashSet<>(options).size());
            assertEquals(4, options.size());
            assertTrue(options.contains(shown.name));
        }
    }
}
