/*
 * Drives an Android MediaRecorder through start and stop cycles, tracks the recording state and
 * recorded time, and reports state changes to registered listeners. start calls stop first, so a
 * previous session is released and its time counted before a new file is opened. stop adds the
 * running time to elapsedMs and announces IDLE. hasMinDuration compares that accumulated time with
 * minDuration.
 */
package app.recorder;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.stark.media.recorder.RecordState;

import app.util.PathUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.utils.FileUtil;

public abstract class BaseRecorder {

    public RecordState state;

    public RecordConfig config;

    public MediaRecorder recorder;

    public List<RecorderListener> listeners;

    /**
     * Milliseconds of recording hasMinDuration requires before it returns true.
     */
    public long minDuration = 5000;

    /**
     * 录音文件所在的文件夹，默认为 /work/rec
     */
    public String recFolder = "/work/rec";

    /**
     * startTime marks when the current run began; elapsedMs holds time from finished runs and is
     * reset to zero by each successful start.
     */
    public long startTime;
    public long elapsedMs;
    public String outputPath;

    public BaseRecorder() {
        listeners = new ArrayList<>();
        state = RecordState.IDLE;
    }

    public void addListener(RecorderListener listener) {
        synchronized (listeners) {
            // A listener that is already registered is not added again, so it hears each change
            // once.
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
    }

    public void removeListener(RecorderListener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public boolean hasMinDuration() {
        if (state == RecordState.IDLE) {
            return true;
        } else {
            // While recording, the live run counts too: with elapsedMs 0 and a start 6000 ms ago,
            // 6000 >= 5000 gives true. In other non-idle states only elapsedMs counts.
            return state == RecordState.RECORDING ?
                elapsedMs + System.currentTimeMillis() - startTime >= minDuration :
                elapsedMs >= minDuration;
        }
    }

    public boolean isIdle() {
        return state == RecordState.IDLE;
    }

    public final void notifyStateChanged(RecordState state) {
        synchronized (listeners) {
            for (RecorderListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    public String getFullFolderPath() {
        String rootFolderPath = PathUtil.getRootPath();
        if (TextUtils.isEmpty(rootFolderPath)) {
            return null;
        }
        return rootFolderPath + (TextUtils.isEmpty(recFolder) ? "/work/rec" : recFolder);
    }

    public void start() {
        stop();
        recorder = new MediaRecorder();
        // 未设置配置时使用默认配置
        if (config == null) config = ((AudioRecorder) this).defaultConfig;
        //音频输入源
        recorder.setAudioSource(config.audioSource);
        //输出格式
        recorder.setOutputFormat(config.outputFormat);
        //音频编码器
        recorder.setAudioEncoder(config.encoder);
        //设置audio采样率
        recorder.setAudioSamplingRate(config.samplingRate);

        String extension = config.fileExtension;
        // A bare extension gets a dot, so "amr" becomes ".amr"; an empty extension stays empty and
        // the file name has none.
        if (!TextUtils.isEmpty(extension) && !extension.startsWith(".")) {
            extension = ("." + extension);
        }

        // The name joins a string resource, an underscore and the current millisecond, giving a
        // new name for each recording, e.g. label_123456.amr.
        String fileName = Utils.getApp().getString(R.string.mr_rec_audio) + "_" + System.currentTimeMillis() + extension;

        outputPath = FileUtil.generateFilePathByName(TextUtils.isEmpty(recFolder) ? "/work/rec" : recFolder, fileName);
        // MediaRecorder needs source, format and encoder set in that order, and the output file
        // set before prepare.
        recorder.setOutputFile(outputPath);
        boolean isPrepareSuccess = true;

        // If prepare fails, the recorder is released and dropped, state stays IDLE from the
        // earlier stop, and a toast reports the failure.
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            isPrepareSuccess = false;
        }

        if (isPrepareSuccess) {
            recorder.start();
            state = RecordState.RECORDING;
            notifyStateChanged(state);
            // Time counting starts only after the recorder has started; listeners have already
            // been told RECORDING by this point.
            elapsedMs = 0;
            startTime = System.currentTimeMillis();
        } else {
            ToastUtils.showShort(R.string.mr_rec_init_fail);
        }
    }

    public void setRecFolder(String recFolderName) {
        if (TextUtils.isEmpty(recFolderName)) {
            throw new IllegalArgumentException("The param recFolderName can not be null");
        }

        // The folder must start with "/": "rec" is rejected with a message suggesting "/rec".
        if (!recFolderName.startsWith("/")) {
            throw new IllegalArgumentException("The param " + recFolderName + " must start with '/' like /" + recFolderName);
        }
        this.recFolder = recFolderName;
    }

    public void stop() {
        if (recorder != null) {
            // MediaRecorder.stop can throw when little or no data was captured; the error is
            // logged and release still runs.
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }

        if (state == RecordState.RECORDING) {
            elapsedMs += System.currentTimeMillis() - startTime;
        }
        // Listeners hear IDLE only on a real transition, so the stop call inside start, or a
        // repeated stop, stays silent when already idle.
        if (state != RecordState.IDLE) {
            notifyStateChanged(RecordState.IDLE);
        }
        state = RecordState.IDLE;
    }
}
