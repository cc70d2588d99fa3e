/*
 * Holds a freight quote, made up of a unit price, a per-box price, a price type, a total and a
 * flag, and makes it Parcelable. The total is stored as given, not computed from the prices.
 * writeToParcel and the Parcel constructor use the same field order, with the boolean flag encoded
 * as a byte.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class FreightIO implements Parcelable {
    private double price;// 运费
    private double boxPrice;// 柜子的运费
    private PriceType priceType;// 类型
    /**
     * The total is independent of price and boxPrice; changing either price does not update it.
     */
    private double totalAmount;// 总计
    /**
     * The explicit false matches Java's default, so a fresh instance reports the flag as off.
     */
    private boolean containOutputCharge = false;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public PriceType getPriceType() {
        return priceType;
    }

    public void setPriceType(PriceType priceType) {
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
        dest.writeDouble(this.price);
        dest.writeDouble(this.boxPrice);
        // The price type is a nested parcelable and may be null; a null is written as a marker and
        // read back as null.
        dest.writeParcelable(this.priceType, flags);
        dest.writeDouble(this.totalAmount);
        // The flag is written as the byte 1 or 0, and the reader below treats any non-zero byte as
        // true.
        dest.writeByte(this.containOutputCharge ? (byte) 1 : (byte) 0);
    }

    public FreightIO() {
    }

    /**
     * Reads price, boxPrice, priceType, totalAmount and then the flag byte, matching the write
     * order, so the two methods must change together.
     */
    protected FreightIO(Parcel in) {
        this.price = in.readDouble();
        this.boxPrice = in.readDouble();
        this.priceType = in.readParcelable(PriceType.class.getClassLoader());
        this.totalAmount = in.readDouble();
        this.containOutputCharge = in.readByte() != 0;
    }

    public static final Creator<FreightIO> CREATOR = new Creator<FreightIO>() {
        @Override
        public FreightIO createFromParcel(Parcel source) {
            return new FreightIO(source);
        }

        @Override
        public FreightIO[] newArray(int size) {
            return new FreightIO[size];
        }
    };
}
