// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.ui;

import android.app.AlertDialog;
import android.content.Context;

import kwlyx.qqly.bvcxz.R;

/** Tells a right answer; its "next" button closes it and calls the listener's onNext. */
public class RiddlePlayRetDialog {

    public interface IListener {
        void onNext();
    }

    private final AlertDialog mDialog;
    private IListener mListener;

    public RiddlePlayRetDialog(Context context) {
        mDialog = new AlertDialog.Builder(context)
                .setMessage(R.string.riddle_answer_right)
                .setCancelable(false)
                .setPositiveButton(R.string.riddle_next, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onNext();
                    }
                })
                .create();
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
