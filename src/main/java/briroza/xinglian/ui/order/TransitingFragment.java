/*
 * Shows a paged, pull-to-refresh list of orders fetched with the "transit" overview status, and
 * opens a screen chosen by each order's status when a row is tapped. onCreateView inflates the
 * layout, subscribes to EventBus, then runs initView (views and the adapter over the shared orders
 * list), initData (row click, refresh and load-more listeners) and initListener (first load of
 * page 1). Every fetch goes through loadOrders, which reads pageNum, so callers set pageNum first:
 * to 1 for a fresh list or one higher for the next page. Replies replace or extend orders, toggle
 * the empty or error tip, and end any running refresh or load-more animation.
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
 * Fragment for one order tab; its state lives in pageNum, hasNextPage and the orders list it
 * shares with the adapter.
 */
public class TransitingFragment extends BasicFragment {

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;

    /**
     * One-based page index sent as pageId; set to 1 for a reload, raised by load-more, and lowered
     * again when a later page fails.
     */
    private int pageNum = 1;

    /**
     * The adapter holds this same list, so it is only changed in place with clear and addAll, and
     * row clicks index into it by adapter position.
     */
    private List<OrderListVo> orders = new ArrayList<>();

    private OrderPageAdapter adapter;

    /**
     * Copied from the last successful reply; it stays false until then, so load-more before any
     * success only stops its animation.
     */
    private boolean hasNextPage;

    private LinearLayout tipLayout;

