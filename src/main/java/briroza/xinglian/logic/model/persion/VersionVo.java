package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * The newest released version from /app/version/get: its version code (compared with the
 * installed one) and the address its APK is downloaded from. The text shown with the offer is the
 * payload's "message", read through the inherited getMessage().
 */
public class VersionVo extends BasicModel {
    private int versionCode;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
