/*
 * Downloads an update APK through the system DownloadManager and then hands it to the package
 * installer. Two static fields carry state between calls: apkFile, the destination chosen by
 * prepareApkFile, and downloadId, the job currently queued. downloadApk is the entry point: it
 * fixes the path, cancels any earlier job and queues a new one. If that fails it retries into the
 * app-specific external directory, then opens the URL in a browser, and last shows a toast.
 */
package app.device.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.teldero.xingyunweather.application.WeatherApplication;

import com.qq.e.R;

import java.io.File;

public class ApkDownloadHelper {

	/**
	 * Zero means no job is tracked; downloadApk cancels only when this is non-zero, and installApk
	 * resets it to zero.
	 */
	public static long downloadId;     //下载任务号
	/**
	 * Must be set by prepareApkFile or by the fallback in downloadApk before enqueueDownload or
	 * installApk runs, since both dereference it.
	 */
	public static File apkFile;

	/**
	 * 取消后台下载任务
	 *
	 * @param id 下载任务号
	 */
	public static void cancelDownload(Context context, long id) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		try {
			// An IllegalArgumentException from remove is swallowed, so cancelling a stale or
			// unknown id does nothing.
			manager.remove(id);
		} catch (IllegalArgumentException ignored) {
		}
	}

	/**
	 * 注册后台下载任务
	 *
	 * @param url         下载地址
	 * @param description 主要用于通知栏描述
	 * @return 下载任务号
	 */
	public static long enqueueDownload(Context context, String url, String description, String version) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// Any earlier copy at the destination is deleted so the new download is written to the
		// same path.
		if (apkFile.exists()) {
			apkFile.delete();
		}
		request.setDestinationUri(Uri.fromFile(apkFile));
		request.allowScanningByMediaScanner();
		request.setTitle(context.getResources().getString(R.string.app_name) + version);
		request.setDescription(description);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			request.setRequiresDeviceIdle(false);
			request.setRequiresCharging(false);
		}
		long id = manager.enqueue(request);
		return id;
	}

	public static void prepareApkFile(Context context, String version) {
		// The path is set only once per process, so the version in the file name comes from the
		// first call and later calls keep it.
		if (apkFile == null) {
			apkFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "cn.teldero.xingyunweather" + File.separator, context.getResources().getString(R.string.app_name) + version + ".apk");
		}
	}

	/**
	 * 安装应用
	 */
	public static void installApk(Context context) {
		downloadId = 0;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		//将apk文件设置具备可执行权限777
		try {
			String[] command = new String[]{"chmod", "777", apkFile.getAbsolutePath() + File.separator + "cn.teldero.xingyunweather" + File.separator};
			ProcessBuilder builder = new ProcessBuilder(command);
			builder.start();
		} catch (Exception ignored) {
		}
		// From API 24 the installer gets a FileProvider content URI with read permission; below
		// that a plain file URI is used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			/**参数2 要与AndroidMainifest中的provider的authorities 属性值一致*/
			Uri contentUri = FileProvider.getUriForFile(context,
					"cn.teldero.xingyunweather.fileprovider", apkFile);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		WeatherApplication application = WeatherApplication.getInstance();
		application.finishAllActivities();
		context.startActivity(intent);
	}

	public static void openInBrowser(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri contentUrl = Uri.parse(url);
		intent.setData(contentUrl);
		WeatherApplication.getAppContext().startActivity(intent);
	}

	public static void downloadApk(Context context, String url, String description, String version) {
		prepareApkFile(context, version);
		if (downloadId != 0) {
			cancelDownload(context, downloadId);
		}
		try {
			downloadId = enqueueDownload(context, url, description, version);
		} catch (Exception e) {
			// The first attempt threw, so apkFile is moved to the app-specific external "apk"
			// directory and keeps that path afterwards.
			File file = context.getExternalFilesDir("apk");
			apkFile = new File(file + File.separator,
					context.getResources().getString(R.string.app_name) + version + ".apk");
			//存放在私有目录下的文件跟它的应用是绑定的，如果应用卸载了文件会被删除
			if (downloadId != 0) {
				cancelDownload(context, downloadId);
			}
			try {
				downloadId = enqueueDownload(context, url, description, version);
			} catch (Exception ex) {
				// Both queueing attempts failed; the browser is the last route, and if even that
				// throws the user only sees a toast.
				try {
					openInBrowser(url);
				} catch (Exception ex2) {
					Toast.makeText(context, cn.teldero.xingyunweather.R.string.download_error, Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

}
