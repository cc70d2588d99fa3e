/*
 * Shows one paged list of contracts for the state string given to newInstance, in a
 * pull-to-refresh RecyclerView with an image-and-text tip for empty or failed loads. onCreateView
 * binds the views, builds the adapter over contractList, wires the click, refresh and load-more
 * listeners, then loads page 1. Every load goes through loadContracts, which reads pageId; its
 * callback rewrites contractList and hasNextPage, with page 1 replacing the list and later pages
 * appending. Pull-to-refresh, load-more, TabSelectedEvent 106 and ContractDetailClosedEvent all
 * lead into it. Outdated replies and replies that arrive after teardown are dropped.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import de.greenrobot.event.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.TabSelectedEvent;
import briroza.xinglian.common.event.ContractDetailClosedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.EContractAdapter;
import briroza.xinglian.logic.model.persion.EContractListVo;
import briroza.xinglian.logic.model.persion.EContractVo;
import briroza.xinglian.utils.RecycleViewDivider;
import briroza.xinglian.utils.DensityUtils;

public class EContractCancelFragment extends BasicFragment  {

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
     * Set from the last accepted reply and false at start, so load-more fetches nothing until a
     * reply reports a further page.
     */
    private boolean hasNextPage;


    private int pageOffset = 0;

    /**
     * The page the list currently ends at, counted from 1. Load-more advances it before a request,
     * reloads reset it to 1, and the callback compares against it to spot outdated replies.
     */
    private int pageId = 1;

    private EContractAdapter contractAdapter;

    /**
     * The adapter is built over this list, and the code only clears and appends to it, each time
     * followed by notifyDataSetChanged.
     */
    private List<EContractVo> contractList = new ArrayList<>();

    /**
     * Becomes the last path segment of the request URL and is handed to the detail screen as
     * "state".
     */
    private String contractState = null;

    public static EContractCancelFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("ARGS_PAGE", state);
        EContractCancelFragment fragment = new EContractCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cancle, container, false);
        // If the key is missing, the "" default applies and the URL ends in "/contract/?".
        contractState = getArguments().getString("ARGS_PAGE", "");
        // Paired with unregister in onDestroyView, so the event handlers run only while the view
        // exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initListener();
        return rootView;
    }


    @Override
    protected void initView() {
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(getActivity(), 10), getResources().getColor(R.color.main_background_color)));
        contractAdapter = new EContractAdapter(getContext(), contractList);
        recyclerviewOrderContent.setAdapter(contractAdapter);
    }

    @Override
    protected void initData() {

        contractAdapter.setOnItemClickListener(new EContractAdapter.EContractItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ContractDetailActivity.class);
                intent.putExtra("contractId", contractList.get(position).getContractId());
                intent.putExtra("state",contractState);
                startActivity(intent);
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageId = 1;
                loadContracts();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page, the load-more indicator is closed at once and pageId is
                // left unchanged.
                if (!hasNextPage) {    //无下一页
                    refreshLayout.finishLoadmore();
                } else {
                    // pageId is raised before the request so loadContracts asks for the new page;
                    // onFailure steps it back.
                    pageId = pageId + 1;
                    loadContracts();
                }
            }
        });

    }

    @Override
    protected void initListener() {
        pageId = 1;
        loadContracts();
    }


    public void loadContracts() {
        String url="https://api.transport.example/app/contract/"+contractState+"?";
        // Captured so the callback knows which page this request was for after pageId has moved.
        // Example: load-more sets pageId to 3, then pull-to-refresh sets it to 1; when the page 3
        // reply arrives, requestedPage is 3 and pageId is 1, so the reply is ignored.
        final int requestedPage = pageId;
        // The token is read from StarLinkApplication.loginInfo, so a login must be present; pages
        // hold 10 items, with part=true and expire=false.
        OkHttpUtils.get()
                .addParams("token",StarLinkApplication.loginInfo.getToken())
                .addParams("part","true")
                .addParams("expire","false")
                .addParams("size","10")            //size	分页大小
                .addParams("pageId",String.valueOf(pageId))               //pageId	当前页
                .url(url)
                .build()
                .execute(new ModelCallback(EContractListVo.class,true, new ResultCallback<EContractListVo>() {
                    @Override
                    public void onSuccess(EContractListVo contractListVo) {
                        // A response for a page other than the current one is outdated, and the
                        // views may already be unbound.
                        if(requestedPage != pageId || getActivity() == null || tipLayout == null) {
                            return;
                        }
                        // Page 1 is a fresh load, so old rows are removed; any other page is
                        // appended after the rows already shown.
                        if(pageId == 1) {
                            contractList.clear();
                        }
                        hasNextPage = contractListVo.isNextPage();
                        contractList.addAll(contractListVo.getList());
                        // The tip depends on the whole list, not on this page: an empty page 2
                        // after a full page 1 still hides it.
                        if(contractList.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        contractAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(final String info, int errCode) {
                        // Step back so the next-page listener asks for the same page again.
                        if(requestedPage > 1 && requestedPage == pageId) {
                            // Example: load-more moves pageId from 2 to 3 and page 3 fails. pageId
                            // drops back to 2, so the next load-more asks for 3 again. A failed
                            // page 1, or a failure for a page that is no longer current, leaves
                            // pageId alone.
                            pageId = requestedPage - 1;
                        }
                        Toast.makeText(getAppContext(),info,Toast.LENGTH_SHORT).show();
                        // Views are touched only while attached to an activity with the view. The
                        // toast uses the application context, so it shows either way.
                        if(getActivity() != null && tipLayout != null) {
                            // The error tip replaces only an empty list; rows already shown stay
                            // after a failed page.
                            if(contractList.size() == 0) {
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

    public void onEventMainThread(TabSelectedEvent event) {

        // 106 is the value EntrustListFragment posts when its page at index 2 is selected.
        if(event.getValue() == 106) {
            pageId = 1;
            loadContracts();
        }
    }

    /**
     * Every ContractDetailClosedEvent reloads from page 1, whichever tab is visible.
     */
    public void onEventMainThread(ContractDetailClosedEvent event) {
        pageId = 1;
        loadContracts();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, so a network reply landing later sees tipLayout null and skips
        // all view work.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
