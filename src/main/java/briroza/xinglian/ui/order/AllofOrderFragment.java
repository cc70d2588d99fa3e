/*
 * Shows the paged list of all the user's orders and opens a detail screen chosen by each order's
 * status. onCreateView inflates the layout, registers with EventBus, then runs initView, initData
 * and initListener in that order, because the listeners need the views and adapter. loadOrders
 * fetches ten orders for pageId. Refresh restarts at page 1, load-more advances only while the
 * last reply reported a next page, and a failed load-more rolls pageId back. Three EventBus events
 * also reload from page 1.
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
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.common.event.CommentSavedEvent;
import briroza.xinglian.common.event.OrderPageSelectedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.OrderPageAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.order.OrderList;
import briroza.xinglian.logic.model.order.OrderListVo;
import briroza.xinglian.ui.order.placeorder.DeliverEditingActivity;
import briroza.xinglian.ui.order.placeorder.NoDeliveryDetaliActivity;
import briroza.xinglian.ui.order.transiting.TransitingActivity;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class AllofOrderFragment extends BasicFragment {

    private RecyclerView recyclerView;
    private OrderPageAdapter orderAdapter;
    private LinearLayout tipLayout;
    private ImageView recycleviewImg;
    private TextView recycleviewTv;
    /**
     * Holds the 1-based page number sent as pageId. It drops by one after a failed load-more.
     */
    private int pageId = 1;
    private RefreshLayout refreshLayout;
    /**
     * Set from each successful reply. It stays false until then, so load-more does nothing before
     * the first reply.
     */
    private boolean hasNextPage;

    /**
     * This list is shared with orderAdapter and only changed in place, so notifyDataSetChanged
     * shows the current contents.
     */
    private List<OrderListVo> orderList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_content_view, container, false);
        // The guard stops a second register call if the view is created again while this fragment
        // is still subscribed. EventBus throws when an already registered subscriber registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        // Views are looked up by id from rootView, so rootView must be inflated before initView
        // runs.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_order_content);
        tipLayout= (LinearLayout) rootView.findViewById(R.id.tip_layout);
        recycleviewImg= (ImageView) rootView.findViewById(R.id.recycleview_img);
        recycleviewTv = (TextView) rootView.findViewById(R.id.recycleview_tv);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(getActivity(), 10.0F),
                getResources().getColor(R.color.main_background_color)));
        orderAdapter = new OrderPageAdapter(getContext(), orderList, "");
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        orderAdapter.setOnItemClickListener(new OrderPageAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Routes by overview status key. For pending, the booking sub-status opens
                // NoDeliveryDetaliActivity with bookingId, and any other sub-status opens
                // DeliverEditingActivity with inquiryId. Audit, rejected and deliver open
                // DeliverEditingDetailActivity with orderId. Transit and completed open
                // TransitingActivity with orderId and bizno. Each route passes a label as
                // Overstate. Canceled or any other key opens nothing, and getKey() must not return
                // null because equals is called on it.
                if(orderList.get(position).getOverviewStatus().getKey().equals("pending")){
                    if(orderList.get(position).getPendingStatus().getKey().equals("booking")){
                        Intent intent=new Intent(getActivity(), NoDeliveryDetaliActivity.class);
                        intent.putExtra("bookingId",orderList.get(position).getBookingId());
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(getActivity(), DeliverEditingActivity.class);
                        intent.putExtra("inquiryId",orderList.get(position).getInquiryId());
                        intent.putExtra("Overstate","待下单");
                        startActivity(intent);
                    }
                }else if(orderList.get(position).getOverviewStatus().getKey().equals("audit")){
                    Intent intent=new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId",orderList.get(position).getOrderId());
                    intent.putExtra("Overstate","待审核");
                    startActivity(intent);
                }else if (orderList.get(position).getOverviewStatus().getKey().equals("rejected")){
                    Intent intent=new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId",orderList.get(position).getOrderId());
                    intent.putExtra("Overstate","审核不通过");
                    startActivity(intent);
                }else if(orderList.get(position).getOverviewStatus().getKey().equals("deliver")){
                    Intent intent=new Intent(getActivity(), DeliverEditingDetailActivity.class);
                    intent.putExtra("orderId",orderList.get(position).getOrderId());
                    intent.putExtra("Overstate","待运输");
                    startActivity(intent);
                }else if(orderList.get(position).getOverviewStatus().getKey().equals("transit")){
                    Intent i=new Intent(getActivity(), TransitingActivity.class);
                    i.putExtra("orderId",orderList.get(position).getOrderId());
                    i.putExtra("bizno",orderList.get(position).getBizNo());
                    i.putExtra("Overstate","运输中");
                    startActivity(i);
                }else if(orderList.get(position).getOverviewStatus().getKey().equals("completed")){
                    Intent i=new Intent(getActivity(), TransitingActivity.class);
                    i.putExtra("orderId",orderList.get(position).getOrderId());
                    i.putExtra("bizno",orderList.get(position).getBizNo());
                    i.putExtra("Overstate","已完成");
                    startActivity(i);
                }else if(orderList.get(position).getOverviewStatus().getKey().equals("canceled")){

                }
            }
        });
        // Restarting at page 1 makes onSuccess clear the list, so the refreshed orders replace the
        // old ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageId = 1;
                loadOrders();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // With no next page the spinner is simply stopped and no request is made.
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
        // The first load always starts from page 1, even if pageId kept an old value.
        pageId = 1;
        loadOrders();
    }

    public void loadOrders(){
        // Sends size, token and pageId. StarLinkApplication.loginInfo must be set, since its token
        // is read here.
        OkHttpUtils.get()
                .addParams("size", "10")
                .addParams("token",StarLinkApplication.loginInfo.getToken())
                .addParams("pageId", String.valueOf(pageId))
                .url("https://api.example/app/order/list?")
                .build()
                .execute(new ModelCallback(OrderList.class, true, new ResultCallback<OrderList>() {
                    @Override
                    public void onSuccess(OrderList result) {
                        // A reply that comes after the page has left its tab is dropped, as onFailure does.
                        if (getActivity() == null) {
                            return;
                        }
                        // Page 1 replaces the list and later pages append. For example, refresh
                        // with 30 old orders and a 10-order reply leaves 10, and one load-more
                        // gives 20.
                        if (pageId == 1) {
                            orderList.clear();
                        }
                        hasNextPage = result.isNextPage();
                        orderList.addAll(result.getList());
                        hasNextPage = result.isNextPage();
                        // The empty image and text appear only when no orders remain after
                        // merging.
                        if (orderList.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        orderAdapter.notifyDataSetChanged();
                        // Both finish calls run because the load may come from refresh, load-more,
                        // the first load or an event.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page. For example, page 4 fails, pageId returns to 3, and the retry
                        // requests 4 again.
                        if (pageId > 1) {
                            pageId--;
                        }
                        // The toast uses getAppContext before the attachment check. Only the view
                        // updates below wait for getActivity() to be non-null.
                        Toast.makeText(getAppContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        if (getActivity() != null) {
                            // Orders already shown stay on screen after a failure. The error view
                            // appears only when the list is empty.
                            if (orderList.size() == 0) {
                                recycleviewImg.setBackgroundResource(R.mipmap.error);
                                recycleviewTv.setText(getActivity().getResources().getString(R.string.error));
                                tipLayout.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                }));
    }

    /**
     * EventBus calls the onEventMainThread methods on the main thread, chosen by name, so they may
     * update views directly. This one reloads from page 1 only when the event value is 1000.
     */
    public void onEventMainThread(OrderRefreshEvent event){
        if (event.getValue() == 1000) {
            pageId = 1;
            loadOrders();
        }
    }
    /**
     * Every CommentSavedEvent reloads the list from page 1, whatever it carries.
     */
    public void onEventMainThread(CommentSavedEvent event){
        pageId = 1;
        loadOrders();
    }

    /**
     * Reloads only when the selected page value is 100. Other values are ignored.
     */
    public void onEventMainThread(OrderPageSelectedEvent event){
        if (event.getValue() == 100) {
            pageId = 1;
            loadOrders();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView and ends event-driven reloads for this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
