package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * Base of PlanVO. It makes a plan a response model, so that the callback can set its status.
 */
public class PlanContainer extends BasicModel {
}
