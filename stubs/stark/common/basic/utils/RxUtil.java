// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs work off the main thread and hands its result to the main thread. */
public class RxUtil {

    public interface Callback<T> extends Consumer<T> {
        /** Runs on a worker thread; emit the result with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);
    }

    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
    }
}
