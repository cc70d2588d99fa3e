/*
 * Pairs a transport type with its list of transport clauses and makes the pair Parcelable. Writing
 * and reading must follow the same order, first the type and then the list, or the rebuilt object
 * gets the wrong data.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransportVO implements Parcelable {
    private TransportType transportType;
    private List<TransportClause> transportClauseList;

    public TransportType getTransportType() {
        return transportType;
    }

    public void setTransportType(TransportType transportType) {
        this.transportType = transportType;
    }

    public List<TransportClause> getTransportClauseList() {
        return transportClauseList;
    }

    public void setTransportClauseList(List<TransportClause> transportClauseList) {
        this.transportClauseList = transportClauseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.transportType, flags);
        // Writes the clause list as a typed list; a null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.transportClauseList);
    }

    public TransportVO() {
    }

    protected TransportVO(Parcel in) {
        // Uses TransportType's class loader to rebuild the nested parcelable, then uses
        // TransportClause.CREATOR to rebuild each clause.
        this.transportType = in.readParcelable(TransportType.class.getClassLoader());
        this.transportClauseList = in.createTypedArrayList(TransportClause.CREATOR);
    }

    public static final Parcelable.Creator<TransportVO> CREATOR = new Parcelable.Creator<TransportVO>() {
        @Override
        public TransportVO createFromParcel(Parcel source) {
            return new TransportVO(source);
        }

        @Override
        public TransportVO[] newArray(int size) {
            return new TransportVO[size];
        }
    };
}
