/*
 * Holds a company with its contact name, phone number and address, and carries them between
 * screens as a Parcelable by writing and reading the four strings in the same order.
 */
package briroza.xinglian.logic.model.home.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 委托方: the company that gives the order, with its contact.
 */
public class CustomerVO implements Parcelable {
    private String companyName;
    private String contactName;
    private String phoneNumber;
    private String address;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ReceiverVO reuses this write and the protected reader below, so a field added here must
        // be added in both places, and it then applies to both classes.
        dest.writeString(this.companyName);
        dest.writeString(this.contactName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.address);
    }

    public CustomerVO() {
    }

    /**
     * Protected so that ReceiverVO can call it through super(in); the four reads mirror the write
     * order.
     */
    protected CustomerVO(Parcel in) {
        this.companyName = in.readString();
        this.contactName = in.readString();
        this.phoneNumber = in.readString();
        this.address = in.readString();
    }

    /**
     * Builds a plain CustomerVO; a ReceiverVO parcel is rebuilt through ReceiverVO's own CREATOR
     * instead.
     */
    public static final Creator<CustomerVO> CREATOR = new Creator<CustomerVO>() {
        @Override
        public CustomerVO createFromParcel(Parcel source) {
            return new CustomerVO(source);
        }

        @Override
        public CustomerVO[] newArray(int size) {
            return new CustomerVO[size];
        }
    };
}
