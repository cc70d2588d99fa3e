package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The transport that leaves a station of a plan.
 */
public class StationTransportType extends KeyDesc {
}
