/*
 * Holds the profile as plain properties. Every field has a getter, and every field except
 * totalMessage also has a setter, so an edit changes only the fields the screen sets and the rest
 * go back as they were loaded.
 */
package briroza.xinglian.logic.model.user;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * The user's profile. The account screen edits it and sends the whole object back as the
 * request body of the profile save.
 */
public class UserData extends BasicModel {
    private String avatar;
    private String nickname;
    private int totalMessage;// 未读消息数
    private String companyName;
    private String address;
    private String email;
    private String mobile;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * There is no setter, so this value is whatever the object was filled with, and a save sends
     * it back unchanged.
     */
    public int getTotalMessage() {
        return totalMessage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
