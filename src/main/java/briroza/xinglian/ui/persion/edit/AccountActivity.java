/*
 * Edits the signed-in user's profile: nickname, company, address, email and avatar, with links out
 * to change the phone number or password and to log out. The form is filled from the shared user
 * object PersionFragment.userData, and that same object is the request body when saving. Saving
 * therefore writes the edits into the shared object first and puts the old values back if the
 * request fails. A new avatar is chosen through an action sheet that opens either the album picker
 * or the camera. The chosen image comes back in onActivityResult, where it is compressed,
 * uploaded, and its returned URL stored as the avatar in the shared object.
 */
package briroza.xinglian.ui.persion.edit;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.CircleImageView;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseBoolean;
import briroza.xinglian.logic.model.base.BaseStringList;
import briroza.xinglian.ui.persion.PersionFragment;
import briroza.xinglian.ui.root.LoginActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.FileUtils;
import briroza.xinglian.utils.ImageLoaderUtils;
import briroza.xinglian.utils.PreferenceUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * 类 描 述： 编辑账号信息
 */
public class AccountActivity extends BasicActivity implements ActionSheet.ActionSheetListener {


    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.head_layout)
    RelativeLayout headLayout;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.company)
    EditText company;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.phone)
    RelativeLayout phone;
    @Bind(R.id.password_tv)
    TextView passwordTv;
    @Bind(R.id.password)
    RelativeLayout password;
    @Bind(R.id.exit)
    Button exit;
    /**
     * Last album selection, passed back to the picker as its checked list so the previous pick
     * shows as selected.
     */
    private List<String> albumPhotos = new ArrayList<>();

    /**
     * Camera result for the current pick; it is cleared each time the action sheet opens an
     * option.
     */
    private List<String> cameraPhotos = new ArrayList<>();

    /**
     * Base path for compressed images; uploadPhotos adds the index and ".jpg" to it.
     */
    private String cachePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_acount;
    }

    @Override
    protected void initView() {

        initToolbar("账号管理", true);
        // The toolbar's right-hand "Save" button is the only trigger for saveProfile.
        setRightButton(1, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });

        // Binds the annotated fields; initListener and onClick use these views, so they depend on
        // this binding having run.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Fills the form from the shared user object, so any edits another screen made there show
        // up here.
        ImageLoaderUtils.loadImage(this, PersionFragment.userData.getAvatar(), head);

        name.setText(PersionFragment.userData.getNickname());
        company.setText(PersionFragment.userData.getCompanyName());
        address.setText(PersionFragment.userData.getAddress());
        email.setText(PersionFragment.userData.getEmail());
        phoneTv.setText(PersionFragment.userData.getMobile());
        // The real password is never loaded; a fixed mask of six asterisks stands in for it.
        passwordTv.setText("******");
        // For example, a cache directory of /cache gives /cache/temp_image, and the first
        // compressed image becomes /cache/temp_image0.jpg.
        cachePath = FileUtils.getCacheDirectory(this) + "/temp_image";
    }

    @OnClick({R.id.phone, R.id.head_layout, R.id.password, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.phone:
                // Request code 111 is handled in onActivityResult, which refreshes the displayed
                // number from the shared user object that ModifyPhoneActivity updates.
                startActivityForResult(new Intent(this, ModifyPhoneActivity.class), 111);
                break;
            case R.id.head_layout:
                // The two extra buttons map to indexes 0 (album) and 1 (camera) in
                // onOtherButtonClick, which this activity receives as the listener.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("相册选择", "拍照")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this)
                        .show();
                break;

            case R.id.password:
                // Started without a result request, because a password change does not alter
                // anything this screen shows.
                jumpTo(ModifyPasswordActivity.class);
                break;

            case R.id.exit:

                logout();
                break;

        }
    }

    // 退出登录
    private void logout() {
        // The request is only sent once the user confirms; the cancel button just closes the
        // dialog.
        DialogUtils.showDialog(this, "是否退出登录?", "确定", new BasicDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(final BasicDialog dialog) {
                OkHttpUtils.get()
                        .addParams("token", StarLinkApplication.loginInfo.getToken())
                        .url("https://app-server.example/app/logout?")
                        .build()
                        .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                            @Override
                            public void onSuccess(BaseBoolean response) {
                                // The token is cleared and the login info saved again as JSON
                                // under "login_user", so the stored session no longer carries a
                                // usable token.
                                StarLinkApplication.loginInfo.setToken("");
                                PreferenceUtils.putString2("login_user", new Gson().toJson(StarLinkApplication.loginInfo), AccountActivity.this);
                                //取消推送
                                JPushInterface.stopPush(AccountActivity.this);
                                // The login screen is started before the activity stack is
                                // finished, so the app is left with the login page.
                                Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                                startActivity(intent);
                                ActivityStackManager.getInstance().finishAllActivities();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(String error, int errorCode) {
                                // Only error codes 1 and 0 show a toast; for any code the dialog
                                // is still dismissed.
                                if (errorCode == 1) {
                                    Toast.makeText(AccountActivity.this, error, Toast.LENGTH_SHORT).show();
                                } else if (errorCode == 0) {
                                    Toast.makeText(AccountActivity.this, error, Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        }));
            }
        }, "取消", new BasicDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(BasicDialog dialog) {
                dialog.dismiss();
            }
        });
    }


    //保存
    private void saveProfile() {
        if (StringUtils.isEmpty(email.getText().toString()) || StringUtils.isEmail(email.getText().toString())) {

            // Snapshots the four editable fields so the failure callback can roll the shared user
            // object back.
            final String oldAddress = PersionFragment.userData.getAddress();
            final String oldCompany = PersionFragment.userData.getCompanyName();
            final String oldEmail = PersionFragment.userData.getEmail();
            final String oldNickname = PersionFragment.userData.getNickname();
            // The edits go into the shared object before the request because the whole object is
            // serialized as the requestBody below. The avatar set by uploadPhotos rides along in
            // the same payload.
            PersionFragment.userData.setAddress(address.getText().toString());
            PersionFragment.userData.setCompanyName(company.getText().toString());
            PersionFragment.userData.setEmail(email.getText().toString());
            PersionFragment.userData.setNickname(name.getText().toString());
            // 发修改用户信息请求

            showLoading(true);

            OkHttpUtils.post()
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("requestBody", new Gson().toJson(PersionFragment.userData))
                    .url("https://app-server.example/app/profile/save?")
                    .build()
                    .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                        @Override
                        public void onSuccess(BaseBoolean response) {
                            showLoading(false);
                            // Result code 1 tells the caller that the profile changed. The shared
                            // object already holds the new values.
                            AccountActivity.this.setResult(1, getIntent());
                            finish();
                        }

                        @Override
                        public void onFailure(String error, int errorCode) {
                            showLoading(false);
                            // Only these four fields are restored. An avatar uploaded earlier in
                            // this screen stays in the shared object.
                            PersionFragment.userData.setAddress(oldAddress);
                            PersionFragment.userData.setCompanyName(oldCompany);
                            PersionFragment.userData.setEmail(oldEmail);
                            PersionFragment.userData.setNickname(oldNickname);
                            Toast.makeText(AccountActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    }));

        } else {
            Toast.makeText(this, "邮箱格式错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Left empty; the sheet needs no cleanup when it closes, but the listener interface requires
     * the method.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Clearing here means a camera pick never keeps an earlier camera result, whichever option
        // is chosen.
        cameraPhotos.clear();
        switch (index) {
            case 0:
                // Request code 999 marks album results in onActivityResult. Selection is limited
                // to one image, and the camera is also offered inside the picker.
                Album.album(this)
                        .requestCode(999)
                        .toolBarColor(getResources().getColor(R.color.colorPrimaryDark))
                        .statusBarColor(getResources().getColor(R.color.colorPrimaryDark))
                        .title("图库")
                        .selectCount(1)
                        .columnCount(4)
                        .camera(true)
                        .checkedList((ArrayList<String>) albumPhotos)
                        .start();
                break;
            case 1:
                // Request code 666 marks camera results in onActivityResult.
                Album.camera(this)
                        .requestCode(666)
                        .start();
                break;
        }
    }


    /**
     * 图片压缩上传
     *
     * @param paths
     */
    private void uploadPhotos(List<String> paths) {
        // Each source path is compressed at quality 50 into its own indexed file, so with two
        // inputs the names would be temp_image0.jpg and temp_image1.jpg and cannot collide as map
        // keys.
        final List<String> fileds = new ArrayList<>();
        //压缩图片并保存到cache文件里
        for (int i = 0; i < paths.size(); i++) {
            fileds.add(FileUtils.compressImage(paths.get(i), cachePath + i + ".jpg", 50));
        }
        //生成file 默认压缩后的路径
        Map<String, File> fileMap = new HashMap<>();
        for (String path : fileds) {
            File file = new File(path);
            fileMap.put(file.getName(), file);
        }

        showLoading(true);
        OkHttpUtils.post()
                .url("https://app-server.example/app/complain/uploadPhotos?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .files("image", fileMap)
                .build()
                .execute(new ModelCallback(BaseStringList.class, false, new ResultCallback<BaseStringList>() {
                    @Override
                    public void onSuccess(BaseStringList response) {
                        showLoading(false);
                        // Takes the first returned URL as the avatar. The change lives only in the
                        // shared object until saveProfile sends it to the server.
                        PersionFragment.userData.setAvatar(response.getData().get(0));
                        ImageLoaderUtils.loadImage(AccountActivity.this,PersionFragment.userData.getAvatar(),head);
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        showLoading(false);
                        Toast.makeText(AccountActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 取消时不处理
        if (resultCode != RESULT_CANCELED) {


            switch (requestCode) {
                // 拍照
                case 666:
                    if (resultCode == RESULT_OK) {
                        // 获取返回的图片列表
                        ArrayList<String> mResultPhoto = Album.parseResult(data);
                        if (resultCode == RESULT_OK) {
                            try {
                                // Parsing, compressing or building the request can throw
                                // synchronously, and the catch turns that into an "image upload
                                // failed" toast. Network errors arrive instead through the upload
                                // callback's onFailure.
                                cameraPhotos.clear();
                                cameraPhotos.addAll(mResultPhoto);
                                uploadPhotos(cameraPhotos);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(AccountActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    break;

                // 选择照片
                case 999:
                    if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
                        // 获取返回的图片列表
                        try {
                            // Keeps the parsed list so the next album pick shows it as already
                            // checked.
                            albumPhotos = Album.parseResult(data);
                            uploadPhotos(albumPhotos);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(AccountActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                // Reads the number from the shared object rather than from the returned Intent,
                // because ModifyPhoneActivity writes the new number there before it finishes.
                case 111:
                    phoneTv.setText(PersionFragment.userData.getMobile());
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

}
