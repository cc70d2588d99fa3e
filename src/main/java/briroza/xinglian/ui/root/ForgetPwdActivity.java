/*
 * Lets a user reset a forgotten password with a phone number, a verification code and a new
 * password. The generated binder supplies the views, and the get-code button is given its request
 * endpoint and the mobile field. A tap on confirm runs resetPassword, which checks the three
 * inputs locally and posts them. A successful reply closes the screen, and every other outcome
 * ends in a toast.
 */
package briroza.xinglian.ui.root;

import okhttp3.Call;

import android.view.View;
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
import briroza.xinglian.framework.widget.ValidePhoneView;
import briroza.xinglian.logic.model.base.BooleanBase;
import briroza.xinglian.utils.StringUtils;

public class ForgetPwdActivity extends BasicActivity {


    @Bind(R.id.forowd_inpt_mobile)
    EditText forowdInptMobile;
    @Bind(R.id.forowd_inpt_validCode)
    EditText forowdInptValidCode;
    @Bind(R.id.forowd_btn_get_valid)
    ValidePhoneView forowdBtnGetValid;
    @Bind(R.id.forowd_inptr_pass)
    EditText forowdInptrPass;
    @Bind(R.id.forowd_btn_ok)
    Button forowdBtnOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {
        initToolbar("忘记密码", true);
        // Binding happens here, so initListener, which dereferences the bound fields, has to run
        // after this method.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The button is given the code-request endpoint and the mobile input it pairs with, and
        // both depend on the fields bound in initView.
        forowdBtnGetValid.setUrl("https://transport.example/app/forgot/getSecurityCode?");
        forowdBtnGetValid.setEditPhone(forowdInptMobile);
    }


    @OnClick(R.id.forowd_btn_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forowd_btn_ok://修改密码
                resetPassword();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        String phone = forowdInptMobile.getText().toString();
        String yzm = forowdInptValidCode.getText().toString();
        String passWord = forowdInptrPass.getText().toString();
        // Checks stop at the first failure and show only its toast. For example, an empty phone
        // with an empty code reports only the phone. The format check runs last, so it only ever
        // sees a non-empty number.
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(yzm)) {
            Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(passWord)) {
            Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobile(phone)) {
            Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show();
        } else {
            showLoading(true);
            // Posts mobile, securityCode and password as parameters. The callbacks run when the
            // request finishes, so the loading indicator stays up until one of them clears it.
            OkHttpUtils.post()
                    .url("https://transport.example/app/forgot/resetPassword?")
                    .addParams("mobile", phone)
                    .addParams("securityCode", yzm)
                    .addParams("password", passWord)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showLoading(false);
                            Toast.makeText(ForgetPwdActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showLoading(false);
                            String jsonStr = response.toString();
                            // The reply is read as a BooleanBase envelope, and the reset counts
                            // only when status is "success" and data is true. A "success" status
                            // with data false is treated as a refusal, and any other status shows
                            // the server's own message.
                            BooleanBase boolBase = new Gson().fromJson(jsonStr, BooleanBase.class);
                            if ("success".equals(boolBase.getStatus())) {
                                if (boolBase.isData()) {
                                    Toast.makeText(ForgetPwdActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                    // Closing on success takes the form off the back stack.
                                    finish();
                                } else {
                                    Toast.makeText(ForgetPwdActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ForgetPwdActivity.this, boolBase.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
