// Stand-in for the recorder library com.stark.media.recorder, which no registry serves here.
package com.stark.media.recorder;

/** What a recorder is doing. */
public enum RecordState {
    IDLE, RECORDING
}
