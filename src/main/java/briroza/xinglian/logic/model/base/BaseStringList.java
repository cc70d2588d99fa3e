package briroza.xinglian.logic.model.base;

import java.util.List;

/**
 * A response whose "data" is a list of strings, such as the URLs of uploaded images.
 */
public class BaseStringList extends BasicModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
