package briroza.xinglian.logic.model.order;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The stage of a pending order: "booking", "send", "plan" or "finish".
 */
public class OrderPendingStatus extends KeyDesc {
}
