/*
 * Shows one evaluation in detail. initView binds the views and sets up a horizontal photo strip
 * backed by imageList. initData makes a tapped photo open a full-screen pager, and initListener
 * reads the comment and order ids from the intent and starts the request. The response fills the
 * order number, cargo line, route, rating label, time, remark, photos and three star ratings, and
 * tapping the order header opens that order. imageList is shared by the adapter setup, the click
 * handler and the response handler.
 */
package briroza.xinglian.ui.persion.evaluate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.AlbumAdapter;
import briroza.xinglian.logic.adapter.CommonAddressAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.NewCommentVo;
import briroza.xinglian.ui.order.DeliverEditingDetailActivity;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.utils.FormatUtils;

/**
 * 评价详情
 */
public class EvaluateDetailActivity extends BasicActivity {


    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.gooda)
    TextView gooda;
    @Bind(R.id.startAddress)
    TextView startAddress;
    @Bind(R.id.endAddress)
    TextView endAddress;
    @Bind(R.id.evaluatestate)
    TextView evaluatestate;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.albumlist)
    RecyclerView albumlist;
    @Bind(R.id.album_tip)
    TextView albumTip;
    @Bind(R.id.speed)
    RatingBar speed;
    @Bind(R.id.attitude)
    RatingBar attitude;
    @Bind(R.id.spirit)
    RatingBar spirit;
    @Bind(R.id.album_layout)
    LinearLayout albumLayout;
    @Bind(R.id.order_title)
    RelativeLayout orderTitle;
    private AlbumAdapter albumAdapter;
    /**
     * Created once and refilled in place by the response handler, which then notifies the
     * albumAdapter that was built with this list.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * commentId selects the evaluation to fetch; orderId is only passed on when the order header
     * is tapped.
     */
    private String commentId, orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluatedetail;
    }


    @Override
    protected void initView() {
        initToolbar("评价详情", true);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the photos out side by side in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumlist.setLayoutManager(layoutManager);
        albumAdapter = new AlbumAdapter(this, imageList);
        albumlist.setAdapter(albumAdapter);
    }

    @Override
    protected void initData() {
        // This uses albumAdapter, so initView must already have created it. The tapped position
        // becomes the viewer's starting page.
        albumAdapter.setOnItemClickListener(new CommonAddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EvaluateDetailActivity.this, PhotoViewPagerActivity.class);
                // The whole list is sent so the viewer can page across every photo; the cast holds
                // because imageList is always an ArrayList.
                intent.putExtra("com.nexion.ob", (Serializable) imageList);
                intent.putExtra("currNo", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        // Both ids are read before the request below, which needs commentId as a parameter.
        commentId = getIntent().getStringExtra("commentId");
        orderId = getIntent().getStringExtra("orderId");
        showNetworkError();
    }


    /**
     * Shows the loading indicator and requests the comment with the login token and commentId.
     * Both callbacks hide the indicator again.
     */
    private void showNetworkError() {
        showLoading(true);
        OkHttpUtils
                .get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("commentId", commentId)
                .url("https://api.freight.example/app/comment/get?")
                .build()
                .execute(new ModelCallback(NewCommentVo.class, true, new ResultCallback<NewCommentVo>() {
                    @Override
                    public void onSuccess(NewCommentVo response) {
                        showLoading(false);

                        number.setText(response.getOrderNo());
                        // Joins the cargo name, weight in tonnes, piece count and volume in cubic
                        // metres, with two spaces between the parts.
                        gooda.setText(response.getCargoName() +
                                "  " +
                                FormatUtils.numberWithUnitOrDash(Double.valueOf(response.getWeight()), "吨") +
                                "  " +
                                FormatUtils.intWithUnitOrDash(response.getQuantity(), "件") +
                                "  " +
                                FormatUtils.numberWithUnitOrDash(Double.valueOf(response.getVolume()), "m³"));
                        startAddress.setText(response.getOriginName());
                        endAddress.setText(response.getDestinationName());

                        // The key picks the label, icon and colour: positive and moderate each get
                        // their own, and any other key, including an unrecognised one, is shown as
                        // a negative rating.
                        if (FormatUtils.evaluateKey(response.getEvaluate()).equals("positive")) {
                            evaluatestate.setText("已好评");
                            evaluatestate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.high), null, null, null);
                            evaluatestate.setTextColor(getResources().getColor(R.color.global_dominant_color));

                        } else if (FormatUtils.evaluateKey(response.getEvaluate()).equals("moderate")) {
                            evaluatestate.setText("已中评");
                            evaluatestate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.mid), null, null, null);
                            evaluatestate.setTextColor(getResources().getColor(R.color.embellishment_yellow));

                        } else {
                            evaluatestate.setText("已差评");
                            evaluatestate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.poor), null, null, null);
                            evaluatestate.setTextColor(getResources().getColor(R.color.embellishment_red));

                        }
                        time.setText(FormatUtils.formatDate(response.getPosttime()));
                        remark.setText(response.getRemark());
                        remark.setText(response.getRemark());
                        // Cleared and refilled rather than replaced, so the adapter and the photo
                        // viewer keep working with the same list object.
                        imageList.clear();
                        imageList.addAll(response.getImgList());
                        // More than four photos shows the tip, one to four hides it, and none
                        // hides the whole album section. For example, 5 photos show the tip and 0
                        // hide the layout.
                        if (imageList.size() > 4) {
                            albumTip.setVisibility(View.VISIBLE);
                        } else if (imageList.size() > 0) {
                            albumTip.setVisibility(View.GONE);
                        } else {
                            albumLayout.setVisibility(View.GONE);
                        }
                        albumAdapter.notifyDataSetChanged();
                        // The three ratings are passed to the bars directly from the response,
                        // with no scaling.
                        speed.setRating(response.getSpeed());
                        attitude.setRating(response.getService());
                        spirit.setRating(response.getProSpirit());

                    }

                    @Override
                    public void onFailure(String message, int responseCode) {
                        showLoading(false);
                        // The failure message from the callback is shown as a short toast.
                        Toast.makeText(EvaluateDetailActivity.this, message, Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    @OnClick(R.id.order_title)
    public void onClick() {
        Intent intent = new Intent(this, DeliverEditingDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
