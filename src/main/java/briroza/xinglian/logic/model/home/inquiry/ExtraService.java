package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * An extra service asked for with an inquiry.
 */
public class ExtraService extends KeyDesc {
}
