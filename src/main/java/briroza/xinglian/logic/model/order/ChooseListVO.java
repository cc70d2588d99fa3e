/*
 * Describes one selectable shipping plan: its id, plan type, reason, transport type and clause,
 * planned dates, day count and three freight amounts, made Parcelable so it can be passed in a
 * Parcel. writeToParcel and the Parcel constructor handle the eleven fields in the same fixed
 * order, which is the only contract linking them. No value is computed here, so every amount and
 * date is exactly what the caller set.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

public class ChooseListVO implements Parcelable {
    private String planId;
    /**
     * The per-ton, per-box and total amounts are stored side by side; nothing derives one from
     * another, so they may disagree if set inconsistently.
     */
    private double profitTonTotalAmount;// 每吨运费
    private double profitTotalAmount;// 每柜运费
    private PlanType planType;
    /**
     * A free-text reason with no default, so it stays null unless set.
     */
    private String reason;
    private TransportType transportType;
    private TransportClause transportClause;
    private long planDeliverDate;// 预计提货时间
    private long planArriveDate;// 预计到货时间
    /**
     * The day count is set directly and is not computed from the two planned dates.
     */
    private int totalDay;
    private double profitBoxPriceTotalAmount;// 总计运费

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public double getProfitTonTotalAmount() {
        return profitTonTotalAmount;
    }

    public void setProfitTonTotalAmount(double profitTonTotalAmount) {
        this.profitTonTotalAmount = profitTonTotalAmount;
    }

    public double getProfitTotalAmount() {
        return profitTotalAmount;
    }

    public void setProfitTotalAmount(double profitTotalAmount) {
        this.profitTotalAmount = profitTotalAmount;
    }

    public PlanType getPlanType() {
        return planType;
    }

    public void setPlanType(PlanType planType) {
        this.planType = planType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    public void setTransportType(TransportType transportType) {
        this.transportType = transportType;
    }

    public TransportClause getTransportClause() {
        return transportClause;
    }

    public void setTransportClause(TransportClause transportClause) {
        this.transportClause = transportClause;
    }

    public long getPlanDeliverDate() {
        return planDeliverDate;
    }

    public void setPlanDeliverDate(long planDeliverDate) {
        this.planDeliverDate = planDeliverDate;
    }

    public long getPlanArriveDate() {
        return planArriveDate;
    }

    public void setPlanArriveDate(long planArriveDate) {
        this.planArriveDate = planArriveDate;
    }

    public double getProfitBoxPriceTotalAmount() {
        return profitBoxPriceTotalAmount;
    }

    public void setProfitBoxPriceTotalAmount(double profitBoxPriceTotalAmount) {
        this.profitBoxPriceTotalAmount = profitBoxPriceTotalAmount;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    /**
     * The public no-arg constructor leaves references null and numbers zero, so callers fill the
     * plan through setters.
     */
    public ChooseListVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: planId, the per-ton and per-box amounts, planType, reason, transportType,
        // transportClause, both dates as longs, totalDay, then the total amount.
        dest.writeString(this.planId);
        dest.writeDouble(this.profitTonTotalAmount);
        dest.writeDouble(this.profitTotalAmount);
        // Nested parcelables may be null; writeParcelable stores a null marker that reads back as
        // null.
        dest.writeParcelable(this.planType, flags);
        dest.writeString(this.reason);
        dest.writeParcelable(this.transportType, flags);
        dest.writeParcelable(this.transportClause, flags);
        dest.writeLong(this.planDeliverDate);
        dest.writeLong(this.planArriveDate);
        dest.writeInt(this.totalDay);
        dest.writeDouble(this.profitBoxPriceTotalAmount);
    }

    /**
     * Mirrors the write order exactly; for example, moving totalDay before the dates on one side
     * only would misread the following values.
     */
    protected ChooseListVO(Parcel in) {
        this.planId = in.readString();
        this.profitTonTotalAmount = in.readDouble();
        this.profitTotalAmount = in.readDouble();
        this.planType = in.readParcelable(PlanType.class.getClassLoader());
        this.reason = in.readString();
        this.transportType = in.readParcelable(TransportType.class.getClassLoader());
        this.transportClause = in.readParcelable(TransportClause.class.getClassLoader());
        this.planDeliverDate = in.readLong();
        this.planArriveDate = in.readLong();
        this.totalDay = in.readInt();
        this.profitBoxPriceTotalAmount = in.readDouble();
    }

    /**
     * CREATOR lets the Parcel framework rebuild single plans and arrays of them.
     */
    public static final Parcelable.Creator<ChooseListVO> CREATOR = new Parcelable.Creator<ChooseListVO>() {
        @Override
        public ChooseListVO createFromParcel(Parcel source) {
            return new ChooseListVO(source);
        }

        @Override
        public ChooseListVO[] newArray(int size) {
            return new ChooseListVO[size];
        }
    };
}
