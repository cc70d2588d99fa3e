/*
 * Shows the home screen: a banner carousel, counts of in-transit and total orders, and shortcut
 * tiles. The tiles either switch the order tab over the event bus, open the dialer or start other
 * screens. onCreateView inflates the layout, registers for bus events, binds the views, then runs
 * initView, initData and initListener in that order; initListener fires the first home request.
 * Each load, whether it is the first one, a pull-to-refresh or a HomeRefreshEvent, fetches one
 * HomeVo and rewrites bannerList and bannerUrls together. The banner adapter and the banner click
 * handler both index those lists by position. Views are unbound in onDestroyView, while the bus
 * registration lasts until onDestroy.
 */
package briroza.xinglian.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.HomeRefreshEvent;
import briroza.xinglian.common.event.SelectOrderPageEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.homebase.HomeVo;
import briroza.xinglian.ui.home.order.PlaceOrderActivity;
import briroza.xinglian.ui.order.SearchOrderActivity;
import briroza.xinglian.ui.persion.address.UserAddressActivity;
import briroza.xinglian.ui.persion.contract.MyContractActivity;
import briroza.xinglian.ui.persion.message.SystemMessageDetailActivity;
import briroza.xinglian.ui.persion.reconciliation.ReconciliationListActivity;
import briroza.xinglian.utils.ImageLoaderUtils;
import briroza.xinglian.utils.ScreenUtils;

public class HomeFragment extends BasicFragment implements XBanner.XBannerAdapter {
    @Bind(R.id.home_intransite_order_tv)
    TextView homeIntransiteOrderTv;
    @Bind(R.id.home_order_intransite)
    LinearLayout homeOrderIntransite;
    @Bind(R.id.home_total_order_tv)
    TextView homeTotalOrderTv;
    @Bind(R.id.home_order_total)
    LinearLayout homeOrderTotal;
    @Bind(R.id.home_phone)
    LinearLayout homePhone;
    @Bind(R.id.home_add)
    LinearLayout homeAdd;
    @Bind(R.id.home_search)
    LinearLayout homeSearch;
    @Bind(R.id.home_contract)
    LinearLayout homeContract;
    @Bind(R.id.home_reconciliation)
    LinearLayout homeReconciliation;
    @Bind(R.id.home_billing)
    LinearLayout homeBilling;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.banner_1)
    XBanner banner1;
    @Bind(R.id.banner)
    RelativeLayout banner;

    /**
     * bannerList and bannerUrls keep the same length and order, so entry i of each describes the
     * same banner. That lets a click position map to a noticeId and a load position map to an
     * image URL.
     */
    private List<HomeVo.Banner> bannerList = new ArrayList<>();
    public List<String> bannerUrls = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home,
                container, false);
        // The guard is needed because onCreateView can run again on the same fragment instance
        // after onDestroyView, while unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before initView, which reads banner and banner1.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        // The cast assumes that banner sits inside a LinearLayout; any other parent type throws
        // here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        // Keeps a 375:180 width-to-height ratio using integer division. For example, a
        // 1080-pixel-wide screen gives 1080 * 180 / 375 = 518 pixels tall.
        layoutParams.height = layoutParams.width * 180 / 375;
        banner.setLayoutParams(layoutParams);
        banner1.setmAdapter(this);
        // Only pull-to-refresh is used; loading more at the bottom is switched off.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        banner1.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(getAppContext(), SystemMessageDetailActivity.class);
                // Looks up the noticeId at the position XBanner reports, which relies on
                // bannerList matching the URLs last passed to setData.
                intent.putExtra("noticeId", bannerList.get(position).getNoticeId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHomeData();
            }

        });

    }

    @Override
    protected void initListener() {
        // Starts the first load once views and listeners are in place; the reply arrives through
        // the callback in loadHomeData.
        loadHomeData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Pending network callbacks check for that null before they
        // touch any view.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.home_order_intransite, R.id.home_order_total, R.id.home_phone,
            R.id.home_add, R.id.home_search, R.id.home_contract, R.id.home_reconciliation, R.id.home_billing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_order_intransite:
                // Tab indices 2 and 0 must match what the SelectOrderPageEvent receiver expects for
                // these entries.
                EventBus.getDefault().post(new SelectOrderPageEvent(2));
                break;
            case R.id.home_order_total:
                EventBus.getDefault().post(new SelectOrderPageEvent(0));
                break;
            case R.id.home_phone:
                //拨打客服电话
                String phone = "01234567890";
                dialPhone(phone);
                break;
            case R.id.home_add:
                // 下单
                Intent intent = new Intent(getContext(), PlaceOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.home_search:
                // 搜索
                Intent i = new Intent(getContext(), SearchOrderActivity.class);
                startActivity(i);
                break;
            case R.id.home_contract:
                // 我的合同
                Intent contract = new Intent(getContext(), MyContractActivity.class);
                startActivity(contract);
                break;
            case R.id.home_reconciliation:
                // 个人结算对账
                Intent reconciliation = new Intent(getContext(), ReconciliationListActivity.class);
                startActivity(reconciliation);
                break;
            case R.id.home_billing:
                // 开票 地址管理
                Intent ready = new Intent(getActivity(), UserAddressActivity.class);
                startActivity(ready);
                break;
        }
    }


    private void loadHomeData() {

        // The token is read from the stored login info, so a null loginInfo throws here before any
        // request is sent.
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/home/get?")
                .build().execute(new ModelCallback(HomeVo.class, true, new ResultCallback<HomeVo>() {
            @Override
            public void onSuccess(HomeVo responese) {
                // A reply that comes after onDestroyView finds the bound views null; it is dropped.
                if (banner1 == null) {
                    return;
                }
                List<HomeVo.Banner> bannerList1 = responese.getBannerList();
                // Both lists are cleared even when the reply carries no banners, so entries from a
                // previous load never stay behind.
                bannerList.clear();
                bannerUrls.clear();
                if (bannerList1 != null && !bannerList1.isEmpty()) {
                    bannerList.addAll(bannerList1);
                    for (HomeVo.Banner banner : bannerList) {
                        bannerUrls.add(banner.getUrl());
                    }
                }
                // With no banners the carousel is hidden, but setData still receives the empty
                // list so that it holds no old items.
                if (bannerUrls.size() == 0) {
                    banner1.setVisibility(View.GONE);
                } else {
                    banner1.setVisibility(View.VISIBLE);
                }
                banner1.setData(bannerUrls, null);
                // getControlCount feeds the in-transit figure and getOrderCount the total figure,
                // each shown as a plain number.
                homeIntransiteOrderTv.setText(String.valueOf(responese.getControlCount()));
                homeTotalOrderTv.setText(String.valueOf(responese.getOrderCount()));
                // Ends the pull-to-refresh spinner. On the first load it is called even though no
                // refresh gesture started one.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg, int code) {
                // The toast uses the application context, so it can still show after the view is
                // gone; refreshLayout is checked for null for the same reason.
                Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        }));
    }


    private void dialPhone(String phoneNo) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Because of the onEventMainThread name, the bus delivers HomeRefreshEvent on the main thread
     * whatever thread posted it.
     */
    public void onEventMainThread(HomeRefreshEvent event) {
        loadHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; after this no HomeRefreshEvent reaches the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes bannerUrls, the same list last passed to setData. The default image is
        // used both as the placeholder and as the error image.
        ImageLoaderUtils.loadImage(bannerUrls.get(position), (ImageView) view, R.mipmap.img_default, R.mipmap.img_default);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the fragment is visible: onResume starts it and onStop halts
        // it.
        banner1.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        banner1.stopAutoPlay();
    }
}
