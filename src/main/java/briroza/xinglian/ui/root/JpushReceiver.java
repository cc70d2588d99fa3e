/*
 * Reacts to JPush broadcasts. Registration and custom messages are only logged, and a received
 * notification posts a ProfileRefreshEvent on the default EventBus. An opened notification
 * launches a screen chosen by the "target" field of the JSON carried in the push extras, and any
 * other action is logged as unhandled.
 */
package briroza.xinglian.ui.root;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import de.greenrobot.event.EventBus;

import briroza.xinglian.common.event.ProfileRefreshEvent;
import briroza.xinglian.ui.persion.message.OrderMessageListActivity;
import briroza.xinglian.ui.persion.message.SystemMessageDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 极光推送
 */
public class JpushReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and kept for later ones on
        // this receiver instance.
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d("MyReceiver", "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("MyReceiver", "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("MyReceiver", "接受到推送下来的通知");
            // A received notification only raises a ProfileRefreshEvent. No screen is opened
            // here.
            EventBus.getDefault().post(new ProfileRefreshEvent());
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("MyReceiver", "用户点击打开了通知");
            Bundle bundle = intent.getExtras();
            // EXTRA_EXTRA holds the custom JSON attached to the push. A parse failure is caught
            // below, and then nothing is opened.
            String jsonData = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject jsonMessage = new JSONObject(jsonData);
                String target = jsonMessage.optString("target");
                // optString yields an empty string for a missing key, so a payload without target
                // matches neither branch and opens nothing.
                if (target.equals("order")) {
                    Intent mainIntent = new Intent(context, OrderMessageListActivity.class);
                    // Starting an activity from a receiver's context requires
                    // FLAG_ACTIVITY_NEW_TASK, because there is no calling activity task.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                } else if (target.equals("notice")) {

                    String noticeId = jsonMessage.optString("bizId");
                    Intent mainIntent = new Intent(context, SystemMessageDetailActivity.class);
                    // The incoming push extras are reused and noticeId is added from bizId. For
                    // {"target":"notice","bizId":"42"}, the detail screen receives noticeId "42"
                    // along with the JPush fields.
                    Bundle args = intent.getExtras();
                    args.putString("noticeId", noticeId);
                    mainIntent.putExtras(args);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }
}
