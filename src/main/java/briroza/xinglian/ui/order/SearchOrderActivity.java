/*
 * Searches orders by the keyword typed in the search field and lists them page by page. loadOrders
 * sends the keyword, the login token, a page size of 10 and pageNumber in a GET request. On
 * success, page 1 replaces the orders list and later pages append to it before the adapter
 * redraws. Pull to refresh restarts at page 1, and load more advances only while the last reply
 * reported a next page. A tap opens a screen chosen from the order's status. Each request shows a
 * loading dialog guarded by an eight-second timer, and bus events can close the screen or rerun
 * the search.
 */
package briroza.xinglian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.common.event.HomeRefreshEvent;
import briroza.xinglian.common.event.CommentSavedEvent;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.SearchAdapter;
import briroza.xinglian.logic.model.order.OrderList;
import briroza.xinglian.logic.model.order.OrderListVo;
import briroza.xinglian.ui.order.placeorder.DeliverEditingActivity;
import briroza.xinglian.ui.order.placeorder.NoDeliveryDetaliActivity;
import briroza.xinglian.ui.order.transiting.TransitingActivity;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;
import briroza.xinglian.utils.StringUtils;

public class SearchOrderActivity extends AppCompatActivity {
    @Bind(R.id.cancle)
    TextView cancle;
    @Bind(R.id.searchName)
    EditText searchName;
    @Bind(R.id.search_img)
    ImageView searchImg;
    @Bind(R.id.recycleview_img)
    ImageView recycleviewImg;
    @Bind(R.id.recycleview_tv)
    TextView recycleviewTv;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;
    @Bind(R.id.recyclerview_order_content)
    RecyclerView recyclerviewOrderContent;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SearchAdapter adapter;
    private int offset = 0;
    /**
     * One-based page sent as pageId. New searches and refreshes reset it to 1, and load more
     * raises it before the request. A failure steps it back, e.g. 2 becomes 3 for load more and
     * returns to 2 on failure, so the next load more asks for page 3 again.
     */
    public int pageNumber = 1;
    /**
     * Rows shown by the adapter; they change only through clear and addAll, each followed by
     * notifyDataSetChanged.
     */
    private List<OrderListVo> orders = new ArrayList<>();
    /**
     * Taken from the last successful reply and false until then, so load more before any search
     * only closes the indicator.
     */
    private boolean hasNextPage;
    private LoadingDialog loadingDialog;
    /**
     * An eight-second limit on each request. showLoading starts it, and hiding the dialog cancels
     * it. If it runs out first, it closes the dialog and shows the error dialog. The one-second
     * ticks do nothing.
     */
    private CountDownTimer loadingTimer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            loadingDialog.dismiss();

