/*
 * A lazily created singleton picks one app-specific directory: the external files directory when
 * storage is mounted and that directory is available, otherwise the internal files directory. It
 * creates that directory and exposes its path. It can also empty the directory on a background
 * thread. ImagePicker saves picked images there, and ShareHelper writes share images there.
 */
package app.helpers;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.dialog.MetricaHelper;

public class FileStorage {

    /**
     * Created by the first getInstance call. The context passed then fixes the directory for as
     * long as the class stays loaded.
     */
    private static FileStorage instance;
    private String directoryPath;

    private FileStorage(Context context) {
        try {
            String path;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File externalFolder = context.getExternalFilesDir(null);
                File internalFolder = context.getFilesDir();
                // getExternalFilesDir can return null even when media is mounted, so the internal
                // folder covers that case.
                if (externalFolder == null)
                    path = internalFolder.getPath();
                else
                    path = externalFolder.getPath();
            } else path = context.getFilesDir().getPath();

            directoryPath = path;
            File appDir = new File(directoryPath);
            if (!appDir.exists()) appDir.mkdirs();

        } catch (Exception ex) {
            ex.printStackTrace();
            MetricaHelper.reportCrash(ex);
        }
    }

    private void clearFiles() {
        try {
            File dir = new File(directoryPath);
            if (dir.isDirectory()) {
                String[] files = dir.list();
                // list returns null when the path cannot be read as a directory. File.delete
                // removes only files and empty directories, so non-empty subdirectories stay, and
                // each delete result is ignored.
                if (files == null) return;
                for (int i = 0; i < files.length; i++) {
                    new File(dir, files[i]).delete();
                }
            }
        } catch (Exception e) {
            MetricaHelper.reportCrash(e);
            e.printStackTrace();
        }
    }

    static public FileStorage getInstance(Context context) {
        if (instance == null) {
            instance = new FileStorage(context);
        }
        return instance;
    }

    public void clearCacheAsync(Context context) {

        // Returns at once. Deletion runs on a new thread and gives no completion signal.
        new Thread(this::runClearFiles).start();
    }

    private void runClearFiles() {
        clearFiles();
    }

    public String getPath2() {
        return directoryPath;
    }
}
