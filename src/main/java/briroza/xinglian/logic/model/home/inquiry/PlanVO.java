/*
 * Extends PlanContainer with a plan's profit totals, validity window, offer expiry, fee types,
 * total days, plan type, reason, and transport type and clause. It also holds a list of StationIO
 * stations, each with its type, arrival time, path id, origin and destination names, transport
 * type and a list of services. Like the other models here, it only stores values: nothing is
 * summed, sorted or checked.
 */
package briroza.xinglian.logic.model.home.inquiry;

import java.util.List;

import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

public class PlanVO extends PlanContainer {

    private double profitBoxPriceTotalAmount;
    /**
     * expiryStartTime and expiryEndTime are raw longs; the class does not check that start comes
     * before end, or compare either one with offerExpiryTime.
     */
    private long expiryStartTime;
    private long expiryEndTime;
    private long offerExpiryTime;
    /**
     * planFeeTypeList and stationList have no initializer, so they are null until set, and their
     * getters hand back the stored list itself, not a copy.
     */
    private List<PlanFeeType> planFeeTypeList;
    /**
     * Stored as given; it is not computed from the station arrival times.
     */
    private int totalDay;
    private List<StationIO> stationList;
    private double profitTonTotalAmount;
    private double profitTotalAmount;
    /**
     * planType is a single reference, null until set; nothing here ties it to transportType or
     * transportClause.
     */
    private PlanType planType;
    private String reason;
    private TransportType transportType;
    private TransportClause transportClause;

    public double getProfitBoxPriceTotalAmount() {
        return profitBoxPriceTotalAmount;
    }

    public void setProfitBoxPriceTotalAmount(double profitBoxPriceTotalAmount) {
        this.profitBoxPriceTotalAmount = profitBoxPriceTotalAmount;
    }

    public long getExpiryStartTime() {
        return expiryStartTime;
    }

    public void setExpiryStartTime(long expiryStartTime) {
        this.expiryStartTime = expiryStartTime;
    }

    public long getExpiryEndTime() {
        return expiryEndTime;
    }

    public void setExpiryEndTime(long expiryEndTime) {
        this.expiryEndTime = expiryEndTime;
    }

    public long getOfferExpiryTime() {
        return offerExpiryTime;
    }

    public void setOfferExpiryTime(long offerExpiryTime) {
        this.offerExpiryTime = offerExpiryTime;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public List<StationIO> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationIO> stationList) {
        this.stationList = stationList;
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

    /**
     * A static nested class, so it can be built without a PlanVO instance, e.g. new
     * PlanVO.StationIO(); it extends nothing but Object.
     */
    public static class StationIO {
        private StationType type;
        /**
         * A raw long with no unit stated; it reads as 0 when never set.
         */
        private long arrivalTime;
        private String pathId;
        private String originName;
        private String destinationName;
        /**
         * Uses StationTransportType, a type distinct from the TransportType held on PlanVO itself.
         */
        private StationTransportType transportType;
        /**
         * The field is named serviceTransportList, but its accessors are getServiceList and
         * setServiceList. Tools that read bean properties therefore see a property named
         * serviceList, while tools that read fields directly see serviceTransportList. Renaming
         * either side changes the name that one of these tool types uses.
         */
        private List<StationService> serviceTransportList;

        public String getOriginName() {
            return originName;
        }

        public void setOriginName(String originName) {
            this.originName = originName;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public StationType getType() {
            return type;
        }

        public void setType(StationType type) {
            this.type = type;
        }

        public StationTransportType getTransportType() {
            return transportType;
        }

        public void setTransportType(StationTransportType transportType) {
            this.transportType = transportType;
        }

        public String getPathId() {
            return pathId;
        }

        public void setPathId(String pathId) {
            this.pathId = pathId;
        }

        public List<StationService> getServiceList() {
            return serviceTransportList;
        }

        public void setServiceList(List<StationService> serviceTransportList) {
            this.serviceTransportList = serviceTransportList;
        }

        public long getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(long arrivalTime) {
            this.arrivalTime = arrivalTime;
        }
    }
}
