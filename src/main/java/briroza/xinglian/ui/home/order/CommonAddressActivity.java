/*
 * Shows a paged list of the user's saved addresses of one type and returns the chosen address to
 * the caller. initListener reads addressType from the launching intent and calls loadAddressList,
 * which fetches ten entries for the current pageId. Pull-to-refresh restarts at page 1, and
 * load-more moves on one page only while the last reply reported a next page. Tapping a row, or
 * saving a new address in ComAddressEditActivity, returns it under commonAddress with result code
 * 1 and finishes.
 */
package briroza.xinglian.ui.home.order;

import android.content.Intent;
import android.os.Parcelable;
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
import briroza.xinglian.logic.adapter.CommonAddressAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.address.EmployeeAddress;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 常用地址
 */
public class CommonAddressActivity extends BasicActivity {

    /**
     * These are filled by ButterKnife.bind in initView and are null before that call.
     */
    @Bind(R.id.comadd_list)
    RecyclerView comaddList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview_img)
    ImageView recycleviewImg;
    @Bind(R.id.recycleview_tv)
    TextView recycleviewTv;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;

    private CommonAddressAdapter adapter;
    /**
     * This list is handed to the adapter and is only changed in place, never replaced, so the
     * adapter keeps showing the same instance.
     */
    private List<EmployeeAddressVO> addressList = new ArrayList<>();
    /**
     * Holds the 1-based page number sent as pageId.
     */
    private int pageId = 1;
    /**
     * Set from each successful reply. It stays false until the first reply, so an early load-more
     * only stops its spinner.
     */
    private boolean hasNextPage;
    /**
     * Static, so every instance shares it. It is set from the launching intent in initListener and
     * sent with each request.
     */
    public static String addressType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commonaddress;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initToolbar("常用地址", true);
        // Opens the editor in create mode. Request code 1 is matched in onActivityResult.
        setRightButton(1, "新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonAddressActivity.this, ComAddressEditActivity.class);
                intent.putExtra("new", true);
                startActivityForResult(intent, 1);
            }
        });

        // Divider height is 10dp converted to pixels, drawn in the background color.
        comaddList.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        comaddList.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(this, 10.0F),
                getResources().getColor(R.color.main_background_color)));
        adapter = new CommonAddressAdapter(this, this, addressList);
        comaddList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // initData relies on the adapter created in initView. The position indexes addressList
        // directly, and the result is written into getIntent(), so the caller gets back its own
        // extras plus commonAddress.
        adapter.setOnItemClickListener(new CommonAddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getIntent().putExtra("commonAddress", (Parcelable) addressList.get(position));
                setResult(1, getIntent());
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Restarting at page 1 makes onSuccess clear the list before adding, so refreshed
                // data replaces the old rows.
                pageId = 1;
                loadAddressList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // With no next page the spinner is stopped and no request is sent.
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
        // getExtras() returns null when the intent has no extras, so the caller must always pass
        // addressType.
        addressType = getIntent().getExtras().getString("addressType");
        loadAddressList();
    }

    /**
     * Requires StarLinkApplication.loginInfo to be set, since its token is read for every request.
     */
    private void loadAddressList() {
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("addressType", addressType)
                .addParams("size", "10")
                .addParams("pageId", String.valueOf(pageId))
                .url("https://api.example/app/customer/address/list?")
                .build()
                .execute(new ModelCallback(EmployeeAddress.class, false, new ResultCallback<EmployeeAddress>() {
                    @Override
                    public void onSuccess(EmployeeAddress result) {
                        showLoading(false);
                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // over 20 old rows with a 10-entry reply leaves 10 rows, and the next
                        // load-more makes 20.
                        if (pageId == 1) {
                            addressList.clear();
                        }
                        hasNextPage = result.isNextPage();
                        addressList.addAll(result.getData());
                        // The empty image and text show only when no rows remain after merging.
                        if (addressList.size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                        } else {
                            recycleviewImg.setBackgroundResource(R.mipmap.empty);
                            recycleviewTv.setText(getResources().getString(R.string.empty));
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both finish calls run because the load may come from refresh, load-more
                        // or the first load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        showLoading(false);
                        // Undoes the load-more increment so a retry asks for the same page. For
                        // example, page 3 fails, pageId goes back to 2, and the next load-more
                        // asks for 3 again.
                        if (pageId > 1) {
                            pageId--;
                        }
                        if (this != null) {
                            Toast.makeText(CommonAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            // Existing rows stay visible after a failure. The error view replaces
                            // them only when the list is empty.
                            if (addressList.size() == 0) {
                                recycleviewImg.setBackgroundResource(R.mipmap.error);
                                recycleviewTv.setText(getResources().getString(R.string.error));
                                tipLayout.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 reloads from page 1 whatever the result code.
        if (requestCode == 0) {
            pageId = 1;
            loadAddressList();
        } else if (requestCode == 1) {
            // The editor's newAddress is passed straight back as commonAddress, just as when a row
            // is picked.
            if (resultCode == 1) {
                getIntent().putExtra("commonAddress", (Parcelable) data.getParcelableExtra("newAddress"));
                setResult(1, getIntent());
                finish();
            }
        }
    }
}
