package briroza.xinglian.logic.model.order;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 评价: "positive" (好评), "moderate" (中评) or "negative" (差评).
 */
public class Evaluate extends KeyDesc {
}
