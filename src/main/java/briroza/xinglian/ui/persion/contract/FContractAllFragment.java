/*
 * Shows a paged list of contracts whose state string comes in as the fragment argument and is
 * placed in the request path. onCreateView reads that state, binds the views, builds the list and
 * adapter, attaches the click, pull-to-refresh and load-more handlers, and requests page 1.
 * loadContracts sends pageId with a fixed page size of 10. Its callback replaces the rows on page
 * 1, appends them on later pages, and switches the tip panel between empty, error and hidden.
 * Pull-to-refresh and the two event-bus messages all reset pageId to 1 and reload.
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
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.FContractAdapter;
import briroza.xinglian.logic.model.persion.FContractListVo;
import briroza.xinglian.logic.model.persion.FContractVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class FContractAllFragment extends BasicFragment {

    private FContractAdapter adapter;
    /**
     * Copied from each successful response. Load-more only advances pageId while it is true, and
     * it stays false until the first page arrives.
     */
    private boolean hasNextPage;
    private String contractState = null;//合同状态，拼接在请求地址中并传给详情页

    /**
     * The page loadContracts will request, starting at 1. Callers set it before each call, and
     * onFailure steps it back after a later page fails.
     */
    private int pageId = 1;
    /**
     * Rows shown by the adapter: cleared when page 1 succeeds, extended on every success, and read
     * by position when an item is clicked.
     */
    private List<FContractVo> contracts = new ArrayList<>();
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

    /**
     * Stores the state under ARGS_PAGE. onCreateView reads it back through getArguments(), so the
     * fragment must be built here or be given the same argument.
     */
    public static FContractAllFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString("ARGS_PAGE", page);
        FContractAllFragment fragment = new FContractAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contractall, container, false);
        //获取参数
        contractState = getArguments().getString("ARGS_PAGE", "");
        //注册eventbus
        EventBus.getDefault().register(this);
        //绑定
        ButterKnife.bind(this, rootView);
        //初始化组件
        initView();
        // Order matters here. The views must be bound before initView uses the RecyclerView, and
        // initView must create the adapter before initData attaches its click listener.
        // initListener then fires the first request, whose URL needs the contractState read above.
        initData();
        initListener();
        return rootView;
    }


    //初始化组件
    @Override
    protected void initView() {
        // recycleView相关设置
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10 dp gap between rows in the main background color, with the dp value converted
        // to pixels for the current screen.
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DensityUtils.dpToPx(getActivity(), 10.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new FContractAdapter(getContext(), contracts);
        recyclerviewOrderContent.setAdapter(adapter);
    }


    //设置点击、下拉刷新和上拉加载监听
    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new FContractAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ContractDetailActivity.class);
                // The position indexes this fragment's contracts list; the chosen contract's id
                // and this list's state are passed to the detail screen.
                intent.putExtra("contractId", contracts.get(position).getContractId());
                intent.putExtra("state", contractState);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1, so the success path clears the old
                // rows before adding new ones.
                pageId = 1;
                loadContracts();

            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When there is no further page, the load-more indicator is closed at once and no
                // request is sent; pageId keeps its current value.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                } else {
                    pageId = pageId + 1;
                    loadContracts();
                }
            }
        });
    }

    //加载第一页
    @Override
    protected void initListener() {
        pageId = 1;
        loadContracts();
    }

    /**
     * 加载合同数据
     */
    public void loadContracts() {
        // The state string becomes the last path segment, so the empty default used when the
        // argument is absent requests the bare contract path.
        String url = "https://backend.example/app/contract/" + contractState + "?";
        OkHttpUtils
                .get()
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageId))
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url(url)
                .build().execute(new ModelCallback(FContractListVo.class, true, new ResultCallback<FContractListVo>() {
            @Override
            public void onSuccess(FContractListVo data) {
                // The response can arrive after onDestroyView has unbound the views and set
                // tipLayout to null; in that case neither the rows nor the views are touched.
                if (getActivity() == null || tipLayout == null) {
                    return;
                }
                if (pageId == 1) {
                    contracts.clear();
                }
                // For example, page 1 with 10 rows and nextPage true leaves 10 rows and lets
                // load-more ask for page 2. A page 2 with 4 rows and nextPage false then gives 14
                // rows and stops further loads.
                hasNextPage = data.isNextPage();
                contracts.addAll(data.getList());
                // The tip panel is hidden whenever any row exists. It shows the empty image and
                // text only when the whole list is empty, such as when page 1 returns nothing.
                if (contracts.size() > 0) {
                    tipLayout.setVisibility(View.GONE);
                } else {
                    recycleviewImg.setBackgroundResource(R.mipmap.empty);
                    recycleviewTv.setText(getResources().getString(R.string.empty));
                    tipLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Both indicators are closed because the request may have come from either
                // gesture, or from neither when it was the first load or an event.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }


            @Override
            public void onFailure(String msg, int code) {
                // Undoes the load-more increment so the same page is asked for next time. A failed
                // page 3 leaves pageId at 2, and the next load-more requests 3 again; page 1 stays
                // at 1.
                if (pageId > 1) {
                    pageId = pageId - 1;
                }
                Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                if (getActivity() != null && tipLayout != null) {
                    // The error tip appears only when there are no rows. Rows already on screen
                    // are kept, and only the toast reports the failure.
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


    //事件值为107时重新加载第一页
    public void onEventMainThread(PageEvent val) {
        // EventBus delivers this on the main thread, and any other value is ignored by this list.
        if (val.getValue() == 107) {
            pageId = 1;
            loadContracts();
        }
    }

    /**
     * Each closing of a contract detail screen reloads page 1, whichever list opened it, because
     * every subscribed list receives the event.
     */
    public void onEventMainThread(ListContractDetailClosedEvent val) {
        pageId = 1;
        loadContracts();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances the register call in onCreateView, which runs again each
        // time the view is recreated. Unbinding nulls the views that the response callbacks check.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
