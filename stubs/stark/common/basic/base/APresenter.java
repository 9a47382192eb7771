// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.base;

/** A presenter that talks to its screen through view while one is attached. */
public abstract class APresenter<V extends IView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
