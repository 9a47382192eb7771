// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.bean;

import java.io.Serializable;

/** Base of the data beans: they travel as Intent extras. */
public class BaseBean implements Serializable {
}
