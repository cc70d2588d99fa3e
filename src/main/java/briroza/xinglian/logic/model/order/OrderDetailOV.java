/*
 * Carries an order's full detail, with nearly the same fields as OrderAppForm plus posttime and
 * hasContract. It extends BasicModel directly rather than OrderAppForm, so an instance cannot be
 * passed where an OrderAppForm or OrderAppVO is expected. Moving data between them means copying
 * field by field. It has no orderNo, parentOrderId or overviewStatus, so those values are dropped
 * in any such copy. The cargo and freight parts are the nested CargoIO and FreightIO types
 * imported from OrderAppForm.
 */
package briroza.xinglian.logic.model.order;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.inquiry.CustomerVO;
import briroza.xinglian.logic.model.home.inquiry.ReceiverVO;
import briroza.xinglian.logic.model.home.inquiry.ReleaseCargoType;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;
import briroza.xinglian.logic.model.order.OrderAppForm.CargoIO;
import briroza.xinglian.logic.model.order.OrderAppForm.FreightIO;

public class OrderDetailOV extends BasicModel {
    private String orderId;
    private String inquiryId;  //需求ID
    private String planId; //规划ID
    private String contractId;//合同ID
    /**
     * A primitive long, so an unset uid reads as 0.
     */
    private long uid;
    private AddressVO origin;//出货地
    private AddressVO destination;  //收货地
    private CargoIO cargo;  //货物信息
    private CustomerVO customer;
    private ReceiverVO receiver;  //收货人
    private TransportType transportType;  //运输类型
    private TransportClause transportClause;  //运输条款
    /**
     * Raw long values with no unit conversion here; an unset date reads as 0.
     */
    private long deliverDate;  //取货日
    private long arriveDate;  //到港日
    private ReleaseCargoType releaseCargoType;
    private String remark;
    private FreightIO freight;
    /**
     * Both lists are stored by reference without copying, so the setters share the caller's list
     * and accept null.
     */
    private List<OrderOtherService> otherServiceList;
    private List<PlanFeeType> planFeeTypeList;
    private String inquiryPriceType;
    private OrderType orderType;
    /**
     * The post time is also a raw long, 0 until set.
     */
    private long posttime;
    /**
     * An int count that starts at 0, so 0 also means unset.
     */
    private int totalDay;
    /**
     * Left to Java's default of false, which gives the same starting value as OrderAppVO's
     * explicit "= false".
     */
    private boolean hasContract;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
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

    public CargoIO getCargo() {
        return cargo;
    }

    public void setCargo(CargoIO cargo) {
        this.cargo = cargo;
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

    public long getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(long deliverDate) {
        this.deliverDate = deliverDate;
    }

    public long getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }

    public ReleaseCargoType getReleaseCargoType() {
        return releaseCargoType;
    }

    public void setReleaseCargoType(ReleaseCargoType releaseCargoType) {
        this.releaseCargoType = releaseCargoType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<OrderOtherService> getOtherServiceList() {
        return otherServiceList;
    }

    public void setOtherServiceList(List<OrderOtherService> otherServiceList) {
        this.otherServiceList = otherServiceList;
    }

    public FreightIO getFreight() {
        return freight;
    }

    public void setFreight(FreightIO freight) {
        this.freight = freight;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }

    public String getInquiryPriceType() {
        return inquiryPriceType;
    }

    public void setInquiryPriceType(String inquiryPriceType) {
        this.inquiryPriceType = inquiryPriceType;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    /**
     * Accessors for planId, placed after the other fields' accessors; order of declaration has no
     * effect.
     */
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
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

    /**
     * The is-prefixed getter returns the plain boolean.
     */
    public boolean isHasContract() {
        return hasContract;
    }

    public void setHasContract(boolean hasContract) {
        this.hasContract = hasContract;
    }
}
