package briroza.xinglian.ui.persion;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import briroza.xinglian.R;
import briroza.xinglian.common.event.ProfileRefreshEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.widget.BadgeView;
import briroza.xinglian.framework.widget.CircleImageView;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.user.UserData;
import briroza.xinglian.ui.persion.aboutSL.AboutStarLinkActivity;
import briroza.xinglian.ui.persion.address.UserAddressActivity;
import briroza.xinglian.ui.persion.complaint.ComplaintActivity;
import briroza.xinglian.ui.persion.contract.MyContractActivity;
import briroza.xinglian.ui.persion.edit.AccountActivity;
import briroza.xinglian.ui.persion.evaluate.EvaluateActivity;
import briroza.xinglian.ui.persion.help.HelpWebView;
import briroza.xinglian.ui.persion.message.MessageListActivity;
import briroza.xinglian.ui.persion.reconciliation.ReconciliationListActivity;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.ImageLoaderUtils;

/**
 * 设置主页
 */
public class PersionFragment extends BasicFragment {

    /**
     * 用户信息
     */
    public static UserData userData;
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.edit_layout)
    LinearLayout editLayout;
    @Bind(R.id.message)
    LinearLayout message;
    @Bind(R.id.message_layout)
    RelativeLayout messageLayout;
    @Bind(R.id.contract)
    ImageView contract;
    @Bind(R.id.contract_layout)
    RelativeLayout contractLayout;
    @Bind(R.id.reconciliation)
    ImageView reconciliation;
    @Bind(R.id.reconciliation_layout)
    RelativeLayout reconciliationLayout;
    @Bind(R.id.billing)
    ImageView billing;
    @Bind(R.id.billing_layout)
    RelativeLayout billingLayout;
    @Bind(R.id.evaluate)
    ImageView evaluate;
    @Bind(R.id.evaluate_layout)
    RelativeLayout evaluateLayout;
    @Bind(R.id.complaint)
    ImageView complaint;
    @Bind(R.id.complaint_layout)
    RelativeLayout complaintLayout;
    @Bind(R.id.about)
    ImageView about;
    @Bind(R.id.about_layout)
    RelativeLayout aboutLayout;
    @Bind(R.id.pandh)
    ImageView pandh;
    @Bind(R.id.pandh_layout)
    RelativeLayout pandhLayout;
    @Bind(R.id.message_img)
    ImageView messageImg;


    /**
     * Created only when messageImg is bound. updateMessageBadge checks it for null before use.
     */
    private BadgeView badgeView;

    public PersionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_persion, container, false);

        ButterKnife.bind(this, rootView);

        // Order matters: bind must run first, because initView attaches the badge to messageImg.
        initView();
        initData();
        initListener();
        return rootView;
    }



    @Override
    protected void initView() {

        // Subscribes to ProfileRefreshEvent. The subscription is removed only in onDestroy.
        EventBus.getDefault().register(this);

        if(messageImg!=null){
            badgeView = new BadgeView(getActivity());
            badgeView.setTargetView(messageImg);
            badgeView.setBadgeGravity(Gravity.TOP|Gravity.RIGHT);
            // The left margin is a raw 0, while top, right and bottom convert 3dp, 1dp and 0dp to
            // pixels.
            badgeView.setBadgeMargin(0, DensityUtils.dp2px(this.getActivity(),3f),DensityUtils.dp2px(this.getActivity(),1f),
                    DensityUtils.dp2px(this.getActivity(),0f));
            badgeView.setHideOnNull(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // The profile loads on every view creation and again on each ProfileRefreshEvent.
        loadUserProfile();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.edit_layout, R.id.message_layout, R.id.contract_layout, R.id.reconciliation_layout,
            R.id.billing_layout, R.id.evaluate_layout, R.id.complaint_layout, R.id.about_layout, R.id.pandh_layout})
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {

            case R.id.edit_layout:

                // The account screen opens only after a profile has loaded into userData. Until
                // then the user gets a network hint instead.
                if(userData!=null){
                    intent = new Intent();
                    intent.setClass(this.getActivity(), AccountActivity.class);
                    // Request code 1 is the one onActivityResult reacts to.
                    startActivityForResult(intent, 1);
                }else{
                    Toast.makeText(getAppContext(),"请检查网络!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.message_layout:

                intent = new Intent();
                intent.setClass(this.getActivity(), MessageListActivity.class);
                startActivityForResult(intent, 2);
                break;

            case R.id.contract_layout:

                intent = new Intent();
                intent.setClass(this.getActivity(), MyContractActivity.class);
                startActivityForResult(intent, 3);
                break;

            case R.id.reconciliation_layout:

                intent = new Intent(getActivity(), ReconciliationListActivity.class);
                startActivity(intent);
                break;

            case R.id.billing_layout:

                intent = new Intent(getActivity(), UserAddressActivity.class);
                startActivity(intent);
                break;

            case R.id.evaluate_layout:

                intent = new Intent(getActivity(), EvaluateActivity.class);
                startActivity(intent);
                break;

            case R.id.complaint_layout:

                intent = new Intent(getActivity(), ComplaintActivity.class);
                startActivity(intent);
                break;

            case R.id.about_layout:

                intent = new Intent(getActivity(), AboutStarLinkActivity.class);
                startActivity(intent);
                break;

            case R.id.pandh_layout:
                intent = new Intent(getActivity(), HelpWebView.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserProfile() {

        OkHttpUtils.get()
                .url("https://api.example/app/profile/get")
                .build()
                .execute(new ModelCallback(UserData.class, true, new ResultCallback<UserData>() {
                    @Override
                    public void onSuccess(UserData response) {
                        // Stored in a static field, so the last loaded profile outlives this
                        // fragment and is shared by every instance. The account-screen check in
                        // onClick reads it.
                        userData = response;
                        // A reply that comes after onDestroyView finds the bound views null; only
                        // userData is kept then.
                        if (name == null) {
                            return;
                        }
                        ImageLoaderUtils.loadImage(PersionFragment.this.getActivity(),
                                userData.getAvatar(), head);
                        name.setText(userData.getNickname());
                        // The unread count drives the badge; see updateMessageBadge for the 99
                        // cap.
                        updateMessageBadge(userData.getTotalMessage());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both the request code and the result code must be 1. The view redraws from the static
        // userData, not from the returned Intent.
        if (requestCode == 1 && resultCode == 1) {
            ImageLoaderUtils.loadImage(this.getActivity(), userData.getAvatar(), head);
            name.setText(userData.getNickname());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EventBus finds this method by its onEventMainThread name and delivers the event on the main
     * thread. Renaming it stops profile reloads.
     */
    public void onEventMainThread(ProfileRefreshEvent event) {
        loadUserProfile();
    }


    /**
     * Caps the displayed count at 99+. A count of 150 shows 99+, 42 shows 42, and zero or a
     * negative count hides the badge. Does nothing if the badge was never created.
     */
    private void updateMessageBadge(int total){

        if(badgeView!=null){
            if(total>0){

                if(total>99){
                    badgeView.setText(String.valueOf(99)+"+");
                    badgeView.setVisibility(View.VISIBLE);
                }else{
                    badgeView.setText(String.valueOf(total));
                    badgeView.setVisibility(View.VISIBLE);
                }
            }else{
                badgeView.setText(String.valueOf(total));
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
