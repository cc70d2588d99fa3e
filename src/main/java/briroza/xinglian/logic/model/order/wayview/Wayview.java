/*
 * Flat, mutable record of forty-six ints, doubles, longs and one string that can be passed between
 * Android components as a Parcelable. Callers build it with the no-argument constructor and
 * setters, or Android rebuilds it through CREATOR, which hands the parcel to the protected
 * constructor. writeToParcel and that constructor must stay in lockstep: they touch the same
 * fields in the same order with matching primitive types, because a parcel carries no field names.
 * Every numeric field defaults to zero and riverWaybillNumber to null until set, and no accessor
 * checks ranges or derives one figure from another.
 */
package briroza.xinglian.logic.model.order.wayview;

import android.os.Parcel;
import android.os.Parcelable;

// 未装 到达 运输  吐口
public class Wayview implements Parcelable{

    /**
     * Declaration order does not matter for parceling; the wire order is set only by writeToParcel
     * and the parcel constructor, so a new field declared here must also be added to both.
     */
    private int actualQuantity;// 实点
    private double actualWeight;// 实装重量
    private int lackQuantity;// 短少箱数
    private int brokenQuantity;// 破损箱数
    private double brokenShortWeight;// 破损短少重量
    private int dirtyQuantity;// 污染箱数
    private int wetQuantity;// 受潮箱数
    /**
     * Separate from shippedBoxQuantity below, so setting one does not update the other, and each
     * is parceled on its own.
     */
    private int sentBoxQuantity;// 已发箱数
    private double shippedWeight;// 已发重量
    /**
     * Distinct from loadingProgress further down: both are doubles and both are parceled, but
     * nothing copies one into the other, so readers must use the field their writer filled.
     */
    private double loadingProcess;// 装货进度
    private double notLoadingWeight;// 未装重量
    private double transitWeight;// 在途货重
    private double arrivalWeight;// 到达货重
    private double unloadedWeight;// 卸车总重
    private double straightWeight;// 直接重量
    private double entranceWeight;// 入库重量
    private double yardTakeWeight;// 堆场提走重量
    private double yardKeepWeight;// 堆场留存重量
    /**
     * Declared double, unlike the other box counts, so its getter and setter use double and the
     * parcel carries it with writeDouble and readDouble. Changing its type means changing all four
     * places together.
     */
    private double shippedBoxQuantity;// 已发箱数
    private int notLoadingBoxQuantity;// 未装箱数
    private double outputCompleteProcess;// 吐口完成进度
    private int delayBoxQuantity;// 延期箱数

    // 运输信息
    private int transitBoxQuantity;// 在途箱数
    private double loadingProgress;// 装货进度
    private double shipmentWeight;// 开航重量
    private int rejectQuantity;// 拒收箱数
    /**
     * The only reference field, and it may be null; Parcel.writeString and readString carry a null
     * through as null.
     */
    private String riverWaybillNumber;// 理货报告号--河运大报号
    /**
     * Whole days as an int; no code here computes it from the date fields.
     */
    private int transitDuration;// 运输时长（天数）
    private double unloadProgress;// 卸车进度

    // 卸车进度
    private long unloadDate;// 卸车时间
    /**
     * The date fields are longs with no unit conversion in this class; they are parceled as-is, so
     * writer and reader must agree on what they hold.
     */
    private long unloadCompleteDate;// 卸车完成时间
    private long destinationDate;// 出目时间
    /**
     * Not derived from the dates above; it stays zero unless set.
     */
    private int delayDay;// 延期天数
    /**
     * The unload-prefixed damage fields are kept apart from the unprefixed damage fields near the
     * top, and each pair is set and parceled independently.
     */
    private int unloadLackQuantity;// 短少箱数
    private int unloadBrokenQuantity;// 破损箱数
    private double unloadBrokenShortWeight;// 破损短少重量
    private int unloadWetQuantity;// 受潮箱数
    private int unloadDirtyQuantity;// 污染箱数
    /**
     * The first, second and third class counts are plain ints with no stored total, so any sum
     * across classes has to be computed by the caller.
     */
    private int firstTransitBoxQuantity;// 一类在途箱数
    private int firstDelayBoxQuantity;// 一类延期箱数
    private int secondTransitBoxQuantity;// 二类在途箱数
    private int secondDelayBoxQuantity;// 二类延期箱数
    private int thirdTransitBoxQuantity;// 三类在途箱数
    /**
     * No code here ties the surplus, unsent and comeback counts to sentBoxQuantity.
     */
    private int surplusBoxQuantity;// 剩余箱数
    private int unsentBoxQuantity;// 未发箱数
    private int comebackBoxQuantity;// 回空箱数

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

