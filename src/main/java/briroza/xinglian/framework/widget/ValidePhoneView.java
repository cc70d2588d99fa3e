/*
 * A text button that requests a verification code. A click reads the number from the linked
 * EditText, checks it with PhoneUtils, and sends a GET to the configured url with a mobile
 * parameter. It then disables itself for a 60-second countdown. Callers must call setEditPhone and
 * setUrl first, because the phone field stays empty here and the request goes to url exactly as
 * set. A failed send can end the countdown early so the button can be pressed again.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;

import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BooleanBase;
import briroza.xinglian.utils.PhoneUtils;

public class ValidePhoneView extends AppCompatTextView {

    public static String logTag = "_ValidePhoneView";

    String phone = "";
    EditText phoneEdit;

    private String url = "";

    // 定时器,单位为ms
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long milli) {
            setText( String.format("(%ds)", milli / 1000));
            setEnabled(false);
        }

        @Override
        public void onFinish() {
            setEnabled(true);
            setText("发送验证码");
        }

    };

    public ValidePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener(context, attrs);
    }

    private void initClickListener(Context context, AttributeSet attrs) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestValidCode();
            }
        });
    }

    public void setEditPhone(EditText phoneEdit) {
        this.phoneEdit = phoneEdit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    void requestValidCode() {
        // Proceeds only if a number source exists. When phoneEdit is set, its text is used instead
        // of the phone field.
        if (!phone.isEmpty() || phoneEdit != null) {
            String mobile = (phoneEdit != null) ? phoneEdit.getText().toString() : phone;
            if (PhoneUtils.checkPhoneNumber(getContext(), mobile)) {
                OkHttpUtils.get().url(url).addParams("mobile", mobile).build()
                        .execute(new ModelCallback(BooleanBase.class, false, new ResultCallback<BooleanBase>() {
                            @Override
                            public void onSuccess(BooleanBase bean) {
                                if (bean.isData()) {
                                    Toast.makeText(ValidePhoneView.this.getContext(), "验证码下发成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ValidePhoneView.this.getContext(), "验证码下发失败", Toast.LENGTH_SHORT).show();
                                    // Calling onFinish after cancel resets the button at once;
                                    // cancel alone would leave it disabled and showing the last
                                    // count.
                                    countDownTimer.cancel();
                                    countDownTimer.onFinish();
                                }
                            }

                            @Override
                            public void onFailure(String msg, int tag) {
                                // Only tag 1 ends the countdown early. Any other failure shows the
                                // message but keeps the button disabled until the timer runs out.
                                if (tag == 1) {
                                    countDownTimer.cancel();
                                    countDownTimer.onFinish();
                                    Toast.makeText(ValidePhoneView.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ValidePhoneView.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
                // The countdown starts right after the request is issued, not when the response
                // arrives, so the button stays disabled while waiting.
                countDownTimer.start();
            }

        } else {
            Log.e("", "手机号为空");
        }
    }

}
