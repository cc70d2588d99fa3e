package briroza.xinglian.logic.model.base;

/**
 * A response whose "data" tells whether the action was done.
 */
public class BaseBoolean extends BasicModel {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
