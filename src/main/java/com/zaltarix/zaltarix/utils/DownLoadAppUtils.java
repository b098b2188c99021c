/*
 * Downloads an APK with the FileDownloader library into the directory given by
 * FileUtils.getApkPath() and opens the system package installer on the file once the download
 * completes. Both download methods take the same steps: make sure the parent directory exists,
 * remove any old file at the target path, start a task whose listener reacts to progress,
 * completion and errors, then pass the finished file to installApk. downloadSQZCApk uses a fixed
 * file name and only logs progress. downloadApkAndInstall names the file after the update's
 * version code and reports to an optional CallBack. The static appName is written when
 * downloadApkAndInstall starts and read back when its download completes.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.model.UpdateInfo;
import com.socks.library.KLog;

import java.io.File;

//APK下载
public class DownLoadAppUtils {

    /**
     * Fixed file name that downloadSQZCApk uses both when saving the download and when installing
     * it.
     */
    private static final String SQZC_APP_NAME = "SQZC.apk";

    /**
     * Name of the file most recently requested through downloadApkAndInstall. Its completed()
     * reads this field at completion time to rebuild the path, so it holds whatever the latest
     * call set.
     */
    private static String appName="";

    /**
     * Any exception raised while preparing or starting the task is caught and printed, so the
     * caller gets no failure signal. Download errors are only logged by the listener.
     */
    public static void downloadSQZCApk(Context context, String url) {

        try {
            String downLoadApkPath = FileUtils.getApkPath() + SQZC_APP_NAME;

            File file = new File(downLoadApkPath);
            // Creates the APK directory on first use so the downloader has somewhere to write the
            // file.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Removes a leftover APK with the same name, so the new download does not share its
            // path with an old file.
            if (file.exists()) {
                file.delete();
            }

            FileDownloader.getImpl().create(url)
                    .setPath(downLoadApkPath)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Logs bytes so far, the total and their ratio, for example
                            // 512,2048,0.25.
                            KLog.d(soFarBytes+","+totalBytes+","+((soFarBytes*1.0/totalBytes)*1.0));
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            KLog.d(soFarBytes+","+totalBytes+","+((soFarBytes*1.0/totalBytes)*1.0));
                            Message msg = Message.obtain();
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {

                            KLog.d("completed");
                            // The path is rebuilt from the same parts passed to setPath, so it
                            // points at the file just downloaded.
                            installApk(context,FileUtils.getApkPath()+SQZC_APP_NAME);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            KLog.d(e.getMessage());
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }
                    }).start();
            // Shown right after the task starts, not when the download finishes.
            Toast.makeText(context,"正在下载，请稍等",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装APK
     */
    private static void installApk(Context context,String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets startActivity work when the context is not an Activity, for
        // example when an application context is passed to a background download.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, ApplicationZaltarix_.getInstance().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older releases accept a plain file URI.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Downloads the APK described by updateInfo and opens the installer once the download
     * completes. updateInfo and its result must not be null. callBack may be null, and then
     * nothing is reported. Unlike downloadSQZCApk, this method catches no exceptions, so a failure
     * while preparing the path reaches the caller.
     */
    public static void downloadApkAndInstall(final Context context, UpdateInfo updateInfo, final CallBack callBack){

        // The file name carries the version code; a code of 12 gives zaltarix12.apk.
        appName = "zaltarix"+updateInfo.getResult().getCode()+".apk";
        String downLoadUrl = updateInfo.getResult().getUrl();
        String downLoadApkPath = FileUtils.getApkPath() + appName;

        File file = new File(downLoadApkPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }

        FileDownloader.getImpl().create(downLoadUrl)
                .setPath(downLoadApkPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if(callBack != null){
                            callBack.progress(soFarBytes,totalBytes);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if(callBack != null){
                            // The callback is told first, then the installer is opened on the same
                            // file.
                            callBack.completed();
                        }
                        installApk(context, FileUtils.getApkPath() + appName);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if(callBack != null){
                            callBack.error();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }
                }).start();

    }


    /**
     * Receives a download's progress as bytes so far and total bytes, its completion just before
     * installation starts, and its failure.
     */
    public interface CallBack{
       void error();
       void completed();
       void progress(int soFarBytes, int totalBytes);
    }


}
