package briroza.xinglian.logic.model.base;

/**
 * A response whose "data" is a single string, such as the id of a saved record.
 */
public class BaseString extends BasicModel {
    private String data;

    public String getData() {
        return data;
    }
}
