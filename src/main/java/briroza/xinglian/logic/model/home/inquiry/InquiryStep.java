package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The step an inquiry has reached.
 */
public class InquiryStep extends KeyDesc {
}
