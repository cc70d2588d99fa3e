/*
 * Shows one system notice in detail. initListener reads the noticeId extra and requests that
 * notice with the login token. On success it fills the title, the formatted post time and the
 * rich-text body, and shows the cover image row only when a cover URL is present. onDestroy clears
 * RichText's state for this activity. Back press posts a ProfileRefreshEvent and starts
 * MainActivity when ActivityStackManager reports this as the only activity.
 */
package briroza.xinglian.ui.persion.message;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zzhoujay.richtext.RichText;

import de.greenrobot.event.EventBus;

import briroza.xinglian.R;
import briroza.xinglian.common.event.ProfileRefreshEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.SystemMessageVo;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.ImageLoaderUtils;
import briroza.xinglian.utils.StringUtils;

public class SystemMessageDetailActivity extends BasicActivity {

    @Bind(R.id.titel)
    TextView titel;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.imglayout)
    LinearLayout imglayout;
    private SystemMessageVo message;
    /**
     * Filled from the launching intent's "noticeId" extra; the intent must carry an extras bundle,
     * since getExtras() returns null without one and the read would throw.
     */
    private  String noticeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_systemmessagedetail;
    }

    @Override
    protected void initView() {
        initToolbar("系统消息详情", true);
        ButterKnife.bind(this);
        // Draws the body view with a software layer; RichText later renders the notice content
        // into this view.
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
         noticeId = getIntent().getExtras().getString("noticeId");
        showNetworkError();
    }

    public void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get().addParams("noticeId", noticeId).addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/message/getSystem?")
                .build()
                .execute(new ModelCallback(SystemMessageVo.class, true, new ResultCallback<SystemMessageVo>() {
                    @Override
                    public void onSuccess(SystemMessageVo t) {
                        showLoading(false);
                        // Keeps the response in the message field, and the views below are filled
                        // from it.
                        message = t;
                        titel.setText(message.getTitle());
                        time.setText(FormatUtils.formatDateTime(message.getPosttime()));
                        // LinkMovementMethod makes the links in the rendered body respond to taps.
                        content.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.from(message.getContent()).into(content);
                        // An empty or missing cover URL hides the whole image row; otherwise the
                        // image loads without cache, with img_default given for both fallback
                        // images.
                        if(StringUtils.isEmpty(message.getCoverUrl())){
                            imglayout.setVisibility(View.GONE);
                        }else{
                            imglayout.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImageNoCache(SystemMessageDetailActivity.this, message.getCoverUrl(), img, R.mipmap.img_default, R.mipmap.img_default);
                        }
                    }

                    @Override
                    public void onFailure(String tip, int responseResult) {
                        // On failure only the server's message is shown; the views keep their
                        // layout defaults.
                        Toast.makeText(SystemMessageDetailActivity.this, tip, Toast.LENGTH_SHORT).show();
                        showLoading(false);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, after the base class has finished its
        // own teardown.
        RichText.clear(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ProfileRefreshEvent());
        // The main screen is started only when ActivityStackManager finds no other activity on the
        // stack.
        if(!ActivityStackManager.getInstance().hasMultipleActivities()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
