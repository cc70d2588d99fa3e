package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The kind of a plan offer.
 */
public class PlanType extends KeyDesc {
}
