/*
 * Pages through the user's addresses ten at a time in a RecyclerView. Every load goes through
 * loadAddressList, which shares pageId, hasNextPage and addressList with the refresh and load-more
 * listeners. A response for page 1 replaces the list, a later page appends to it, and a failure
 * steps pageId back. When the list ends up empty, the tip layout shows the empty image, or the
 * error image after a failure. The same load restarts from page 1 whenever a screen started with
 * request code 0 returns.
 */
package briroza.xinglian.ui.persion.address;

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

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.UserAddressAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.address.EmployeeAddress;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 地址管理: the user's own addresses of every type. Editing (from the adapter) and adding both use
 * request code 0, and the list reloads from page 1 whenever the edit screen returns.
 */
public class UserAddressActivity extends BasicActivity {

    @Bind(R.id.useraddress_list)
    RecyclerView useraddressList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview_img)
    ImageView recycleviewImg;
    @Bind(R.id.recycleview_tv)
    TextView recycleviewTv;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;

    /**
     * The adapter is given the addressList instance itself. Changes reach it through clear/addAll
     * and notifyDataSetChanged, so assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    private UserAddressAdapter adapter;
    private List<EmployeeAddressVO> addressList = new ArrayList<>();
    /**
     * The 1-based page the next request asks for. Load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int pageId = 1;
    /**
     * Stays false until the first successful load, so a load-more gesture before then only ends
     * the spinner.
     */
    private boolean hasNextPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_useraddress;
    }

    @Override
    protected void initView() {
        // Binding has to happen before useraddressList is configured a few lines below.
        ButterKnife.bind(this);
        initToolbar("地址管理", true);
        setRightButton(1, "新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserAddressActivity.this, UserAddressEditActivity.class);
                intent.putExtra("new", true);
                // This is the same request code that onActivityResult reacts to, as is the
                // adapter's edit launch.
                startActivityForResult(intent, 0);
            }
        });

        useraddressList.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        useraddressList.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(this, 10.0F),
                getResources().getColor(R.color.main_background_color)));
        adapter = new UserAddressAdapter(this, this, addressList);
        useraddressList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageId = 1;
                loadAddressList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // With no further page, the load-more spinner is closed without sending a request.
                if (!hasNextPage) {
                    refreshLayout.finishLoadmore();
                } else {
                    pageId++;
                    loadAddressList();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The first load starts here, from page 1.
        loadAddressList();
    }

    private void loadAddressList() {
        showLoading(true);
        // No addressType: the list holds the addresses of every type.
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageId))
                .url("https://api.example/app/customer/address/list?")
                .build()
                .execute(new ModelCallback(EmployeeAddress.class, false, new ResultCallback<EmployeeAddress>() {
                    @Override
                    public void onSuccess(EmployeeAddress result) {
                        showLoading(false);
                        // Page 1 means a fresh load, so old rows are dropped first. Later pages
                        // append, so after page 2 of ten-item pages the list holds 20 addresses.
                        if (pageId == 1) {
                            addressList.clear();
                        }
                        hasNextPage = result.isNextPage();
                        addressList.addAll(result.getData());
                        if (addressList.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        // Called after every change to the shared list, including the clear on
                        // page 1.
                        adapter.notifyDataSetChanged();
                        // One callback serves both gestures, so both indicators are closed
                        // whichever of them started the load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        showLoading(false);
                        // This undoes the load-more increment. If loading page 3 fails, pageId
                        // returns to 2 and the next load-more asks for page 3 again. Page 1 never
                        // drops below 1.
                        if (pageId > 1) {
                            pageId--;
                        }
                        Toast.makeText(UserAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        // Rows already shown stay visible after a failure, and the error tip
                        // appears only when nothing is listed.
                        if (addressList.size() == 0) {
                            recycleviewImg.setBackgroundResource(R.mipmap.error);
                            recycleviewTv.setText(getResources().getString(R.string.error));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the edit screen without saving also reloads
        // the list.
        if (requestCode == 0) {
            pageId = 1;
            loadAddressList();
        }
    }
}
