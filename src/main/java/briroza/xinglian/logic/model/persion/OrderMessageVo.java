package briroza.xinglian.logic.model.persion;

/**
 * A message about one of the user's orders.
 */
public class OrderMessageVo {
    private long posttime;
    private String content;

    public long getPosttime() {
        return posttime;
    }

    public String getContent() {
        return content;
    }
}
