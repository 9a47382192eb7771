// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.retrofit;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs web requests off the main thread and answers on it. */
public class BaseApi {

    public interface IObserverCallback {
        /** (true, "", the answer) or, on a failure, (false, its message, null). */
        void onResult(boolean success, String msg, Object bean);
    }

    /** Subscribes off the main thread and answers on it; owner (the screen asking) is not used here. */
    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable, IObserverCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> callback.onResult(true, "", bean),
                        e -> callback.onResult(false, e.getMessage(), null));
    }
}
