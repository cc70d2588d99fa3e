package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The state of a framework contract: "execution", "nonexecution", or ended.
 */
public class ContractStatus extends KeyDesc {
}
