package app.recorder;

import com.stark.media.recorder.RecordState;

/**
 * Notified on every recorder state change, while the listener list is locked.
 */
public interface RecorderListener {

    /**
     * 状态改变
     *
     * @param state 录音状态
     */
    void onStateChanged(RecordState state);
}
