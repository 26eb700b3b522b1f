/*
 * Downloads app APK files into a fixed folder under the external store path, resuming partial
 * transfers and checking the result before it is handed to listeners. startDownload marks a
 * DownloadInfo as downloading and runs a DownloadTask on the AppStore executor. In the background
 * the task fetches the URL into a per-app temp file with a Range header, publishing throttled
 * progress. On the main thread it checks the MD5 or length, renames the temp file to the final APK
 * name, confirms the package manager can parse it, and then updates the DownloadInfo. Listeners
 * held by weak reference are told of progress, completion or failure, and the static helpers
 * manage names, paths and clearing the folder.
 */
package com.garsadex.sdk.appstore;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.device.StoreInfoManager;
import com.garsadex.sdk.utils.IOUtils;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.sdk.utils.network.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One instance owns the context and listener list that every DownloadTask it starts reports to;
 * the static helpers need no instance.
 */
public class AppDownloader {
    private static final String TAG = "AppStore-Downloader";

	private final File mCache;
    /**
     * Used on the main thread for toasts and for the PackageManager check after a download.
     */
    private Context mContext;

    /**
     * Both slashes let it be appended directly after the store path string to form the folder
     * path.
     */
    public static final String DOWNLOAD_DIR = "/garsadex-download/";
    /**
     * Only the extension that makeFileName appends, not a whole file name.
     */
    private static final String DEFAULT_NAME = ".apk";

