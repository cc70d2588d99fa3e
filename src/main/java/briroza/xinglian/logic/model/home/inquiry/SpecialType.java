/*
 * Represents a cargo's special-value class as a parcelable key/description pair that adds no
 * fields, so its parcel holds just what the base class writes.
 */
package briroza.xinglian.logic.model.home.inquiry;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 特殊货值: the special-value class of a cargo.
 */
public class SpecialType extends KeyDesc {
    public SpecialType() {
    }

    protected SpecialType(Parcel in) {
        super(in);
    }

    /**
     * Gives this subclass its own CREATOR so that unparcelling builds a SpecialType.
     */
    public static final Creator<SpecialType> CREATOR = new Creator<SpecialType>() {
        @Override
        public SpecialType createFromParcel(Parcel source) {
            return new SpecialType(source);
        }

        @Override
        public SpecialType[] newArray(int size) {
            return new SpecialType[size];
        }
    };
}
