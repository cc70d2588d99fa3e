/*
 * Carries one address with its contact and two flags, and makes it parcelable so it can be handed
 * between Android components. The ten-argument constructor fills every field at once, while the
 * setters cover only part of them. writeToParcel and the Parcel constructor form a matched pair
 * that must stay in step field for field.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The start or end address of a booking, an inquiry or an order. Not the region tree of
 * home.address.AddressVo.
 */
public class AddressVO implements Parcelable {
    /**
     * addressId, postcode and defaultAddress have no getter or setter here; the full constructor
     * or unparcelling fills them.
     */
    private String addressId;
    private String province;
    private String city;
    private String county;
    private String detailAddress;
    private String contactName;
    private String phoneNumber;
    private String postcode;
    private boolean defaultAddress;
    private boolean commonAddress;// 设为常用地址

    public AddressVO() {
    }

    /**
     * The arguments follow field order, and the two trailing booleans sit side by side, so
     * swapping them compiles silently.
     */
    public AddressVO(String addressId, String province, String city, String county, String detailAddress,
                     String contactName, String phoneNumber, String postcode, boolean defaultAddress, boolean commonAddress) {
        this.addressId = addressId;
        this.province = province;
        this.city = city;
        this.county = county;
        this.detailAddress = detailAddress;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.postcode = postcode;
        this.defaultAddress = defaultAddress;
        this.commonAddress = commonAddress;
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

    public boolean isCommonAddress() {
        return commonAddress;
    }

    public void setCommonAddress(boolean commonAddress) {
        this.commonAddress = commonAddress;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and bytes, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the reads in AddressVO(Parcel).
        dest.writeString(this.addressId);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.detailAddress);
        dest.writeString(this.contactName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.postcode);
        // Parcel has no boolean write here, so each flag goes out as one byte, 1 or 0.
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commonAddress ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added in one place but not the
     * other shifts every later value, so the phone number would land in postcode.
     */
    protected AddressVO(Parcel in) {
        this.addressId = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.detailAddress = in.readString();
        this.contactName = in.readString();
        this.phoneNumber = in.readString();
        this.postcode = in.readString();
        // Any non-zero byte reads back as true, so a written 1 gives true and 0 gives false.
        this.defaultAddress = in.readByte() != 0;
        this.commonAddress = in.readByte() != 0;
    }

    public static final Creator<AddressVO> CREATOR = new Creator<AddressVO>() {
        @Override
        public AddressVO createFromParcel(Parcel source) {
            return new AddressVO(source);
        }

        @Override
        public AddressVO[] newArray(int size) {
            return new AddressVO[size];
        }
    };
}