            showErrorDialog();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(this));
        //设置item间隔
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(this, 0,
                DensityUtils.dp2px(this, 10), getResources().getColor(R.color.main_background_color)));

        adapter = new SearchAdapter(this, this, orders);
        recyclerviewOrderContent.setAdapter(adapter);
        setListeners();
    }

    private void setListeners() {
        //item点击事件
        adapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The screen is chosen by the overview status key. For pending, a booking pending
                // status opens NoDeliveryDetaliActivity with bookingId, and any other opens
                // DeliverEditingActivity with inquiryId. Audit, rejected and deliver open
                // DeliverEditingDetailActivity with orderId. Transit and completed open
                // TransitingActivity with orderId and bizno. Canceled and any other key do
                // nothing. Every launch except NoDeliveryDetaliActivity also carries a status
                // label in Overstate.
                if (orders.get(position).getOverviewStatus().getKey().equals("pending")){
                    if (orders.get(position).getPendingStatus().getKey().equals("booking")){
                        Intent intent = new Intent(SearchOrderActivity.this, NoDeliveryDetaliActivity.class);
                        intent.putExtra("bookingId", orders.get(position).getBookingId());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(SearchOrderActivity.this, DeliverEditingActivity.class);
                        intent.putExtra("inquiryId", orders.get(position).getInquiryId());
                        intent.putExtra("Overstate","待下单");
                        startActivity(intent);
                    }
                }else
                if (orders.get(position).getOverviewStatus().getKey().equals("audit")){
                    Intent intent = new Intent(SearchOrderActivity.this, DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("Overstate","待审核");
                    startActivity(intent);
                }else
                if (orders.get(position).getOverviewStatus().getKey().equals("rejected")){
                    Intent intent = new Intent(SearchOrderActivity.this, DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("Overstate", "审核不通过");
                    startActivity(intent);
                }else
                if (orders.get(position).getOverviewStatus().getKey().equals("deliver")){
                    Intent intent = new Intent(SearchOrderActivity.this, DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("Overstate", "待运输");
                    startActivity(intent);
                }else
                if (orders.get(position).getOverviewStatus().getKey().equals("transit")){
                    Intent intent = new Intent(SearchOrderActivity.this, TransitingActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("bizno", orders.get(position).getBizNo());
                    intent.putExtra("Overstate", "运输中");
                    startActivity(intent);
                }else
                if (orders.get(position).getOverviewStatus().getKey().equals("completed")){
                    Intent intent = new Intent(SearchOrderActivity.this, TransitingActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("bizno", orders.get(position).getBizNo());
                    intent.putExtra("Overstate", "已完成");
                    startActivity(intent);
                }else
                if (orders.get(position).getOverviewStatus().getKey().equals("canceled")){
                    return;
                }
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, so a successful reply replaces the list.
                pageNumber = 1;
                loadOrders();

            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With nothing more to fetch, only the load-more indicator is stopped, so it does
                // not keep spinning.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                pageNumber++;
                loadOrders();
            }
        });
    }

    /**
     * desc   :根据参数请求数据
     */
    public void loadOrders() {
        // An empty keyword sends nothing. After the toast both indicators are stopped, because
        // this point can be reached from a refresh, a load more or the search button.
        if(StringUtils.isEmpty(searchName.getText().toString())){
            Toast.makeText(SearchOrderActivity.this, "搜索字段不能为空", Toast.LENGTH_SHORT).show();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            return;
        }
        // Shows the dialog and starts the eight-second timer; both callbacks below hide it again,
        // which also cancels the timer.
        toggleLoading(true);
        // Query parameters: the login token, the keyword, a fixed page size of 10 and the
        // one-based pageNumber.
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("keyword", searchName.getText().toString())
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageNumber))
                .url("https://transportapp.example/app/order/search?")
                .build()

                .execute(new ModelCallback<OrderList>(OrderList.class, true, new ResultCallback<OrderList>() {
                    @Override
                    public void onSuccess(OrderList response) {
                        toggleLoading(false);
                        // Page 1 replaces the list and later pages append, e.g. 10 rows from page
                        // 1 plus 4 from page 2 show 14.
                        if (pageNumber == 1)
                            orders.clear();
                        hasNextPage = response.isNextPage();
                        orders.addAll(response.getList());
                        // With no rows, the tip area shows the empty image and text in place of
                        // the list.
                        if (orders.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String string, int code) {
                        toggleLoading(false);
                        // Undoes the raise made by load more, so the page that failed is asked for
                        // again next time; page 1 is never lowered.
                        if (pageNumber > 1)
                            pageNumber--;
                        if (this != null) {
                            //加载数据失败
                            Toast.makeText(SearchOrderActivity.this, string, Toast.LENGTH_SHORT).show();
                            // The error tip appears only when nothing is listed; after a failed
                            // load more, the rows already shown stay.
                            if (orders.size() == 0) {
                                recycleviewImg.setBackgroundResource(R.mipmap.error);
                                recycleviewTv.setText(getResources().getString(R.string.error));
                                tipLayout.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                }));

    }

    /**
     * 描述: 键盘弹窗及隐藏 控制
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hides the keyboard when the focused view is an EditText and the touch lands
        // outside it, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Non-press events follow Activity's default route: the window first, and onTouchEvent
        // only when nothing there consumed the event.
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its window bounds, and in that
     * case also clears its focus.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] l = {0, 0};
        v.getLocationInWindow(l);
        int left = l[0],
                top = l[1],
                bottom = top + v.getHeight(),
                right = left + v.getWidth();
        // The bounds are compared strictly, so a touch exactly on an edge counts as outside. With
        // left 100 and width 300, x of 100 or 400 hides the keyboard, while x of 101 does not.
        if ((event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom)) {
            // 点击EditText框,则不隐藏
            return false;
        } else {
            // Turning focusable off drops the field's focus, and turning it back on, with
            // touch-mode focus, lets a later tap focus it again.
            v.setFocusable(false);
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return true;
        }
    }

    /**
     * desc   :加载框
     */
    public void toggleLoading(boolean show) {
        showLoading(show, "加载中,请稍后...");
    }

    public void showLoading(boolean show, String msg) {
        if (show) {
            // Any dialog still open is closed first, so the new one does not stack on an old one.
            if (loadingDialog != null)
                loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(this, msg);
            loadingDialog.show();
            loadingTimer.start();
        } else {
            // Expects loadingDialog to have been set by an earlier show. Hiding also cancels the
            // timer, so onFinish does not report a failure.
            loadingDialog.dismiss();
            loadingTimer.cancel();
        }
    }

    /**
     * desc   :加载失败弹窗
     */
    private void showErrorDialog() {
        // Both buttons have no listener and only close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("加载失败，请检测网络!");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        builder.show();
    }


    @OnClick({R.id.cancle, R.id.search_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.search_img://搜索字段
                // The search icon starts a new search from page 1, so a success replaces any
                // earlier results.
                pageNumber = 1;
                loadOrders();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled first so the timer cannot fire onFinish for a closing activity.
        loadingTimer.cancel();
        super.onDestroy();
        // Asks other screens to reload their orders and the home data when the search closes.
        EventBus.getDefault().post(new OrderRefreshEvent(1000));
        EventBus.getDefault().post(new HomeRefreshEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * FinishEvent and OrderSubmitJumpEvent both close this screen; OrderFragment also handles the
     * latter by moving to its first page.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    public void onEventMainThread(OrderSubmitJumpEvent event) {
        finish();
    }

    /**
     * Reruns the current keyword from page 1 after a comment is saved.
     */
    public void onEventMainThread(CommentSavedEvent event) {
        pageNumber = 1;
        loadOrders();
    }
}
