/*
 * Stands for one fee that a plan's price includes, as a key/description pair that parcels exactly
 * as its base class does.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 费用包含: a fee that a plan's price includes.
 */
public class PlanFeeType extends KeyDesc {
    public PlanFeeType() {
    }

    protected PlanFeeType(Parcel in) {
        super(in);
    }

    /**
     * Declared here so a parcel turns back into a PlanFeeType through the Parcel constructor.
     */
    public static final Creator<PlanFeeType> CREATOR = new Creator<PlanFeeType>() {
        @Override
        public PlanFeeType createFromParcel(Parcel source) {
            return new PlanFeeType(source);
        }

        @Override
        public PlanFeeType[] newArray(int size) {
            return new PlanFeeType[size];
        }
    };
}
