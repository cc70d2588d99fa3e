package briroza.xinglian.logic.model.order.wayview;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The service done at a station of a transit, such as "TALLY" or "STEVEDORING".
 */
public class StationServiceOfferType extends KeyDesc {
}
