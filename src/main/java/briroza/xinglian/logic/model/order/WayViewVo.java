package briroza.xinglian.logic.model.order;

/**
 * One labelled row of a tracking step. The value is left untyped, so Gson gives a number as a
 * Double and text as a String; rows whose title holds "日期" carry an epoch time in milliseconds.
 */
public class WayViewVo {
    private String title;
    private Object value;

    public String getTitle() {
        return title;
    }

    public Object getValue() {
        return value;
    }
}
