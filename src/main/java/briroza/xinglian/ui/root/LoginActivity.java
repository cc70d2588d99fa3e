/*
 * Signs a user in with phone and password, or sends a user who already has a token straight to
 * MainActivity. The generated binder supplies the views, and each tap is dispatched by view id. A
 * successful login caches the returned user both in StarLinkApplication.loginInfo and as JSON in
 * preferences, then replaces this screen with MainActivity.
 */
package briroza.xinglian.ui.root;

import okhttp3.Call;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.utils.PreferenceUtils;
import briroza.xinglian.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A login screen that offers login via phone/password.
 */

public class LoginActivity extends BasicActivity {

    @Bind(R.id.login_phone)
    EditText loginPhone;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.login_sign_in_button)
    Button loginSignInButton;
    @Bind(R.id.login_userRegTv)
    TextView loginUserRegTv;
    @Bind(R.id.login_forgetPassTv)
    TextView loginForgetPassTv;
    @Bind(R.id.login_forgertPassword)
    TextView loginForgertPassword;

    @Override
    protected void beforeSetContent() {
        super.beforeSetContent();
        // The full-screen flags hide the status bar on the login window and are applied after the
        // base class's own pre-content setup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // A non-empty token in the shared login info counts as signed in, so the form is skipped
        // and finish keeps Back from returning here. The shared loginInfo object must already
        // exist when this runs.
        if (!StringUtils.isEmpty(StarLinkApplication.loginInfo.getToken())) {
            jumpTo(MainActivity.class);
            finish();
        }
    }


    @OnClick({R.id.login_sign_in_button, R.id.login_userRegTv, R.id.login_forgetPassTv, R.id.login_forgertPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sign_in_button://登录
                attemptLogin();
                break;
            case R.id.login_userRegTv:
                jumpTo(RegisterActivity.class);
                break;
            case R.id.login_forgetPassTv:
                jumpTo(ForgetPwdActivity.class);
                break;
            // This view goes to MainActivity without any login and closes this screen. The
            // register and forgot-password links do not finish it.
            case R.id.login_forgertPassword:
                jumpTo(MainActivity.class);
                finish();
                break;

        }
    }


    /**
     * 执行登录操作
     */
    private void attemptLogin() {
        String phone = loginPhone.getText().toString();
        String passWord = loginPassword.getText().toString();
        // Only the first failing check shows a toast, so an empty phone with an empty password
        // reports just the phone. The format check sees only non-empty numbers.
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(passWord)) {
            Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobile(phone)) {
            Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show();
        } else {
            showLoading(true);
            // The phone is sent as the username parameter. Both callbacks clear the loading
            // indicator first, so it disappears whatever the outcome.
            OkHttpUtils.post()
                    .url("https://transport.example/app/login?")
                    .addParams("username", phone)
                    .addParams("password", passWord)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showLoading(false);
                            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showLoading(false);
                            String jsonStr = response.toString();
                            // The first parse reads only the envelope's status and message. The
                            // user record sits inside data, so it is pulled out as JSON text and
                            // parsed again into the same LoginInfoVO type.
                            LoginInfoVO loginInfoVO = new Gson().fromJson(jsonStr, LoginInfoVO.class);
                            if ("success".equals(loginInfoVO.getStatus())) {
                                try {
                                    String obj = new JSONObject(jsonStr).optString("data", "");
                                    LoginInfoVO userInfoVO = new Gson().fromJson(obj, LoginInfoVO.class);
                                    saveLoginInfo(userInfoVO);
                                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    // If the reply cannot be parsed here, nothing is saved and the
                                    // screen stays open with no toast.
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(LoginActivity.this, loginInfoVO.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private void saveLoginInfo(LoginInfoVO infoVO) {
        //缓存登录的信息
        StarLinkApplication.loginInfo = infoVO;
        PreferenceUtils.putString2("login_user", new Gson().toJson(StarLinkApplication.loginInfo), StarLinkApplication.instance);
        //跳页面
        jumpTo(MainActivity.class);
        // Finishing after the jump takes the login screen off the back stack.
        finish();
    }




}
