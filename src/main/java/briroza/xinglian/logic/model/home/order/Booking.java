/*
 * Holds one cargo booking as a mutable bean: where goods are loaded and unloaded, what the cargo
 * is and how much of it, the planned dates, the booking party and receiver, the chosen transport
 * type and clause, extra services, planned fees and the inquiry it came from. It has no logic of
 * its own. Each private field is read and written through its own getter and setter pair, with no
 * validation and no derived values. A few reference fields start as empty objects or lists so
 * callers can read them before anything is set; the rest start null, zero or false.
 */
package briroza.xinglian.logic.model.home.order;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.inquiry.CustomerVO;
import briroza.xinglian.logic.model.home.inquiry.ReceiverVO;
import briroza.xinglian.logic.model.home.inquiry.ReleaseCargoType;
import briroza.xinglian.logic.model.home.inquiry.SpecialType;

public class Booking extends BasicModel {
    private String bookingId;
    private String bookingNo;
    private long uid;
    /**
     * Origin and destination start as empty AddressVO instances, so their getters return non-null
     * on a fresh booking; the setters accept null and nothing guards against it.
     */
    private AddressVO origin = new AddressVO();// 装货地点
    private AddressVO destination = new AddressVO();// 卸货地点
    private String cargoName;// 货物名称
    /**
     * Weight, volume, quantity and worth are independent primitives that default to zero; nothing
     * checks that they are positive or consistent with each other.
     */
    private double weight;// 重量（吨）
    private double volume;// 体积（方）
    private int quantity;// 件数
    private int boxQuantity;// 柜子总数
    private double boxWeight;// 柜子总重量
    private double worth;// 价值 (元)
    /**
     * Both planned dates are plain long values that stay 0 until set, and nothing enforces that
     * arrival comes after delivery.
     */
    private long planDeliverDate;// 预计提货时间
    private long planArriveDate;// 预计到货时间
    private boolean sendCargo;// 是否需要送货上门
    private String remark;// 备注信息
    private long posttime;// 时间戳

    private String brand;// 品牌
    private String grade;// 等级
    /**
     * Spec, box type, special type, release type, customer and receiver have no initial value, so
     * their getters return null until a setter is called.
     */
    private Spec spec;// 规格
    private BoxType boxType;// 柜型
    private SpecialType specialType;// 特殊货值
    private ReleaseCargoType releaseCargoType;// 放行类型
    private CustomerVO customer;// 订舱人
    private ReceiverVO receiver;// 接收人
    /**
     * Both lists start empty rather than null, so iterating them on a fresh booking is fine; a
     * later setter call may still replace them with null.
     */
    private List<OrderOtherService> otherServiceList = new ArrayList<>();// 其他增值服务
    private List<PlanFeeType> planFeeTypeList = new ArrayList<>();// 相关费用
    /**
     * Transport type and clause start as fresh default instances, unlike spec and box type, which
     * start null.
     */
    private TransportType transportType = new TransportType();// 运输方式
    private TransportClause transportClause = new TransportClause();// 运输条款
    private String inquiryId;// 询价Id

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public Spec getSpec() {
        return spec;
    }

    public void setSpec(Spec spec) {
        this.spec = spec;
    }

    public BoxType getBoxType() {
        return boxType;
    }

    public void setBoxType(BoxType boxType) {
        this.boxType = boxType;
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

    public SpecialType getSpecialType() {
        return specialType;
    }

    public void setSpecialType(SpecialType specialType) {
        this.specialType = specialType;
    }

    public ReleaseCargoType getReleaseCargoType() {
        return releaseCargoType;
    }

    public void setReleaseCargoType(ReleaseCargoType releaseCargoType) {
        this.releaseCargoType = releaseCargoType;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this booking.
     */
    public List<OrderOtherService> getOtherServiceList() {
        return otherServiceList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setOtherServiceList(List<OrderOtherService> otherServiceList) {
        this.otherServiceList = otherServiceList;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }

    public double getBoxWeight() {
        return boxWeight;
    }

    public int getBoxQuantity() {
        return boxQuantity;
    }

    public void setBoxQuantity(int boxQuantity) {
        this.boxQuantity = boxQuantity;
    }

    /**
     * Box weight is set independently of box quantity; no per-box or total figure is computed from
     * the two.
     */
    public void setBoxWeight(double boxWeight) {
        this.boxWeight = boxWeight;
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

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The user id is a primitive long, so an unset booking reports 0 rather than null.
     */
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

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public boolean isSendCargo() {
        return sendCargo;
    }

    public void setSendCargo(boolean sendCargo) {
        this.sendCargo = sendCargo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }
}
