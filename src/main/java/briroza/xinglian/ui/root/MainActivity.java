/*
 * Hosts the home, orders and personal screens as fragments in a FragmentSwitcher and moves between
 * them from a TabBar, rebuilding the toolbar title and right-hand button on each switch and
 * posting refresh events for home and profile. EventBus events sent from elsewhere can select the
 * orders tab. At start it checks three runtime permissions and then takes a single Baidu location
 * fix. That fix stops the client, resumes JPush and, when the stored id differs, sets the push
 * alias to the logged-in user's id through aliasHandler and aliasCallback. Back must be pressed
 * twice within two seconds to finish every activity.
 */
package briroza.xinglian.ui.root;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zzhoujay.richtext.RichText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import briroza.xinglian.R;
import briroza.xinglian.common.event.HomeRefreshEvent;
import briroza.xinglian.common.event.SelectOrderPageEvent;
import briroza.xinglian.common.event.ProfileRefreshEvent;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.TabBar;
import briroza.xinglian.framework.widget.fragmentswitch.FragmentStateArrayPagerAdapter;
import briroza.xinglian.framework.widget.fragmentswitch.FragmentSwitcher;
import briroza.xinglian.ui.home.HomeFragment;
import briroza.xinglian.ui.order.OrderFragment;
import briroza.xinglian.ui.order.SearchOrderActivity;
import briroza.xinglian.ui.persion.PersionFragment;
import briroza.xinglian.ui.persion.message.MessageListActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.PreferenceUtils;

public class MainActivity extends BasicActivity implements BDLocationListener, TabBar.OnCurrentTabChangedListener {
    private FragmentStateArrayPagerAdapter<Fragment> pagerAdapter;
    private FragmentSwitcher fragmentSwitcher;
    private TabBar tabBar;
    private int currentTab;
    protected final int initialTab = 0;
    /**
     * Static, so the latest fix is shared across the process and outlives this activity; it is
     * null until onReceiveLocation receives a non-null fix.
     */
    public static BDLocation lastLocation;
    /**
     * True for 2000 ms after the first back press; a second press while it is true exits.
     */
    private boolean exitPending = false;
    private final int initialCount = 0;
    /**
     * Set from a SelectOrderPageEvent just before the orders tab is selected; it stays -1 until
     * such an event arrives and is never reset here.
     */
    public static int pendingTabIndex = -1;

    /**
     * Bundle key under which the selected tab index is saved and restored.
     */
    private String positionKey = "POSITIONKEY";

