/*
 * Stores the values a user can fill in for a 集疏运 stage: loading progress, weight not yet loaded,
 * in-transit, arrival and shipped weights, and boxes sent. Each member overrides an accessor
 * declared by Wayview and just reads or writes its own field. Code typed against Wayview therefore
 * reaches these values through the overrides.
 */
package briroza.xinglian.logic.model.order.wayview;

/**
 * Description: 集疏运环节的可以填写值的节点
 */

public class BusWayview extends Wayview {
    /**
     * 装车中
     * 装载百分比
     */
    private double loadingProcess;
    /**
     * 装车中
     * 未装车重量
     */
    private double notLoadingWeight;
    /**
     * 在途中
     * 在途重量
     */
    private double transitWeight;
    /**
     * 到站
     * 到站重量
     */
    private double arrivalWeight;
    /**
     * 发送
     * 发送件数
     */
    private int sentBoxQuantity;
    /**
     * 发送
     * 发送重量
     */
    private double shippedWeight;

    /**
     * No scale is enforced for this progress value; callers decide whether it is a fraction or a
     * percentage.
     */
    @Override
    public double getLoadingProcess() {
        return loadingProcess;
    }

    @Override
    public void setLoadingProcess(double loadingProcess) {
        this.loadingProcess = loadingProcess;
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
    public double getTransitWeight() {
        return transitWeight;
    }

    @Override
    public void setTransitWeight(double transitWeight) {
        this.transitWeight = transitWeight;
    }

    @Override
    public double getArrivalWeight() {
        return arrivalWeight;
    }

    @Override
    public void setArrivalWeight(double arrivalWeight) {
        this.arrivalWeight = arrivalWeight;
    }

    @Override
    public double getShippedWeight() {
        return shippedWeight;
    }

    @Override
    public void setShippedWeight(double shippedWeight) {
        this.shippedWeight = shippedWeight;
    }

    /**
     * The box count is an int while every other value here is a double weight, matching the
     * overridden signature.
     */
    @Override
    public int getSentBoxQuantity() {
        return sentBoxQuantity;
    }

    @Override
    public void setSentBoxQuantity(int sentBoxQuantity) {
        this.sentBoxQuantity = sentBoxQuantity;
    }
}
