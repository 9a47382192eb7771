/*
 * Singleton audio recorder whose constructor builds the settings that BaseRecorder.start falls
 * back to when no config is set: microphone input, AMR narrowband format and encoder, 8000 Hz
 * sampling and ".amr" files.
 */
package app.recorder;

import android.media.MediaRecorder;

public class AudioRecorder extends BaseRecorder {

    public RecordConfig defaultConfig;

    public static AudioRecorder instance;

    public AudioRecorder() {
        RecordConfig defaultConfig = new RecordConfig();
        defaultConfig.audioSource = MediaRecorder.AudioSource.MIC;
        defaultConfig.outputFormat = MediaRecorder.OutputFormat.AMR_NB;
        defaultConfig.encoder = MediaRecorder.AudioEncoder.AMR_NB;
        defaultConfig.samplingRate = 8000;
        defaultConfig.fileExtension = ".amr";
        this.defaultConfig = defaultConfig;
    }

    public void reset() {
        stop();
        listeners.clear();
        // Clearing the shared instance makes the next getInstance call build a fresh recorder.
        instance = null;
    }

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }
}
