/*
 * Registers a new account. ButterKnife binds the fields, and the ValidePhoneView is given the
 * code-request URL and the mobile field. The OK button validates the input and posts mobile, code
 * and password to the signup endpoint. The data object of a success response becomes the shared
 * login info, is saved under login_user and opens MainActivity.
 */
package briroza.xinglian.ui.root;

import okhttp3.Call;

import android.widget.Button;
import android.widget.EditText;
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
import briroza.xinglian.framework.widget.ValidePhoneView;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.utils.PreferenceUtils;
import briroza.xinglian.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BasicActivity {

    @Bind(R.id.regist_inpt_mobile)
    EditText registInptMobile;
    @Bind(R.id.regist_inpt_validCode)
    EditText registInptValidCode;
    @Bind(R.id.regist_btn_get_valid)
    ValidePhoneView registBtnGetValid;
    @Bind(R.id.regist_inptr_pass)
    EditText registInptrPass;
    @Bind(R.id.regist_btn_ok)
    Button registBtnOk;
	private String tag = "RegisterActivity__";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        initToolbar("注册", true);
        // Binding happens here, so initListener and showNetworkError can use the fields only after
        // initView has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //设置URL
        registBtnGetValid.setUrl("https://transportapp.example/app/signup/getSecurityCode?");
        registBtnGetValid.setEditPhone(registInptMobile);
        
        // Blanks the token on the current loginInfo, which must be non-null, and saves it under
        // login_user, the same key onLoginSuccess writes.
        StarLinkApplication.loginInfo.setToken("");
        PreferenceUtils.putString2("login_user", new Gson().toJson(StarLinkApplication.loginInfo), StarLinkApplication.instance);
    }

    @OnClick(R.id.regist_btn_ok)
    public void onClick() {
        showNetworkError();
    }

    /**
     * The checks run in order, and the first failure shows its toast and stops: empty mobile,
     * empty code, empty password, then mobile format. Example: with mobile and code both empty,
     * only the empty-mobile toast appears and nothing is sent.
     */
    public void showNetworkError() {
        String mobile = registInptMobile.getText().toString();
        String validCode = registInptValidCode.getText().toString();
        String password = registInptrPass.getText().toString();
        if (StringUtils.isEmpty(mobile)) {

            Toast.makeText(RegisterActivity.this, "手机号码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(validCode)) {

            Toast.makeText(RegisterActivity.this, "验证码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(password)) {

            Toast.makeText(RegisterActivity.this, "密码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isValidMobile(mobile)) {
            Toast.makeText(RegisterActivity.this, "手机格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading view is hidden again in both onError and onResponse.
        showLoading(true);
        OkHttpUtils.post()
                .url("https://transportapp.example/app/signup?")
                .addParams("mobile", mobile)
                .addParams("securityCode", validCode)
                .addParams("password", password)
                .addParams("proxyIp","127.0.0.1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showLoading(false);
                Toast.makeText(RegisterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
            	
                showLoading(false);
                String res = response.toString();
                // The whole body is parsed first only to read status and message; the user data
                // sits under the data key and is parsed again below.
                LoginInfoVO loginInfoVO = new Gson().fromJson(res, LoginInfoVO.class);
                if ("success".equals(loginInfoVO.getStatus())){

                    try {
                        JSONObject json = new JSONObject(res);
                        // optString returns the empty default when data is missing instead of
                        // throwing.
                        String data = json.optString("data","");
                        loginInfoVO = new Gson().fromJson(data, LoginInfoVO.class);

                        onLoginSuccess(loginInfoVO);
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        // A body that Gson accepted but JSONObject rejects ends here with only a
                        // stack trace and no toast.
                        e.printStackTrace();
                    }

                }
                else {
                    Toast.makeText(RegisterActivity.this, loginInfoVO.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    private void onLoginSuccess(LoginInfoVO loginInfoVO) {

        // Replaces the shared login info and persists it, then finishes so that back from
        // MainActivity does not return to the form.
        StarLinkApplication.loginInfo = loginInfoVO;
        PreferenceUtils.putString2("login_user", new Gson().toJson(StarLinkApplication.loginInfo), StarLinkApplication.instance);
        jumpTo(MainActivity.class);
        finish();
    }

}
