/*
 * Plain holder for the MediaRecorder settings and file extension that start applies.
 */
package app.recorder;

public class RecordConfig {
    public int audioSource;
    //输出格式
    public int outputFormat;
    //音频编码器
    public int encoder;
    public int samplingRate;
    public String fileExtension;
}
