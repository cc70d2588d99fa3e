/*
 * Holds the editable values for a railway 集疏运 stage: shipped weight, several box counts (shipped,
 * not loaded, delayed, in transit, sent) and an output completion ratio. Every accessor overrides
 * one declared by Wayview and simply reads or writes its field, so no value is derived from
 * another.
 */
package briroza.xinglian.logic.model.order.wayview;

/**
 * Description: 集疏运环节的可以填写值的节点
 */

public class RailwayWayview extends Wayview {

    /**
     * 发送
     * 发送重量
     */
    private double shippedWeight;

    /**
     * 在途
     * 在途件数
     */
    private double shippedBoxQuantity;
    /**
     * 装车中
     * 未装车件数
     */
    private int notLoadingBoxQuantity;
    /**
     * 出货中
     * 出货完成比例
     */
    private double outputCompleteProcess;
    /**
     * 敬老院
     * 延期件数
     */
    private int delayBoxQuantity;
    /**
     * 起运
     * 在途件数
     */
    private int transitBoxQuantity;
    /**
     * 发送
     * 发送件数
     */
    private int sentBoxQuantity;

    @Override
    public double getShippedWeight() {
        return shippedWeight;
    }

    @Override
    public void setShippedWeight(double shippedWeight) {
        this.shippedWeight = shippedWeight;
    }

    /**
     * Unlike the other box counts this one is a double, matching the overridden signature, so a
     * fractional count is stored as given.
     */
    @Override
    public double getShippedBoxQuantity() {
        return shippedBoxQuantity;
    }

    @Override
    public void setShippedBoxQuantity(double shippedBoxQuantity) {
        this.shippedBoxQuantity = shippedBoxQuantity;
    }

    @Override
    public int getNotLoadingBoxQuantity() {
        return notLoadingBoxQuantity;
    }

    @Override
    public void setNotLoadingBoxQuantity(int notLoadingBoxQuantity) {
        this.notLoadingBoxQuantity = notLoadingBoxQuantity;
    }

    /**
     * The completion ratio is stored unchecked, with no fixed scale enforced here.
     */
    @Override
    public double getOutputCompleteProcess() {
        return outputCompleteProcess;
    }

    @Override
    public void setOutputCompleteProcess(double outputCompleteProcess) {
        this.outputCompleteProcess = outputCompleteProcess;
    }

    /**
     * The delay count is independent of the transit and sent counts, with no sum or bound applied.
     */
    @Override
    public int getDelayBoxQuantity() {
        return delayBoxQuantity;
    }

    @Override
    public void setDelayBoxQuantity(int delayBoxQuantity) {
        this.delayBoxQuantity = delayBoxQuantity;
    }

    @Override
    public int getTransitBoxQuantity() {
        return transitBoxQuantity;
    }

    @Override
    public void setTransitBoxQuantity(int transitBoxQuantity) {
        this.transitBoxQuantity = transitBoxQuantity;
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
