package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The state of a settlement: "pending" (待对账) or "processed" (已对账).
 */
public class CustomerSettlementStatus extends KeyDesc {
}
