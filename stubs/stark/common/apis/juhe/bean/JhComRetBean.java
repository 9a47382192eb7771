// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis.juhe.bean;

/** A Juhe answer with its result. */
public class JhComRetBean<T> extends JhRetBean {

    private T result;

    public T getResult() {
        return result;
    }
}
