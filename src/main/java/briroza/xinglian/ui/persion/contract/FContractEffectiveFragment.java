/*
 * Shows one contract state's list in pages of ten fetched over HTTP. Pull-to-refresh reloads from
 * page 1, and load-more asks for the next page. The state string comes from the fragment arguments
 * and is put into the request path. onCreateView reads it, registers on EventBus, binds views,
 * then runs initView (list and adapter), initData (click, refresh and load-more listeners) and
 * initListener (first load). Every load goes through loadContracts, whose callback replaces the
 * list on page 1, appends otherwise, and shows an empty or error tip when nothing is held.
 */
package briroza.xinglian.ui.persion.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.PageEvent;
import briroza.xinglian.common.event.ListContractDetailClosedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.FContractAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.FContractListVo;
import briroza.xinglian.logic.model.persion.FContractVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 合同列表页
 */
public class FContractEffectiveFragment extends BasicFragment {
    /**
     * 下拉刷新
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 适配器
     */
    private FContractAdapter adapter;
    /**
     * Shown in place of the list when it holds no contracts. loadContracts sets its image and text
     * to either the empty look or the error look.
     */
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;
    @Bind(R.id.recycleview_img)
    ImageView recycleviewImg;
    @Bind(R.id.recycleview_tv)
    TextView recycleviewTv;
    @Bind(R.id.recyclerview_order_content)
    RecyclerView recyclerviewOrderContent;
    //页码
    private int initialPage = 0;
    //页号
    private int pageNumber = 1;
    //是否还有下一页
    private boolean hasNextPage;
    //合同状态，拼接在请求地址中
    private String state = null;
    //数据
    private List<FContractVo> contracts = new ArrayList<>();

    /**
     * 创建实例，参数作为合同状态保存
     */
    public static FContractEffectiveFragment newInstance(String position) {
        // The key must match the one onCreateView reads, and the value is kept as the contract
        // state, not as a page index.
        Bundle args = new Bundle();
        args.putString("ARGS_PAGE", position);
        FContractEffectiveFragment fragment = new FContractEffectiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_effective, container, false);
        // Falls back to an empty string if the argument is absent, and the request path then has
        // no state segment.
        state = getArguments().getString("ARGS_PAGE", "");
        // Registered before the first load so reload events can arrive while the view exists. This
        // is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        // Order matters: initView creates the adapter that initData attaches its click listener
        // to, and initListener starts the first load only after every view is bound.
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts a 10dp gap in the main background colour between rows, converted to pixels for this
        // screen's density.
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(getActivity(), 10.0F), getResources().getColor(R.color.main_background_color)));
        // The contracts field is never reassigned; loadContracts only clears and fills it in place
        // and then calls notifyDataSetChanged.
        adapter = new FContractAdapter(getContext(), contracts);
        recyclerviewOrderContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new FContractAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ContractDetailActivity.class);
                // position indexes contracts directly, so the clicked row's contract id is sent
                // together with the current state.
                intent.putExtra("contractId", contracts.get(position).getContractId());
                intent.putExtra("state", state);
                startActivity(intent);
            }
        });
        // Pull-to-refresh restarts at page 1, so the success callback clears the list before
        // adding the fresh page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                pageNumber = 1;
                loadContracts();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page, the footer indicator is closed at once and no request is
                // sent. hasNextPage is set only by a successful load, so it stays false until the
                // first page arrives.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request, and onFailure steps it back so a retry
                // asks for the same page. Example: on page 2, load-more sends pageId 3; if that
                // fails, pageNumber returns to 2.
                pageNumber++;
                loadContracts();
            }
        });
    }


    @Override
    protected void initListener() {
        pageNumber = 1;
        loadContracts();
    }

    /**
     * 加载合同
     */
    public void loadContracts() {
        // The state goes into the path. The query asks for ten contracts per page, with pageId set
        // to pageNumber and the logged-in user's token.
        String url = "https://app.example/app/contract/" + state + "?";
        OkHttpUtils.get()
                .addParams("part", "true")
                .addParams("expire", "true")
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageNumber))
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url(url)
                .build()
                .execute(new ModelCallback<>(FContractListVo.class, true, new ResultCallback<FContractListVo>() {
                    @Override
                    public void onSuccess(FContractListVo model) {
                        // The response can arrive after the fragment has left its activity or its
                        // views were unbound (unbind nulls tipLayout). In that case it returns
                        // before touching the list or any view.
                        if (getActivity() == null || tipLayout == null) {
                            return;
                        }
                        // Page 1 replaces the list and later pages append. Example: page 1 with 10
                        // items, then page 2 with 4, leaves 14 rows.
                        if (pageNumber == 1) {
                            contracts.clear();
                        }
                        hasNextPage = model.isNextPage();
                        contracts.addAll(model.getList());
                        // Tests the combined list, so the tip shows only when nothing at all is
                        // held, not when this page alone came back empty.
                        if (contracts.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        // Both finish calls run whichever gesture started the load, closing the
                        // header and footer indicators alike.
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode) {
                        Toast.makeText(getAppContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        // Only pages above 1 are stepped back, so pageNumber never drops below 1.
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                        if (getActivity() != null && tipLayout != null) {
                            // The error tip appears only if no rows were loaded before. A failed
                            // load-more keeps the rows already shown and only shows the toast.
                            if (contracts.size() == 0) {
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
     * 切换到第二个标签页时重新加载
     */
    public void onEventMainThread(PageEvent pageEvent) {
        // FrameworkListFragment posts 108 when its pager selects index 1. The other values it
        // posts, 107 and 109, are ignored here.
        if (pageEvent.getValue() == 108) {
            pageNumber = 1;
            loadContracts();
        }
    }

    /**
     * 收到刷新事件时重新加载
     */
    public void onEventMainThread(ListContractDetailClosedEvent refreshEvent) {
        // Any ListContractDetailClosedEvent reloads from page 1, whatever it carries.
        pageNumber = 1;
        loadContracts();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, which both callbacks check before using views.
        // Unregistering stops events from calling loadContracts after the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