    private ImageView emptyImage;

    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_content_view, container, false);
        // Registering an already registered subscriber makes EventBus throw, so a second
        // onCreateView on the same fragment must skip it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initData attaches a listener to the adapter built here, and the first
        // load in initListener runs only after the listeners exist.
        initView();
        initData();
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
        //设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                DensityUtils.dp2px(getActivity(), 10.0F), getResources().getColor(R.color.main_background_color)));
        // The adapter gets the same orders instance and the "transit" tag.
        adapter = new OrderPageAdapter(getContext(), orders,"transit");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new OrderPageAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Picks the screen by the overview status key; pending orders split again by
                // pending status, "booking" passing bookingId and "send" passing inquiryId. Keys
                // that no branch handles start nothing.
                if(orders.get(position).getOverviewStatus().getKey().equals("pending")){
                    if(orders.get(position).getPendingStatus().getKey().equals("booking")){
                        Intent noDeliveryDetaliActivity = new Intent(getActivity(), NoDeliveryDetaliActivity.class);
                        noDeliveryDetaliActivity.putExtra("bookingId",orders.get(position).getBookingId());
                        startActivity(noDeliveryDetaliActivity);
                    }else if(orders.get(position).getPendingStatus().getKey().equals("send")){
                        Intent deliverEditingActivity = new Intent(getActivity(), DeliverEditingActivity.class);
                        deliverEditingActivity.putExtra("inquiryId", orders.get(position).getInquiryId());
                        deliverEditingActivity.putExtra("Overstate","待下单");
                        startActivity(deliverEditingActivity);
                    }
                }else if(orders.get(position).getOverviewStatus().getKey().equals("audit")){
                    // The "audit", "rejected" and "deliver" branches open the same detail screen
                    // with orderId and differ only in the "Overstate" label.
                    Intent deliverEditingDetailActivity = new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    deliverEditingDetailActivity.putExtra("orderId", orders.get(position).getOrderId());
                    deliverEditingDetailActivity.putExtra("Overstate","待审核");
                    startActivity(deliverEditingDetailActivity);
                }else if(orders.get(position).getOverviewStatus().getKey().equals("rejected")){
                    Intent deliverEditingDetailActivity = new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    deliverEditingDetailActivity.putExtra("orderId", orders.get(position).getOrderId());
                    deliverEditingDetailActivity.putExtra("Overstate","审核不通过");
                    startActivity(deliverEditingDetailActivity);
                }else if(orders.get(position).getOverviewStatus().getKey().equals("deliver")){
                    Intent deliverEditingDetailActivity = new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    deliverEditingDetailActivity.putExtra("orderId", orders.get(position).getOrderId());
                    deliverEditingDetailActivity.putExtra("Overstate","待运输");
                    startActivity(deliverEditingDetailActivity);
                }else if(orders.get(position).getOverviewStatus().getKey().equals("transit")){
                    // The "transit" and "completed" branches also pass bizNo, and again differ
                    // only in the label.
                    Intent TransitingActivity = new Intent(getActivity(), TransitingActivity.class);
                    TransitingActivity.putExtra("orderId", orders.get(position).getOrderId());
                    TransitingActivity.putExtra("bizno", orders.get(position).getBizNo());
                    TransitingActivity.putExtra("Overstate","运输中");
                    startActivity(TransitingActivity);
                }else if(orders.get(position).getOverviewStatus().getKey().equals("completed")){
                    Intent TransitingActivity = new Intent(getActivity(), TransitingActivity.class);
                    TransitingActivity.putExtra("orderId", orders.get(position).getOrderId());
                    TransitingActivity.putExtra("bizno", orders.get(position).getBizNo());
                    TransitingActivity.putExtra("Overstate","已完成");
                    startActivity(TransitingActivity);
                }else if(orders.get(position).getOverviewStatus().getKey().equals("canceled")){

                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With pageNum at 1, the reply clears the list before adding rows, so the refresh
                // replaces the list.
                pageNum = 1;
                loadOrders();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No request is made when the last reply reported no next page; finishLoadmore
                // ends the spinner the gesture started.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                } else {
                    // Raised before the request; onFailure lowers it again if the page does not
                    // arrive.
                    pageNum++;
                    loadOrders();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // First load, which runs each time the view is created.
        pageNum = 1;
        loadOrders();
    }

    public void loadOrders() {
        // Sends the session token, the fixed "transit" status, a page size of 10 and pageNum as
        // pageId. The callbacks read pageNum again when the reply arrives, not the value sent.
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("overviewStatus", "transit")
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageNum))
                .url("https://app.example/app/order/list?").build().execute(
                new ModelCallback(OrderList.class, true, new ResultCallback<OrderList>() {
                    @Override
                    public void onSuccess(OrderList orderList) {
                        // A reply that comes after the page has left its tab is dropped, as onFailure does.
                        if (getActivity() == null) {
                            return;
                        }
                        // Page 1 replaces the rows and later pages append: 10 rows shown plus a
                        // page-2 reply of 10 gives 20.
                        if (pageNum == 1) {
                            orders.clear();
                        }
                        hasNextPage = orderList.isNextPage();
                        orders.addAll(orderList.getList());
                        // The tip shows only when the whole list is empty, which happens when page
                        // 1 returns no rows.
                        if (orders.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            emptyImage.setBackgroundResource(R.mipmap.empty);
                            emptyText.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both are finished because either a refresh or a load-more may have
                        // started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Stepping back means the next load-more asks for the same page again: a
                        // failed page 3 leaves pageNum at 2, and the next gesture raises it back
                        // to 3.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The toast uses the application context, so it is shown before the check
                        // for a detached fragment.
                        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                        if (getActivity() != null) {
                            // The error tip replaces the list only when nothing is shown; rows
                            // from earlier pages stay on screen.
                            if (orders.size() == 0) {
                                emptyImage.setBackgroundResource(R.mipmap.error);
                                emptyText.setText(getActivity().getResources().getString(R.string.error));
                                tipLayout.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                })
        );
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread; this one reloads from page 1
     * only for value 102 and ignores other values.
     */
    public void onEventMainThread(OrderPageSelectedEvent event) {
        if (event.getValue() == 102) {
            pageNum = 1;
            loadOrders();
        }
    }

    /**
     * Reloads from page 1 only when the refresh event carries 1000.
     */
    public void onEventMainThread(OrderRefreshEvent event) {
        if (event.getValue() == 1000) {
            pageNum = 1;
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; until this point events can still reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
