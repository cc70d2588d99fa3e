/*
 * Holds one address record as plain fields and moves it between screens as a Parcelable. The full
 * constructor and the setters fill it. writeToParcel and the Parcel constructor copy all thirteen
 * fields in one fixed order, and CREATOR ties the two together so an Intent or Bundle can rebuild
 * the object.
 */
package briroza.xinglian.logic.model.home.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The start or end address of an order as the address screen edits it, and the request body of
 * an address save. Unlike EmployeeAddressVO it holds the address type as its key.
 */
public class CustomerAddressForm implements Parcelable {
    private String addressId;
    private String province;
    private String city;
    private String county;
    private String detailAddress;
    private String contactName;
    private String phoneNumber;
    private String postcode;
    /**
     * Written to a parcel as one byte; see writeToParcel.
     */
    private boolean defaultAddress;
    private long uid;
    private String addressType;// "send" or "receive"
    private String remark;
    private long posttime;

    /**
     * Leaves the strings null, defaultAddress false, and uid and posttime 0; the setters then fill
     * in the editable parts.
     */
    public CustomerAddressForm() {
    }

    /**
     * The parameters follow the field order, which is also the parcel order. Most are strings, so
     * swapping two string arguments still compiles.
     */
    public CustomerAddressForm(String addressId, String province, String city, String county, String detailAddress,
                               String contactName, String phoneNumber, String postcode, boolean defaultAddress, long uid,
                               String addressType, String remark, long posttime) {
        this.addressId = addressId;
        this.province = province;
        this.city = city;
        this.county = county;
        this.detailAddress = detailAddress;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.postcode = postcode;
        this.defaultAddress = defaultAddress;
        this.uid = uid;
        this.addressType = addressType;
        this.remark = remark;
        this.posttime = posttime;
    }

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the reads in CustomerAddressForm(Parcel).
        dest.writeString(this.addressId);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.detailAddress);
        dest.writeString(this.contactName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.postcode);
        // A boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uid);
        dest.writeString(this.addressType);
        dest.writeString(this.remark);
        dest.writeLong(this.posttime);
    }

    /**
     * Reads back in exactly the write order. A Parcel has no field names, so one moved or missing
     * read shifts every later value and can mix strings with longs.
     */
    protected CustomerAddressForm(Parcel in) {
        this.addressId = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.detailAddress = in.readString();
        this.contactName = in.readString();
        this.phoneNumber = in.readString();
        this.postcode = in.readString();
        // Any nonzero byte reads back as true.
        this.defaultAddress = in.readByte() != 0;
        this.uid = in.readLong();
        this.addressType = in.readString();
        this.remark = in.readString();
        this.posttime = in.readLong();
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel hands the
     * parcel to the protected constructor, and newArray builds typed arrays.
     */
    public static final Creator<CustomerAddressForm> CREATOR = new Creator<CustomerAddressForm>() {
        @Override
        public CustomerAddressForm createFromParcel(Parcel source) {
            return new CustomerAddressForm(source);
        }

        @Override
        public CustomerAddressForm[] newArray(int size) {
            return new CustomerAddressForm[size];
        }
    };
}
