/*
 * Changes the signed-in user's mobile number. The current number is taken from the shared
 * PersionFragment.userData, and the code-sending view is given its endpoint and the new-number
 * field. Submit checks the number format, then a non-empty security code, then a non-empty
 * password, and posts all three with the token. On success the new number is written into the
 * shared user object and the screen finishes with result 1, which AccountActivity handles under
 * request code 111 to refresh its label.
 */
package briroza.xinglian.ui.persion.edit;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.ValidePhoneView;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BooleanBase;
import briroza.xinglian.ui.persion.PersionFragment;
import briroza.xinglian.utils.StringUtils;

/**
 * 类 描 述： 修改手机号界面
 */
public class ModifyPhoneActivity extends BasicActivity {


    @Bind(R.id.newphone)
    EditText newphone;
    @Bind(R.id.forowd_btn_get_valid)
    ValidePhoneView forowdBtnGetValid;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.toolbar_left_text)
    TextView toolbarLeftText;
    @Bind(R.id.oldphone)
    TextView oldphone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyphone;
    }

    @Override
    protected void initView() {
        initToolbar("修改手机号", true);
        ButterKnife.bind(this);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The old number comes from the shared user object, the same one AccountActivity displays.
        oldphone.setText(PersionFragment.userData.getMobile());
        // Hands the code-sending view its endpoint and the field that holds the new number, so the
        // code goes to the number being changed to.
        forowdBtnGetValid.setUrl("https://app-server.example/app/profile/getSecurityCode?");
        forowdBtnGetValid.setEditPhone(newphone);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        submit();

    }

    //提交按钮
    private void submit() {

        // Final because the success callback writes this value into the shared user object.
        final String phone = this.newphone.getText().toString();
        String securityCode = code.getText().toString();
        String password = pwd.getText().toString();

        // The checks form one else-if chain, so at most one message is shown and the request is
        // sent only when all three pass.
        if (!StringUtils.isPhone(phone)) {
            Toast.makeText(this, "手机格式错误", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(securityCode)) {
            Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
        } else {
            showLoading(true);

            OkHttpUtils.post()
                    .url("https://app-server.example/app/profile/updateMobile?")
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("mobile", phone)
                    .addParams("securityCode", securityCode)
                    .addParams("password", password)
                    .build()
                    .execute(new ModelCallback(BooleanBase.class, false, new ResultCallback<BooleanBase>() {
                        @Override
                        public void onSuccess(BooleanBase response) {
                            showLoading(false);
                            Toast.makeText(ModifyPhoneActivity.this, "手机号修改成功", Toast.LENGTH_SHORT).show();
                            // The shared object is updated only after the server confirms, so a
                            // failed request leaves the old number in place.
                            PersionFragment.userData.setMobile(phone);
                            // Result 1 is not RESULT_CANCELED, so AccountActivity's
                            // onActivityResult runs its code-111 branch and rereads the number.
                            ModifyPhoneActivity.this.setResult(1, getIntent());
                            finish();

                        }

                        @Override
                        public void onFailure(String error, int errorCode) {
                            showLoading(false);
                            // Only error codes 1 and 0 produce a toast; for any other code the
                            // loading indicator is simply hidden.
                            if (errorCode == 1) {
                                Toast.makeText(ModifyPhoneActivity.this, error, Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 0) {
                                Toast.makeText(ModifyPhoneActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
        }
    }

}
