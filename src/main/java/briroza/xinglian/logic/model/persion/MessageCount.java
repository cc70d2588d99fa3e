package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * The unread message counts of the message centre.
 */
public class MessageCount extends BasicModel {
    private int systemCount;// 未读系统消息
    private int orderCount;// 未读订单消息

    public int getSystemCount() {
        return systemCount;
    }

    public int getOrderCount() {
        return orderCount;
    }
}
