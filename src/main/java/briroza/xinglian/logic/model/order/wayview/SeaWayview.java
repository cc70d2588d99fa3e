/*
 * Holds the box counts tracked for a sea leg: boxes sent, in-transit counts for three segments,
 * delay counts for the first two segments, and an overall delay count. It extends no type, so it
 * is not a Wayview and cannot fill ServiceTransportIO's wayview field. Every accessor reads or
 * writes one int field with no check and no link to the others.
 */
package briroza.xinglian.logic.model.order.wayview;

/**
 * Description: 海运
 */

public class SeaWayview{
    /**
     * 发送
     * 发送件数
     */
    private int sentBoxQuantity;
    /**
     * 一段在途
     * 在途件数
     */
    private int firstTransitBoxQuantity;
    /**
     * 一段疏港
     * 延期件数
     */
    private int firstDelayBoxQuantity;

    /**
     * 中转出港
     * 在途件数
     */
    private int secondTransitBoxQuantity;
    /**
     * 二段疏港
     * 延期件数
     */
    private int secondDelayBoxQuantity;

    /**
     * 三段在途
     * 在途件数
     */
    private int thirdTransitBoxQuantity;

    /**
     * 敬老院
     * 延期件数
     */
    private int delayBoxQuantity;

    /** 环节发送件数 */
    public int getSentBoxQuantity() {
        return sentBoxQuantity;
    }

    /**
     * Setting the sent count leaves every transit and delay count unchanged; nothing sums or
     * bounds them against it.
     */
    public void setSentBoxQuantity(int sentBoxQuantity) {
        this.sentBoxQuantity = sentBoxQuantity;
    }

    /** 一段在途件数 */
    public int getFirstTransitBoxQuantity() {
        return firstTransitBoxQuantity;
    }

    /**
     * Each segment's in-transit count is stored apart from that segment's delay count.
     */
    public void setFirstTransitBoxQuantity(int firstTransitBoxQuantity) {
        this.firstTransitBoxQuantity = firstTransitBoxQuantity;
    }

    /** 一段疏港 */
    public int getFirstDelayBoxQuantity() {
        return firstDelayBoxQuantity;
    }

    /**
     * The first and second delay counts are separate from delayBoxQuantity, and none is summed
     * into another.
     */
    public void setFirstDelayBoxQuantity(int firstDelayBoxQuantity) {
        this.firstDelayBoxQuantity = firstDelayBoxQuantity;
    }

    /** 中转出港 */
    public int getSecondTransitBoxQuantity() {
        return secondTransitBoxQuantity;
    }

    public void setSecondTransitBoxQuantity(int secondTransitBoxQuantity) {
        this.secondTransitBoxQuantity = secondTransitBoxQuantity;
    }

    /** 二段疏港 */
    public int getSecondDelayBoxQuantity() {
        return secondDelayBoxQuantity;
    }

    public void setSecondDelayBoxQuantity(int secondDelayBoxQuantity) {
        this.secondDelayBoxQuantity = secondDelayBoxQuantity;
    }

    /** 三段在途 */
    public int getThirdTransitBoxQuantity() {
        return thirdTransitBoxQuantity;
    }

    /**
     * The third segment has only an in-transit count, with no matching delay field in this class.
     */
    public void setThirdTransitBoxQuantity(int thirdTransitBoxQuantity) {
        this.thirdTransitBoxQuantity = thirdTransitBoxQuantity;
    }

    /** 敬老院 */
    public int getDelayBoxQuantity() {
        return delayBoxQuantity;
    }

    public void setDelayBoxQuantity(int delayBoxQuantity) {
        this.delayBoxQuantity = delayBoxQuantity;
    }
}
