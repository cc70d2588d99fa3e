/*
 * Shows a paged, pull-to-refresh list of orders requested with overviewStatus "pending", and opens
 * a detail screen chosen from each tapped order's own status. onCreateView inflates the layout,
 * registers with EventBus, and runs initView, initData and initListener in that order. Those calls
 * bind the RecyclerView to the shared orders list, install the listeners and fetch page 1. Every
 * fetch goes through loadOrders, which reads the pageId field when sending and again when the
 * reply arrives. Page 1 replaces the list and later pages append to it, while hasNextPage from the
 * last reply gates load-more. Two event types can trigger a page-1 reload until onDestroy
 * unregisters.
 */
package briroza.xinglian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderPageSelectedEvent;
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.OrderPageAdapter;
import briroza.xinglian.logic.model.order.OrderList;
import briroza.xinglian.logic.model.order.OrderListVo;
import briroza.xinglian.ui.order.placeorder.DeliverEditingActivity;
import briroza.xinglian.ui.order.placeorder.NoDeliveryDetaliActivity;
import briroza.xinglian.ui.order.transiting.TransitingActivity;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 发货人订单列表（待下单）
 */
public class DeliverOrderFragment extends BasicFragment {

    /**
     * Backing list shared by reference with OrderPageAdapter. It is only cleared or appended to in
     * place, never replaced.
     */
    private List<OrderListVo> orders = new ArrayList<>();
    private RecyclerView recyclerView;
    private OrderPageAdapter orderAdapter;
    private ImageView emptyImage;
    private TextView emptyText;
    private LinearLayout tipLayout;
    private RefreshLayout refreshLayout;
    private int pageNumber = 0;
    /**
     * One-based page number sent with each request. It is reset to 1 for reloads, raised by
     * load-more, and lowered after a failed later page.
     */
    private int pageId = 1;
    /**
     * Set from each successful reply. It stays false until the first reply, so an early load-more
     * does not request anything.
     */
    private boolean hasNextPage;
    private String[] statusKeys = {"", "pending", "transit", "completed"};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first, because initView looks up its views inside rootView.
        rootView = inflater.inflate(R.layout.fragment_order_content_view, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a repeated onCreateView from registering the same
            // fragment a second time.
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        // initListener performs the first page-1 load.
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_order_content);
        tipLayout = (LinearLayout) rootView.findViewById(R.id.tip_layout);
        emptyImage = (ImageView) rootView.findViewById(R.id.recycleview_img);
        emptyText = (TextView) rootView.findViewById(R.id.recycleview_tv);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by 10 dp, converted to pixels and drawn in the main background
        // colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                DensityUtils.dp2px(getActivity(), 10.0F), getResources().getColor(R.color.main_background_color)));

