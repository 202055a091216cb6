/*
 * Downloads an APK with OkHttp into an app folder while a ProgressDialog shows the percentage,
 * then opens the system installer. The OkHttp callback writes the body on a background thread. It
 * reaches the UI only through updateProgress and finish, which post to the activity's UI thread.
 * The downloading flag allows one download at a time and is cleared in finish on every outcome.
 */
package raldenor.linkon.com.raldenor.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新：下载新版本安装包（显示下载进度），完成后打开安装界面
 */
public class UpdateService {

    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String DEFAULT_FILE_NAME = "linkonpatient.apk";

    /**
     * The application context serves files and toasts; the activity is kept for the dialog,
     * UI-thread posts and starting the installer.
     */
    private final Context context;
    private final Activity activity;
    private final OkHttpClient client = new OkHttpClient();
    private ProgressDialog progressDialog;
    private boolean downloading;

    public UpdateService(Context context, Activity activity) {
        this.context = context.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 下载 apkUrl 指向的安装包
     */
    public void startDownload(String apkUrl) {
        if (downloading) {
            Toast.makeText(context, "正在下载新版本，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        final Request request;
        try {
            // OkHttp throws IllegalArgumentException for a URL it cannot parse or that is not http
            // or https; this becomes a toast before any state changes.
            request = new Request.Builder().url(apkUrl).build();
        } catch (IllegalArgumentException e) {
            Toast.makeText(context, "下载地址有误", Toast.LENGTH_SHORT).show();
            return;
        }
        downloading = true;
        // Named after the URL's last path segment, so a URL ending in "/patient-2.apk" writes
        // patient-2.apk, replacing any file of that name.
        final File target = new File(downloadDir(), fileName(apkUrl));
        showProgress();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, "下载失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // The response is closed before reporting, so the connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    finish(null, "下载失败，请稍后重试");
                    return;
                }
                long total = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    // Progress is a whole percentage: after 3 MB of 12 MB, 3*100/12 gives 25.
                    // Multiplying first keeps precision. With no known length, total is -1 and the
                    // bar stays at 0.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            updateProgress((int) (done * 100 / total));
                        }
                    }
                    out.flush();
                    finish(target, null);
                } catch (IOException e) {
                    finish(null, "下载失败，请稍后重试");
                } finally {
                    closeQuietly(out);
                    response.close();
                }
            }
        });
    }

    private File downloadDir() {
        // getExternalFilesDir returns null when shared storage is unavailable; the cache directory
        // then takes over.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String fileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        // A URL without a path segment falls back to linkonpatient.apk.
        return path == null || path.isEmpty() ? DEFAULT_FILE_NAME : path;
    }

    private void showProgress() {
        // No dialog for a finishing activity; progressDialog stays null, which updateProgress and
        // finish both tolerate.
        if (activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void updateProgress(final int percent) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.setProgress(percent);
                }
            }
        });
    }

    private void finish(final File apk, final String error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                // A finishing activity's dialog is not dismissed, but the reference is dropped
                // either way so the next download makes a new one.
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (apk == null) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                } else {
                    install(apk);
                }
            }
        });
    }

    /**
     * 打开安装界面（Android 7.0 起经 FileProvider，authority 为 包名 + ".fileprovider"）
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, APK_MIME);
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "新版本已下载到：" + apk.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
