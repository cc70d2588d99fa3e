/*
 * Holds the profit figures for one plan, keyed by planId: three separate totals (box price, ton
 * and overall), planned deliver and arrive times, a free-text reason, and the transport type and
 * clause. The class only stores values and computes no total from the others, so callers must set
 * each amount themselves and keep the amounts consistent.
 */
package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

public class FinalProfitVO extends BasicModel {

    private String planId;
    /**
     * Primitive doubles default to 0.0, so an amount that was never set cannot be told apart from
     * a real zero profit.
     */
    private double profitBoxPriceTotalAmount;
    /**
     * Dates are kept as raw long values, with no unit or time zone handling here; a date that was
     * never set reads as 0.
     */
    private long planDeliverDate;
    private long planArriveDate;
    private double profitTonTotalAmount;
    private double profitTotalAmount;
    private String reason;
    private TransportType transportType;
    private TransportClause transportClause;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public double getProfitBoxPriceTotalAmount() {
        return profitBoxPriceTotalAmount;
    }

    public void setProfitBoxPriceTotalAmount(double profitBoxPriceTotalAmount) {
        this.profitBoxPriceTotalAmount = profitBoxPriceTotalAmount;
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
}
