// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis.base;

/** A joke. */
public class JokeBean {

    private String content;

    public String getContent() {
        return content;
    }
}
