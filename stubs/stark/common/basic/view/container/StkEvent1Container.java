// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain stand-in for the ad container of a screen: it stays empty. */
public class StkEvent1Container extends FrameLayout {
    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
