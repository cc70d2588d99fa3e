/*
 * Lets the user file a complaint about an order, made of text plus photos taken from the album or
 * with the camera. Photos come back through onActivityResult and are compressed into the temp
 * image directory. uploadImages sends them, and the server's URLs are appended to the static
 * imageUrls list, which the thumbnail tap passes to the photo viewer. The confirm button requires
 * at least 10 characters of text, then posts the order id, URLs and text as JSON. On success it
 * broadcasts a TransitRefreshEvent and closes. onDestroy empties imageUrls so the next complaint
 * screen starts without earlier photos.
 */
package briroza.xinglian.ui.order.transiting;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import briroza.xinglian.common.event.TransitRefreshEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.CommonAddressAdapter;
import briroza.xinglian.logic.adapter.ComplaintAlbumAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseString;
import briroza.xinglian.logic.model.base.BaseStringList;
import briroza.xinglian.logic.model.order.ComplainVo;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.utils.FileUtils;
import briroza.xinglian.utils.StringUtils;

public class TransitingComplaintActivity extends BasicActivity implements ActionSheet.ActionSheetListener {

    @Bind(R.id.complaint)
    EditText complaint;
    @Bind(R.id.album)
    ImageView album;
    @Bind(R.id.album_count)
    TextView albumCount;
    @Bind(R.id.albumlist)
    RecyclerView albumlist;
    @Bind(R.id.album_tip)
    TextView albumTip;
    @Bind(R.id.customer_service)
    LinearLayout customerService;
    //选中的相册
    private List<String> selectedImages = new ArrayList<>();
    //拍摄的相片
    private List<String> captureImages = new ArrayList<>();
    //压缩图片保存路径
    private String tempImageDir;
    //投诉信息
    private ComplainVo complain = new ComplainVo();
    //订单id
    private String orderId;
    //图片适配器
    private ComplaintAlbumAdapter albumAdapter;
    /**
     * Static, so it outlives any single instance of this screen; successful uploads only append to
     * it, and onDestroy is where it is emptied.
     */
    public static List<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_transitingcomplaint;
    }

    @Override
    protected void initView() {
        initToolbar("投诉", true);
        // This confirm button is the only route to submitComplaint.
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComplaint();
            }
        });
        // bind must run before any bound field is used; albumlist is used right after this.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumlist.setLayoutManager(layoutManager);
        // Also receives the tip and count labels alongside the list.
        albumAdapter = new ComplaintAlbumAdapter(this, albumTip, albumCount);
        albumlist.setAdapter(albumAdapter);
    }


    @Override
    protected void initData() {
        // A thumbnail tap opens the viewer at that position with every uploaded URL; the
        // Serializable cast holds because imageUrls is created as an ArrayList.
        albumAdapter.setOnItemClickListener(new CommonAddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TransitingComplaintActivity.this, PhotoViewPagerActivity.class);
                intent.putExtra("com.nexion.ob", (Serializable) imageUrls);
                intent.putExtra("currNo", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        // orderId is only needed at submit time, so reading it here instead of in initView is
        // enough.
        orderId = getIntent().getExtras().getString("orderId");
        //保存照片文件夹
        tempImageDir = FileUtils.getAppDirectory(this) + "/temp_image";
    }

    /**
     * Both ids are handled in one method, which dispatches on the id of the clicked view.
     */
    @OnClick({R.id.album, R.id.customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album: {
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("相册选择", "拍照")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this)
                        .show();
                break;
            }
            case R.id.customer_service: {
                callPhone("01000000000");
                break;
            }

        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Cleared before each choice, so the album picker opens with nothing pre-checked.
        selectedImages.clear();
        switch (index) {
            case 0: {
                //图库选择
                Album.album(this)
                        .requestCode(999) // 设置requestCode。
                        .toolBarColor(getResources().getColor(R.color.colorPrimaryDark))
                        .statusBarColor(getResources().getColor(R.color.colorPrimaryDark))
                        .title("图库")
                        .selectCount(4)
                        .columnCount(4)
                        .camera(true)
                        .checkedList((ArrayList) selectedImages)
                        .start();    // 跳转到图片选择页面。
                break;
            }
            case 1: {
                //拍摄照片
                Album.camera(this).requestCode(666).start();
                break;
            }
        }
    }

    /**
     * 打电话
     */
    private void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is RESULT_CANCELED; in that case nothing is handled and super is not
        // called.
        if (resultCode != 0) {
            switch (requestCode) {
                case 666: {
                    //拍照的情况
                    if (resultCode == RESULT_OK) {
                        // parseResult returns the local file paths of the captured photos.
                        ArrayList<String> imagePath = Album.parseResult(data);
                        if (resultCode == RESULT_OK) {
                            try {
                                // captureImages is replaced rather than extended on each capture,
                                // but imageUrls still keeps every earlier upload.
                                captureImages.clear();
                                captureImages.addAll(imagePath);
                                //将压缩后的图片上传
                                uploadImages(captureImages);
                            } catch (Exception e) {
                                // This covers exceptions thrown while compressing or building the
                                // request; network failures arrive through onFailure instead.
                                e.printStackTrace();
                                showLoading(false);
                                Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                }
                case 999: {
                    //多张照片选择
                    if (resultCode == RESULT_OK) {
                        if (resultCode == RESULT_OK) {
                            try {
                                // selectedImages now refers to the picker's returned list instead
                                // of the list that was cleared before opening it.
                                selectedImages = Album.parseResult(data);
                                //将压缩后的图片上传
                                uploadImages(selectedImages);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showLoading(false);
                                Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 压缩及上传图片
     *
     * @param srcImages
     */
    private void uploadImages(List<String> srcImages) {
        // Compresses each source image into tempImageDir plus its index, passing 50 to
        // compressImage. For example, the second image is written to ".../temp_image1.jpg". It
        // then posts all the files in one multipart request under "image", with the login token,
        // and shows the loading indicator until either callback runs.
        List<String> srcCompressImage = new ArrayList<>();
        //压缩指定图片
        for (int i = 0; i < srcImages.size(); i++) {
            srcCompressImage.add(FileUtils.compressImage(srcImages.get(i), tempImageDir + i + ".jpg", 50));
        }
        //图片上传
        Map<String, File> files = new HashMap<>();
        for (String image : srcCompressImage) {
            File tempfile = new File(image);
            // Files are keyed by name; because the names come from the index, they are distinct
            // within one call.
            files.put(tempfile.getName(), tempfile);
        }
        showLoading(true);
        OkHttpUtils.post()
                .url("https://transportapp.example/app/complain/uploadPhotos?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .files("image", files)
                .build()
                .execute(new ModelCallback(BaseStringList.class, false, new ResultCallback<BaseStringList>() {
                    @Override
                    public void onSuccess(BaseStringList entity) {
                        showLoading(false);
                        // Appends rather than replaces, so uploads build up. For example, 3
                        // earlier URLs plus 2 new ones give a count of 5, and the tip shows
                        // because 5 > 4.
                        imageUrls.addAll(entity.getData());
                        albumAdapter.notifyDataSetChanged();
                        if (imageUrls.size() > 4) {
                            albumTip.setVisibility(View.VISIBLE);
                        } else {
                            albumTip.setVisibility(View.GONE);
                        }
                        albumCount.setText(String.valueOf(imageUrls.size()));
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        showLoading(false);
                        Toast.makeText(TransitingComplaintActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Rejects text shorter than 10 characters, then posts the order id, every uploaded URL and the
     * text.
     */
    private void submitComplaint() {
        int length = complaint.getText().toString().length();
        //检查输入内容是否符合
        if (StringUtils.isEmpty(complaint.getText().toString()) || complaint.getText().toString().length() < 10) {
            Toast.makeText(this, "投诉内容不得少于10字", Toast.LENGTH_SHORT).show();
            return;
        }
        complain.setOrderId(orderId);
        complain.setImgList(imageUrls);
        complain.setRemark(complaint.getText().toString());
        showLoading(true);
        OkHttpUtils.post()
                .url("https://transportapp.example/app/complain/save?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("requestBody", new Gson().toJson(complain))
                .build()
                .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                    @Override
                    public void onSuccess(BaseString entity) {
                        showLoading(false);
                        // The event is posted before finish(), so subscribers hear about the new
                        // complaint as this screen closes.
                        EventBus.getDefault().post(new TransitRefreshEvent());
                        finish();
                        Toast.makeText(TransitingComplaintActivity.this, "投诉成功!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        showLoading(false);
                        Toast.makeText(TransitingComplaintActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the static list would carry the URLs into the next instance of this
        // screen.
        imageUrls.clear();
    }
}
