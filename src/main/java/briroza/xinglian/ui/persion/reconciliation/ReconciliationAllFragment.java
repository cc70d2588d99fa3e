/*
 * Shows one paged list of settlement records with pull-to-refresh and load-more. onCreateView
 * registers for EventBus, binds views and runs initView, initData and initListener in that order:
 * build the adapter, attach listeners, then load page 1. loadList fetches ten records per page
 * into the shared items list that the adapter renders. pageId and hasMore carry the paging state
 * between the refresh and load-more listeners, the two event handlers and the request callbacks.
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
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.IntEvent;
import briroza.xinglian.common.event.CheckReconciliationClosedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.ReconciliationListAdapter;
import briroza.xinglian.logic.model.persion.ReconcilitionList;
import briroza.xinglian.logic.model.persion.ReconcilitionVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class ReconciliationAllFragment extends BasicFragment  {

    private int tabPage = 0;
    /**
     * Page most recently requested, starting at 1. Refresh, initListener and both event handlers
     * reset it to 1, load-more increments it, and a failed later page steps it back.
     */
    private int pageId = 1;
    /**
     * Taken from the last successful response's isNextPage. It is false until the first page
     * arrives, so an early load-more just finishes without a request.
     */
    private boolean hasMore;

    private ReconciliationListAdapter adapter;

    //绑定控件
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
     * The adapter receives this same list, so changes to it appear after notifyDataSetChanged.
     * Page 1 replaces its contents and later pages append to it.
     */
    private List<ReconcilitionVo> items = new ArrayList<>();

    /**
     * The tab is stored under ARGS_PAGE, which onCreateView reads back with a default of 0.
     */
    public static ReconciliationAllFragment newInstance(int tab) {
        Bundle args = new Bundle();
        args.putInt("ARGS_PAGE", tab);

        ReconciliationAllFragment fragment = new ReconciliationAllFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_content_view, container, false);
        //接收数据,和设置选项卡页数
        tabPage = getArguments().getInt("ARGS_PAGE", 0);

        // onDestroyView makes the matching unregister call; keep the two paired with the
        // view's lifetime.
        EventBus.getDefault().register(this);

        // Must come before initView, which uses recyclerviewOrderContent, and before any callback
        // touches the bound views.
        ButterKnife.bind(this, rootView);


        initView();
        initData();
        initListener();

        return rootView;
    }
    @Override
    protected void initView() {
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Separates rows with a 10dp gap drawn in the main background color.
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(getActivity(), 10), getResources().getColor(R.color.main_background_color)));

        adapter = new ReconciliationListAdapter(getContext(), items);


        recyclerviewOrderContent.setAdapter(adapter);

    }

    @Override
    protected void initData() {

        adapter.setOnItemClickListener(new ReconciliationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item clicks are not handled in this list
            }
        });

        // Restarting at page 1 makes the success callback clear items before adding the new page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageId = 1;
                loadList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last page said there is no next page, the load-more spinner is stopped
                // at once and no request is sent.
                if(!hasMore){
                    refreshLayout.finishLoadmore();
                } else {
                    pageId++;
                    loadList();
                }
            }
        });
    }
    @Override
    protected void initListener() {
        pageId = 1;
        loadList();
    }

    /**
     * Sends pageId, a page size of 10 and the login token. requestedPage records the page at call
     * time so each callback can tell whether a newer load has changed pageId since. For example,
     * load-more sets pageId to 2, then a pull sets it back to 1 before page 2 returns. Page 2's
     * response then carries requestedPage 2 against pageId 1 and is dropped.
     */
    public void loadList() {
        final int requestedPage = pageId;
        OkHttpUtils.get()
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageId))
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://app.freight.example/app/settlement/list?")
                .build()
                .execute(new ModelCallback(ReconcilitionList.class, true, new ResultCallback<ReconcilitionList>() {
                    @Override
                    public void onSuccess(ReconcilitionList response) {
                        // Skipped when the views are gone or a newer load has changed the page.
                        if (getActivity() == null || tipLayout == null || requestedPage != pageId) {
                            return;
                        }
                        // Only a first-page response replaces the list. Any later page is appended
                        // after the existing rows.
                        if (pageId == 1) {
                            items.clear();
                        }
                        hasMore = response.isNextPage();
                        items.addAll(response.getList());

                        // An empty list after page 1 shows the empty tip. Any rows hide the tip.
                        if (items.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        // Both finish calls run on success, so whichever indicator started this
                        // load is stopped.
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(final String message, int code) {
                        // The failed page is requested again on the next pull.
                        if (requestedPage > 1 && pageId == requestedPage) {
                            pageId--;
                        }
                        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();

                        // Once the fragment is detached or its view is gone there is nothing to
                        // update or read resources from, so view updates are skipped; the toast
                        // uses the application context and still shows.
                        if (getActivity() != null && tipLayout != null) {
                            // The error tip replaces the list only when nothing is shown. Rows
                            // from earlier pages stay visible after a later page fails.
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


    public void onEventMainThread(IntEvent event) {
        // Only value 107 triggers a reload; any other IntEvent value is ignored.
        if(event.getValue()==107){
            pageId = 1;
            loadList();
        }
    }

    /**
     * Any CheckReconciliationClosedEvent restarts the list from page 1.
     */
    public void onEventMainThread(CheckReconciliationClosedEvent event) {
        pageId = 1;
        loadList();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields that the callbacks test, and unregistering pairs with
        // the register in onCreateView.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
