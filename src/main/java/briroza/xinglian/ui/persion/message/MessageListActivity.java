/*
 * Shows the user's two message groups, system and order, each with an unread-count badge. initView
 * sets the toolbar and binds the views, and initListener sends one GET to the message count
 * endpoint with the login token. The success callback writes both badges, capping the shown value
 * at "99+" and hiding a badge whose count is zero or less. Tapping a row hides its badge at once
 * and opens the matching list screen. The badges are not fetched again until this activity runs
 * initListener again.
 */
package briroza.xinglian.ui.persion.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import briroza.xinglian.logic.model.persion.MessageCount;

//消息列表
public class MessageListActivity extends BasicActivity {

    @Bind(R.id.system_count)
    TextView systemCount;
    @Bind(R.id.system_layout)
    RelativeLayout systemLayout;
    @Bind(R.id.order_count)
    TextView orderCount;
    @Bind(R.id.order_layout)
    RelativeLayout orderLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        initToolbar("我的消息", true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Registers no listeners; its only job here is to start the unread-count request.
        showNetworkError();
    }

    /**
     * Both rows share this handler, so view.getId() picks the target screen.
     */
    @OnClick({R.id.system_layout, R.id.order_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.system_layout:
                // The badge is hidden locally before the list is opened; the server count is not
                // re-read at this point.
                systemCount.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // Only the system list gets an extra, the boolean isMjump set to true; the order
                // list is opened with none.
                bundle.putBoolean("isMjump",true);
                jumpTo(SystemMessageListActivity.class,bundle);
                break;
            case R.id.order_layout:
                orderCount.setVisibility(View.GONE);
                jumpTo(OrderMessageListActivity.class);
                break;
        }
    }

    /**
     * Shows the loading indicator, then fetches both unread counts in one request and hides the
     * indicator in either callback.
     */
    private void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/message/count?")
                .build()
                .execute(new ModelCallback(MessageCount.class, true, new ResultCallback<MessageCount>() {
                    @Override
                    public void onSuccess(MessageCount t) {
                        showLoading(false);
                        // The response can arrive after unbind has nulled the views, so each badge
                        // is checked before use.
                        if (systemCount != null) {
                            if (t.getSystemCount() > 0) {
                                // A count of 150 shows "99+", 7 shows "7", and 0 sets the text "0"
                                // but hides the badge.
                                if (t.getSystemCount() > 99) {
                                    systemCount.setText(String.valueOf(99) + "+");
                                    systemCount.setVisibility(View.VISIBLE);
                                } else {
                                    systemCount.setText(String.valueOf(t.getSystemCount()));
                                    systemCount.setVisibility(View.VISIBLE);
                                }
                            } else {
                                systemCount.setText(String.valueOf(t.getSystemCount()));
                                systemCount.setVisibility(View.GONE);
                            }
                        }
                        if (orderCount != null) {
                            if (t.getOrderCount() > 0) {
                                if (t.getOrderCount() > 99) {
                                    orderCount.setText(String.valueOf(99) + "+");
                                    orderCount.setVisibility(View.VISIBLE);
                                } else {
                                    orderCount.setText(String.valueOf(t.getOrderCount()));
                                    orderCount.setVisibility(View.VISIBLE);

                                }
                            } else {
                                orderCount.setText(String.valueOf(t.getOrderCount()));
                                orderCount.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tip, int responseResult) {
                        // On failure the server's message is toasted and the badges keep whatever
                        // state the layout gave them.
                        Toast.makeText(MessageListActivity.this, tip, Toast.LENGTH_SHORT).show();
                        showLoading(false);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
