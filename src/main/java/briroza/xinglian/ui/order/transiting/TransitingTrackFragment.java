/*
 * Shows an order's tracking stations with pull-to-refresh. newInstance stores the order id in the
 * arguments. onCreateView inflates the layout, binds views, then runs initView, initData and
 * initListener in order. initView creates a TrackAdapter over the stations list, initData makes a
 * pull gesture call requestTrack, and initListener issues the first request. Each successful
 * response replaces the list contents, ends any refresh animation and notifies the adapter.
 * onDestroyView drops the bindings.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.TrackAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.order.wayview.TransitDetailVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class TransitingTrackFragment extends BasicFragment {

    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TrackAdapter adapter;
    private List<TransitDetailVO.StationIO> stations = new ArrayList<>();
    private String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trtrack, container, false);
        // This throws unless the fragment came from newInstance, which is what puts ORDER_ID into
        // the arguments.
        orderId = getArguments().getString("ORDER_ID");
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initListener();
        return rootView;
    }


    /**
     * The arguments bundle is kept when the system recreates the fragment, so orderId is still
     * available afterwards.
     */
    public static TransitingTrackFragment newInstance(String orderId) {

        Bundle args = new Bundle();
        args.putString("ORDER_ID", orderId);
        TransitingTrackFragment fragment = new TransitingTrackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(getActivity(), 0), getResources().getColor(R.color.main_background_color)));
        adapter = new TrackAdapter(getActivity(), stations);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both pull-to-refresh and the first load go through requestTrack, so they share the same
        // success and failure handling.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestTrack();
            }
        });
    }

    @Override
    protected void initListener() {
        // The first load is started directly rather than by the refresh layout's pull gesture.
        requestTrack();
    }

    /**
     * Sends orderId and the login token as query parameters; each outcome ends the refresh
     * animation that a pull started.
     */
    private void requestTrack() {
        OkHttpUtils
                .get()
                .addParams("orderId", orderId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/order/transit/detail/track?")
                .build()
                .execute(new ModelCallback(TransitDetailVO.class, true, new ResultCallback<TransitDetailVO>() {
                    @Override
                    public void onSuccess(TransitDetailVO entity) {
                        // Clearing first keeps the list equal to the latest response: 5 stations
                        // followed by a reply with 3 leaves 3, not 8.
                        stations.clear();
                        stations.addAll(entity.getStationList());
                        // refreshLayout is null once onDestroyView has unbound it, so a late
                        // response skips ending the refresh instead of dereferencing null.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                        // The refresh is ended on failure too, so a pull does not leave the layout
                        // in its refreshing state.
                        refreshLayout.finishRefresh();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets list and refreshLayout back to null after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
