package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The kind of a station on a route: "origin", "destination", or an intermediate one.
 */
public class StationType extends KeyDesc {
}
