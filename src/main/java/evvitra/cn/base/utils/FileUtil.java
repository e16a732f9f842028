/*
 * Manages the SDK's video cache under the app's external Movies folder: it builds the cache paths,
 * deletes cached files, and streams an OkHttp response body to "<cache>/evvitra/<name>.mp4" on a
 * worker thread. getEvvitraPath gives the base "…/apk/" path, and getExternalStorageDirctory
 * appends a subfolder and creates it. The writer reports completion back to the caller's thread
 * through DownloadHandler and WriteToSdcardCallBack. Deletion removes only plain files one level
 * deep and does not descend into subfolders.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtil {
    /**
     * Runs on a new thread and returns at once, so files may still exist right after the call. A
     * missing path, a plain file or an unreadable listing ends the work silently, and subfolders
     * with their contents are left in place.
     */
    public static void delAllFile(final String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                File file = new File(path);
                if (!file.exists()) {
                    return;
                }
                if (!file.isDirectory()) {
                    return;
                }
                String[] tempList = file.list();
                if (tempList == null) {
                    return;
                }
                File temp;
                for (int i = 0; i < tempList.length; i++) {
                    // Adds a separator only when path lacks one, so "/a/b" and "/a/b/" with entry
                    // "x" both give "/a/b/x".
                    if (path.endsWith(File.separator)) {
                        temp = new File(path + tempList[i]);
                    } else {
                        temp = new File(path + File.separator + tempList[i]);
                    }
                    if (temp.isFile()) {
                        temp.delete();
                    }
                }

            }
        }.start();
    }

    /**
     * Same non-recursive deletion as delAllFile, but on the calling thread, so the writer can
     * clear the folder before it opens its output file.
     */
    private static void delAllFileNow(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }

    public static void deleteApk(Context context) {
        if (context == null) {
            return;
        }
        String evvitraPath = getEvvitraPath(context);
        if (TextUtils.isEmpty(evvitraPath)) {
            return;
        }
        // Deletes only files directly inside "…/apk/". The "evvitra" video subfolder and its files
        // stay.
        delAllFile(evvitraPath);
    }

    /**
     * fileName must not be null, since concat is called on it.
     */
    public static void deleteFile(Context context, String fileName) {
        if (context == null) {
            return;
        }
        // ".mp4" is appended to the name, e.g. "abc" becomes "<evvitra folder>abc.mp4".
        String filePath = getExternalStorageDirctory(context, "evvitra") + fileName.concat(".mp4");
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns getEvvitraPath + folder + separator and creates the directory when missing. The result
     * always ends with a separator, so a file name can be appended directly. If getEvvitraPath gives
     * "", this is the relative path folder + separator.
     */
    public static String getExternalStorageDirctory(Context context, String folder) {
        if (context == null) {
            return "";
        }
        String evvitraPath = getEvvitraPath(context);
        String fileName = evvitraPath + folder + File.separator;
        File file = new File(fileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return evvitraPath + folder + File.separator;
    }

    public static String getEvvitraPath(Context context) {
        if (context == null) {
            return "";
        }
        File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        try {
            // The result is "<external Movies dir>/<package>/apk" in canonical form, which
            // collapses the doubled separator, plus a trailing separator. For example, package
            // "com.x" gives ".../Movies/com.x/apk/". The folder itself is not created here.
            return new File(fileDir + "/" + File.separator + context.getPackageName() + File.separator + "apk" + File.separator).getCanonicalPath() + File.separator;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("FileUtil", "getEvvitraPath IOException" + e.toString());
            return "";
        }
    }

    /**
     * Copies body to "<evvitra folder><fileName>.mp4" on a background thread. The result reaches the
     * callback through DownloadHandler: 4097 for success, 4098 for failure.
     */
    public static void writeResponseBodyToDisk(final Context context, final ResponseBody body, final String fileName, final WriteToSdcardCallBack callBack) {
        if (context == null) {
            return;
        }
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread. The callback then runs on that thread.
        final DownloadHandler handler = new DownloadHandler(callBack);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 保存之前之前删除
                    delAllFileNow(getExternalStorageDirctory(context, "evvitra"));
                    String filePath = getExternalStorageDirctory(context, "evvitra") + fileName.concat(".mp4");
                    File futureStudioIconFile = new File(filePath);

                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    try {
                        // Copies in 4 KB chunks. contentLength only feeds the progress log and is
                        // -1 when the length is unknown.
                        byte[] fileReader = new byte[4096];

                        long fileSize = body.contentLength();
                        long fileSizeDownloaded = 0;

                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(futureStudioIconFile);

                        while (true) {
                            int read = inputStream.read(fileReader);

                            if (read == -1) {
                                break;
                            }

                            outputStream.write(fileReader, 0, read);

                            fileSizeDownloaded += read;

                            Log.d("FileUtil", "file download: " + fileSizeDownloaded + " of " + fileSize);
                        }

                        outputStream.flush();
                        // 4097 is sent only after the whole stream has been copied and flushed. An
                        // IOException while reading or writing sends 4098 instead.
                        handler.sendEmptyMessage(4097);
                    } catch (IOException e) {
                        Log.d("FileUtil", "file download: ", e);
                        handler.sendEmptyMessage(4098);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    Log.d("FileUtil", "file download: ", e);
                    handler.sendEmptyMessage(4098);
                }
            }
        }).start();
    }

    public static class DownloadHandler extends Handler {
        public WriteToSdcardCallBack callback;

        public DownloadHandler(WriteToSdcardCallBack callBack) {
            this.callback = callBack;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any code other than 4097 is reported as failure. A null callback turns the message
            // into a no-op.
            if (msg.what == 4097) {
                if (callback != null) {
                    callback.writeFinish(true);
                }
            } else {
                if (callback != null) {
                    callback.writeFinish(false);
                }
            }
        }
    }

    public interface WriteToSdcardCallBack {
        void writeFinish(boolean success);
    }
}
