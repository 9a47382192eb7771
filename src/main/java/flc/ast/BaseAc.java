package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens. A screen with a title bar returns it from getMyTitle(), and its back
 * button closes the screen.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /** The screen's title bar, or null when it has none. */
    protected abstract MyTitleView getMyTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTitleView titleView = getMyTitle();
        if (titleView != null) {
            titleView.setClickIvBackListener(v -> onBackPressed());
        }
    }
}
