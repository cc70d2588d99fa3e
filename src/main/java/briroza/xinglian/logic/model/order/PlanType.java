package briroza.xinglian.logic.model.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * The kind of a plan offer, as shown in the plan list.
 */
public class PlanType extends KeyDesc {
    public PlanType() {
    }

    protected PlanType(Parcel in) {
        super(in);
    }

    public static final Creator<PlanType> CREATOR = new Creator<PlanType>() {
        @Override
        public PlanType createFromParcel(Parcel source) {
            return new PlanType(source);
        }

        @Override
        public PlanType[] newArray(int size) {
            return new PlanType[size];
        }
    };
}
