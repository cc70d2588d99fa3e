/*
 * Fetches pages of statements from the settlement list endpoint and shows them in a RecyclerView
 * inside a pull-to-refresh and load-more layout. pageNumber, hasNextPage and the items list are
 * shared between the gesture listeners, the event handlers and the response callbacks. A
 * first-page response replaces items, later pages append, and hasNextPage decides whether
 * load-more sends anything. The activity's ReconciliationUpdateEvent handler switches to this
 * tab's page, which posts 109 and so reloads it.
 */
package briroza.xinglian.ui.persion.reconciliation;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.IntEvent;
import briroza.xinglian.common.event.CheckReconciliationClosedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.ReconciliationListAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.ReconcilitionList;
import briroza.xinglian.logic.model.persion.ReconcilitionVo;
import briroza.xinglian.utils.RecycleViewDivider;
import briroza.xinglian.utils.DensityUtils;

/**
 * One tab of the statement list, showing entries with status "processed", ten per page. It reloads
 * from page 1 on pull-to-refresh, on IntEvent 109 and on CheckReconciliationClosedEvent.
 */
public class ReconciliationProcessFragment extends BasicFragment {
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
     * Bundle key written by newInstance and read back in onCreateView, with 0 as the default.
     */
    private static final String ARGS_PAGE = "ARGS_PAGE";
    private int argPage = 0;
    /**
     * One-based page the next load asks for; the refresh gesture, the first load and both event
     * handlers put it back to 1.
     */
    private int pageNumber = 1;
    private ReconciliationListAdapter adapter;
    /**
     * Changed in place by the callbacks and followed by notifyDataSetChanged; the adapter received
     * this exact list object, so the field must keep pointing at it.
     */
    private List<ReconcilitionVo> items = new ArrayList<>();
    /**
     * False until a response succeeds, so a load-more gesture before the first reply just stops
     * its spinner.
     */
    private boolean hasNextPage;

    public static ReconciliationProcessFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        ReconciliationProcessFragment fragment = new ReconciliationProcessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_content_view, container, false);
        Bundle args = getArguments();
        argPage = args.getInt(ARGS_PAGE, 0);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        // initView must come first because it creates the adapter used by initData, and
        // initListener last because its first load needs the adapter and the bound views.
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(getActivity(), 10.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new ReconciliationListAdapter(getContext(), items);
        recyclerviewOrderContent.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new ReconciliationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // Starting over at page 1 makes the response clear items rather than append to
                // them.
                pageNumber = 1;
                loadSettlementList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // No further page was reported by the last response, so the spinner is stopped and
                // no request is sent.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // Incremented before the request is sent, and the failure path steps it back.
                pageNumber = pageNumber + 1;
                loadSettlementList();
            }
        });

    }

    @Override
    protected void initListener() {
        pageNumber = 1;
        loadSettlementList();
    }

    /**
     * 获取对账单数据
     */
    public void loadSettlementList() {
        String url = "https://api.logistics.example/app/settlement/list?";
        // Query parameters are the token, status processed, a page size of 10 and pageId;
        // ModelCallback parses the reply into a ReconcilitionList.
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("status", "processed")
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageNumber))
                .url(url)
                .build()
                .execute(new ModelCallback(ReconcilitionList.class, true, new ResultCallback<ReconcilitionList>() {
                    @Override
                    public void onSuccess(ReconcilitionList response) {
                        // A late response after the fragment has lost its activity, or after
                        // onDestroyView has nulled the views, is ignored.
                        if (getActivity() == null || tipLayout == null) {
                            return;
                        }
                        // pageNumber is read at response time. For example, page 1 gives 10 items
                        // and a load-more for page 2 gives 3, so items ends with 13.
                        if (pageNumber == 1) {
                            items.clear();
                        }
                        hasNextPage = response.isNextPage();
                        items.addAll(response.getList());
                        // If items is still empty after this page is added, the empty placeholder
                        // is shown in place of the list.
                        if (items.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();

                        // Both spinners are stopped because this request may have come from either
                        // a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String e, int code) {
                        Toast.makeText(getAppContext(), e, Toast.LENGTH_SHORT).show();
                        // For example, if a load-more raised pageNumber from 1 to 2 and fails, it
                        // drops back to 1 and the next load-more requests page 2 again; a failing
                        // page 1 is left at 1.
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                        // View updates are skipped once the fragment has no activity or view.
                        // The error placeholder appears only when nothing is loaded yet; otherwise
                        // the existing items stay visible.
                        if (getActivity() != null && tipLayout != null) {
                            if (items.size() == 0) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound views here is what the tipLayout null checks in the callbacks rely on.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    public void onEventMainThread(IntEvent event) {
        // The list activity posts 109 when its page 2 becomes selected, including after a
        // ReconciliationUpdateEvent, so this tab reloads from page 1 then.
        if (event.getValue() == 109) {
            pageNumber = 1;
            loadSettlementList();
        }
    }

    /**
     * Any CheckReconciliationClosedEvent reloads from page 1, whichever tab is showing.
     */
    public void onEventMainThread(CheckReconciliationClosedEvent event) {
        pageNumber = 1;
        loadSettlementList();
    }


}
