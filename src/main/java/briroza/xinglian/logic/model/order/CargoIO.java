/*
 * Describes one cargo item, including its names, brand, grade, spec, box type and count, weights,
 * volume, special type, worth and remark, and makes it Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same sequence, because a Parcel stores values
 * by position, not by name. The no-arg constructor and setters build an item by hand, and CREATOR
 * rebuilds one from a Parcel.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import briroza.xinglian.logic.model.home.inquiry.SpecialType;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.Spec;

public class CargoIO implements Parcelable {
    /**
     * A separate name field, distinct from cargoName; both are kept and both are parcelled, with
     * name written third.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String cargoNo;// 货物编号
    private String cargoName;// 货物名称
    private String brand;// 品牌
    private String grade;// 等级
    private Spec spec;// 规格
    private BoxType boxType;// 柜型
    /**
     * Box quantity and box weight are plain primitives that default to 0, and nothing here links
     * them to the overall weight or quantity.
     */
    private int boxQuantity;// Box装柜数量
    private double boxWeight;// Box G.W(Kgs)
    private double weight;
    // 吨数
    private int quantity;
    // 件数
    private double volume;
    // 体积
    private SpecialType specialType;
    // 特殊货值
    private double worth;
    // 货物总价值
    private String remark;
    // 备注信息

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

    public Spec getSpec() {
        return spec;
    }

    public void setSpec(Spec spec) {
        this.spec = spec;
    }

    public BoxType getBoxType() {
        return boxType;
    }

    public void setBoxType(BoxType boxType) {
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

    public SpecialType getSpecialType() {
        return specialType;
    }

    public void setSpecialType(SpecialType specialType) {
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
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: cargoNo, cargoName, name, brand, grade, spec, boxType, boxQuantity,
        // boxWeight, weight, quantity, volume, specialType, worth, remark; the constructor below
        // reads the same order.
        dest.writeString(this.cargoNo);
        dest.writeString(this.cargoName);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.grade);
        // Nested parcelables may be null: writeParcelable records a null marker, and
        // readParcelable returns null for it.
        dest.writeParcelable(this.spec, flags);
        dest.writeParcelable(this.boxType, flags);
        dest.writeInt(this.boxQuantity);
        // Several neighbouring fields are doubles, so swapping two of them here without the
        // matching swap in the reader fails silently, for example with weight 2.5 and volume 10.0
        // coming back as weight 10.0 and volume 2.5.
        dest.writeDouble(this.boxWeight);
        dest.writeDouble(this.weight);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.volume);
        dest.writeParcelable(this.specialType, flags);
        dest.writeDouble(this.worth);
        dest.writeString(this.remark);
    }

    public CargoIO() {
    }

    /**
     * Reads fields back in the same sequence as writeToParcel, so adding a field means inserting
     * it at the same position on both sides.
     */
    protected CargoIO(Parcel in) {
        this.cargoNo = in.readString();
        this.cargoName = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.grade = in.readString();
        // Each nested parcelable is resolved with its own class's loader so the right class is
        // found when it is rebuilt.
        this.spec = in.readParcelable(Spec.class.getClassLoader());
        this.boxType = in.readParcelable(BoxType.class.getClassLoader());
        this.boxQuantity = in.readInt();
        this.boxWeight = in.readDouble();
        this.weight = in.readDouble();
        this.quantity = in.readInt();
        this.volume = in.readDouble();
        this.specialType = in.readParcelable(SpecialType.class.getClassLoader());
        this.worth = in.readDouble();
        this.remark = in.readString();
    }

    /**
     * The static CREATOR is what the Parcel framework uses to rebuild single items and to size
     * arrays of them.
     */
    public static final Creator<CargoIO> CREATOR = new Creator<CargoIO>() {
        @Override
        public CargoIO createFromParcel(Parcel source) {
            return new CargoIO(source);
        }

        @Override
        public CargoIO[] newArray(int size) {
            return new CargoIO[size];
        }
    };
}
