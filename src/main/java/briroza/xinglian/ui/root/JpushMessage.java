package briroza.xinglian.ui.root;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送
 */
public class JpushMessage extends JPushMessageReceiver {

}