    public int getWetQuantity() {
        return wetQuantity;
    }

    public void setWetQuantity(int wetQuantity) {
        this.wetQuantity = wetQuantity;
    }

    public double getLoadingProcess() {
        return loadingProcess;
    }

    public void setLoadingProcess(double loadingProcess) {
        this.loadingProcess = loadingProcess;
    }

    public double getNotLoadingWeight() {
        return notLoadingWeight;
    }

    public void setNotLoadingWeight(double notLoadingWeight) {
        this.notLoadingWeight = notLoadingWeight;
    }

    public double getTransitWeight() {
        return transitWeight;
    }

    public void setTransitWeight(double transitWeight) {
        this.transitWeight = transitWeight;
    }

    public double getArrivalWeight() {
        return arrivalWeight;
    }

    public void setArrivalWeight(double arrivalWeight) {
        this.arrivalWeight = arrivalWeight;
    }

    public double getShippedWeight() {
        return shippedWeight;
    }

    public void setShippedWeight(double shippedWeight) {
        this.shippedWeight = shippedWeight;
    }

    public int getSentBoxQuantity() {
        return sentBoxQuantity;
    }

    public void setSentBoxQuantity(int sentBoxQuantity) {
        this.sentBoxQuantity = sentBoxQuantity;
    }

    public double getUnloadedWeight() {
        return unloadedWeight;
    }

    public void setUnloadedWeight(double unloadedWeight) {
        this.unloadedWeight = unloadedWeight;
    }

    public double getStraightWeight() {
        return straightWeight;
    }

    public void setStraightWeight(double straightWeight) {
        this.straightWeight = straightWeight;
    }

    public double getEntranceWeight() {
        return entranceWeight;
    }

    public void setEntranceWeight(double entranceWeight) {
        this.entranceWeight = entranceWeight;
    }

    public double getYardTakeWeight() {
        return yardTakeWeight;
    }

    public void setYardTakeWeight(double yardTakeWeight) {
        this.yardTakeWeight = yardTakeWeight;
    }

    public double getYardKeepWeight() {
        return yardKeepWeight;
    }

    public void setYardKeepWeight(double yardKeepWeight) {
        this.yardKeepWeight = yardKeepWeight;
    }

    public double getShippedBoxQuantity() {
        return shippedBoxQuantity;
    }

    /**
     * Accepts a double to match the field's type, so an int argument widens without notice.
     */
    public void setShippedBoxQuantity(double shippedBoxQuantity) {
        this.shippedBoxQuantity = shippedBoxQuantity;
    }

    public int getNotLoadingBoxQuantity() {
        return notLoadingBoxQuantity;
    }

    public void setNotLoadingBoxQuantity(int notLoadingBoxQuantity) {
        this.notLoadingBoxQuantity = notLoadingBoxQuantity;
    }

    public double getOutputCompleteProcess() {
        return outputCompleteProcess;
    }

    public void setOutputCompleteProcess(double outputCompleteProcess) {
        this.outputCompleteProcess = outputCompleteProcess;
    }

    public int getDelayBoxQuantity() {
        return delayBoxQuantity;
    }

    public void setDelayBoxQuantity(int delayBoxQuantity) {
        this.delayBoxQuantity = delayBoxQuantity;
    }

    public int getTransitBoxQuantity() {
        return transitBoxQuantity;
    }

    public void setTransitBoxQuantity(int transitBoxQuantity) {
        this.transitBoxQuantity = transitBoxQuantity;
    }

    public double getLoadingProgress() {
        return loadingProgress;
    }

    public void setLoadingProgress(double loadingProgress) {
        this.loadingProgress = loadingProgress;
    }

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

    public String getRiverWaybillNumber() {
        return riverWaybillNumber;
    }

    /**
     * Null is allowed and survives parceling.
     */
    public void setRiverWaybillNumber(String riverWaybillNumber) {
        this.riverWaybillNumber = riverWaybillNumber;
    }

    public int getTransitDuration() {
        return transitDuration;
    }

    public void setTransitDuration(int transitDuration) {
        this.transitDuration = transitDuration;
    }

