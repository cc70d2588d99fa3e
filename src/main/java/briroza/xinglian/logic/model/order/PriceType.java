/*
 * Says how freight is charged, as a parcelable key/description pair that keeps no state beyond the
 * base class.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 计费类型: how the freight is charged.
 */
public class PriceType extends KeyDesc {
    public PriceType() {
    }

    protected PriceType(Parcel in) {
        super(in);
    }

    /**
     * This CREATOR ensures a parcel turns back into a PriceType.
     */
    public static final Creator<PriceType> CREATOR = new Creator<PriceType>() {
        @Override
        public PriceType createFromParcel(Parcel source) {
            return new PriceType(source);
        }

        @Override
        public PriceType[] newArray(int size) {
            return new PriceType[size];
        }
    };
}
