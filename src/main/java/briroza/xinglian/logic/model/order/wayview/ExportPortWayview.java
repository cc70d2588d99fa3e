/*
 * Holds the three editable values of the export-port stage: shipped weight, weight not yet loaded
 * and boxes sent. Each one overrides the matching Wayview accessor with a plain field read or
 * write.
 */
package briroza.xinglian.logic.model.order.wayview;

/**
 * Description: 出口环节可以编辑的节点
 */
public class ExportPortWayview extends Wayview {
    /**
     * 装船
     * 装船重量
     */
    private double shippedWeight;
    /**
     * 合同执行
     * 未装车重量
     */
    private double notLoadingWeight;
    /** 发送 */
    private int sentBoxQuantity;

    @Override
    public double getShippedWeight() {
        return shippedWeight;
    }

    @Override
    public void setShippedWeight(double shippedWeight) {
        this.shippedWeight = shippedWeight;
    }

    @Override
    public double getNotLoadingWeight() {
        return notLoadingWeight;
    }

    @Override
    public void setNotLoadingWeight(double notLoadingWeight) {
        this.notLoadingWeight = notLoadingWeight;
    }

    @Override
    public int getSentBoxQuantity() {
        return sentBoxQuantity;
    }

    @Override
    public void setSentBoxQuantity(int sentBoxQuantity) {
        this.sentBoxQuantity = sentBoxQuantity;
    }
}
