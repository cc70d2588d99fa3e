/*
 * Confirms a submitted order by showing its booking number and a message chosen by whether the
 * customer has a contract. Both values come from intent extras. Pressing the jump button posts an
 * OrderSubmitJumpEvent, which closes the plan detail screen, and then finishes this screen. Back
 * presses do nothing here.
 */
package briroza.xinglian.ui.order.placeorder;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.framework.base.BasicActivity;

public class SubmitSuccessActivity extends BasicActivity {
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.jump)
    Button jump;
    String bookingNumber;
    boolean hasContract;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitsuccess;
    }

    @Override
    protected void initView() {
        initToolbar("订单提交成功", false);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The intent must carry extras. If the key is missing, the number view is set to a null
        // booking number.
        bookingNumber = getIntent().getExtras().getString("bookingNumber");
        hasContract = getIntent().getExtras().getBoolean("hasContract");
        number.setText(bookingNumber);
        // getBoolean returns false for a missing key, so an intent without hasContract gets the
        // message for a customer without a contract.
        if (hasContract) {
            tip.setText("我们会在第一时间进行处理的!");
        } else {
            tip.setText("您好，由于您还没和示例公司正式签订框架合同，稍后客服将联系您的，感谢您的支持!");
        }

    }

    @OnClick(R.id.jump)
    public void onClick() {
        // The event is posted before this screen finishes, so a registered plan detail screen also
        // closes when the user leaves.
        EventBus.getDefault().post(new OrderSubmitJumpEvent());
        finish();
    }

    // Back navigation is intentionally disabled on this screen
    @Override
    public void onBackPressed() {

    }
}
