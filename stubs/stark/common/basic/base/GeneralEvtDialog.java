// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** A dialog with a message, a right button that calls its listener and a left one that closes it. */
public class GeneralEvtDialog {

    public static class Builder {
        private final Context context;
        private String content;
        private View.OnClickListener rightBtnListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(content)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (rightBtnListener != null) {
                    rightBtnListener.onClick(v);
                }
            }));
            return dialog;
        }
    }
}
