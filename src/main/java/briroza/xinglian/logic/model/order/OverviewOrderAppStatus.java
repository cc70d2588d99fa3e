package briroza.xinglian.logic.model.order;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The state of an order in the lists: "pending", "audit", "rejected", "rebut", "deliver",
 * "transit", "completed" or "canceled".
 */
public class OverviewOrderAppStatus extends KeyDesc {
    public OverviewOrderAppStatus() {
    }

    public OverviewOrderAppStatus(String key, String desc) {
        super(key, desc);
    }
}
