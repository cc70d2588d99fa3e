/*
 * Shows the order messages as a paged list with pull-to-refresh and load-more. pageId and
 * hasNextPage are shared between the refresh listeners and the request. Refresh resets pageId to
 * 1, and load-more raises it only when the previous response reported another page.
 * showNetworkError then fetches 10 items for the current pageId. On success page 1 replaces the
 * shared orderMessages list and later pages are appended, and the adapter, which holds that same
 * list, is told to redraw. A failure steps pageId back so the next attempt asks for the same page
 * again.
 */
package briroza.xinglian.ui.persion.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.ProfileRefreshEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.OrderMessageAdapter;
import briroza.xinglian.logic.model.persion.OrderMessageListVo;
import briroza.xinglian.logic.model.persion.OrderMessageVo;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

//订单消息列表
public class OrderMessageListActivity extends BasicActivity {

    /**
     * Starts false, so a load-more gesture before the first response arrives ends at once without
     * a request.
     */
    private boolean hasNextPage;
    private int pageId = 1;
    private OrderMessageAdapter adapter;
    /**
     * The adapter is built on this exact list, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<OrderMessageVo> orderMessages = new ArrayList<>();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordermessagelist;
    }

    @Override
    protected void initView() {
        initToolbar("订单消息", true);
        ButterKnife.bind(this);
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(this, 0.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new OrderMessageAdapter(this, orderMessages);
        recyclerviewOrderContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success callback clear the list before adding, so
                // refreshed data replaces the old items instead of piling up after them.
                pageId = 1;
                showNetworkError();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Without this finishLoadmore the footer spinner would keep running, because no
                // request is made to end it.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // pageId is raised before the request is sent; onFailure lowers it again if the
                // page can't be loaded.
                pageId++;
                showNetworkError();
            }
        });
    }

    @Override
    protected void initListener() {
        getIntent().getExtras();
        // Opening the screen always starts from the first page.
        pageId = 1;
        showNetworkError();
    }

    public void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get()
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageId))
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/message/orderList?")
                .build()
                .execute(new ModelCallback(OrderMessageListVo.class, true, new ResultCallback<OrderMessageListVo>() {
                    @Override
                    public void onSuccess(OrderMessageListVo t) {
                        showLoading(false);
                        // With 20 items from pages 1 and 2 on screen, a refresh sets pageId to 1,
                        // clears the list and adds the new 10, leaving 10.
                        if (pageId == 1) {
                            orderMessages.clear();
                        }
                        hasNextPage = t.isNextPage();
                        orderMessages.addAll(t.getList());
                        // The tip layout shows the empty image and text only when no messages
                        // exist after this page is merged.
                        if (orderMessages.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both are finished because either a refresh or a load-more may have
                        // started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String tip, int responseResult) {
                        Toast.makeText(OrderMessageListActivity.this, tip, Toast.LENGTH_SHORT).show();
                        showLoading(false);
                        // If page 3 fails, pageId goes back to 2 and the next load-more asks for 3
                        // again; page 1 is never lowered below 1.
                        if (pageId > 1) pageId--;
                        if (this != null) {
                            // The error tip is shown only when there is nothing to display; items
                            // already loaded stay on screen after a failed later page.
                            if (orderMessages.size() == 0) {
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
     * Posts a ProfileRefreshEvent on EventBus on the way out, and starts MainActivity when
     * ActivityStackManager reports that no other activity is on the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        de.greenrobot.event.EventBus.getDefault().post(new ProfileRefreshEvent());
        if (!ActivityStackManager.getInstance().hasMultipleActivities()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
