/*
 * Names a container type as a parcelable key/description pair with nothing beyond the base class's
 * fields.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 柜型: container type.
 */
public class BoxType extends KeyDesc {
    public BoxType() {
    }

    protected BoxType(Parcel in) {
        super(in);
    }

    /**
     * Unparcelling goes through this CREATOR and so yields a BoxType.
     */
    public static final Creator<BoxType> CREATOR = new Creator<BoxType>() {
        @Override
        public BoxType createFromParcel(Parcel source) {
            return new BoxType(source);
        }

        @Override
        public BoxType[] newArray(int size) {
            return new BoxType[size];
        }
    };
}
