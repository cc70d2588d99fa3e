/*
 * Holds one freight quote (unit price, whole-box price, pricing type, total, and whether in/out
 * warehouse charges are included) and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order, because
 * Parcel has no field names and reads purely by position. CREATOR is the static entry the platform
 * uses to rebuild instances from that stream. No value here is derived from another: totalAmount
 * is stored exactly as given, not computed from price.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 运费
 */
public class TempFreightIO implements Parcelable {
    /**
     * 单价
     */
    private double price;
    /** 整箱单价 */
    private double boxPrice;
    /**
     * 计费类型
     */
    private String priceType;
    /**
     * 总计运费
     */
    private double totalAmount;
    /**
     * 运费是否包含出入库费用
     */
    private boolean containOutputCharge;

    /**
     * Every field is taken as given, with no check tying totalAmount to price or boxPrice, so
     * callers keep them consistent.
     */
    public TempFreightIO(double price, double boxPrice, String priceType, double totalAmount, boolean containOutputCharge) {
        this.price = price;
        this.boxPrice = boxPrice;
        this.priceType = priceType;
        this.totalAmount = totalAmount;
        this.containOutputCharge = containOutputCharge;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isContainOutputCharge() {
        return containOutputCharge;
    }

    public void setContainOutputCharge(boolean containOutputCharge) {
        this.containOutputCharge = containOutputCharge;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout (price, boxPrice, priceType, totalAmount, flag), and
        // changing it without changing the Parcel constructor shifts every later read.
        dest.writeDouble(this.price);
        dest.writeDouble(this.boxPrice);
        dest.writeString(this.priceType);
        dest.writeDouble(this.totalAmount);
        // The flag goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.containOutputCharge ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; priceType comes back null
     * if it was written as null.
     */
    protected TempFreightIO(Parcel in) {
        this.price = in.readDouble();
        this.boxPrice = in.readDouble();
        this.priceType = in.readString();
        this.totalAmount = in.readDouble();
        // Any nonzero byte reads as true, so the 1 written for true restores true.
        this.containOutputCharge = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; the platform looks up this static field to recreate single instances
     * and arrays.
     */
    public static final Parcelable.Creator<TempFreightIO> CREATOR = new Parcelable.Creator<TempFreightIO>() {
        @Override
        public TempFreightIO createFromParcel(Parcel source) {
            return new TempFreightIO(source);
        }

        @Override
        public TempFreightIO[] newArray(int size) {
            return new TempFreightIO[size];
        }
    };
}
