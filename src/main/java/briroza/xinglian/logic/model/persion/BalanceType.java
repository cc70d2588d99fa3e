package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 结算方式: how a framework contract is settled.
 */
public class BalanceType extends KeyDesc {
}