        // The "pending" string and the shared list go to the adapter. Callbacks later change that
        // same list and notify the adapter.
        orderAdapter = new OrderPageAdapter(getContext(), orders, "pending");
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        // Dispatch uses the tapped order's own status key, so rows of any status returned by the
        // server are routed. Each branch puts the id its screen needs into the Intent, with an
        // Overstate label.
        orderAdapter.setOnItemClickListener(new OrderPageAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //待下单
                if (orders.get(position).getOverviewStatus().getKey().equals("pending")) {
                    //待下单->无货
                    if (orders.get(position).getPendingStatus().getKey().equals("booking")) {
                        // A pending order with pendingStatus "booking" opens by bookingId. Unlike
                        // the completed tab, every other pending key falls into the else branch
                        // and opens DeliverEditingActivity by inquiryId.
                        Intent intent = new Intent(getActivity(), NoDeliveryDetaliActivity.class);
                        intent.putExtra("bookingId", orders.get(position).getBookingId());
                        startActivity(intent);
                        //待下单->待寄送
                    } else {
                        Intent intent = new Intent(getActivity(), DeliverEditingActivity.class);
                        intent.putExtra("inquiryId", orders.get(position).getInquiryId());
                        intent.putExtra("Overstate", "待下单");
                        startActivity(intent);
                    }
                    //待审核
                } else if (orders.get(position).getOverviewStatus().getKey().equals("audit")) {
                    // "audit", "rejected" and "deliver" share DeliverEditingDetailActivity keyed
                    // by orderId, differing only in the label.
                    Intent intent = new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("Overstate", "待审核");
                    startActivity(intent);
                    //审核不通过
                } else if (orders.get(position).getOverviewStatus().getKey().equals("rejected")) {
                    Intent intent = new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("Overstate", "审核不通过");
                    startActivity(intent);
                    //待运输
                } else if (orders.get(position).getOverviewStatus().getKey().equals("deliver")) {
                    Intent intent = new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("Overstate", "待运输");
                    startActivity(intent);
                    //运输中
                } else if (orders.get(position).getOverviewStatus().getKey().equals("transit")) {
                    // "transit" and "completed" both open TransitingActivity, which also needs
                    // bizno.
                    Intent intent = new Intent(getActivity(), TransitingActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("bizno", orders.get(position).getBizNo());
                    intent.putExtra("Overstate", "运输中");
                    startActivity(intent);
                    //已完成
                } else if (orders.get(position).getOverviewStatus().getKey().equals("completed")) {
                    Intent intent = new Intent(getActivity(), TransitingActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    intent.putExtra("bizno", orders.get(position).getBizNo());
                    intent.putExtra("Overstate", "已完成");
                    startActivity(intent);
                } else if (orders.get(position).getOverviewStatus().getKey().equals("canceled")) {

                    //已取消
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting from page 1 makes the reply clear the list before rows are added.
                pageId = 1;
                loadOrders();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When no further page exists, only the footer is closed. Otherwise pageId
                // advances and the next page is fetched and appended.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                } else {
                    pageId++;
                    loadOrders();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        pageId = 1;
        // Each call of initListener restarts from page 1.
        loadOrders();
    }

    /**
     * 加载订单列表
     */
    public void loadOrders() {
        // Sends the login token, overviewStatus "pending", a page size of 10 and the current
        // pageId. The token is read from StarLinkApplication.loginInfo at send time.
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken()).addParams("overviewStatus", "pending")
                .addParams("size", "10").addParams("pageId", String.valueOf(pageId))
                .url("https://api.freight.example/app/order/list?")
                .build().execute(
                new ModelCallback(OrderList.class, true, new ResultCallback<OrderList>() {
                    @Override
                    public void onSuccess(OrderList response) {
                        // A reply that comes after the page has left its tab is dropped, as onFailure does.
                        if (getActivity() == null) {
                            return;
                        }
                        // pageId is read when the reply arrives. If it is 1, the old rows are
                        // dropped, so a refresh after two full pages leaves only the new page's
                        // rows.
                        if (pageId == 1) {
                            orders.clear();
                        }
                        hasNextPage = response.isNextPage();
                        orders.addAll(response.getList());
                        hasNextPage = response.isNextPage();
                        // The empty tip depends on the merged list, so an empty later page does
                        // not hide rows that loaded earlier.
                        if (orders.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            emptyImage.setBackgroundResource(R.mipmap.empty);
                            emptyText.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        // A full refresh of the adapter covers both the cleared case and the
                        // appended case.
                        orderAdapter.notifyDataSetChanged();
                        // Both indicators are finished, so the same code closes a refresh, a
                        // load-more or the initial load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String errorResponse, int statuscode) {
                        // The toast uses the application context and is shown even when the
                        // fragment has no activity.
                        Toast.makeText(getAppContext(), errorResponse, Toast.LENGTH_SHORT).show();
                        // Lowering pageId means the next load-more retries the page that failed.
                        // For example, if page 2 fails, pageId returns to 1 and the next gesture
                        // asks for 2 again.
                        if (pageId > 1) {
                            pageId--;
                        }
                        if (getActivity() != null) {
                            // The error image and text appear only if no rows are loaded.
                            // Otherwise the existing rows stay.
                            if (orders.size() == 0) {
                                emptyImage.setBackgroundResource(R.mipmap.error);
                                emptyText.setText(getActivity().getResources()
                                        .getString(R.string.error));
                                tipLayout.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                }));
    }


    /**
     * 事件值为 1000 时重新加载第一页
     */
    public void onEventMainThread(OrderRefreshEvent event) {
        if (event.getValue() == 1000) {
            // Values other than 1000 are ignored. For 1000, pageId is reset before loading, so the
            // reply replaces the list.
            pageId = 1;
            loadOrders();
        }
    }

    /**
     * 事件值为 101 时重新加载第一页
     */
    public void onEventMainThread(OrderPageSelectedEvent event) {
        if (event.getValue() == 101) {
            // Values other than 101 leave the list as it is.
            pageId = 1;
            loadOrders();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. Events can reach this fragment until this
        // point.
        EventBus.getDefault().unregister(this);
    }


}
