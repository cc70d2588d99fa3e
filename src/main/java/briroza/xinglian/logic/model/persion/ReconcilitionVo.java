package briroza.xinglian.logic.model.persion;

/**
 * A settlement as a row of the settlement lists: the detail's fields and the id that opens it.
 */
public class ReconcilitionVo extends CheckReconcilitionVo {
    private String settlementId;

    public String getSettlementId() {
        return settlementId;
    }
}
