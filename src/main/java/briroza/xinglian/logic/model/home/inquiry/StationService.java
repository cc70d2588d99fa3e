package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * A service offered at a station of a plan.
 */
public class StationService extends KeyDesc {
}
