/*
 * Holds a fuller set of inquiry fields. Besides the cargo details, origin and destination,
 * transport type and clause and planned dates, it carries brand, grade, special type, customer and
 * receiver, and a cargo release type. It also has three lists: extra services, other services and
 * plan fee types. It shares many field names with Inquiry but is a separate class, so values move
 * between the two only by explicit copying, and some shared fields differ in type. All getters and
 * setters are plain; nothing is validated or computed.
 */
package briroza.xinglian.logic.model.home.inquiry;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

public class InquiryAppVO extends BasicModel {

    /**
     * inquiryId, bizNo and bookingId are separate strings with no link enforced here; each stays
     * null until its setter runs.
     */
    private String inquiryId;
    private String bizNo;
    private long uid;
    private String bookingId;
    private AddressVO origin;
    private AddressVO destination;
    private String cargoName;
    /**
     * weight, volume and worth are doubles with no range check, so a negative or NaN value is
     * stored as given.
     */
    private double weight;
    private int quantity;
    private Spec spec;
    private double volume;
    private BoxType boxType;
    /**
     * A double here but an int in Inquiry, so assigning this value to Inquiry needs an (int) cast,
     * which truncates toward zero.
     */
    private double boxWeight;
    private double worth;
    private TransportType transportType;
    private TransportClause transportClause;
    /**
     * The three lists have no initializer, so unlike the address list models they are null until
     * set; callers must check for null before iterating.
     */
    private List<ExtraService> extraServiceList;
    /**
     * The plan times are raw longs, and the class does not check that the arrive time comes after
     * the deliver time.
     */
    private long planDeliverDate;
    private long planArriveDate;
    private String remark;
    /**
     * boxQuantity is a separate count from quantity, and the class does not check that the two
     * agree.
     */
    private int boxQuantity;
    private String brand;
    private String grade;
    private SpecialType specialType;
    /**
     * customer and receiver hold the object references as given, not copies, and both are null
     * until set.
     */
    private CustomerVO customer;
    private ReceiverVO receiver;
    private ReleaseCargoType releaseCargoType;
    /**
     * posttime and totalDay are primitives that read as 0 when never set; totalDay is not derived
     * from planDeliverDate and planArriveDate here.
     */
    private long posttime;
    private int totalDay;
    private List<OrderOtherService> otherServiceList;
    private List<PlanFeeType> planFeeTypeList;

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public AddressVO getOrigin() {
        return origin;
    }

    public void setOrigin(AddressVO origin) {
        this.origin = origin;
    }

    public AddressVO getDestination() {
        return destination;
    }

    public void setDestination(AddressVO destination) {
        this.destination = destination;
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

    public double getBoxWeight() {
        return boxWeight;
    }

    public void setBoxWeight(double boxWeight) {
        this.boxWeight = boxWeight;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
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
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object; the other list getters behave the same way.
     */
    public List<ExtraService> getExtraServiceList() {
        return extraServiceList;
    }

    /**
     * Keeps the caller's list by reference; passing null makes getExtraServiceList return null.
     */
    public void setExtraServiceList(List<ExtraService> extraServiceList) {
        this.extraServiceList = extraServiceList;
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

    public int getBoxQuantity() {
        return boxQuantity;
    }

    public void setBoxQuantity(int boxQuantity) {
        this.boxQuantity = boxQuantity;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public SpecialType getSpecialType() {
        return specialType;
    }

    public void setSpecialType(SpecialType specialType) {
        this.specialType = specialType;
    }

    public CustomerVO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }

    public ReceiverVO getReceiver() {
        return receiver;
    }

    public void setReceiver(ReceiverVO receiver) {
        this.receiver = receiver;
    }

    public ReleaseCargoType getReleaseCargoType() {
        return releaseCargoType;
    }

    public void setReleaseCargoType(ReleaseCargoType releaseCargoType) {
        this.releaseCargoType = releaseCargoType;
    }

    public List<OrderOtherService> getOtherServiceList() {
        return otherServiceList;
    }

    public void setOtherServiceList(List<OrderOtherService> otherServiceList) {
        this.otherServiceList = otherServiceList;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }

    public String getBookingId() {
        return bookingId;
    }

    /**
     * Stores the id as given, so an empty string and null stay distinct values.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