    /**
     * Deletes only direct entries of the folder and shows the same success toast whether or not
     * anything was there; unlike getDownloadDir it never creates the folder.
     */
    public static void clearCache(Context context) {
        String dirName = StoreInfoManager.getInstance().getExternStorePath()
                + DOWNLOAD_DIR;
        File dir = new File(dirName);
        // listFiles gives null when the folder is missing or not a directory, which is treated
        // like an empty folder.
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            Toast.makeText(context, R.string.setting_clean_cache_success,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        for (File f : files) {
            // The delete result is ignored, so entries that cannot be removed stay without any
            // notice.
            f.delete();
        }

        Toast.makeText(context, R.string.setting_clean_cache_success,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a bare file name such as makeFileName's output and resolves it inside getDownloadDir,
     * which creates the folder as a side effect; an empty name, no folder or any exception gives
     * false.
     */
    public static boolean isAPKFileExists(String appName) {
        if (TextUtils.isEmpty(appName))
            return false;

        try {
            File dir = getDownloadDir();
            if (dir == null)
                return false;

            File file = new File(dir, appName);

            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
		return false;
    }

    /**
     * Deletes only regular files and returns File.delete's result; a missing file, a directory or
     * an exception gives false.
     */
    public static boolean deleteAPKFile(String appName) {
    	SFLogN.info(TAG, "deleteAPKFile " + appName);
        if (TextUtils.isEmpty(appName))
            return false;

        try {
            File dir = getDownloadDir();
            if (dir == null)
                return false;

            File file = new File(dir, appName);

            if (file.exists() && file.isFile()) {
                return file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates the folder when it is missing, but the mkdirs result is not checked, so the returned
     * File may still not exist; null comes only from an exception.
     */
    public static File getDownloadDir() {
        String Path = StoreInfoManager.getInstance().getExternStorePath();

        try {
            File destFile = new File(Path + DOWNLOAD_DIR);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            return destFile;
        } catch (Exception e) {
            SFLogN.warn(TAG, "Make directory fail. ", e);
        }
        return null;
    }

    public AppDownloader(File cache, Context context) {
        mContext = context;
        mCache = cache;
    }

    /**
     * Listeners are held weakly, so the caller must keep its own strong reference or callbacks
     * stop silently; duplicates are not filtered, so registering twice gives two callbacks.
     */
    public void registerDownloadEventListener(DownloadEventListener listener) {
        mListeners.add(new WeakReference<DownloadEventListener>(listener));
    }

    /**
     * Only downloading or downloaded infos are ignored; none, failed and paused all start a fresh
     * task, which still reuses any bytes left in the temp file through the Range resume.
     */
    public void startDownload(DownloadInfo info, AppInfo appinfo,
            boolean isPushUpdate) {

        SFLogN.info(TAG, "info.state = " + info.state);

        if (info.state == DownloadInfo.STATE_DOWNLOADING
                || info.state == DownloadInfo.STATE_DOWNLOADED) {
            SFLogN.warn(TAG, "ignore startDownload on a started DownloadInfo");
            return;
        }

        info.reset();
        info.setPushUpdate(isPushUpdate);
        info.state = DownloadInfo.STATE_DOWNLOADING;
        // The task is kept on the info so stopDownload can later cancel it.
        info.task = new DownloadTask(info, appinfo);
        info.task.executeOnExecutor(AppStore.APK_DOWNLOAD_TASK_EXECUTOR);
    }

    /**
     * Cancel with interrupt also makes the progress callback disconnect; the temp file stays, so
     * the next startDownload resumes. A cancelled AsyncTask skips onPostExecute, so listeners get
     * no failure callback.
     */
    public void stopDownload(DownloadInfo info) {
        if (info.task != null) {
            info.task.cancel(true);
            info.task = null;
            info.setState(DownloadInfo.STATE_DOWNLOAD_PAUSE);
        }
    }

    /**
     * Base64 of appMark followed by appId plus ".temp", so the same app always maps to the same
     * partial file; a null info shares the single name "tmp.temp".
     */
    protected static String makeTempFileName(AppInfo info) {
    	if (info == null) {
			return "tmp.temp";
    	}
		String mark = info.appMark + info.appId;
		return String.format("%s.temp", HttpRequest.Base64.encode(mark));
    }
    /**
     * Trimmed appName, then appMark minus its first five characters, then ".apk"; e.g. appName "
     * Foo " and appMark "abcdefgh" give "Foofgh.apk", while an appMark of five or fewer characters
     * adds nothing.
     */
    public static String makeFileName(AppInfo info) {

        if (info == null) {
            return null;
        }

        String appMark = "";
        if (!TextUtils.isEmpty(info.appMark) && info.appMark.length() > 5) {
            appMark = info.appMark.substring(5);
        }
        return String.format("%s%s%s", info.appName.trim(), appMark, DEFAULT_NAME);
    }

    /**
     * Same folder as getDownloadDir but never creates it; null only for a null info or when
     * building the File throws.
     */
    public static File getFilePath(AppInfo info) {
    	if (info == null) {
    		return null;
    	}
        File file = null;
        String Path = StoreInfoManager.getInstance().getExternStorePath();
        try {
            file = new File(Path + DOWNLOAD_DIR, makeFileName(info));
        } catch (Exception e) {
            SFLogN.error(TAG, "getFilePath failed", e);
        }

        return file;
    }

    /**
     * Also removes references whose listener has already been collected.
     */
    public void unregisterDownloadEventListener(DownloadEventListener listener) {
        for (Iterator<WeakReference<DownloadEventListener>> it = mListeners
                .iterator(); it.hasNext();) {
            DownloadEventListener l = it.next().get();
            if (l == listener || l == null) {
                it.remove();
            }
        }
    }

	/**
	 * Per-app download record; its fields are written by startDownload, stopDownload and the
	 * task's main-thread callbacks, and the outer class reads its private fields directly.
	 */
	public static class DownloadInfo {
		/**
		 * States move from NONE to DOWNLOADING in startDownload, then to DOWNLOADED or
		 * DOWNLOAD_FAILED in onPostExecute, or to DOWNLOAD_PAUSE in stopDownload.
		 */
		public static final int STATE_NONE = 0;
		public static final int STATE_DOWNLOADING = 1;
		public static final int STATE_DOWNLOADED = 2;
		public static final int STATE_DOWNLOAD_FAILED = 3;
		public static final int STATE_DOWNLOAD_PAUSE = 4;
		private final AppInfo mAppInfo;

		/**
		 * During a download it holds the server length plus the resumed offset; after success it
		 * is overwritten with the final file length.
		 */
		private long totalBytes;
		private long recvedBytes;
		private int state = STATE_NONE;
		private DownloadTask task;
		private File file;
		private boolean mIsPushUpdate;

		public DownloadInfo(AppInfo appInfo) {
			mAppInfo = appInfo;
		}

		public File getFile() {
			return file;
		}

		public long getRecvedBytes() {
			return recvedBytes;
		}

		public int getState() {
			return state;
		}

		public long getTotalBytes() {
			return totalBytes;
		}

		public String getUrl() {
			return mAppInfo.getAppDownloadUrl();
		}
		
		public boolean isPushUpdate() {
			return mIsPushUpdate;
		}

		/**
		 * Byte counters and the file are left as they were; only state and task are cleared.
		 */
		public void reset() {
			state = STATE_NONE;
			task = null;
		}

		public void setPushUpdate(boolean isPushUpdate) {
			this.mIsPushUpdate = isPushUpdate;
		}

		public void setState(int state) {
			this.state = state;
		}

		/**
		 * A downloaded state is demoted to NONE when the final APK is gone from disk, e.g. after
		 * clearCache, so call this before trusting the state.
		 */
		public void updateState() {
			if (state == DownloadInfo.STATE_DOWNLOADED) {
				File file = AppDownloader.getFilePath(mAppInfo);
				if (file == null || !file.exists()) {
					SFLogN.warn(TAG, "state is downloaded but apk file missing, reset state");
					state = DownloadInfo.STATE_NONE;
				}
			}
		}
    }

    /**
     * Progress values are published as (received, total) pairs; the result is null on any failure.
     */
    private class DownloadTask extends AsyncTask<Void, Long, DownloadResult> {
        private final File mCacheDir;
        private final DownloadInfo mInfo;
        private final AppInfo mAppInfo;

        public DownloadTask(DownloadInfo info, AppInfo appinfo) {
            super();
            mInfo = info;
            mAppInfo = appinfo;
            mCacheDir = mCache;
        }

        /**
         * A file counts as an APK only when PackageManager can parse its archive info; parse
         * exceptions and a null context or file give false.
         */
        private boolean isApk(Context context, File file) {
            boolean isApk = false;
            if (context == null || file == null) {
                return isApk;
            }

            PackageInfo info = null;
            PackageManager pm = context.getPackageManager();
            try {
                info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES
                        | PackageManager.GET_SERVICES);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info != null) {
                isApk = true;
            }

            return isApk;
        }

        private DownloadResult downloadAPK() {
            // An APK already present under its final name is not fetched again, but its result
            // still goes through the hash, rename and APK checks in onPostExecute.
            if (isAPKFileExists(makeFileName(mAppInfo))) {
            	SFLogN.info(TAG, "APK file is exists, do not download!");
                return makeDownloadResult(getFilePath(mAppInfo));
            }

            String url = mInfo.getUrl();
            SFLogN.info(TAG, "Download url:" + url);

            File tempFile = null;
			FileOutputStream fos = null;

			try {
                File dir = getDownloadDir();
                if (dir == null) {
                	SFLogN.warn2(TAG, "downloadAPK failed", "download directory is null" );
                    return null;
                }
                // The stable temp name is what lets an earlier partial transfer be found and
                // resumed.
                tempFile = new File(dir, makeTempFileName(mAppInfo));
                if (!tempFile.exists()) {
                    boolean create = tempFile.createNewFile();
                    if (!create) {
                    	SFLogN.warn(TAG, "create new file fail.");
                    }
				} else {
					SFLogN.debug(TAG, "tempFile is exist, no need create: " + tempFile.length());
                }
			} catch (IOException e) {
				SFLogN.error(TAG, "make dir or create file fail. ", e);
			}

			final HttpRequest httpRequest = initHttpRequest(url);
			if (httpRequest == null) {
				SFLogN.error(TAG, "init http url connection fail.");
				return null;
			}

			// Resume from the bytes already present in the temp file
			long range = tempFile.exists() ? tempFile.length() : 0;
			// Asks for the body from the current temp length onward, e.g. 1000 bytes on disk give
			// "bytes=1000-"; a server that ignores Range answers 200 with the whole file.
			httpRequest.getConnection().addRequestProperty("Range", String.format(Locale.getDefault(),"bytes=%d-", range));
			// A zero length hands the temp file on as the result unchanged, while a negative
			// length is treated as failure.
			int length = httpRequest.contentLength();
			if (length == 0) {
				SFLogN.error(TAG, "downloadAPK ret length == 0");
               	return makeDownloadResult(tempFile);
			} else if (length < 0) {
				SFLogN.warn2( TAG, "downloadAPK failed", "length is error: " + length);
                   return null;
			}

			try {
				if (!isHttpConnected(httpRequest)) {
					SFLogN.warn2(TAG, "downloadAPK failed", "httpconnect is false" );
                    return null;
				}
				// Only a 206 reply means the Range was honored and the file is appended to; any
				// other accepted code rewrites the file from the start, since append=false
				// truncates it.
				final long fileSize = httpRequest.code() == 206 ? range : 0;

				fos = new FileOutputStream(tempFile, fileSize > 0);

				httpRequest.setTotalBegin(fileSize);
				httpRequest.progress(new HttpRequest.UploadProgress() {
					private long threshold = 0;
					private long lastUploaded = 0;
					@Override
					public void onUpload(long uploaded, long total) {
						if (isCancelled()) {
							httpRequest.disconnect();
							return;
						}

						// The threshold is a twentieth of the remaining length, e.g. 2,000,000
						// bytes give an update every 100,000 bytes, and the final callback always
						// publishes; when total is below 20 the threshold stays 0 and every
						// callback publishes.
						if (threshold == 0) {
							threshold = total / 20;
						}
						long diff = uploaded - lastUploaded;
						if (diff < threshold && total != uploaded) {
							return;
						}

						lastUploaded = uploaded;
						// Adding the resume offset turns the remaining length into the whole-file
						// size that onPostExecute later compares against.
						publishProgress(uploaded,
								total + fileSize);
					}
				});
				httpRequest.receive(fos);

				// Readable by all so another process, such as the package installer, can open the
				// file.
				tempFile.setReadable(true, false);
				return makeDownloadResult(tempFile);

			} catch (Exception e) {
				SFLogN.error(TAG, "Download apk fail.", e);
				try {
					HttpURLConnection conn = httpRequest.getConnection();
					if (conn != null) {
						int code = conn.getResponseCode();
						SFLogN.error(TAG, "downloadAPK responsecode:" + code);
					}
				} catch (IOException http) {
				}
            } finally {
				// Runs on every exit from the try, including the early return, so the stream is
				// closed and the connection dropped each time.
				IOUtils.closeQuietly(fos);
				httpRequest.disconnect();
			}
			SFLogN.warn2(TAG, "downloadAPK failed", "httpconnect is false" );
            return null;
        }

		private void deleteFile(File file) {
			SFLogN.info(TAG, "deleteFile " + file.getAbsolutePath());
			if (file == null || !file.exists()) {
				return;
			}
			boolean delete = file.delete();
			if (!delete) {
				SFLogN.warn(TAG, "delete apk file fail");
			}

		}

		/**
		 * Called only from onPostExecute, so listeners are notified on the main thread.
		 */
		private void downloadFailed() {
            mInfo.state = DownloadInfo.STATE_DOWNLOAD_FAILED;
            for (WeakReference<DownloadEventListener> wrContainer : mListeners) {
                DownloadEventListener listener = wrContainer.get();
                if (listener != null) {
                    listener.onDownloadFailed(mInfo, mAppInfo);
                }
            }
        }

		/**
		 * Sets a 30 s connect timeout and 60 s read timeout and follows redirects; an empty URL or
		 * any setup exception gives null.
		 */
		private HttpRequest initHttpRequest(String url) {
			if (TextUtils.isEmpty(url)) {
				return null;
			}

			HttpRequest httpRequest = null;
			try {
				httpRequest = HttpRequest.get(url);
				httpRequest.connectTimeout(30000);
				httpRequest.readTimeout(60000);
				httpRequest.getConnection().setInstanceFollowRedirects(true);
			} catch (Exception e) {
				SFLogN.error(TAG, "init http connection failed. ", e);
				return null;
			}

			return httpRequest;
		}

		private boolean isHttpConnected(HttpRequest httpRequest) {
			if (httpRequest == null) {
				return false;
			}

			boolean isConnected = false;
			try {
				// A 206 reply counts as connected as well as a normal success code.
				if (httpRequest.ok() || httpRequest.code() == 206) {
					isConnected = true;
				}
			} catch (Exception e) {
				httpRequest.disconnect();
				SFLogN.error(TAG, "Http connection is abnormal. ", e);
			}

			return isConnected;
		}

        private DownloadResult makeDownloadResult(File file) {
        	if (file == null) {
        		SFLogN.warn2(TAG, "makeDownloadResult failed", "file is null");
        		return null;
        	}

        	// Hashes the whole file on the background thread; onPostExecute compares this against
        	// appMd5.
        	String hash = HttpRequest.md5(file);
            return new DownloadResult(file, hash);
        }

        @SuppressWarnings("deprecation")
		@Override
        protected DownloadResult doInBackground(Void... params) {
            String state = Environment.getExternalStorageState();
            SFLogN.info(TAG, "state = " + state);
            if (!state.equals(Environment.MEDIA_MOUNTED)
                    && !state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            	SFLogN.error(TAG, "storage error, no sdcard");
                return null;
            }

            return downloadAPK();
        }

        @Override
        protected void onPostExecute(DownloadResult result) {
            if (result == null) {
            	SFLogN.info(TAG, "download failed");
                downloadFailed();
                return;
            }

			if (!TextUtils.isEmpty(mAppInfo.appMd5)) {
				if (!TextUtils.equals(mAppInfo.appMd5, result.md5)) {
					SFLogN.error(TAG, "Hash [%s] is unmatched server's [%s].", result.md5, mAppInfo.appMd5);
					deleteFile(result.file);
					downloadFailed();
					return;
				}
            } else {
            	// Without a server hash, the length is compared against totalBytes from progress;
            	// if no progress was ever published serverlen is 0 and the check is skipped.
            	long blocklen = result.file.length();
            	long serverlen = mInfo.getTotalBytes();
            	
            	// E.g. 1000 bytes resumed plus 9000 sent give totalBytes 10000, so the file must
            	// be exactly 10000 bytes long.
            	if (serverlen > 0 && blocklen != serverlen) {
            		SFLogN.error(TAG, "downlaod file over,result file len:%d server len:%d", blocklen, serverlen);
            		deleteFile(result.file);
    				downloadFailed();
    				return;
            	}
            }

			boolean success = renameFile(result.file, mAppInfo);
			SFLogN.info(TAG, "Rename APK file: " + success);
			if (!success) {
				deleteFile(result.file);
				downloadFailed();
				return;
			}

        	// Checks the file under its final name, since the rename has already happened; reset
        	// runs before downloadFailed, which then sets the failed state.
        	if (!isApk(mContext, getFilePath(mAppInfo))) {
				SFLogN.info(TAG, "download failed");
				deleteFile(getFilePath(mAppInfo));
				mInfo.reset();
				
				Toast.makeText(mContext, mContext.getResources().getString(R.string.appstore_download_not_apk), Toast.LENGTH_LONG).show();
				downloadFailed();
				return;
			}
			
            mInfo.file = getFilePath(mAppInfo);

            // Sets totalBytes to the real file length so the received and total counts match and
            // progress shows complete.
            if (mInfo.file.length() > 0) {
            	if (mInfo.totalBytes != mInfo.file.length()) {
            		mInfo.totalBytes = mInfo.file.length();
            	}
            }
            
            mInfo.recvedBytes = mInfo.totalBytes;
            mInfo.state = DownloadInfo.STATE_DOWNLOADED;
            for (WeakReference<DownloadEventListener> wrContainer : mListeners) {
                DownloadEventListener listener = wrContainer.get();
                if (listener != null) {
                    listener.onDownloadCompleted(mInfo, mAppInfo);
                }
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            // Runs on the main thread with the pair published by the progress callback.
            mInfo.recvedBytes = values[0];
            mInfo.totalBytes = values[1];

            for (WeakReference<DownloadEventListener> wrContainer : mListeners) {
                DownloadEventListener listener = wrContainer.get();
                if (listener != null) {
                    listener.onProgressUpdate(mInfo, mAppInfo);
                }
            }
        }
	}

    private static class DownloadResult {

        public final File file;
        public final String md5;

        private DownloadResult(File file, String md5) {
            this.file = file;
            this.md5 = md5;
        }
    }

	/**
	 * Copies src over dst from position 0, returning silently when src is missing; copy errors are
	 * only printed, while errors from the closes in finally propagate to the caller.
	 */
	public void fileCopy(File src, File dst) throws IOException {

		if (src == null || !src.exists() || dst == null) {
			return;
		}

		FileInputStream fi = null;
		FileOutputStream fo = null;
		FileChannel fis = null;
		FileChannel fos = null;
        try {
        	fi = new FileInputStream(src);
    		fo = new FileOutputStream(dst);
			fis = fi.getChannel();// 得到对应的文件通道
			fos = fo.getChannel();// 得到对应的文件通道
			fos.transferFrom(fis, 0, fis.size());// 将FileChannelIn 连接到 FileChannelOut
		} catch(Exception e) {
        	e.printStackTrace();
        } finally {
			if (fi != null)
				fi.close();
			if (fo != null)
				fo.close();
			if (fis != null)
				fis.close();
			if (fos != null)
				fos.close();
        }
	}

	/**
	 * Tries a rename into the download folder first; if that fails it copies the file and removes
	 * the temp file, and then reports success.
	 */
	private boolean renameFile(File temp, AppInfo appInfo) {
		if (!temp.exists() || appInfo == null) {
			return false;
		}

		try {
			File dir = getDownloadDir();
			if (dir == null) {
				return false;
			}
			File file = new File(dir, makeFileName(appInfo));
			boolean isRenameSuccess = temp.renameTo(file);
			SFLogN.info(TAG, "Rename result:" + isRenameSuccess);

			if (isRenameSuccess) {
				return true;
			}

			// Rename failed: fall back to copying and removing the temp file
			fileCopy(temp, file);

			if (temp.exists()) {
				temp.delete();
			}

			return true;
		} catch (Exception e) {
			SFLogN.error(TAG, "Failed to rename. ", e);
		}

		return false;
	}

	/**
	 * All three callbacks run on the main thread, from onProgressUpdate and onPostExecute.
	 */
	public interface DownloadEventListener {
		public void onDownloadCompleted(DownloadInfo info, AppInfo appInfo);

		public void onDownloadFailed(DownloadInfo info, AppInfo appInfo);

		public void onProgressUpdate(DownloadInfo info, AppInfo appInfo);
	}

	/**
	 * Shared by every task this downloader starts and iterated with for-each on the main thread,
	 * so registering or unregistering from inside a callback would throw
	 * ConcurrentModificationException.
	 */
	private List<WeakReference<DownloadEventListener>> mListeners = new ArrayList<WeakReference<DownloadEventListener>>();
}
