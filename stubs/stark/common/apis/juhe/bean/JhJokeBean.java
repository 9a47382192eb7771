// Stand-in for the stark.common.apis library, which no registry serves here.
package stark.common.apis.juhe.bean;

import stark.common.apis.base.JokeBean;

/** A joke as Juhe lists it (in result.data). */
public class JhJokeBean extends JokeBean {
}
