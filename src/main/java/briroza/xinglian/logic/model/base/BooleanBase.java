package briroza.xinglian.logic.model.base;

/**
 * The same response as BaseBoolean, under the name the security-code and password screens use.
 */
public class BooleanBase extends BaseBoolean {
}
