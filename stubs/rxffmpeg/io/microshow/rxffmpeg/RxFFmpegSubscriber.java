// Stand-in for RxFFmpeg's RxFFmpegSubscriber (plain stand-in, no ffmpeg and no RxJava): the callbacks of one command, called on the main thread.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
