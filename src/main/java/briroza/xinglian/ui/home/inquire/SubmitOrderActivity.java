/*
 * Confirmation screen that displays the booking number passed in the intent and is left through
 * its jump button. The button posts OrderSubmitJumpEvent and then finishes, while back presses are
 * swallowed.
 */
package briroza.xinglian.ui.home.inquire;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.framework.base.BasicActivity;

public class SubmitOrderActivity extends BasicActivity {

    String bookingNumber;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.jump)
    Button jump;


    @Override
    public int getLayoutId() {
        return R.layout.activity_submitorder;
    }

    @OnClick(R.id.jump)
    public void onClick() {
        // Other registered screens receive this event; finish then closes this confirmation.
        EventBus.getDefault().post(new OrderSubmitJumpEvent());
        finish();
    }

    @Override
    protected void initView() {
        initToolbar("", false);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        // The intent must carry extras; a missing bookingNumber key yields null from
        // Bundle.getString.
        bookingNumber = getIntent().getExtras().getString("bookingNumber");
        number.setText(bookingNumber);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
