/*
 * Shows the app's label and installed version name, and keeps the installed version code for
 * comparison. Both rows go through loadVersion. The update row always asks the backend again. The
 * share row asks only until a download address has been stored, and after that it opens the share
 * popup directly. The popup's listener builds a plain-text send intent from the shown app name and
 * the stored address, and onDestroy dismisses any popup still open.
 */
package briroza.xinglian.ui.persion.aboutSL;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.widget.SharePopupWindow;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.VersionVo;
import briroza.xinglian.update.UpdateChecker;

/**
 * 关于: the app's name and installed version, a check for a newer version and a way to share the
 * app's download address.
 */
public class AboutStarLinkActivity extends BasicActivity {

    @Bind(R.id.about_name)
    TextView aboutName;
    @Bind(R.id.about_version)
    TextView aboutVersion;
    @Bind(R.id.about_update_layout)
    RelativeLayout aboutUpdateLayout;
    @Bind(R.id.about_share_layout)
    RelativeLayout aboutShareLayout;

    /**
     * Stays 0 if the package lookup in initData fails, and then any positive backend version code
     * offers an update.
     */
    private int versionCode;
    // Known once the backend has answered; the share choices hand it on.
    private String downloadUrl;
    /**
     * Each showSharePopup call creates a new popup, and this field holds the latest one so its own
     * listener and onDestroy can dismiss it.
     */
    private SharePopupWindow sharePopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutstarlink;
    }

    @Override
    protected void initView() {
        initToolbar("关于", true);
        // The @Bind fields stay null until this call, and initData writes to aboutName and
        // aboutVersion.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        PackageManager packageManager = getPackageManager();
        // The same label text is later used as both the share subject and the start of the share
        // text.
        aboutName.setText(getApplicationInfo().loadLabel(packageManager));
        try {
            // Flag 0 is enough here, because versionName and versionCode are part of the basic
            // PackageInfo.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            aboutVersion.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version text keeps its layout value and versionCode stays 0.
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.about_update_layout, R.id.about_share_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_update_layout:
                loadVersion(false);
                break;
            case R.id.about_share_layout:
                // downloadUrl is set only by a successful loadVersion. The first share tap
                // therefore fetches it, and later taps reuse it without a request.
                if (downloadUrl == null) {
                    loadVersion(true);
                } else {
                    showSharePopup();
                }
                break;
        }
    }

    /**
     * Asks the backend for the newest version. To share, only its download address is needed;
     * otherwise a higher version code than the installed one offers the update.
     */
    private void loadVersion(final boolean share) {
        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading(true);
        OkHttpUtils.get()
                .url("https://transportapp.example/app/version/get?")
                .build()
                .execute(new ModelCallback(VersionVo.class, true, new ResultCallback<VersionVo>() {
                    @Override
                    public void onSuccess(VersionVo response) {
                        showLoading(false);
                        // The address is stored in both branches, so after an update check a later
                        // share tap needs no request.
                        downloadUrl = response.getDownloadUrl();
                        if (share) {
                            showSharePopup();
                        } else if (response.getVersionCode() > versionCode) {
                            new UpdateChecker(AboutStarLinkActivity.this, downloadUrl, response.getMessage()).showUpdateDialog();
                        } else {
                            Toast.makeText(AboutStarLinkActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showLoading(false);
                        // downloadUrl keeps its previous value, so a share tap after a failed
                        // first fetch asks the backend again.
                        Toast.makeText(AboutStarLinkActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showSharePopup() {
        sharePopupWindow = new SharePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the chooser opens, whichever share choice was tapped.
                sharePopupWindow.dismiss();
                // Every choice goes through the system share sheet, which lists the apps that
                // can send the text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, aboutName.getText().toString());
                // The text reads "<app name> 下载地址: <address>", using the label shown on screen.
                intent.putExtra(Intent.EXTRA_TEXT, aboutName.getText().toString() + " 下载地址: " + downloadUrl);
                startActivity(Intent.createChooser(intent, "分享到"));
            }
        });
        // The popup is anchored to the window's decor view, at the bottom centre, with no offset.
        sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if sharing was never opened, and dismissing keeps the popup from
        // outliving the activity's window.
        if (sharePopupWindow != null) {
            sharePopupWindow.dismiss();
        }
    }
}
