/*
 * Describes a transport mode as a key/description pair with no fields of its own, parcelled as its
 * base class is.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 运输方式: mode of transport.
 */
public class TransportType extends KeyDesc {
    public TransportType() {
    }

    protected TransportType(Parcel in) {
        super(in);
    }

    /**
     * With its own CREATOR, a parcel is rebuilt as a TransportType.
     */
    public static final Creator<TransportType> CREATOR = new Creator<TransportType>() {
        @Override
        public TransportType createFromParcel(Parcel source) {
            return new TransportType(source);
        }

        @Override
        public TransportType[] newArray(int size) {
            return new TransportType[size];
        }
    };
}
