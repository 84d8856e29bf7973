/*
 * Downloads an APK over HTTP on a background thread, shows a horizontal progress dialog while it
 * runs, then asks the system to install the file. loadFile(Activity, ...) stores the request in
 * fields of one shared instance, checks the URL suffix, shows the dialog and starts a worker
 * thread. The worker streams the response to disk, updates the progress bar and reports to
 * LoadCallBack. All of this state lives in the singleton, so a second call before the first
 * finishes replaces the activity, paths, listener and dialog that the first worker reads.
 */
package com.garlatra.ycsdk.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载APK文件.
 * 
 */
public class YCSDKDownAPK {

	/**
	 * Created on first use by getInStance() while holding the class lock, then reused for every
	 * download.
	 */
	private static YCSDKDownAPK _api;
	// 下载的地址
	private String fileUrl;
	// 文件存放路径
	private String filePath;
	// 文件名称
	private String fileName;
	// 回调函数
	private LoadCallBack listener;
	// Activity
	private Activity activity;
	// 进度框
	private ProgressDialog dialog;
	// 文件下载的总大小
	private float fileLength;
	// 文件下载的完成大小
	private float loadingLength;
	
	private YCSDKDownAPK() {
	}

	public void setData(String[] data){
		
	}

	/**
	 * 单例模式.
	 *
	 * @return YCSDKDownAPK
	 */
	public static YCSDKDownAPK getInStance() {
		synchronized(YCSDKDownAPK.class) {
			if(_api == null) {
				_api = new YCSDKDownAPK();
			}
			return _api;
		}
	}

	/**
	 * 下载文件.
	 *
	 * @param activity activity
	 * @param url url
	 * @param fileName 文件名称
	 * @param filePath 文件路径
	 * @param listener 回调函数
	 */
	public void loadFile(Activity activity, String url, String fileName, String filePath, LoadCallBack listener) {
		this.activity = activity;
		this.listener = listener;
		this.fileUrl = url;
		// 对路径和文件名进行赋值
		this.filePath = !filePath.substring(filePath.length() - 1).equals("/") ? filePath + "/" : filePath;
		this.fileName = fileName;

		// 开始执行自动更新的逻辑
		// 1.判断更新路径是否正确（暂定只判断是否APK串）
		if(!(url.substring(url.length() - 3).equals("apk") || url.substring(url.length() - 3).equals("APK"))) {
			listener.loadError(YCUtil.getString(activity, "yc_update_download_url_error"));// 更新路径不正确
			return;
		}

		// 2.显示进度框
		showDialog();
		// 3.执行线程
		startNewThread();
	}
	
	/**
	 * 显示自动更新的进度和名称.
	 */
	private void showDialog() {
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setTitle(YCUtil.getString(activity, "yc_update_working"));
		dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
		dialog.setMax(100);
		dialog.show();
	}

	/**
	 * 开启更新线程.
	 */
	private void startNewThread() {
		// 1 开启线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// loadComplete runs on this worker thread, and only after loadFile returns
					// without throwing.
					loadFile();
					listener.loadComplete(filePath + fileName);
				} catch (Exception e) {
					// Any exception, such as a failed connection or write, dismisses the dialog
					// and reports one generic failure text. The exception itself is not passed on.
					if(dialog != null) {
						dialog.dismiss();
					}
					listener.loadError(YCUtil.getString(activity, "yc_update_autoupdate_failed"));
				}
			}
		}).start();
	}

	/**
	 * 下载文件.
	 *
	 * @throws Exception exception
	 */
	private void loadFile() throws Exception {
		File _filePath = new File(filePath);
		if(!_filePath.exists()) {
			// mkdir creates only the last directory, so its parent directories must already exist.
			_filePath.mkdir();
		}
		File _file = new File(filePath + fileName);
		if(_file.exists()) {
			// An existing file with the same name is deleted, so the download starts from an empty
			// file.
			_file.delete();
		}
		// 1 建立http连接.
		URL url = new URL(fileUrl);
		HttpURLConnection ucton = (HttpURLConnection) url.openConnection();
		InputStream is = null;
		OutputStream os = null;
		try {
		// 2 取得文件的总大小.
		fileLength = ucton.getContentLength();
		loadingLength = 0;

		is = ucton.getInputStream();
		// 缓存流的大小.
		byte[] bs = new byte[256];
		ucton.connect();
		// Any response code up to and including 400 is written to the file. A higher code reports
		// the timeout text instead.
		if(ucton.getResponseCode() <= 400) {
			int count = 100;
			os = new FileOutputStream(_file);
			// count never changes, so the loop ends when read returns a negative length at end of
			// stream.
			while(count > 0 && is != null) {
				int len = is.read(bs);
				if(len < 0) {
					break;
				} else {
					os.write(bs, 0, len);
					loadingLength += len;
				}
				// Progress is a percentage of the content length. For example, 51200 of 204800
				// bytes gives 25.
				long loaded = (long) (loadingLength * 100f / fileLength);
				dialog.setProgress((int) loaded);
			}
			// The streams are closed before openApk so the file is fully written when the
			// installer reads it. The finally block below closes them again.
			ucton.disconnect();
			os.close();
			is.close();
			dialog.dismiss();
			// 3 下载完成，打开文件.
			openApk(_file);
		} else {
			// 超时返回.
			listener.loadError(YCUtil.getString(activity, "yc_update_connected_timeout"));
		}
		} finally {
			if(os != null) {
				os.close();
			}
			if(is != null) {
				is.close();
			}
			ucton.disconnect();
		}
	}
	
	/**
	 * 打开APK，执行安装.
	 *
	 * @param file file
	 */
	private void openApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
	    // NEW_TASK starts the installer in its own task. The file URI together with the APK MIME
	    // type makes the system open the package installer.
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

    /**
     * loadError can be called on the caller's thread (bad URL) or on the download thread, and
     * loadComplete always runs on the download thread. Implementations that touch the UI must
     * switch to the main thread.
     */
    public interface LoadCallBack {

		/**
		 * 下载完成回调函数.
		 *
		 * @param path path
		 */
        void loadComplete(String path);

		/**
		 * 下载异常回调函数.
		 *
		 * @param msg msg
		 */
        void loadError(String msg);

    }
}