    public double getUnloadProgress() {
        return unloadProgress;
    }

    public void setUnloadProgress(double unloadProgress) {
        this.unloadProgress = unloadProgress;
    }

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

    public int getFirstTransitBoxQuantity() {
        return firstTransitBoxQuantity;
    }

    public void setFirstTransitBoxQuantity(int firstTransitBoxQuantity) {
        this.firstTransitBoxQuantity = firstTransitBoxQuantity;
    }

    public int getFirstDelayBoxQuantity() {
        return firstDelayBoxQuantity;
    }

    public void setFirstDelayBoxQuantity(int firstDelayBoxQuantity) {
        this.firstDelayBoxQuantity = firstDelayBoxQuantity;
    }

    public int getSecondTransitBoxQuantity() {
        return secondTransitBoxQuantity;
    }

    public void setSecondTransitBoxQuantity(int secondTransitBoxQuantity) {
        this.secondTransitBoxQuantity = secondTransitBoxQuantity;
    }

    public int getSecondDelayBoxQuantity() {
        return secondDelayBoxQuantity;
    }

    public void setSecondDelayBoxQuantity(int secondDelayBoxQuantity) {
        this.secondDelayBoxQuantity = secondDelayBoxQuantity;
    }

    public int getThirdTransitBoxQuantity() {
        return thirdTransitBoxQuantity;
    }

    public void setThirdTransitBoxQuantity(int thirdTransitBoxQuantity) {
        this.thirdTransitBoxQuantity = thirdTransitBoxQuantity;
    }

    public int getSurplusBoxQuantity() {
        return surplusBoxQuantity;
    }

    public void setSurplusBoxQuantity(int surplusBoxQuantity) {
        this.surplusBoxQuantity = surplusBoxQuantity;
    }

    public int getUnsentBoxQuantity() {
        return unsentBoxQuantity;
    }

    public void setUnsentBoxQuantity(int unsentBoxQuantity) {
        this.unsentBoxQuantity = unsentBoxQuantity;
    }

    public int getComebackBoxQuantity() {
        return comebackBoxQuantity;
    }

