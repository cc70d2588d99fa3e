/*
 * Holds a transport clause as a key/description pair that adds no fields, so parcelling rests on
 * the base class alone.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 运输条款: transport clause.
 */
public class TransportClause extends KeyDesc {
    public TransportClause() {
    }

    protected TransportClause(Parcel in) {
        super(in);
    }

    /**
     * Declaring CREATOR here means a parcel comes back as a TransportClause.
     */
    public static final Creator<TransportClause> CREATOR = new Creator<TransportClause>() {
        @Override
        public TransportClause createFromParcel(Parcel source) {
            return new TransportClause(source);
        }

        @Override
        public TransportClause[] newArray(int size) {
            return new TransportClause[size];
        }
    };
}
