/*
 * Shows a paged list of contracts for the list endpoint named by pageType and opens
 * ContractDetailActivity for a tapped row, passing pageType on as its state. loadContractList
 * fetches page pageId in pages of 10. The first creation, pull-to-refresh, a tab event with value
 * 104 and a detail-closed event all reset pageId to 1. Load-more advances pageId only when the
 * last response reported a next page. Results accumulate in contractList, which the adapter
 * shares, and the tip layout switches between error and empty states.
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
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.ContractDetailClosedEvent;
import briroza.xinglian.common.event.TabSelectedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.EContractAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.EContractListVo;
import briroza.xinglian.logic.model.persion.EContractVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class EContractAllFragment extends BasicFragment {

    private EContractAdapter adapter;

    /**
     * Stays null until onCreateView reads the argument, with "" as the fallback.
     */
    private String pageType = null;

    @Bind(R.id.recyclerview_order_content)
    RecyclerView recyclerviewOrderContent;
    @Bind(R.id.recycleview_img)
    ImageView recycleviewImg;
    @Bind(R.id.recycleview_tv)
    TextView recycleviewTv;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the last requested page; a failed load moves it back so the next attempt
     * asks for the same page.
     */
    private int pageId = 1;
    /**
     * Copied from each successful response; it is false before the first one, so an early
     * load-more just stops its spinner.
     */
    private boolean hasNextPage;

    /**
     * The adapter receives this same instance, so the list is changed in place and the adapter is
     * notified instead of replaced.
     */
    private List<EContractVo> contractList = new ArrayList<>();

    public static EContractAllFragment newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("ARGS_PAGE", pageType);
        EContractAllFragment fragment = new EContractAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contractall, container, false);
        pageType = getArguments().getString("ARGS_PAGE", "");
        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        // Order matters: initView creates the adapter that initData attaches listeners to, and
        // initListener starts the first load.
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(getActivity(), 0,
                DensityUtils.dp2px(getActivity(), 10.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new EContractAdapter(getContext(), contractList);
        recyclerviewOrderContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new EContractAdapter.EContractItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ContractDetailActivity.class);
                // position indexes contractList directly, which holds because the adapter shows
                // that same list.
                intent.putExtra("contractId", contractList.get(position).getContractId());
                intent.putExtra("state", pageType);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageId = 1;
                loadContractList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Without a next page, the load-more spinner is stopped at once and pageId stays
                // where it is.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                } else {
                    pageId = pageId + 1;
                    loadContractList();
                }

            }
        });
    }

    @Override
    protected void initListener() {
        pageId = 1;
        loadContractList();
    }

    public void loadContractList() {
        // pageType becomes the last path segment, so each page type requests its own list.
        String requestUrl = "https://api.example/app/contract/" + pageType + "?";
        OkHttpUtils.get()
                .addParams("size", "10")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("pageId", String.valueOf(pageId))
                .url(requestUrl)
                .build()
                .execute(new ModelCallback(EContractListVo.class, true, new ResultCallback<EContractListVo>() {
                    @Override
                    public void onFailure(String detail, int statusCode) {
                        // Rolls back the page that load-more advanced; for example, a failed
                        // request for page 4 returns pageId to 3. Page 1 is never decremented.
                        if (pageId > 1) {
                            pageId = pageId - 1;
                        }
                        Toast.makeText(getAppContext(), detail, Toast.LENGTH_SHORT).show();
                        // The toast uses the application context, so it still shows after
                        // detachment, but the view updates below are skipped once the activity or
                        // bound views are gone.
                        if (getActivity() == null || tipLayout == null)
                            return;
                        // The error tip appears only when nothing is listed, so rows already
                        // loaded stay visible after a failed refresh or load-more.
                        if (contractList.size() == 0) {
                            recycleviewImg.setBackgroundResource(R.mipmap.error);
                            recycleviewTv.setText(getActivity().getResources().getString(R.string.error));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(EContractListVo contractListVo) {
                        if (getActivity() == null || tipLayout == null)
                            return;
                        // Page 1 replaces the list and later pages append: with 4 rows loaded and
                        // a 3-row response, a refresh leaves 3 rows and a load-more leaves 7.
                        if (pageId == 1) {
                            contractList.clear();
                        }
                        hasNextPage = contractListVo.isNextPage();
                        contractList.addAll(contractListVo.getList());
                        if (contractList.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both finish calls run whichever action started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }));
    }

    public void onEventMainThread(TabSelectedEvent param) {
        // Only a TabSelectedEvent whose value is 104 triggers a reload from page 1; other values
        // are ignored.
        if (param.getValue() == 104) {
            pageId = 1;
            loadContractList();
        }
    }

    /**
     * ContractDetailActivity posts this on destroy for any state other than "listContract"; the
     * list reloads from page 1.
     */
    public void onEventMainThread(ContractDetailClosedEvent eventParam) {
        pageId = 1;
        loadContractList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what in-flight callbacks detect through
        // tipLayout.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
