/*
 * Holds the cargo fields from OrderAppForm.CargoIO, but with spec, boxType and specialType as
 * plain strings, so the whole object can be written to an Android Parcel. writeToParcel writes the
 * fields in a fixed sequence. The protected Parcel constructor, reached through CREATOR, reads
 * them back in exactly that sequence with matching types. Any field added or reordered must change
 * in both places at the same position, or every later field is read from the wrong bytes.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class TempCargoIO implements Parcelable {

    private String cargoNo;
    private String cargoName;
    private String brand;
    private String grade;
    private String spec;
    private String boxType;
    private int boxQuantity;
    private double boxWeight;
    private double weight;
    private int quantity;
    private double volume;
    private String specialType;
    private double worth;
    private String remark;

    /**
     * Assigns every field straight from its argument, with no checks or defaults. This is the only
     * public way to build an instance, so all fourteen values must be supplied.
     */
    public TempCargoIO(String cargoNo, String cargoName, String brand, String grade, String spec, String boxType, int boxQuantity, double boxWeight, double weight, int quantity, double volume, String specialType, double worth, String remark) {
        this.cargoNo = cargoNo;
        this.cargoName = cargoName;
        this.brand = brand;
        this.grade = grade;
        this.spec = spec;
        this.boxType = boxType;
        this.boxQuantity = boxQuantity;
        this.boxWeight = boxWeight;
        this.weight = weight;
        this.quantity = quantity;
        this.volume = volume;
        this.specialType = specialType;
        this.worth = worth;
        this.remark = remark;
    }

    public String getCargoNo() {
        return cargoNo;
    }

    public void setCargoNo(String cargoNo) {
        this.cargoNo = cargoNo;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public int getBoxQuantity() {
        return boxQuantity;
    }

    public void setBoxQuantity(int boxQuantity) {
        this.boxQuantity = boxQuantity;
    }

    public double getBoxWeight() {
        return boxWeight;
    }

    public void setBoxWeight(double boxWeight) {
        this.boxWeight = boxWeight;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, and readString returns it as null, so unset string fields
        // survive the round trip.
        out.writeString(cargoNo);
        out.writeString(cargoName);
        out.writeString(brand);
        out.writeString(grade);
        out.writeString(spec);
        out.writeString(boxType);
        // The int and double writes are interleaved (int, double, double, int, double, …); the
        // constructor must read the same types in the same sequence.
        out.writeInt(boxQuantity);
        out.writeDouble(boxWeight);
        out.writeDouble(weight);
        out.writeInt(quantity);
        out.writeDouble(volume);
        out.writeString(specialType);
        out.writeDouble(worth);
        out.writeString(remark);
    }

    /**
     * Android finds this object by its exact name CREATOR, and it must be public static final,
     * when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator<TempCargoIO> CREATOR = new Parcelable.Creator<TempCargoIO>() {
        @Override
        public TempCargoIO createFromParcel(Parcel in) {
            return new TempCargoIO(in);
        }

        @Override
        public TempCargoIO[] newArray(int size) {
            return new TempCargoIO[size];
        }
    };

    /**
     * Reads the fields in the same order and with the same types that writeToParcel wrote them. It
     * is protected so that other code normally builds instances through CREATOR or the public
     * constructor.
     */
    protected TempCargoIO(Parcel in) {
        this.cargoNo = in.readString();
        this.cargoName = in.readString();
        this.brand = in.readString();
        this.grade = in.readString();
        this.spec = in.readString();
        this.boxType = in.readString();
        this.boxQuantity = in.readInt();
        this.boxWeight = in.readDouble();
        this.weight = in.readDouble();
        this.quantity = in.readInt();
        this.volume = in.readDouble();
        this.specialType = in.readString();
        this.worth = in.readDouble();
        // The last value read must be the last value written; reading past it would pull bytes
        // that belong to whatever follows in the Parcel.
        this.remark = in.readString();
    }
}
