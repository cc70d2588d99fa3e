/*
 * Changes the signed-in user's password. The form is checked locally first: the old password must
 * be non-empty, the new one 8 to 12 characters long, and the confirmation must match it. Only then
 * are the token, old password and new password posted. On success a toast is shown and the screen
 * closes without setting a result, since the caller shows only a fixed mask.
 */
package briroza.xinglian.ui.persion.edit;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BooleanBase;
import briroza.xinglian.utils.StringUtils;

/**
 * 类 描 述： 修改密码
 */
public class ModifyPasswordActivity extends BasicActivity {

    @Bind(R.id.oldpwd)
    EditText oldpwd;
    @Bind(R.id.newpwd)
    EditText newpwd;
    @Bind(R.id.prpwd)
    EditText prpwd;
    @Bind(R.id.forowd_btn_ok)
    Button forowdBtnOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifypassword;
    }

    @Override
    protected void initView() {
        initToolbar("修改密码", true);
        // Binding happens after the toolbar is set up; submit reads the bound fields only when the
        // button is clicked.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * 提交数据
     */
    private void submit() {

        // Values are read as typed; no trimming is done, so spaces count toward the length limit.
        String op = oldpwd.getText().toString();
        String np = newpwd.getText().toString();
        String p = prpwd.getText().toString();

        // The checks run in order and stop at the first failure, so only one message is shown at a
        // time.
        if (StringUtils.isEmpty(op)) {
            Toast.makeText(this, "原密码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The length bounds are inclusive. For example, "abcd1234" (8 characters) passes,
        // "abc1234" (7) is rejected, and so is a 13-character entry.
        if (StringUtils.isEmpty(np) || np.length() < 8 || np.length() > 12) {
            Toast.makeText(this, "新密码不得少于8大于12个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared against the new password, so an empty confirmation fails here once the new
        // password has passed the length check.
        if (!np.equals(p)) {
            Toast.makeText(this, "两次输入密码不一致!", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading(true);

        OkHttpUtils.post()
                .url("https://app-server.example/app/profile/updatePassword?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("oldPassword", op)
                .addParams("newPassword", np)
                .build()
                .execute(new ModelCallback(BooleanBase.class, false, new ResultCallback<BooleanBase>() {
                    @Override
                    public void onSuccess(BooleanBase response) {
                        showLoading(false);
                        Toast.makeText(ModifyPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        showLoading(false);
                        // Both branches show the server's message, so every error code produces
                        // the same toast.
                        if (errorCode == 1) {
                            Toast.makeText(ModifyPasswordActivity.this, error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModifyPasswordActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    @OnClick(R.id.forowd_btn_ok)
    public void onClick() {
        submit();
    }


}
