/*
 * Lets the user rate a finished order and submit the rating with optional photos. initView binds
 * the views and creates the album adapter that initData then wires up, so initView has to come
 * first; initListener takes orderId from the launching intent and sets the temp image prefix.
 * Tapping the album icon opens an action sheet, and the gallery or camera result returns through
 * onActivityResult, where the images are compressed and uploaded. The addresses the server returns
 * pile up in the static uploadedImages list, which both the photo viewer and the submission read.
 * The confirm button checks the text length, fills a CommentVo and posts it as JSON, and on
 * success it posts CommentSavedEvent and closes; onDestroy empties the shared list.
 */
package briroza.xinglian.ui.order.completed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import briroza.xinglian.R;
import briroza.xinglian.common.event.CommentSavedEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.CommentAlbumAdapter;
import briroza.xinglian.logic.adapter.CommonAddressAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseString;
import briroza.xinglian.logic.model.base.BaseStringList;
import briroza.xinglian.logic.model.order.CommentVo;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.utils.FileUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * 订单评价界面
 */

public class CompleteCommentActivity extends BasicActivity implements ActionSheet.ActionSheetListener{
    // 可供选择的图片最大数量
    private final int maxChoiceSize = 4;
    // 相册相天返回码
    private final int akAlbumCode = 999;
    // 拍照相片返回吗
    private final int akTakeCode = 666;
    // 文件根目录；临时目录
    private String tempImageDir;
    // 订单编号
    private String orderId;
    /**
     * Filled by the generated binder when ButterKnife.bind runs in initView, and null before that.
     */
    @Bind(R.id.complaint)
    EditText complaint;
    @Bind(R.id.albumlist)
    RecyclerView albumlist;
    @Bind(R.id.album)
    ImageView album;
    @Bind(R.id.album_count)
    TextView albumCount;
    @Bind(R.id.album_tip)
    TextView albumTip;
    @Bind(R.id.high)
    TextView high;
    @Bind(R.id.mid)
    TextView mid;
    @Bind(R.id.poor)
    TextView poor;
    /**
     * Each bar's score field starts at 4 and changes only when its listener fires, so a bar that
     * is never touched submits 4.
     */
    @Bind(R.id.speed)
    RatingBar speed;
    @Bind(R.id.attitude)
    RatingBar attitude;
    @Bind(R.id.spirit)
    RatingBar spirit;
    // 相册图片组件
    private CommentAlbumAdapter albumAdapter;
    // 相册路径
    private List<String> albumPaths = new ArrayList<>();
    // 拍照路径
    private List<String> cameraPaths = new ArrayList<>();
    // 已经上传的照片
    public static List<String> uploadedImages = new ArrayList<>();
    // 评论数据对象
    private CommentVo comment = new CommentVo();
    // 满意度：好评
    private String evaluateLevel = "positive";
    // 上门时效
    private int speedScore = 4;
    // 服务态度
    private int serviceScore = 4;
    // 专业精神
    private int spiritScore = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_completecomment;
    }

    @Override
    protected void initView() {
        initToolbar("评价", true);
        // The confirm button runs showNetworkError, which validates the text and then submits.
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetworkError();
            }
        });
        // Must come before the albumlist calls below, which would otherwise hit a null field.
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, so the thumbnails scroll sideways.
        manager.setOrientation(0);
        albumlist.setLayoutManager(manager);
        // uploadPhotos updates these same tip and count views after each successful upload.
        albumAdapter = new CommentAlbumAdapter(this, albumTip, albumCount);
        albumlist.setAdapter(albumAdapter);
    }

    @Override
    protected void initData() {
        // A tap opens the full-screen viewer on the shared uploaded list, starting at the tapped
        // position; the listener interface is the one declared in CommonAddressAdapter.
        albumAdapter.setOnItemClickListener(new CommonAddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(CompleteCommentActivity.this, PhotoViewPagerActivity.class);
                // The cast holds because the list is created as an ArrayList, which is
                // Serializable.
                intent.putExtra("com.nexion.ob", (Serializable) CompleteCommentActivity.uploadedImages);
                intent.putExtra("currNo", position);
                startActivity(intent);
            }
        });

        speed.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 stars is stored as 3 and 0.5 as 0.
                speedScore = (int)rating;
            }
        });
        attitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                serviceScore = (int)rating;
            }
        });
        spirit.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                spiritScore = (int)rating;
            }
        });
    }

    @Override
    protected void initListener() {
        Bundle bundle = getIntent().getExtras();
        // Sent later as the comment's order id; the launching intent must carry it in its extras.
        orderId = bundle.getString("orderId");

        // 文件根目录；临时目录
        tempImageDir = FileUtils.getRootDir(this) + "/temp_image";
    }

    /**
     * 上传图片
     */
    private void uploadPhotos(List<String> imagePaths) {
        // Each picked image is compressed to the prefix plus its index plus ".jpg", e.g. the root
        // directory's temp_image0.jpg, and the path that compressImage returns is kept; indexes
        // restart at 0 on every call.
        List<String> filtered = new ArrayList<String>();
        for (int i = 0; i < imagePaths.size(); i++) {
            filtered.add(FileUtils.compressImage(imagePaths.get(i), tempImageDir + i + ".jpg", 50));
        }

        // Keyed by file name, so two paths that share a name send only one file.
        Map<String, File> map = new HashMap<>();
        for (String p : filtered) {
            File file = new File(p);
            map.put(file.getName(), file);
        }

        //  调用接口，上传图片
        showLoading(true);
        OkHttpUtils
                .post()
                .url("https://api.example/app/complain/uploadPhotos?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .files("image", map)
                .build()
                .execute(new ModelCallback(BaseStringList.class, false, new ResultCallback<BaseStringList>() {
                    @Override
                    public void onSuccess(BaseStringList response) {
                        showLoading(false);
                        // New addresses are appended rather than replacing the list, so picks add
                        // up: 3 images and then 2 gives 5, which is over maxChoiceSize of 4 and
                        // shows albumTip.
                        uploadedImages.addAll(response.getData());
                        albumAdapter.notifyDataSetChanged();
                        if (uploadedImages.size() > maxChoiceSize) {
                            albumTip.setVisibility(View.VISIBLE);
                        } else {
                            albumTip.setVisibility(View.GONE);
                        }
                        // The count shows the total uploaded so far, not just this batch.
                        albumCount.setText(String.valueOf(uploadedImages.size()));
                    }

                    @Override
                    public void onFailure(String errorMsg, int responseCode) {
                        // On failure the shared list is left as it was, so earlier uploads still
                        // count.
                        showLoading(false);
                        Toast.makeText(CompleteCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * Nothing needs undoing when the sheet closes, because the choice is acted on in
     * onOtherButtonClick.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Cleared so that the gallery opens with nothing already checked.
        albumPaths.clear();
        switch (index) {
            case 0:
                // Index 0 is the first other button, "相册选择"; 999 equals akAlbumCode, so the result
                // is handled in that case of onActivityResult. The limit of 4 applies to each
                // pick, not to the running total.
                Album.album(this)
                        .requestCode(999)
                        .toolBarColor(getResources().getColor(R.color.colorPrimaryDark))
                        .statusBarColor(getResources().getColor(R.color.colorPrimaryDark))
                        .title("图库")
                        .selectCount(4)
                        .columnCount(4)
                        .camera(true)
                        .checkedList((ArrayList) albumPaths)
                        .start();
                break;
            case 1:
                // Index 1 is "拍照"; its result comes back under akTakeCode.
                Album.camera(this)
                        .requestCode(akTakeCode)
                        .start();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so a cancelled pick does nothing, and super.onActivityResult is
        // called only inside this branch.
        if (resultCode != 0) {
            switch (requestCode) {
                case akTakeCode:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> mPathList = Album.parseResult(data);
                        if (resultCode == RESULT_OK) {
                            try {
                                // Cleared first so that only the newly taken photo is uploaded,
                                // not earlier shots.
                                cameraPaths.clear();
                                cameraPaths.addAll(mPathList);
                                uploadPhotos(cameraPaths);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                case akAlbumCode:
                    if (resultCode == RESULT_OK) {
                        if (resultCode == RESULT_OK) {
                            try {
                                // The parsed list replaces the field; any exception from parsing
                                // or from setting up the upload is printed and dropped, so the
                                // user sees no message.
                                albumPaths = Album.parseResult(data);
                                uploadPhotos(albumPaths);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 校验并提交评价
    private void showNetworkError() {
        // Text shorter than 10 characters is rejected, e.g. 9 characters shows the toast and 10
        // passes.
        if(StringUtils.isEmpty(complaint.getText().toString()) || complaint.getText().toString().length() < 10){
            Toast.makeText(CompleteCommentActivity.this, "评论内容不得少于10字", Toast.LENGTH_SHORT).show();
        }else{
            comment.setOrderId(orderId);
            // Holds only images already uploaded to the server; photos that are still uploading
            // are not included.
            comment.setImgList(uploadedImages);
            comment.setRemark(complaint.getText().toString());
            comment.setEvaluate(evaluateLevel);
            comment.setSpeed(speedScore);
            comment.setService(serviceScore);
            comment.setProSpirit(spiritScore);

            showLoading(true);
            OkHttpUtils
                    .post()
                    .url("https://api.example/app/comment/save?")
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("requestBody", new Gson().toJson(comment))
                    .build()
                    .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                        @Override
                        public void onSuccess(BaseString response) {
                            showLoading(false);
                            // Screens subscribed to CommentSavedEvent are notified before this one
                            // finishes; the toast still uses this activity as its context.
                            EventBus.getDefault().post(new CommentSavedEvent());
                            CompleteCommentActivity.this.finish();
                            Toast.makeText(CompleteCommentActivity.this, "评价成功!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(String errorMsg, int responseCode) {
                            showLoading(false);
                            Toast.makeText(CompleteCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static list outlives the activity, so clearing it here keeps one order's images out
        // of the next rating screen.
        uploadedImages.clear();
    }

    /**
     * high, mid and poor work as a single-choice group: the tapped one gets the dominant color and
     * its filled icon, and the other two get the secondary color and their u-prefixed icons.
     */
    @OnClick({R.id.album, R.id.high, R.id.mid, R.id.poor})
    public void onClick(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.album: // 相册
                // The sheet has a cancel button and two choices, and the index of the choice
                // reaches onOtherButtonClick through this activity's listener.
                ActionSheet.createBuilder(CompleteCommentActivity.this, getSupportFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("相册选择", "拍照").setCancelableOnTouchOutside(true).setListener(this).show();
                break;
            case R.id.high:
                high.setTextColor(getResources().getColor(R.color.global_dominant_color));
                drawable = getResources().getDrawable(R.mipmap.high);
                high.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                mid.setTextColor(getResources().getColor(R.color.vice_text_color));
                drawable = getResources().getDrawable(R.mipmap.umid);
                mid.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                poor.setTextColor(getResources().getColor(R.color.vice_text_color));
                drawable = getResources().getDrawable(R.mipmap.upoor);
                poor.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                // Matches the field's starting value, so a rating with no level tapped submits
                // positive.
                evaluateLevel = "positive"; // 好评
                break;
            case R.id.mid:
                high.setTextColor(getResources().getColor(R.color.vice_text_color));
                drawable = getResources().getDrawable(R.mipmap.uhigh);
                high.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                mid.setTextColor(getResources().getColor(R.color.global_dominant_color));
                drawable = getResources().getDrawable(R.mipmap.mid);
                mid.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                poor.setTextColor(getResources().getColor(R.color.vice_text_color));
                drawable = getResources().getDrawable(R.mipmap.upoor);
                poor.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                evaluateLevel = "moderate"; // 中评
                break;
            case R.id.poor:
                high.setTextColor(getResources().getColor(R.color.vice_text_color));
                drawable = getResources().getDrawable(R.mipmap.uhigh);
                high.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                mid.setTextColor(getResources().getColor(R.color.vice_text_color));
                drawable = getResources().getDrawable(R.mipmap.umid);
                mid.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                poor.setTextColor(getResources().getColor(R.color.global_dominant_color));
                drawable = getResources().getDrawable(R.mipmap.poor);
                poor.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                evaluateLevel = "negative"; // 差评
                break;
            default:
                break;

        }
    }

}
