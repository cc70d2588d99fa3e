package briroza.xinglian.logic.model.user;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * The signed-in user as the login and sign-up calls return it. The whole object is kept as JSON
 * in the preferences under "login_user"; an empty token means signed out.
 */
public class LoginInfoVO extends BasicModel {
    private String token;
    private long uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUid() {
        return uid;
    }
}