    public void setComebackBoxQuantity(int comebackBoxQuantity) {
        this.comebackBoxQuantity = comebackBoxQuantity;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all forty-six fields in a fixed sequence using type-specific calls, and flags is not
     * consulted. The parcel constructor reads them back in exactly this sequence. Reordering,
     * adding or dropping a write without mirroring it there makes every later read take the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actualQuantity);
        dest.writeDouble(this.actualWeight);
        dest.writeInt(this.lackQuantity);
        dest.writeInt(this.brokenQuantity);
        dest.writeDouble(this.brokenShortWeight);
        dest.writeInt(this.dirtyQuantity);
        dest.writeInt(this.wetQuantity);
        dest.writeInt(this.sentBoxQuantity);
        dest.writeDouble(this.shippedWeight);
        dest.writeDouble(this.loadingProcess);
        dest.writeDouble(this.notLoadingWeight);
        dest.writeDouble(this.transitWeight);
        dest.writeDouble(this.arrivalWeight);
        dest.writeDouble(this.unloadedWeight);
        dest.writeDouble(this.straightWeight);
        dest.writeDouble(this.entranceWeight);
        dest.writeDouble(this.yardTakeWeight);
        dest.writeDouble(this.yardKeepWeight);
        // Written as a double because the field is one; the matching read is readDouble at the
        // same position.
        dest.writeDouble(this.shippedBoxQuantity);
        dest.writeInt(this.notLoadingBoxQuantity);
        dest.writeDouble(this.outputCompleteProcess);
        dest.writeInt(this.delayBoxQuantity);
        dest.writeInt(this.transitBoxQuantity);
        dest.writeDouble(this.loadingProgress);
        dest.writeDouble(this.shipmentWeight);
        dest.writeInt(this.rejectQuantity);
        // writeString accepts null, so an unset waybill number comes back as null.
        dest.writeString(this.riverWaybillNumber);
        dest.writeInt(this.transitDuration);
        dest.writeDouble(this.unloadProgress);
        // The three date longs go in one after another, matching the three consecutive readLong
        // calls in the constructor.
        dest.writeLong(this.unloadDate);
        dest.writeLong(this.unloadCompleteDate);
        dest.writeLong(this.destinationDate);
        dest.writeInt(this.delayDay);
        dest.writeInt(this.unloadLackQuantity);
        dest.writeInt(this.unloadBrokenQuantity);
        dest.writeDouble(this.unloadBrokenShortWeight);
        dest.writeInt(this.unloadWetQuantity);
        dest.writeInt(this.unloadDirtyQuantity);
        dest.writeInt(this.firstTransitBoxQuantity);
        dest.writeInt(this.firstDelayBoxQuantity);
        dest.writeInt(this.secondTransitBoxQuantity);
        dest.writeInt(this.secondDelayBoxQuantity);
        dest.writeInt(this.thirdTransitBoxQuantity);
        dest.writeInt(this.surplusBoxQuantity);
        dest.writeInt(this.unsentBoxQuantity);
        // Last write, so any field appended after this line needs a read appended after the
        // comebackBoxQuantity read.
        dest.writeInt(this.comebackBoxQuantity);
    }

    /**
     * Public no-argument constructor for callers that build the object through setters; all fields
     * start at their defaults.
     */
    public Wayview(){}

    /**
     * Rebuilds an instance by reading the parcel in writeToParcel's order. Being protected, it is
     * reached outside this package only from subclasses or through CREATOR.
     */
    protected Wayview(Parcel in) {
        // Reads must mirror writes one for one: readInt for writeInt, readDouble for writeDouble,
        // readLong for writeLong and readString for writeString.
        this.actualQuantity = in.readInt();
        this.actualWeight = in.readDouble();
        this.lackQuantity = in.readInt();
        this.brokenQuantity = in.readInt();
        this.brokenShortWeight = in.readDouble();
        this.dirtyQuantity = in.readInt();
        this.wetQuantity = in.readInt();
        this.sentBoxQuantity = in.readInt();
        this.shippedWeight = in.readDouble();
        this.loadingProcess = in.readDouble();
        this.notLoadingWeight = in.readDouble();
        this.transitWeight = in.readDouble();
        this.arrivalWeight = in.readDouble();
        this.unloadedWeight = in.readDouble();
        this.straightWeight = in.readDouble();
        this.entranceWeight = in.readDouble();
        this.yardTakeWeight = in.readDouble();
        this.yardKeepWeight = in.readDouble();
        // This readDouble pairs with the writeDouble for shippedBoxQuantity; reading it as an int
        // would misalign every field after it.
        this.shippedBoxQuantity = in.readDouble();
        this.notLoadingBoxQuantity = in.readInt();
        this.outputCompleteProcess = in.readDouble();
        this.delayBoxQuantity = in.readInt();
        this.transitBoxQuantity = in.readInt();
        this.loadingProgress = in.readDouble();
        this.shipmentWeight = in.readDouble();
        this.rejectQuantity = in.readInt();
        // Yields null if null was written.
        this.riverWaybillNumber = in.readString();
        this.transitDuration = in.readInt();
        this.unloadProgress = in.readDouble();
        // Three consecutive readLong calls cover the unload, unload-complete and destination
        // dates.
        this.unloadDate = in.readLong();
        this.unloadCompleteDate = in.readLong();
        this.destinationDate = in.readLong();
        this.delayDay = in.readInt();
        this.unloadLackQuantity = in.readInt();
        this.unloadBrokenQuantity = in.readInt();
        this.unloadBrokenShortWeight = in.readDouble();
        this.unloadWetQuantity = in.readInt();
        this.unloadDirtyQuantity = in.readInt();
        this.firstTransitBoxQuantity = in.readInt();
        this.firstDelayBoxQuantity = in.readInt();
        this.secondTransitBoxQuantity = in.readInt();
        this.secondDelayBoxQuantity = in.readInt();
        this.thirdTransitBoxQuantity = in.readInt();
        this.surplusBoxQuantity = in.readInt();
        this.unsentBoxQuantity = in.readInt();
        // Final read, which leaves the parcel positioned at whatever data was written after this
        // object.
        this.comebackBoxQuantity = in.readInt();
    }

    /**
     * Static field Android uses to rebuild instances from a parcel; it must be public, static and
     * named CREATOR for the framework to find it.
     */
    public static final Parcelable.Creator<Wayview> CREATOR = new Parcelable.Creator<Wayview>() {
        @Override
        public Wayview createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which does all of the reading.
            return new Wayview(source);
        }

        @Override
        public Wayview[] newArray(int size) {
            // Returns an array of the requested size whose slots start as null.
            return new Wayview[size];
        }
    };
}
