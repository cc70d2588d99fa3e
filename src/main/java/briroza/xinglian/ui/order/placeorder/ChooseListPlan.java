/*
 * Shows the logistics plans offered for one inquiry, below a summary of the inquiry's cargo, route
 * and transport type. The inquiry id comes from the launch intent and is sent with the login token
 * in two independent GET requests. One request fills the summary text views from a Booking, and
 * the other refills the plan list shown by the recycler view. Pulling the refresh layout repeats
 * only the plan request. A FinishEvent posted on EventBus closes the screen, and tapping the title
 * opens the plan detail screen for the same inquiry.
 */
package briroza.xinglian.ui.order.placeorder;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.ChooseListPlanAdapter;
import briroza.xinglian.logic.model.home.order.Booking;
import briroza.xinglian.logic.model.order.ChooseList;
import briroza.xinglian.logic.model.order.ChooseListVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.HeaderAndFooterRecyclerViewAdapter;
import briroza.xinglian.utils.RecycleViewDivider;
import briroza.xinglian.utils.RecyclerViewUtils;
import briroza.xinglian.utils.StringUtils;

public class ChooseListPlan extends BasicActivity {


    private ChooseListPlanAdapter adapter;

    @Bind(R.id.goods)
    TextView goods;
    @Bind(R.id.start)
    TextView start;
    @Bind(R.id.end)
    TextView end;
    @Bind(R.id.transporttype)
    TextView transporttype;

    @Bind(R.id.typelist)
    RecyclerView typelist;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * This is the list given to the adapter at creation. loadChooseList refills it in place
     * instead of replacing it, then notifies the adapter.
     */
    private List<ChooseListVO> plans = new ArrayList<ChooseListVO>();
    /**
     * These three views live in the extra row inflated in initView, not in the activity layout, so
     * they stay null until initView has run.
     */
    private TextView contextText;
    private Button contactButton;
    private TextView nullText;


    /**
     * Set from the summary request's response, and null until that request succeeds.
     */
    public Booking booking;

    private String inquiryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseoplan;
    }

    @Override
    protected void initView() {
        initToolbar("选择方案",true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The launching intent must carry extras with an "inquiryId" string, because both requests
        // and the detail screen use it.
        inquiryId=this.getIntent().getExtras().getString("inquiryId");


        typelist.setLayoutManager(new LinearLayoutManager(this));
        // Spaces plan items 10dp apart, using a divider in the background color.
        typelist.addItemDecoration(new RecycleViewDivider(this, 0, DensityUtils.dpToPx(this,10),getResources().getColor(R.color.main_background_color)));

        adapter = new ChooseListPlanAdapter(this, plans,inquiryId);
        // The plan adapter is wrapped so an extra row can sit in the list. Data-change
        // notifications are still sent to the inner adapter.
        HeaderAndFooterRecyclerViewAdapter adapter1=new HeaderAndFooterRecyclerViewAdapter(adapter);
        typelist.setAdapter(adapter1);

        View view = getLayoutInflater().inflate(R.layout.chooselist_footer, null);
        contactButton = (Button) view.findViewById(R.id.contact);
        contextText = (TextView)view.findViewById(R.id.textcontext);
        nullText = (TextView)view.findViewById(R.id.text_null);

        // The inflated row holds the contact text, the contact button and the empty-list message.
        // It is added as a header row, so it sits above the plans.
        RecyclerViewUtils.addHeaderViewIfNeeded(typelist, view);


    }

    @Override
    protected void initListener() {
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callNumber("05550000000");
            }
        });
        // pulling to refresh reloads the plan list
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadChooseList();
            }
        });

    }

    @Override
    protected void initData() {
        // Both requests are fired back to back without waiting on each other. Only the summary
        // request drives the loading indicator, so the plan list may fill before or after the
        // indicator hides.
        loadChooseList();
        showNetworkError();

    }

    /**
     * Fetches the inquiry's booking summary and writes it into the text views at the top. The
     * loading indicator is shown before the request and hidden in both callbacks.
     */
    public void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get()

                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("inquiryId", inquiryId)
                .url("https://api.example/app/inquiry/send/get?")
                .build()
                .execute(new ModelCallback(Booking.class, true, new ResultCallback<Booking>() {

                    @Override
                    public void onSuccess(Booking result) {
                       showLoading(false);

                        // The goods line joins cargo name, weight in tonnes, piece count and
                        // volume with three spaces, and FormatUtils formats each number, possibly
                        // as a dash. Start and end concatenate province, city, county and detail
                        // address with no separator.
                        booking = result;
                        String typestr = "";
                        // Shows "--" when the transport type is missing or its description is
                        // empty. For example, a type whose desc is "" displays "--".
                        if (booking.getTransportType() == null) {
                            typestr = "--";//物流交付方式
                        } else if (StringUtils.isEmpty(booking.getTransportType().getDesc())) {
                            typestr = "--";
                        } else {
                            typestr = booking.getTransportType().getDesc();
                        }
                        transporttype.setText(typestr);

                        //物流品名
                        goods.setText(booking.getCargoName() + "   " + FormatUtils.numberWithUnitOrDash(Double.valueOf(booking.getWeight()), "吨") + "   " + FormatUtils.intWithUnitOrDash(booking.getQuantity(), "件") + "   " + FormatUtils.numberWithUnitOrDash(Double.valueOf(booking.getVolume()), "m³"));
                        //起点
                        start.setText(booking.getOrigin().getProvince() + booking.getOrigin().getCity() + booking.getOrigin().getCounty() + booking.getOrigin().getDetailAddress());
                        //终点
                        end.setText(booking.getDestination().getProvince() + booking.getDestination().getCity() + booking.getDestination().getCounty() + booking.getDestination().getDetailAddress());
                    }

                    @Override
                    public void onFailure(String description, int errorCode) {
                        showLoading(false);
                        Toast.makeText(ChooseListPlan.this, description, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    private void loadChooseList() {

        OkHttpUtils.get()

                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("inquiryId", inquiryId)
                .url("https://api.example/app/inquiry/choose/listPlan?")
                .build()
                .execute(new ModelCallback(ChooseList.class, false, new ResultCallback<ChooseList>() {

                    @Override
                    public void onSuccess(ChooseList result) {
                        // Old plans are dropped first, so each refresh replaces the list instead
                        // of appending to it.
                        plans.clear();
                        plans.addAll(result.getData());
                        // An empty result hides the contact text and button and shows the waiting
                        // message in their place. Any plans bring both back and clear the message.
                        if (plans.size()==0){
                            contextText.setVisibility(View.GONE);
                            contactButton.setVisibility(View.GONE);
                            nullText.setText("您好，物流运输方案还在制定中，请您耐心等待");
                        } else {
                            contextText.setVisibility(View.VISIBLE);
                            contactButton.setVisibility(View.VISIBLE);
                            nullText.setText("");
                        }
                        adapter.notifyDataSetChanged();
                        // finishRefresh is called in both callbacks so the pull-to-refresh
                        // animation stops whether the request succeeds or fails.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(String description, int errorCode) {

                        Toast.makeText(ChooseListPlan.this,description,Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Following EventBus's onEventMainThread naming, a FinishEvent arrives here on the main thread
     * and closes this screen.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }
    @OnClick(R.id.title_c)
    public void onClick() {

        // Passes the same inquiry id on, so the detail screen loads the plans of this inquiry.
        Intent intent=new Intent(ChooseListPlan.this,ChooseListPlanDetail.class);
        intent.putExtra("inquiryId",inquiryId);
        startActivity(intent);

    }

    private void callNumber(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call. The NEW_TASK flag starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
