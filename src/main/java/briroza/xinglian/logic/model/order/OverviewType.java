package briroza.xinglian.logic.model.order;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The kind of an order overview row.
 */
public class OverviewType extends KeyDesc {
}
