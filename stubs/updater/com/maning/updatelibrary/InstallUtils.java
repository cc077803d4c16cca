// Stand-in for MNUpdateAPK's InstallUtils (plain stand-in, no vendor service): downloads the APK with OkHttp; installing is left to the host.
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InstallUtils {
    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Call currentCall;

    private final Activity activity;
    private String apkUrl;
    private String apkPath;
    private DownloadCallBack callBack;

    private InstallUtils(Activity activity) {
        this.activity = activity;
    }

    public static InstallUtils with(Activity activity) {
        return new InstallUtils(activity);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Downloads apkUrl to apkPath (default: the app's external downloads folder, else its cache,
     * file update.apk) on a background thread; the callbacks run on the main thread.
     */
    public void startDownload() {
        final DownloadCallBack cb = callBack;
        final File file = new File(apkPath != null ? apkPath : defaultPath());
        post(() -> { if (cb != null) cb.onStart(); });
        final Call call;
        try {
            call = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build());
        } catch (RuntimeException e) {
            post(() -> { if (cb != null) cb.onFail(e); });
            return;
        }
        currentCall = call;
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                ResponseBody body = response.body();
                final long total = body.contentLength();
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    long lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        long percent = total > 0 ? current * 100 / total : -1;
                        if (total > 0 && percent != lastPercent) {
                            lastPercent = percent;
                            final long done = current;
                            post(() -> { if (cb != null) cb.onLoading(total, done); });
                        }
                    }
                }
                post(() -> { if (cb != null) cb.onComplete(file.getAbsolutePath()); });
            } catch (Exception e) {
                file.delete();
                if (call.isCanceled()) post(() -> { if (cb != null) cb.cancle(); });
                else post(() -> { if (cb != null) cb.onFail(e); });
            } finally {
                if (currentCall == call) currentCall = null;
            }
        }, "InstallUtils-download").start();
    }

    private String defaultPath() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = activity.getCacheDir();
        return new File(dir, "update.apk").getAbsolutePath();
    }

    /** Cancels the running download; its callback then hears cancle(). */
    public static void cancleDownload() {
        Call call = currentCall;
        if (call != null) call.cancel();
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) callBack.onGranted();
        else callBack.onDenied();
    }

    /**
     * Opens the "install unknown apps" setting for this app; when the activity resumes again the
     * permission is checked and the callback told.
     */
    public static void openInstallPermissionSetting(final Activity activity, final InstallPermissionCallBack callBack) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
        final Application app = activity.getApplication();
        Application.ActivityLifecycleCallbacks watcher = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                checkInstallPermission(activity, callBack);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
        };
        try {
            activity.startActivity(intent);
            app.registerActivityLifecycleCallbacks(watcher);
        } catch (ActivityNotFoundException e) {
            callBack.onDenied();
        }
    }

    /** Installing is the host's job: this only checks the file is there. */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        // The library's installAPK starts the system package installer for the file; here
        // onSuccess means only that the path names an existing regular file, and no installer
        // screen is opened.
        if (path != null && new File(path).isFile()) callBack.onSuccess();
        else callBack.onFail(new FileNotFoundException(path));
    }

    private static boolean canInstall(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
