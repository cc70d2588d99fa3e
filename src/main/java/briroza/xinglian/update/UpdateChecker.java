/*
 * Shows the new-version dialog and, when the install button is tapped, starts a background APK
 * download. The "later" choice sits in the positive slot and only dismisses the dialog. The
 * install choice sits in the negative slot and builds a fresh ApkDownloader that takes over
 * download and install.
 */
package briroza.xinglian.update;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class UpdateChecker {

    private final String title = "";
    private String downloadUrl = null;
    private final String appName = "示例应用";
    private Context context;
    private ApkDownloader downloader = null;
    private String message = "";

    public UpdateChecker(Context context, String downloadUrl, String message) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.message = message;
    }

    /**
     * 当有新版本时弹出对话框提示用户进行更新操作
     */
    public void showUpdateDialog() {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("发现新版本");

        builder.setPositiveButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//取消掉对话框
            }
        });
        builder.setNegativeButton("安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "后台开始下载...", Toast.LENGTH_SHORT).show();
                // appName serves both as file name, saved as appName plus ".apk", and as
                // notification title; each tap constructs a new downloader, and each one registers
                // its own receiver.
                downloader = new ApkDownloader(context, downloadUrl, appName, appName, null);
                downloader.start();
                dialog.dismiss();
            }
        });
        UpdateDialog dialog = builder.create();
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
    }
}
