/*
 * Shows one tab of paged comments, ten per request, either all comments or only one rating, chosen
 * by the tab index. onCreateView reads the tab index, binds the views, sets up the list and
 * adapter, wires item click, pull-to-refresh and load-more, then fetches page one. Refresh and
 * load-more both go through loadComments and share the pageNo and hasNextPage fields with its
 * callbacks. Page one replaces the shared comments list and later pages append to it. When the
 * list is empty, a tip layout with an empty or error image is shown instead of rows.
 */
package briroza.xinglian.ui.persion.evaluate;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.EvaluateAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.CommentListVo;
import briroza.xinglian.logic.model.persion.NewCommentVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class EvaluateFragment extends BasicFragment {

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
     * Tab index from the arguments: 0 fetches all comments, and 1 to 3 pick a rating from
     * evaluateTypes, so any other value would overrun that array.
     */
    private int pageType = 0;
    /**
     * Page requested by the next loadComments call; load-more raises it before the request, and a
     * failed request lowers it back.
     */
    private int pageNo = 1;
    /**
     * False until a first successful response sets it, so a load-more before then is just ended
     * without a request.
     */
    private boolean hasNextPage;

    /**
     * Same list object the adapter renders, so it is only cleared or appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<NewCommentVo> comments = new ArrayList<>();
    private EvaluateAdapter adapter;
    /**
     * Indexed by pageType; slot 0 is never read, because tab 0 takes the branch without the
     * evaluate parameter.
     */
    private String[] evaluateTypes = {"", "positive", "moderate", "negative"};

    public EvaluateFragment() {
    }

    /**
     * Stores the tab index under ARGS_PAGE; creating the fragment this way is required, since
     * onCreateView reads getArguments() without a null check.
     */
    public static EvaluateFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARGS_PAGE", page);
        EvaluateFragment fragment = new EvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        pageType = getArguments().getInt("ARGS_PAGE", 0);
        ButterKnife.bind(this, rootView);
        initView();
        // Order matters: initView creates the adapter that initData attaches the click listener
        // to, and initListener starts the first load only after that.
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {

        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加分割线
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(getActivity(), 10), getResources().getColor(R.color.main_background_color)));
        adapter = new EvaluateAdapter(getContext(), comments);
        recyclerviewOrderContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new EvaluateAdapter.EvaluateItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same comments list the adapter shows, so the ids come from
                // the tapped row.
                Intent intent = new Intent(getActivity(), EvaluateDetailActivity.class);
                //跳转到评价详情
                intent.putExtra("commentId", comments.get(position).getCommentId());
                intent.putExtra("orderId", comments.get(position).getOrderId());
                startActivity(intent);
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the list before adding, so
                // a refresh replaces rows rather than duplicating them.
                pageNo = 1;
                loadComments();
            }
        });
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no further page the load-more state still has to be finished, otherwise the
                // loading footer stays active.
                if (!hasNextPage) {
                    //舍弃请求
                    EvaluateFragment.this.refreshLayout.finishLoadmore();
                } else {
                    pageNo = pageNo + 1;
                    loadComments();
                }
            }
        });
    }

    @Override
    protected void initListener() {

        // pageNo is reset because the fragment instance, and its counter, can outlive a destroyed
        // view.
        pageNo = 1;
        loadComments();
    }

    /**
     * 加载评价-- type 评价类型：positive) 好评；(moderate) 中评；（negative) 差评
     */
    public void loadComments() {
        //所有
        if (pageType == 0) {
            // Both branches send size 10, the current pageNo as pageId and the login token. The
            // token is read from StarLinkApplication.loginInfo, which must be set before this tab
            // loads.
            OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("size", "10")
                    .addParams("pageId", String.valueOf(pageNo))
                    .url("https://app.example/app/comment/list?")
                    .build().execute(new ModelCallback(CommentListVo.class, true, new ResultCallback<CommentListVo>() {
                @Override
                public void onSuccess(CommentListVo data) {
                    // The response can arrive after the user left or after the views were unbound;
                    // in that case the result is dropped entirely, including the list update.
                    if (getActivity() == null || tipLayout == null) {
                        return;
                    }
                    if (pageNo == 1) {
                        comments.clear();
                    }
                    // hasNextPage follows the server's flag, and the list grows by this page: for
                    // example, page 2 with 10 rows after 10 already shown leaves 20.
                    hasNextPage = data.isNextPage();
                    comments.addAll(data.getList());
                    //刷新ui
                    if (comments.size() > 0) {
                        // The tip is hidden as soon as any rows exist and shown only when the
                        // whole list is empty.
                        tipLayout.setVisibility(View.GONE);
                    } else {
                        //显示暂无内容tip布局
                        recycleviewImg.setBackgroundResource(R.mipmap.empty);
                        recycleviewTv.setText(getResources().getString(R.string.empty));
                        tipLayout.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    //结束刷新
                    refreshLayout.finishRefresh();
                    //结束加载更多
                    refreshLayout.finishLoadmore();
                }

                @Override
                public void onFailure(String msg, int error) {
                    // The toast is shown even when the view is gone, so it uses the application
                    // context rather than the activity.
                    Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                    if (getActivity() != null && tipLayout != null) {
                        // The error tip appears only when nothing is displayed, so a failed
                        // load-more keeps the rows already shown.
                        if (comments.size() == 0) {
                            //显示失败tip布局
                            recycleviewImg.setBackgroundResource(R.mipmap.error);
                            recycleviewTv.setText(getActivity().getResources().getString(R.string.error));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        //结束刷新
                        refreshLayout.finishRefresh();
                        //结束加载更多
                        refreshLayout.finishLoadmore();
                    }
                    // Undoes the increment made by load-more, so the next attempt asks for the
                    // same page: a failure on page 3 leaves pageNo at 2, and the retry requests 3
                    // again. Page 1 is never lowered.
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                }
            }));

        } else {
            //按照类型 查询
            OkHttpUtils.get().addParams("evaluate", evaluateTypes[pageType])
                    .addParams("size", "10")
                    .addParams("pageId", String.valueOf(pageNo))
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .url("https://app.example/app/comment/list?")
                    .build().execute(new ModelCallback(CommentListVo.class, true, new ResultCallback<CommentListVo>() {
                // Same handling as the all-comments callback; only the request differs, by the
                // evaluate parameter, so pageType 2 sends moderate.
                @Override
                public void onSuccess(CommentListVo data) {
                    if (getActivity() == null || tipLayout == null) {
                        return;
                    }
                    if (pageNo == 1) {
                        comments.clear();
                    }
                    hasNextPage = data.isNextPage();
                    comments.addAll(data.getList());
                    //刷新ui
                    if (comments.size() > 0) {
                        tipLayout.setVisibility(View.GONE);
                    } else {
                        //显示暂无内容tip布局
                        recycleviewImg.setBackgroundResource(R.mipmap.empty);
                        recycleviewTv.setText(getResources().getString(R.string.empty));
                        tipLayout.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    //结束刷新
                    refreshLayout.finishRefresh();
                    //结束加载更多
                    refreshLayout.finishLoadmore();
                }

                @Override
                public void onFailure(String msg, int error) {
                    Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                    if (getActivity() != null && tipLayout != null) {
                        if (comments.size() == 0) {
                            //显示失败tip布局
                            recycleviewImg.setBackgroundResource(R.mipmap.error);
                            recycleviewTv.setText(getActivity().getResources().getString(R.string.error));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        //结束刷新
                        refreshLayout.finishRefresh();
                        //结束加载更多
                        refreshLayout.finishLoadmore();
                    }
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                }
            }));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tipLayout and the other bound views are null until onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }
}
