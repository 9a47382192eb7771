// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** A new list with the items of list in random order. */
    public static <T> List<T> randomSortList(List<T> list) {
        List<T> result = new ArrayList<>(list);
        Collections.shuffle(result);
        return result;
    }
}
