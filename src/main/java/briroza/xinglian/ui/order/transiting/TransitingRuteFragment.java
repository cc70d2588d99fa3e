/*
 * Shows the stations along an order's route. newInstance stores the order id in the arguments.
 * onCreateView inflates the layout, binds views, then runs initView, initData and initListener in
 * that order. initView creates a RuteAdapter over the stations list, and initListener sends one
 * GET for the route path. A successful response refills that same list in place and notifies the
 * adapter. onDestroyView drops the view bindings.
 */
package briroza.xinglian.ui.order.transiting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.RuteAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.inquiry.PlanVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class TransitingRuteFragment extends BasicFragment {

    @Bind(R.id.list)
    RecyclerView list;

    private RuteAdapter adapter;
    private List<PlanVO.StationIO> stations = new ArrayList<>();
    private String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trrute, container, false);
        // getArguments() is non-null only if the fragment was built through newInstance; with the
        // plain constructor this line throws.
        orderId = getArguments().getString("ORDER_ID");
        ButterKnife.bind(this, rootView);
        // The order matters: bind fills list, initView then creates the adapter, and only then
        // does initListener start the request whose success handler notifies that adapter.
        initView();
        initData();
        initListener();
        return rootView;
    }


    /**
     * The order id goes into the arguments bundle because the system keeps arguments when it
     * recreates the fragment, unlike constructor parameters.
     */
    public static TransitingRuteFragment newInstance(String orderId) {

        Bundle args = new Bundle();
        args.putString("ORDER_ID", orderId);
        TransitingRuteFragment fragment = new TransitingRuteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider with a thickness of 0 dp in the main background colour.
        list.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(getActivity(), 0), getResources().getColor(R.color.main_background_color)));
        adapter = new RuteAdapter(getActivity(), stations);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        requestRoute();
    }

    /**
     * Sends orderId and the login token as query parameters. On success, the list is cleared
     * before it is filled, so repeated calls show only the latest stations. On failure, the server
     * message is shown through getAppContext().
     */
    private void requestRoute() {
        OkHttpUtils
                .get()
                .addParams("orderId", orderId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/order/transit/detail/path?")
                .build()
                .execute(new ModelCallback(PlanVO.class, true, new ResultCallback<PlanVO>() {
                    @Override
                    public void onSuccess(PlanVO entity) {
                        stations.clear();
                        stations.addAll(entity.getStationList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here sets list back to null once the fragment's view is gone.
        ButterKnife.unbind(this);
    }
}
