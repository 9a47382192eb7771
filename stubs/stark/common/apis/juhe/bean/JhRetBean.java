// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis.juhe.bean;

/** The status every Juhe answer carries: error_code 0 is success, else reason tells why. */
public class JhRetBean {

    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
