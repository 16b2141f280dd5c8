/*
 * Downloads an update APK on a background thread, shows whole-percent progress in the title, then
 * opens the system package installer on the finished file. startUpdate gives downloadFile a
 * listener. downloadFile streams the response into the app's files directory and calls onProgress
 * and onDownloaded from the worker thread, and the listener posts every view change and the
 * install back to the main thread. A caught download error, or a tap on the container, opens the
 * browser download link instead.
 */
package com.selvivio.provider.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.ui.binding.AbstractLottieBinding;

import com.selvivio.provider.utils.G;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class InternalUpdateActivity extends BaseActivity {

    /**
     * Created in onCreate on the main thread, so work posted to it from the download thread runs
     * on the UI thread.
     */
    Handler handler;

    String downloadLink;
    String browserDownloadLink;
    String apkPath;
    AbstractLottieBinding binding;

    /**
     * Keeps onResume from launching the installer a second time.
     */
    boolean installStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        downloadLink = getIntent().getStringExtra("download_link");
        browserDownloadLink = getIntent().getStringExtra("browser_download_link");

        binding = AbstractLottieBinding.inflate(getLayoutInflater());

        handler = new Handler();

        // Tapping the container opens the browser link at any time, even while the in-app download
        // is still running.
        binding.container.setOnClickListener(this::openInBrowser);

        startUpdate();

        setContentView(binding.getRoot());
    }


    /**
     * A null or empty path does nothing. Any exception while building the URI or starting the
     * installer is printed and swallowed, so the screen stays as it was.
     */
    private void installApk(String apkPath) {
        try {
            if (apkPath == null || apkPath.equals("")) return;

            Uri uri;
            File apkFile = new File(apkPath);

            // Replaces the VM policy with an empty one on Android 7.0 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7.0 the file is shared through a FileProvider URI with read permission
            // granted. Its authority is the package name plus ".provider". Older versions get a
            // plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Launches the installer only when a path is known and no launch has been recorded yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (apkPath != null && !installStarted) {
            installStarted = true;
            installApk(apkPath);
        }

    }

    private void openInBrowser(View v) {

        if (browserDownloadLink == null || browserDownloadLink.isEmpty()) return;
        AppUtils.openUrl(this, browserDownloadLink);
    }

    /**
     * Runs on the download thread. On success the streams are closed and onDownloaded gets the
     * file path. A malformed URL, I/O or security error is logged and control goes to the browser
     * fallback instead.
     */
    private void downloadFile(String downloadLink, DownloadListener downloadListener) {
        String message = null;
        Exception exception = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {

            URL url = new URL(downloadLink);

            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestProperty("User-Agent", "Mozilla/5.0");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Server", "WCDN 2.7.7");
            is = conn.getInputStream();

            DataInputStream dis = new DataInputStream(is);

            byte[] buffer = new byte[1024];
            int length;
            int totalSize = 0;
            int progress = 0;
            int lastPercent = 0;

            // For any response other than 200, totalSize stays 0. When no length is sent,
            // getContentLength returns -1. In both cases the guard below suppresses every progress
            // report.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                totalSize = conn.getContentLength();
                Log.i("LOGS", " : total siz" +totalSize );
            }

            // Every download overwrites the same update/download.apk under the app's internal
            // files directory.
            String folderPath = getApplicationContext().getFilesDir().getPath() + "/update";

            File folder = new File(folderPath);
            folder.mkdirs();
            String filePath = folderPath + "/download.apk";
            fos = new FileOutputStream(filePath);

            while ((length = dis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
                progress = progress + length;
                Log.i("LOGS", "progress : " +progress );
                // Example: with totalSize 2,000,000 and 30,000 bytes read, the ratio is 0.015 and
                // percent is 1. onProgress(1) fires once, and later chunks stay silent until
                // percent reaches 2.
                double progressss = progress * 1.0 / totalSize;

                Log.i("LOGS", "progressss : " +progressss );
                int percent = (int) (progressss * 100);

                // report only when the whole percentage grows
                if (totalSize > 0 && lastPercent < percent)
                {
                    downloadListener.onProgress(percent);
                    lastPercent = percent;
                }

            }

            fos.close();
            dis.close();
            is.close();
            conn.disconnect();
            downloadListener.onDownloaded(filePath);
            return;
        } catch (MalformedURLException error) {
            exception = error;
            message = "malformed url error";
        } catch (IOException error) {
            exception = error;
            message = "io error";
        } catch (SecurityException error) {
            exception = error;
            message = "security error";
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
            try {
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
            if (conn != null) conn.disconnect();
        }

        // Reached only from the three catch blocks. The browser link is opened on the main thread
        // through the handler.
        Log.e("SYNC getUpdate", message, exception);
        handler.post(() -> openInBrowser(binding.container));
    }
    private void startUpdate() {

        // calling the function to download the apk and installing it
        downloadInBackground(downloadLink, new DownloadListener() {

            private void postProgress(int percentage) {
                // Example: 42 shows the in-progress title followed by "(42%)". Only 100 switches
                // to the completed title.
                String title = percentage == 100 ?  "بروزرسانی کامل شد "  : "در حال بروزرسانی برنامه ";
                handler.post(() -> updateProgressText(title, percentage));
            }

            private void updateProgressText(String title, int percentage) {
                binding.title.setText(title + "(" + percentage + "%)");
            }

            // Called from the download thread. The path is stored and the installer launched on
            // the main thread, with installStarted set first so onResume does not launch it again.
            @Override
            public void onDownloaded(String filePath) {

                handler.post(() -> {
                    apkPath = filePath;
                    installStarted = true;
                    installApk(filePath);
                });
            }

            // Called from the download thread. The value goes through G.mainHandler, and
            // postProgress then posts the title change through the activity's handler.
            @Override
            public void onProgress(int percentage) {
                G.mainHandler.post(() -> postProgress(percentage));
            }
        });
    }

    public void downloadInBackground(String downloadLink, DownloadListener downloadListener) {

        // downloading the apk in the background
        new Thread(() -> {
            downloadFile(downloadLink, downloadListener);
        }).start();

    }

    public interface DownloadListener {
        void onDownloaded(String filePath);

        void onProgress(int percentage);
    }

}
