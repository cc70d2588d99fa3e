/*
 * Carries the outcome of a receipt confirmation: actual count and weight, missing, broken, dirty
 * and wet counts, boxes sent, sign-off file links, a complaint id, a day count and a flag saying
 * whether complaining is allowed. It is a plain bean with no Parcelable support and no checks, so
 * each value is exactly what was set.
 */
package briroza.xinglian.logic.model.order;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class ComfirmVo extends BasicModel {
    private String type;
    /**
     * Actual, lacking, broken, dirty and wet counts are independent ints; nothing checks that they
     * add up or stay non-negative.
     */
    private int actualQuantity;
    private double actualWeight;
    private int lackQuantity;
    private int brokenQuantity;
    /**
     * Broken or short weight is a double kept apart from actualWeight, with neither derived from
     * the other.
     */
    private double brokenShortWeight;
    private int dirtyQuantity;// 污损
    private int wetQuantity;// 湿损数量
    private int sentBoxQuantity;
    /**
     * Unlike the lists in Booking, this one has no initial value, so callers must handle null
     * before setSignList is called.
     */
    private List<String> signList;// 相关签收证明url
    /**
     * Stays null while no complaint is linked.
     */
    private String complainId;// 投诉Id
    private int totalDay;
    /**
     * Defaults to false, so an unset confirmation reports that the complaint button is not
     * allowed.
     */
    private boolean complainBtn;// 是否允许投诉按钮

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(int actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public int getLackQuantity() {
        return lackQuantity;
    }

    public void setLackQuantity(int lackQuantity) {
        this.lackQuantity = lackQuantity;
    }

    public int getBrokenQuantity() {
        return brokenQuantity;
    }

    public void setBrokenQuantity(int brokenQuantity) {
        this.brokenQuantity = brokenQuantity;
    }

    public double getBrokenShortWeight() {
        return brokenShortWeight;
    }

    public void setBrokenShortWeight(double brokenShortWeight) {
        this.brokenShortWeight = brokenShortWeight;
    }

    public int getDirtyQuantity() {
        return dirtyQuantity;
    }

    public void setDirtyQuantity(int dirtyQuantity) {
        this.dirtyQuantity = dirtyQuantity;
    }

    public int getWetQuantity() {
        return wetQuantity;
    }

    public void setWetQuantity(int wetQuantity) {
        this.wetQuantity = wetQuantity;
    }

    public int getSentBoxQuantity() {
        return sentBoxQuantity;
    }

    public void setSentBoxQuantity(int sentBoxQuantity) {
        this.sentBoxQuantity = sentBoxQuantity;
    }

    public List<String> getSignList() {
        return signList;
    }

    public void setSignList(List<String> signList) {
        this.signList = signList;
    }

    public String getComplainId() {
        return complainId;
    }

    public void setComplainId(String complainId) {
        this.complainId = complainId;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public boolean isComplainBtn() {
        return complainBtn;
    }

    public void setComplainBtn(boolean complainBtn) {
        this.complainBtn = complainBtn;
    }
}
