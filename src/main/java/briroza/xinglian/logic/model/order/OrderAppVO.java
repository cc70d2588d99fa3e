/*
 * Extends the order form with a post time and a contract flag that starts as false until it is
 * set.
 */
package briroza.xinglian.logic.model.order;

public class OrderAppVO extends OrderAppForm {

    private long posttime;
    private boolean hasContract = false;

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public boolean isHasContract() {
        return hasContract;
    }

    public void setHasContract(boolean hasContract) {
        this.hasContract = hasContract;
    }
}
