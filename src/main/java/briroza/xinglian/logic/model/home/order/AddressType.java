/*
 * Tags an address as a sending or a receiving one, as a key/description pair that adds no fields
 * of its own.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The use of an address: "send" (发货地址) or "receive" (收货地址).
 */
public class AddressType extends KeyDesc {
    public AddressType() {
    }

    protected AddressType(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR makes a parcel come back as an AddressType, built by the Parcel constructor
     * above.
     */
    public static final Creator<AddressType> CREATOR = new Creator<AddressType>() {
        @Override
        public AddressType createFromParcel(Parcel source) {
            return new AddressType(source);
        }

        @Override
        public AddressType[] newArray(int size) {
            return new AddressType[size];
        }
    };
}
