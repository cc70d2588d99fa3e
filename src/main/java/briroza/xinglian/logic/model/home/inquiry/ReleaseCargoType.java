package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 放货方式: how the cargo is released to the receiver.
 */
public class ReleaseCargoType extends KeyDesc {
}
