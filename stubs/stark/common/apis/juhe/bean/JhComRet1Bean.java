// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis.juhe.bean;

/** A Juhe answer whose status is resultcode (200 is success) instead of error_code. */
public class JhComRet1Bean<T> {

    private int resultcode;
    private String reason;
    private T result;

    public int getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
