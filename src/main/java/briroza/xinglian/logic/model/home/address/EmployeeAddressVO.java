/*
 * Holds one address-book entry and moves it between screens as a Parcelable. Most fields have
 * setters for editing. writeToParcel and the Parcel constructor copy all twelve fields in one
 * fixed order, and CREATOR links them for Android. The address type is a nested Parcelable object,
 * not a string.
 */
package briroza.xinglian.logic.model.home.address;

import android.os.Parcel;
import android.os.Parcelable;

import briroza.xinglian.logic.model.home.order.AddressType;

/**
 * An address of the user's address book. The screens pass it to one another as a Parcelable.
 */
public class EmployeeAddressVO implements Parcelable {
    private String addressId;
    private String province;
    private String city;
    private String county;
    private String detailAddress;// 详细地址
    private String contactName;
    private String phoneNumber;
    private String postcode;
    private boolean defaultAddress;// 默认地址
    private long uid;
    /**
     * May be null; writeParcelable records a null value too.
     */
    private AddressType addressType;// 发货地址/收货地址
    private long posttime;

    public String getAddressId() {
        return addressId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public long getUid() {
        return uid;
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public long getPosttime() {
        return posttime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the reads in EmployeeAddressVO(Parcel).
        dest.writeString(this.addressId);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.detailAddress);
        dest.writeString(this.contactName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.postcode);
        // The flag is written as one byte, 1 or 0; any nonzero byte reads back as true.
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uid);
        // writeParcelable also records the AddressType class name, which readParcelable needs to
        // find its creator. A null type is written as a null marker and read back as null.
        dest.writeParcelable(this.addressType, flags);
        dest.writeLong(this.posttime);
    }

    /**
     * Leaves every field null, false or 0.
     */
    public EmployeeAddressVO() {
    }

    /**
     * Fields are read in the same sequence writeToParcel uses. A parcel carries no names, so
     * reordering either side scrambles the values.
     */
    protected EmployeeAddressVO(Parcel in) {
        this.addressId = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.detailAddress = in.readString();
        this.contactName = in.readString();
        this.phoneNumber = in.readString();
        this.postcode = in.readString();
        this.defaultAddress = in.readByte() != 0;
        this.uid = in.readLong();
        // AddressType's class loader is passed so its class can be resolved. This read must stay
        // between uid and posttime to match the write.
        this.addressType = in.readParcelable(AddressType.class.getClassLoader());
        this.posttime = in.readLong();
    }

    /**
     * Android looks up this static field by name to rebuild the object; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Creator<EmployeeAddressVO> CREATOR = new Creator<EmployeeAddressVO>() {
        @Override
        public EmployeeAddressVO createFromParcel(Parcel source) {
            return new EmployeeAddressVO(source);
        }

        @Override
        public EmployeeAddressVO[] newArray(int size) {
            return new EmployeeAddressVO[size];
        }
    };
}