    /**
     * Order matters: index 0 is home, 1 is orders and 2 is personal. These match the tab indexes
     * in onCurrentTabChanged and the getItem(2) in onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(positionKey, currentTab);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Uses tabBar, so initView must already have found it before the state is restored.
        currentTab = savedInstanceState.getInt(positionKey);
        tabBar.setCurrentTab(savedInstanceState.getInt(positionKey));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy; the onEventMainThread handlers below need
        // it.
        EventBus.getDefault().register(this);

        initFragments();
        initToolbar("示例货运",false);
        // Called with no icon, no text and no listener before the real button is set, the same
        // pattern every tab case follows.
        setRightButton(0, "", null);
        setRightButton(R.mipmap.icon_bell_default, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(MessageListActivity.class);

            }
        });
        tabBar = (TabBar) findViewById(R.id.tabbar);
        tabBar.setOnCurrentTabChangedListener(this);
        // The fragments and the listener are both in place before the initial tab is set, because
        // onCurrentTabChanged moves fragmentSwitcher to the chosen index.
        tabBar.setCurrentTab(initialTab);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        checkLocationPermission();

    }

    /**
     * 绑定极光推送
     */
    private void setJPushAlias() {
        // Sends only when the uid that aliasCallback saved under jp_id differs from the current
        // one, so a successful alias is not set again on later fixes. Assumes loginInfo is
        // non-null.
        if (!PreferenceUtils.getString2("jp_id", "", StarLinkApplication.instance).equals(String.valueOf(StarLinkApplication.loginInfo.getUid()))) {

            // 1001 equals MSG_SET_ALIAS; the uid string travels as msg.obj, and the handler hands
            // it to JPush.
            aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, String.valueOf(StarLinkApplication.loginInfo.getUid())));
        }
    }

    private void initFragments() {
        fragmentSwitcher = (FragmentSwitcher) findViewById(R.id.fragment_switcher);
        pagerAdapter = new FragmentStateArrayPagerAdapter<Fragment>(
                getSupportFragmentManager());
        fragmentSwitcher.setAdapter(pagerAdapter);
        fragments.add(createFragment(HomeFragment.class.getName()));
        fragments.add(createFragment(OrderFragment.class.getName()));
        fragments.add(createFragment(PersionFragment.class.getName()));
        // Added in one batch after the adapter is attached, so adapter positions follow the order
        // of the fragments list.
        pagerAdapter.addAll(fragments);
    }

    private Fragment createFragment(String className) {

        // Fragment.instantiate builds the fragment from its class name through its no-argument
        // constructor.
        return Fragment.instantiate(MainActivity.this, className);
    }

    @Override
    public void onCurrentTabChanged(int currentIndex) {
        // Kept so onSaveInstanceState can store the tab; the indexes match the fragments list.
        currentTab = currentIndex;
        switch (currentIndex) {
            case 0:
                initToolbar("示例货运",false);
                toolbar.setVisibility(View.VISIBLE);
                setRightButton(0, "", null);
                setRightButton(R.mipmap.icon_bell_default, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpTo(MessageListActivity.class);
                    }
                });
                // Every time home is shown, HomeRefreshEvent subscribers are told to reload; the
                // personal tab does the same with ProfileRefreshEvent.
                EventBus.getDefault().post(new HomeRefreshEvent());
                break;
            case 1:
                // Titles for tabs 1 and 2 come from R.array.tab_titles at the same index, while
                // home uses a fixed title.
                initToolbar(getResources().getStringArray(R.array.tab_titles)[1], false);
                toolbar.setVisibility(View.VISIBLE);
                setRightButton(0, "", null);
                setRightButton(R.mipmap.icon_search, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpTo(SearchOrderActivity.class);
                    }
                });
                break;
            case 2:
                initToolbar(getResources().getStringArray(R.array.tab_titles)[2], false);
                toolbar.setVisibility(View.VISIBLE);
                // The personal tab sets no right button after this empty call.
                setRightButton(0, "", null);
                EventBus.getDefault().post(new ProfileRefreshEvent());
                break;
        }
        // Runs after the toolbar setup. An index outside 0 to 2 leaves the toolbar untouched but
        // is still passed here.
        fragmentSwitcher.setCurrentItem(currentIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("MainActivity", "onKeyDown------>");
        boolean result = false;
        // Back never reaches super and returns false; showNetworkError runs the double-press exit
        // instead. Every other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出
            showNetworkError();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * On the first call it sets exitPending and schedules the reset in 2000 ms, and a call before
     * then recycles RichText and finishes every activity. Example: presses at 0 s and 1.5 s exit,
     * while presses at 0 s and 2.5 s each only show the toast.
     */
    public void showNetworkError() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            RichText.recycle();
            ActivityStackManager.getInstance().finishAllActivities();
        }
    }

    // handler for exit
    Handler exitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 arrives 2000 ms after the first back press and closes the window
                    // in which a second press exits.
                    exitPending = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null when startLocation never ran, for example after permission was
        // refused.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    }

    /**
     * With this EventBus, methods named onEventMainThread receive their events on the main thread.
     */
    public void onEventMainThread(OrderSubmitJumpEvent event) {
        tabBar.setCurrentTab(1);
    }

    public void onEventMainThread(SelectOrderPageEvent event) {
        // The value is stored before the switch, so it is already in place when tab 1 is selected.
        pendingTabIndex = event.getValue();
        tabBar.setCurrentTab(1);
    }

    private void checkLocationPermission() {

        // Before Android 6.0, permissions are granted at install time, so location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                // Request code 100 is matched in onRequestPermissionsResult, and this array order
                // (coarse, fine, storage) sets the grantResults indexes checked there.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }

        } else {
            startLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 1 go to the fragment at index 2, the personal fragment.
        if (requestCode == 1) {
            pagerAdapter.getItem(2).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // All three permissions must be granted. A partial grant or an empty result, as
                // after a cancelled dialog, takes the toast branch, and location does not start.
                if(grantResults.length > 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED ){
                    startLocation();
                }else{
                    Toast.makeText(getApplicationContext(),"获取位置权限失败，请手动开启",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Null until startLocation runs, then replaced by a new client on each call.
     */
    public LocationClient locationClient;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {

            Log.i("MainActivity", "定位成功:" + bdLocation.toString());
            lastLocation = bdLocation;
            // Stopping after the first non-null fix gives one location per startLocation call;
            // JPush resume and alias setup wait for that fix.
            locationClient.stop();
            JPushInterface.resumePush(this);
            setJPushAlias();
        }

    }

    public  void startLocation() {
        // Each call builds and registers a fresh client, which onReceiveLocation stops and
        // onDestroy unregisters.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setScanSpan(0);
        option.setPriority(2);
        option.disableCache(true);
        locationClient.setLocOption(option);
        locationClient.start();
        // requestLocation follows start() to ask for a fix straight away.
        locationClient.requestLocation();
    }

    // JPush 别名设置
    private static final String TAG = "MainActivity";

    /**
     * The what code for alias requests; setJPushAlias uses the same value as a literal.
     */
    private static final int MSG_SET_ALIAS = 1001;


    /**
     * Runs the JPush alias call from a message, so the first attempt and the delayed retry from
     * aliasCallback share one path.
     */
    private final Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null, and the alias is msg.obj, the uid string.
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            aliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Receives the JPush result of each alias request sent from aliasHandler.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    //注册成功
                    Log.i("MainActivity", String.valueOf(StarLinkApplication.loginInfo.getUid()));
                    // Saving the uid under jp_id is what lets later setJPushAlias calls skip the
                    // request.
                    PreferenceUtils.putString2("jp_id", String.valueOf(StarLinkApplication.loginInfo.getUid()), StarLinkApplication.instance);
                    break;

                // Code 6002, logged as a timeout, re-sends the same alias after 1000 * 60 = 60000
                // ms. There is no retry limit, so repeated timeouts keep retrying every minute.
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // delay 60 秒来调用 Handler 设置别名
                    aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    // Any other code is only logged, and jp_id is left unchanged, so the next
                    // setJPushAlias call tries again.
                    Log.e(TAG, "Failed with errorCode = " + code);
            }

        }

    };

}
