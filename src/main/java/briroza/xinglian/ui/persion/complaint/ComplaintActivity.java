/*
 * Lists the user's complaints ten per page, with pull-to-refresh restarting at page 1 and
 * load-more advancing while the server reports a next page. loadComplaints shares pageNo,
 * hasNextPage and the complaints list with both listeners. A response for page 1 replaces the
 * rows, later pages append, and a failure steps the page back. An empty result or a failed load
 * with nothing shown brings up the tip layout. Tapping a row opens a photo viewer over that
 * complaint's images, and rows without images do nothing. No loading indicator is shown; only the
 * refresh layout's own state changes.
 */
package briroza.xinglian.ui.persion.complaint;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.ComplainAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.ComplainIdVo;
import briroza.xinglian.logic.model.persion.ComplainListVo;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 我的投诉
 */
public class ComplaintActivity extends BasicActivity {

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
     * The 1-based page requested next. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int pageNo = 1;
    /**
     * False until the first success, so an early load-more only ends the spinner.
     */
    private boolean hasNextPage;

    /**
     * The adapter keeps this same instance, so rows change through clear/addAll followed by
     * notifyDataSetChanged.
     */
    private List<ComplainIdVo> complaints = new ArrayList<>();
    private ComplainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {
        initToolbar("我的投诉", true);
        // The bound fields are null until this call, and the RecyclerView is configured on the
        // next line.
        ButterKnife.bind(this);
        recyclerviewOrderContent.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        recyclerviewOrderContent.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(this, 10), getResources().getColor(R.color.main_background_color)));
        adapter = new ComplainAdapter(this, complaints);
        recyclerviewOrderContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A complaint has no detail screen: tapping a row shows its photos, if it has any.
        adapter.setOnItemClickListener(new ComplainAdapter.ComplainItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes complaints directly, which relies on the adapter showing
                // the list in the same order.
                List<String> imageList = complaints.get(position).getImgList();
                // A null or empty image list makes the tap do nothing.
                if (imageList != null && imageList.size() > 0) {
                    Intent intent = new Intent(ComplaintActivity.this, PhotoViewPagerActivity.class);
                    // The images are copied into an ArrayList so the extra is Serializable
                    // whatever List type the model returned. currNo 0 opens the viewer at the
                    // first photo.
                    intent.putExtra("com.nexion.ob", (Serializable) new ArrayList<>(imageList));
                    intent.putExtra("currNo", 0);
                    startActivity(intent);
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNo = 1;
                loadComplaints();
            }
        });
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // With no further page, the spinner is ended without a request.
                if (!hasNextPage) {
                    //舍弃请求
                    refreshLayout.finishLoadmore();
                } else {
                    pageNo = pageNo + 1;
                    loadComplaints();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Starts the first load from page 1.
        pageNo = 1;
        loadComplaints();
    }

    /**
     * 加载投诉列表
     */
    public void loadComplaints() {
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageNo))
                .url("https://app.example/app/complain/list?")
                .build().execute(new ModelCallback(ComplainListVo.class, true, new ResultCallback<ComplainListVo>() {
            @Override
            public void onSuccess(ComplainListVo data) {
                // Page 1 replaces the rows, and later pages append. For example, pages 1 and 2
                // together give up to 20 complaints.
                if (pageNo == 1) {
                    complaints.clear();
                }
                // Taken from each response, so the last page loaded decides whether load-more
                // sends another request.
                hasNextPage = data.isNextPage();
                complaints.addAll(data.getList());
                //刷新ui
                if (complaints.size() > 0) {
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
                Toast.makeText(ComplaintActivity.this, msg, Toast.LENGTH_SHORT).show();
                // This undoes the load-more increment so the same page is asked for again next
                // time, and page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                // Rows already shown are kept after a failure, and the error tip appears only when
                // the list is empty.
                if (complaints.size() == 0) {
                    //显示失败tip布局
                    recycleviewImg.setBackgroundResource(R.mipmap.error);
                    recycleviewTv.setText(getResources().getString(R.string.error));
                    tipLayout.setVisibility(View.VISIBLE);
                }
                //结束刷新
                refreshLayout.finishRefresh();
                //结束加载更多
                refreshLayout.finishLoadmore();
            }
        }));
    }
}
