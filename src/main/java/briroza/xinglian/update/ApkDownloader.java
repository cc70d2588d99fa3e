/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download completes. The constructor registers a DownloadReceiver at once, so construction must
 * come before start, which deletes any old copy and enqueues the request into the public Downloads
 * folder. On the completion broadcast the receiver rebuilds the same file path, calls installApk
 * and unregisters itself. installApk launches the installer only after matchesInstalledPackage
 * confirms the archive has this app's package name and the same set of signing certificates.
 */
package briroza.xinglian.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 说明：apk下载器
 */
public class ApkDownloader {

    private String title;//通知栏标题
    private String fileName;//apk文件名
    private String downloadUrl;//下载url
    /**
     * ID that DownloadManager.enqueue returns in start.
     */
    private long downloadId;
    /**
     * Kept so that the receiver can later install through it and unregister from it, the same
     * context it was registered with.
     */
    private Context context;
    private DownloadManager downloadManager;
    private DownloadReceiver receiver;

    /**
     * Registers the receiver before any download starts; it stays registered until the first
     * completion broadcast arrives.
     */
    public ApkDownloader(Context context, String downloadUrl, String fileName, String title, String verson) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.title = title;

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        receiver = new DownloadReceiver();
        // After this call the receiver gets completion and notification-click broadcasts.
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * 下载开始
     */
    public void start() {
        //开始下载
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + android.os.Environment.DIRECTORY_DOWNLOADS;
        //删除目标文件夹中已存在的同名apk文件
        File file = new File(path, fileName + ".apk");
        // Removes only an older copy of this APK. Other files in the public Downloads folder
        // stay.
        if (file.isFile()) {
            // The Downloads folder plus fileName plus ".apk" path is built again in
            // DownloadReceiver and set as the destination below, so all three must stay in step.
            file.delete();
        }
        //执行下载
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // Mobile and Wi-Fi are both allowed, so the download does not wait for Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);//设置允许使用的网络类型
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//通知栏显示
        request.setTitle(title);//设置通知栏标题
        request.setDescription("文件正在下载");
        request.setAllowedOverRoaming(true);//是否允许漫游
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");//文件保存地址
        // Returns at once; the system service runs the download, and completion comes back as the
        // broadcast handled in DownloadReceiver.
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * 安装
     */
    public void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        File file = new File(path);
        // If the file is empty, missing, not a regular file or fails the package check, nothing is
        // launched and no message is shown.
        if (file != null && file.length() > 0 && file.exists() && file.isFile()
                && matchesInstalledPackage(context, path)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "briroza.xinglian.fileprovider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the installer read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        }
    }

    //确认apk的包名和签名与当前应用一致
    private boolean matchesInstalledPackage(Context context, String path) {
        try {
            PackageManager pm = context.getPackageManager();
            // Yields null for a file the package manager cannot parse, which the check below turns
            // into false.
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //采用递归的方法删除目标文件夹下所有文件和文件夹（并不删除该目标文件夹本身）
    private void deleteRecursively(File fileOrDirectory) {
        File[] zipFiles = fileOrDirectory.listFiles();
        if (zipFiles != null) {
            for (File f : zipFiles) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else if (f.exists()) {
                    deleteRecursively(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * 对于download的广播接收器
     */
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context1, Intent intent) {
            // The completion broadcast drives the installation.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + android.os.Environment.DIRECTORY_DOWNLOADS + File.separator + fileName + ".apk";
                installApk(context, path);
                // Unregistering here stops later completion broadcasts from reaching this receiver
                // and starting the install again.
                context.unregisterReceiver(receiver);

            } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                // A notification click only shows a toast; the download continues untouched.
                Toast.makeText(context, "正在下载中！！！", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
