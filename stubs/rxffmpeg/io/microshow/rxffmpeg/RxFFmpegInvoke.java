// Stand-in for RxFFmpeg's RxFFmpegInvoke (plain stand-in, no ffmpeg and no RxJava): a command copies its input (-i X) to its output (last argument).
package io.microshow.rxffmpeg;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Without ffmpeg no filter or codec is applied: the first input file is copied to the output on a
 * background thread, then onFinish (or onError) runs on the main thread. onDestroy turns the
 * outcome of commands still running into onCancel.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Command> running = new ArrayList<>();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    /** Path, size, and what MediaMetadataRetriever can tell about the file. */
    public String getMediaInfo(String path) {
        File file = new File(path);
        StringBuilder info = new StringBuilder(path).append(" size=").append(file.length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.append(" duration=").append(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
                    .append(" width=").append(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                    .append(" height=").append(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                    .append(" bitrate=").append(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (RuntimeException e) {
            info.append(" (no media metadata)");
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        return info.toString();
    }

    public void onDestroy() {
        synchronized (running) {
            for (Command c : running) c.cancelled = true;
            running.clear();
        }
    }

    /** What runCommandRxJava returns: the command starts when subscribed to. */
    public class Command {
        private final String[] args;
        volatile boolean cancelled;

        Command(String[] args) {
            this.args = args;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            synchronized (running) {
                running.add(this);
            }
            new Thread(() -> {
                String error = null;
                try {
                    copy();
                } catch (Exception e) {
                    error = e.toString();
                }
                synchronized (running) {
                    running.remove(this);
                }
                final String message = error;
                main.post(() -> {
                    if (cancelled) subscriber.onCancel();
                    else if (message != null) subscriber.onError(message);
                    else subscriber.onFinish();
                });
            }, "RxFFmpeg").start();
        }

        private void copy() throws Exception {
            int i = 0;
            while (i < args.length - 1 && !"-i".equals(args[i])) i++;
            String input = i < args.length - 1 ? args[i + 1] : null;
            if (input == null) throw new IllegalArgumentException("no input (-i) in the command");
            File out = new File(args[args.length - 1]);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
