/*
 * Shows one paged list of contracts for the state passed to newInstance, in the same way as the
 * cancel list, but it requests expire=true and reloads on TabSelectedEvent 105. onCreateView binds
 * the views and loads page 1. Refresh, load-more and the two events all go through loadContracts,
 * sharing pageId, hasNextPage and contractList with its callback. The callback acts on whatever
 * pageId holds when the reply arrives: at 1 it replaces the list, otherwise it appends. Replies
 * that arrive after the view is torn down are dropped.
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

public class EContractEffectiveFragment extends BasicFragment {

    @Bind(R.id.recycleview_img)
    ImageView recycleviewImg;
    @Bind(R.id.recycleview_tv)
    TextView recycleviewTv;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recyclerview_order_content)
    RecyclerView recyclerviewOrderContent;

    private int pageOffset = 0;

    /**
     * The page the list currently ends at, counted from 1. Load-more raises it before a request
     * and onFailure lowers it again, while refresh and both events reset it to 1.
     */
    private int pageId = 1;

    /**
     * False at start, so load-more fetches nothing until a successful reply reports a further
     * page.
     */
    private boolean hasNextPage;

    private EContractAdapter contractAdapter;

    private String contractState = null;
    /**
     * The adapter is built over this list; the callback only clears and appends to it before
     * notifyDataSetChanged.
     */
    private List<EContractVo> contractList = new ArrayList<>();


    /**
     * The state is stored under "ARGS_PAGE", the key onCreateView reads back; arguments are kept
     * when the system re-creates the fragment.
     */
    public static EContractEffectiveFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("ARGS_PAGE", state);
        EContractEffectiveFragment fragment = new EContractEffectiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_effective, container, false);
        // Paired with unregister in onDestroyView, so both event handlers run only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Without the key, the "" default applies and the URL ends in "/contract/?".
        contractState = getArguments().getString("ARGS_PAGE", "");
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
                // position indexes contractList, the same list the adapter draws its rows from.
                intent.putExtra("contractId", contractList.get(position).getContractId());
                intent.putExtra("state",contractState);
                startActivity(intent);
            }
        });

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
                // With no further page, the load-more indicator is closed and pageId stays as it
                // is.
                if (!hasNextPage) {    //无下一页
                    refreshLayout.finishLoadmore();
                } else {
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
        // contractState forms the last path segment; paging, the token and the part and expire
        // flags go as query parameters, ten items per page.
        String url="https://api.transport.example/app/contract/"+contractState+"?";
        OkHttpUtils.get()
                .addParams("part","true")
                .addParams("expire","true")
                .addParams("size","10")            //size	分页大小
                .addParams("pageId",String.valueOf(pageId))               //pageId	当前页
                .addParams("token",StarLinkApplication.loginInfo.getToken())
                .url(url)
                .build()
                .execute(new ModelCallback(EContractListVo.class,true, new ResultCallback<EContractListVo>() {
                    @Override
                    public void onSuccess(EContractListVo contractListVo) {
                        // refreshLayout is null once onDestroyView has unbound the views, and
                        // getActivity is null once the fragment is detached; in either case no
                        // view is touched.
                        if (getActivity() == null || refreshLayout == null) {
                            return;
                        }
                        // pageId is read when the reply arrives, not when the request left: page 1
                        // clears the old rows, and any other page appends.
                        if(pageId == 1) {
                            contractList.clear();
                        }
                        hasNextPage = contractListVo.isNextPage();
                        contractList.addAll(contractListVo.getList());
                        // The tip depends on the whole list, so an empty later page keeps the
                        // existing rows and the tip hidden.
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
                        Toast.makeText(getAppContext(),info,Toast.LENGTH_SHORT).show();
                        // The failed page is requested again on the next load.
                        if (pageId > 1) {
                            // Example: load-more raised pageId from 1 to 2 and page 2 fails.
                            // pageId returns to 1, and the next load-more asks for page 2 again.
                            // At 1 it stays 1.
                            pageId = pageId - 1;
                        }
                        // Views are updated only while an activity and the view are there. The
                        // toast uses the application context.
                        if(getActivity() != null && refreshLayout != null) {
                            // When rows are already shown, a failure leaves them in place and only
                            // stops the indicators.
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

        // 105 is the value EntrustListFragment posts when its page at index 1 is selected.
        if(event.getValue() == 105) {
            pageId = 1;
            loadContracts();
        }
    }

    /**
     * Any ContractDetailClosedEvent reloads from page 1, even when this tab is not visible.
     */
    public void onEventMainThread(ContractDetailClosedEvent event) {
        pageId = 1;
        loadContracts();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, refreshLayout reads null, which the network callbacks check before touching
        // any view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }
}
