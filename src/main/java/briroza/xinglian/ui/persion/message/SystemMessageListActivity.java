/*
 * Shows a paged list of system messages fetched over HTTP, ten per request, with pull-to-refresh
 * and load-more. initView binds the views and attaches the adapter to the shared messages list,
 * initData wires item clicks and the refresh and load-more listeners, and initListener starts the
 * first load. Every load goes through showNetworkError, which sends the current pageNo and token,
 * then on success replaces or extends messages and on failure rolls pageNo back. The tip layout is
 * shown only when messages is empty after a response.
 */
package briroza.xinglian.ui.persion.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.SystemMessageAdapter;
import briroza.xinglian.logic.model.persion.SystemMessageListVo;
import briroza.xinglian.logic.model.persion.SystemMessageVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 系统消息列表
 */
public class SystemMessageListActivity extends BasicActivity {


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
     * Page the next request asks for, starting at 1; listeners change it before calling
     * showNetworkError, which reads it both to build the request and, in the callbacks, to decide
     * whether to clear or roll back.
     */
    private int pageNo = 1;
    private SystemMessageAdapter adapter;
    private SystemMessageListVo listResponse;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<SystemMessageVo> messages = new ArrayList<SystemMessageVo>();
    private boolean hasNextPage;//标记是否有下一页

    @Override
    public int getLayoutId() {
        return R.layout.activity_systemmessagelist;
    }

    @Override
    protected void initView() {
        initToolbar("系统消息", true);
        // Binding must happen before the view fields below are touched, otherwise they are still
        // null.
        ButterKnife.bind(this);
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(this, 0, DensityUtils.dip2px(this, 10.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new SystemMessageAdapter(this, messages);
        recyclerviewOrderContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Uses the adapter created in initView, so initView must have run first; the position
        // indexes messages directly, which matches only because the adapter shows that same list.
        adapter.setItemClickListener(new SystemMessageAdapter.SystemMessageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("noticeId", messages.get(position).getNoticeId());
                jumpTo(SystemMessageDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success path clear old items; if the refresh fails, the
                // existing items stay, because clearing only happens on success.
                pageNo = 1;
                showNetworkError();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page the load-more spinner is stopped at once and no request is
                // sent.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                } else {
                    pageNo = pageNo + 1;
                    showNetworkError();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        getIntent().getExtras();
        pageNo = 1;
        showNetworkError();
    }

    public void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get().addParams("size", "10").addParams("pageId", String.valueOf(pageNo))
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.logistics.example/app/message/systemList?").build()
                .execute(new ModelCallback(SystemMessageListVo.class, true, new ResultCallback<SystemMessageListVo>() {
                    @Override
                    public void onSuccess(SystemMessageListVo response) {
                        showLoading(false);
                        // Page 1 means a first load or a refresh, so old items are dropped; later
                        // pages append, e.g. page 2 adds up to ten items after the first ten.
                        if (pageNo == 1) {
                            messages.clear();
                        }
                        listResponse = response;
                        hasNextPage = listResponse.isNextPage();
                        messages.addAll(listResponse.getList());
                        if (messages.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                        Toast.makeText(SystemMessageListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        showLoading(false);
                        // Undoes the increment made by load-more so the same page is asked for
                        // again: a failed request for page 3 leaves pageNo at 2, and the next
                        // load-more asks for 3 again. Page 1 is never decremented.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        if (this != null) {
                            // The error placeholder appears only when nothing has loaded yet; a
                            // failed later page keeps the existing items visible.
                            if (messages.size() == 0) {
                                recycleviewImg.setBackgroundResource(R.mipmap.error);
                                recycleviewTv.setText(getResources().getString(R.string.error));
                                tipLayout.setVisibility(View.VISIBLE);
                            }
                            // Both finish calls run because either a refresh or a load-more may
                            // have started this request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                }));
    }

}
