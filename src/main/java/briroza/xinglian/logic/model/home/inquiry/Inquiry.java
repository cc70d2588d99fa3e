/*
 * Models one inquiry record. It covers the cargo (name, weight, quantity, spec, volume, box type,
 * box weight and worth) and the route as origin and destination addresses. It also holds the
 * transport type and clause, the planned deliver and arrive times, and bookkeeping fields such as
 * ids, number, poster uid, post time, step, company name and offer state. Each field is reached
 * only through a plain getter and setter, and nothing is validated or derived, so a value such as
 * a planArriveDate before planDeliverDate is stored as given.
 */
package briroza.xinglian.logic.model.home.inquiry;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

public class Inquiry extends BasicModel {

    /**
     * Held as an int here, while InquiryAppVO declares boxWeight as a double, so copying from that
     * class needs an explicit cast that drops the fraction: 2.7 becomes 2.
     */
    private int boxWeight;//箱重
    /**
     * parentId, orderId, inquiryId, inquiryNo and planId are independent strings; nothing here
     * links them, and each is null until it is set.
     */
    private String parentId;
    private String orderId;
    private AddressVO origin;
    private AddressVO destination;
    private TransportType transportType;
    private String cargoName;
    /**
     * weight and volume are doubles and quantity is an int; none of them is checked for negative
     * values or tied to the others.
     */
    private double weight;
    private int quantity;
    private Spec spec;
    private double volume;
    private BoxType boxType;
    private double worth;
    /**
     * Both plan times are raw longs with no unit stated here; a value of 0 means the time was
     * never set or was set to 0.
     */
    private long planDeliverDate;
    private long planArriveDate;
    private String remark;
    private TransportClause transportClause;
    private String inquiryId;
    private String inquiryNo;
    /**
     * uid and supportUid are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long uid;
    private long posttime;
    /**
     * Nothing here moves step forward or ties it to offerCompleted or offerExpiryTime; callers
     * must update these fields separately.
     */
    private InquiryStep step;
    private String companyName;
    /**
     * Defaults to false, and offerExpiryTime defaults to 0, so a new Inquiry reads as not
     * completed with no expiry time set.
     */
    private boolean offerCompleted;
    private long offerExpiryTime;
    private long supportUid;
    private String planId;

    public int getBoxWeight() {
        return boxWeight;
    }

    public void setBoxWeight(int boxWeight) {
        this.boxWeight = boxWeight;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public AddressVO getOrigin() {
        return origin;
    }

    /**
     * Stores the caller's AddressVO reference, not a copy, so changing that object later also
     * changes this inquiry's origin; setDestination works the same way.
     */
    public void setOrigin(AddressVO origin) {
        this.origin = origin;
    }

    public AddressVO getDestination() {
        return destination;
    }

    public void setDestination(AddressVO destination) {
        this.destination = destination;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    public void setTransportType(TransportType transportType) {
        this.transportType = transportType;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Spec getSpec() {
        return spec;
    }

    public void setSpec(Spec spec) {
        this.spec = spec;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public BoxType getBoxType() {
        return boxType;
    }

    public void setBoxType(BoxType boxType) {
        this.boxType = boxType;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public TransportClause getTransportClause() {
        return transportClause;
    }

    public void setTransportClause(TransportClause transportClause) {
        this.transportClause = transportClause;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public InquiryStep getStep() {
        return step;
    }

    public void setStep(InquiryStep step) {
        this.step = step;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isOfferCompleted() {
        return offerCompleted;
    }

    public void setOfferCompleted(boolean offerCompleted) {
        this.offerCompleted = offerCompleted;
    }

    public long getOfferExpiryTime() {
        return offerExpiryTime;
    }

    public void setOfferExpiryTime(long offerExpiryTime) {
        this.offerExpiryTime = offerExpiryTime;
    }

    public long getSupportUid() {
        return supportUid;
    }

    public void setSupportUid(long supportUid) {
        this.supportUid = supportUid;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
