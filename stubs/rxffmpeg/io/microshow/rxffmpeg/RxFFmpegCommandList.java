// Stand-in for RxFFmpeg's RxFFmpegCommandList (plain stand-in, no ffmpeg): collects the arguments of one ffmpeg command.
package io.microshow.rxffmpeg;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class RxFFmpegCommandList {
    private final List<String> args = new ArrayList<>();

    public RxFFmpegCommandList() {
        args.add("ffmpeg");
        args.add("-y");
    }

    public RxFFmpegCommandList append(String arg) {
        args.add(arg);
        return this;
    }

    /** The command as an array; with log true it is also written to the log. */
    public String[] build(boolean log) {
        String[] command = args.toArray(new String[0]);
        if (log) Log.d("RxFFmpeg", String.join(" ", command));
        return command;
    }
}
