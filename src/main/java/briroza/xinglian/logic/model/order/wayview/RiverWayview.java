/*
 * Holds the tracked values of a water-transport leg. It covers loading (shipped weight, progress,
 * waybill number, rejected boxes), transit (duration, shipment weight), unloading (weight,
 * progress, start and completion dates) and arrival (date, delay days). It also records unloading
 * exceptions: missing, broken, wet and dirty box counts and broken short weight. Unlike the
 * Wayview subclasses it extends no type, so it cannot be stored in a Wayview field and its
 * accessors override nothing. Each getter and setter touches only its own field, and no value is
 * derived or checked.
 */
package briroza.xinglian.logic.model.order.wayview;

/**
 * Description: 水运
 */

public class RiverWayview {

    /**
     * 发送
     * 发送重量
     */
    private double shippedWeight;

    /**
     * 装船
     * 装船进度
     */
    private double loadingProgress;

    /**
     * 装船
     * 运单号
     */
    private String riverWaybillNumber;
    /**
     * 在途
     * 运输时间
     */
    private int transitDuration;
    /**
     * 装船
     * 拒货件数
     */
    private int rejectQuantity;
    /**
     * 在途
     * 发运重量
     */
    private double shipmentWeight;


    /**
     * 卸船
     * 卸货完成重量
     */
    private double unloadedWeight;
    /**
     * 卸船
     * 卸货完成比例
     */
    private double unloadProgress;
    /**
     * 卸船
     * 卸货时间
     */
    private long unloadDate;
    /**
     * 卸船
     * 卸货完成日期
     */
    private long unloadCompleteDate;

    /**
     * 到达
     * 到港日期
     */
    private long destinationDate;
    /**
     * 到达
     * 延期天数
     */
    private int delayDay;

    /**
     * 卸船异常
     * 漏件件数
     */
    private int unloadLackQuantity;
    /**
     * 卸船异常
     * 破损件数
     */
    private int unloadBrokenQuantity;
    /**
     * 卸船异常
     * 破损短重重量
     */
    private double unloadBrokenShortWeight;
    /**
     * 卸船异常
     * 湿货件数
     */
    private int unloadWetQuantity;
    /**
     * 卸船异常
     * 污货件数
     */
    private int unloadDirtyQuantity;

    public double getShippedWeight() {
        return shippedWeight;
    }

    public void setShippedWeight(double shippedWeight) {
        this.shippedWeight = shippedWeight;
    }

    /**
     * Neither loadingProgress nor unloadProgress has a scale or range enforced; callers choose it.
     */
    public double getLoadingProgress() {
        return loadingProgress;
    }

    public void setLoadingProgress(double loadingProgress) {
        this.loadingProgress = loadingProgress;
    }

    /**
     * shipmentWeight (in transit) is a separate field from shippedWeight (sent), and neither
     * setter updates the other.
     */
    public double getShipmentWeight() {
        return shipmentWeight;
    }

    public void setShipmentWeight(double shipmentWeight) {
        this.shipmentWeight = shipmentWeight;
    }

    public int getRejectQuantity() {
        return rejectQuantity;
    }

    public void setRejectQuantity(int rejectQuantity) {
        this.rejectQuantity = rejectQuantity;
    }

    /**
     * The waybill number is kept as a string, so leading zeros or letters survive unchanged.
     */
    public String getRiverWaybillNumber() {
        return riverWaybillNumber;
    }

    public void setRiverWaybillNumber(String riverWaybillNumber) {
        this.riverWaybillNumber = riverWaybillNumber;
    }

    /**
     * transitDuration is an int with no unit enforced here.
     */
    public int getTransitDuration() {
        return transitDuration;
    }

    public void setTransitDuration(int transitDuration) {
        this.transitDuration = transitDuration;
    }

    /**
     * unloadedWeight and unloadProgress are set separately; the progress is not computed from the
     * weight.
     */
    public double getUnloadedWeight() {
        return unloadedWeight;
    }

    public void setUnloadedWeight(double unloadedWeight) {
        this.unloadedWeight = unloadedWeight;
    }

    public double getUnloadProgress() {
        return unloadProgress;
    }

    public void setUnloadProgress(double unloadProgress) {
        this.unloadProgress = unloadProgress;
    }

    /**
     * Dates are raw long values. unloadDate and unloadCompleteDate are not compared, so a
     * completion earlier than the start is stored as given.
     */
    public long getUnloadDate() {
        return unloadDate;
    }

    public void setUnloadDate(long unloadDate) {
        this.unloadDate = unloadDate;
    }

    public long getUnloadCompleteDate() {
        return unloadCompleteDate;
    }

    public void setUnloadCompleteDate(long unloadCompleteDate) {
        this.unloadCompleteDate = unloadCompleteDate;
    }

    public long getDestinationDate() {
        return destinationDate;
    }

    public void setDestinationDate(long destinationDate) {
        this.destinationDate = destinationDate;
    }

    /**
     * delayDay is set directly and not computed from destinationDate.
     */
    public int getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(int delayDay) {
        this.delayDay = delayDay;
    }

    public int getUnloadLackQuantity() {
        return unloadLackQuantity;
    }

    public void setUnloadLackQuantity(int unloadLackQuantity) {
        this.unloadLackQuantity = unloadLackQuantity;
    }

    public int getUnloadBrokenQuantity() {
        return unloadBrokenQuantity;
    }

    public void setUnloadBrokenQuantity(int unloadBrokenQuantity) {
        this.unloadBrokenQuantity = unloadBrokenQuantity;
    }

    /**
     * This is the only exception figure held as a weight; the other exception values are int box
     * counts.
     */
    public double getUnloadBrokenShortWeight() {
        return unloadBrokenShortWeight;
    }

    public void setUnloadBrokenShortWeight(double unloadBrokenShortWeight) {
        this.unloadBrokenShortWeight = unloadBrokenShortWeight;
    }

    public int getUnloadWetQuantity() {
        return unloadWetQuantity;
    }

    public void setUnloadWetQuantity(int unloadWetQuantity) {
        this.unloadWetQuantity = unloadWetQuantity;
    }

    public int getUnloadDirtyQuantity() {
        return unloadDirtyQuantity;
    }

    public void setUnloadDirtyQuantity(int unloadDirtyQuantity) {
        this.unloadDirtyQuantity = unloadDirtyQuantity;
    }
}
