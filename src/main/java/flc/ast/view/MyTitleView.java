/*
 * Inflates the title bar layout into this frame and keeps its title text and two button views. The
 * title comes first from the android:text attribute in XML and later from setTvLeftTitle. Each
 * button's clicks go to the listener the screen sets, and setting the right one also makes that
 * button visible.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kwlyx.qqly.bvcxz.R;

/**
 * Title bar: a back button, the title (android:text in the layout, or setTvLeftTitle) and a right
 * button that shows once it has a listener.
 */
public class MyTitleView extends FrameLayout {

    private final TextView tvTitle;
    private final View ivBack;
    private final View ivRight;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this frame; the
        // findViewById calls below only find them after this inflate.
        LayoutInflater.from(context).inflate(R.layout.view_my_title, this, true);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        ivRight = findViewById(R.id.ivRight);
        // Only android:text is requested, so it sits at index 0; a tag without the attribute gives
        // null and the title starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
    }

    public void setTvLeftTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setClickIvBackListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setClickIvRightListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        // The right button is made visible only here, so a screen that never sets a right listener
        // leaves it as the layout declares it.
        ivRight.setVisibility(VISIBLE);
    }
}
