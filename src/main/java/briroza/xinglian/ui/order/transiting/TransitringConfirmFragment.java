/*
 * Shows the confirmation figures of one order: total days, actual, lacking, broken, wet and dirty
 * counts, weights, a horizontal strip of sign photos and an optional complaint button. newInstance
 * puts the order id in the arguments, and onCreateView reads it, binds the views, builds the photo
 * strip and starts the request. The success callback fills the views. The fragment stays
 * registered on EventBus from view creation until onDestroy, and each TransitRefreshEvent repeats
 * the request.
 */
package briroza.xinglian.ui.order.transiting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.TransitRefreshEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.AlbumAdapter;
import briroza.xinglian.logic.adapter.CommonAddressAdapter;
import briroza.xinglian.logic.model.order.ComfirmVo;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.utils.FormatUtils;

/**
 * 运单确认 fragment
 */
public class TransitringConfirmFragment extends BasicFragment {

    /**
     * 订单 id
     */
    private String orderId;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.complaint)
    TextView complaint;
    @Bind(R.id.pweight)
    TextView pweight;
    @Bind(R.id.rweight)
    TextView rweight;
    @Bind(R.id.less)
    TextView less;
    @Bind(R.id.cnbreaked)
    TextView cnbreaked;
    @Bind(R.id.kgbreaked)
    TextView kgbreaked;
    @Bind(R.id.damp)
    TextView damp;
    @Bind(R.id.dirty)
    TextView dirty;
    @Bind(R.id.album_count)
    TextView albumCount;
    @Bind(R.id.albumlist)
    RecyclerView albumlist;
    @Bind(R.id.album_tip)
    TextView albumTip;
    //SignList
    private List<String> signList = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    //"投诉的 id"
    private String complainId = null;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; callers use
     * newInstance so the order id arrives in the arguments.
     */
    public TransitringConfirmFragment() {

    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trconfirm, container, false);
        // onCreateView runs again whenever the view is recreated while this instance lives on, and
        // unregistering happens only in onDestroy, so the check keeps EventBus from rejecting a
        // second registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();
        // Requires creation through newInstance; without arguments this bundle is null.
        orderId = bundle.getString("ORDER_ID");

        ButterKnife.bind(this, rootView);

        // Order matters: views must be bound first, initView creates albumAdapter, initData
        // attaches the tap listener to it, and initListener starts the first load.
        initView();
        initData();
        initListener();
        return rootView;
    }


    public static TransitringConfirmFragment newInstance(
            String oid) {

        Bundle args = new Bundle();
        args.putString("ORDER_ID", oid);
        TransitringConfirmFragment fragment = new TransitringConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumlist.setLayoutManager(linearLayoutManager);

        // The adapter keeps this signList reference, so each load refills the same list instead of
        // assigning a new one.
        albumAdapter = new AlbumAdapter(this.getActivity(), signList);
        albumlist.setAdapter(albumAdapter);
    }

    @Override
    protected void initData() {

        albumAdapter.setOnItemClickListener(new CommonAddressAdapter.AddressClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TransitringConfirmFragment.this.getActivity(),
                        PhotoViewPagerActivity.class);
                // The cast holds because signList is an ArrayList; tapping the third photo, for
                // example, sends the whole list with currNo 2.
                intent.putExtra("com.nexion.ob", (Serializable) signList);
                intent.putExtra("currNo", position);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void initListener() {

        loadOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Sends a GET with orderId and the logged-in token; ModelCallback is given ComfirmVo.class and
     * hands onSuccess a ComfirmVo, or a message and code to onFailure.
     */
    private void loadOrderDetail() {
        OkHttpUtils.get()
                .addParams("orderId", orderId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/order/transit/detail/sign?")
                .build()
                .execute(new ModelCallback(ComfirmVo.class,true, new ResultCallback<ComfirmVo>() {
                    @Override
                    public void onSuccess(ComfirmVo response) {
                        // The reply can arrive after onDestroyView has unbound the views; time
                        // being null means every bound field is null, so the update is skipped.
                        if (time == null) {
                            return;
                        }

                        // A totalDay of 3, for example, shows as 3天.
                        time.setText(String.valueOf(response.getTotalDay()+"天"));
                        pweight.setText(FormatUtils.intWithUnitOrDash( response.getActualQuantity(),""));
                        rweight.setText(FormatUtils.numberWithUnitOrDash(response.getActualWeight(),""));
                        less.setText(FormatUtils.intWithUnitOrDash(response.getLackQuantity(),""));
                        cnbreaked.setText(FormatUtils.intWithUnitOrDash(response.getBrokenQuantity(),""));
                        kgbreaked.setText(FormatUtils.numberWithUnitOrDash(response.getBrokenShortWeight(),""));
                        damp.setText(FormatUtils.intWithUnitOrDash(response.getWetQuantity(),""));
                        dirty.setText(FormatUtils.intWithUnitOrDash(response.getDirtyQuantity(),""));
                        signList.clear();
                        signList.addAll(response.getSignList());
                        complainId = response.getComplainId();
                        if(response.isComplainBtn()){
                            complaint.setVisibility(View.VISIBLE);
                        }else{
                            complaint.setVisibility(View.GONE);
                        }
                        // The tip appears only for five or more photos: four gives GONE, five
                        // gives VISIBLE.
                        if(signList.size()>4)
                            albumTip.setVisibility(View.VISIBLE);
                        else
                            albumTip.setVisibility(View.GONE);
                        albumCount.setText(String.valueOf(signList.size()));
                        // Notified after the list is refilled so the strip redraws with the new
                        // photos.
                        albumAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                        // No null check is needed here because no bound view is touched.
                        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Taps reach this method through the view binder's debounced listener; the complaint screen
     * receives the order id under the key orderId.
     */
    @OnClick(R.id.complaint)
    public void onClick() {
        Intent intent = new Intent(getActivity(), TransitingComplaintActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * EventBus delivers methods named onEventMainThread on the main thread, so each
     * TransitRefreshEvent starts a fresh request from there.
     */
    public void onEventMainThread(TransitRefreshEvent event) {
        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps refresh events arriving while the
        // view is gone; those reloads stop at the time == null guard.
        EventBus.getDefault().unregister(this);
    }
}
