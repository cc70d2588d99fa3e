/*
 * Gives a cargo packing specification as a parcelable key/description pair with no extra state.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 规格: cargo packing specification.
 */
public class Spec extends KeyDesc {
    public Spec() {
    }

    protected Spec(Parcel in) {
        super(in);
    }

    /**
     * This subclass's own CREATOR makes unparcelling produce a Spec.
     */
    public static final Creator<Spec> CREATOR = new Creator<Spec>() {
        @Override
        public Spec createFromParcel(Parcel source) {
            return new Spec(source);
        }

        @Override
        public Spec[] newArray(int size) {
            return new Spec[size];
        }
    };
}
