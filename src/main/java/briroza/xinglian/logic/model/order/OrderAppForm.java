/*
 * Holds one order's data as a plain mutable bean: ids that link it to an inquiry, a parent order,
 * a contract and a plan; the origin and destination addresses; transport choices; two dates; and
 * the nested CargoIO (goods) and FreightIO (price) beans. Every member is a bare getter/setter
 * pair with no validation, copying or derived value, so each field stays null, zero or false until
 * it is set. Callers keep ownership of any list or nested object they pass in. OrderAppVO extends
 * this class, and OrderDetailOV reuses its two nested types.
 */
package briroza.xinglian.logic.model.order;

import android.support.annotation.Nullable;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.inquiry.CustomerVO;
import briroza.xinglian.logic.model.home.inquiry.ReceiverVO;
import briroza.xinglian.logic.model.home.inquiry.ReleaseCargoType;
import briroza.xinglian.logic.model.home.inquiry.SpecialType;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

public class OrderAppForm extends BasicModel {
    private String orderId;
    @Nullable
    private String inquiryId;
    private String parentOrderId;
    private String contractId;
    private String planId;
    /**
     * A primitive long, so an unset uid reads as 0 rather than null.
     */
    private long uid;
    private String orderNo;  //订单号
    /**
     * An int that starts at 0, so a route whose length was never set cannot be told apart from one
     * set to 0.
     */
    private int totalDay; //运程
    private String inquiryPriceType;
    private ReceiverVO receiver;

    private AddressVO origin;
    private AddressVO destination;
    private TransportType transportType;
    private OrderType orderType;
    private CustomerVO customer;
    private TransportClause transportClause;
    /**
     * Both dates are raw long values stored and returned unchanged. No unit conversion or check
     * happens here, and an unset date reads as 0.
     */
    private long deliverDate;
    private long arriveDate;//预期到港时间
    private ReleaseCargoType releaseCargoType;//放货方式
    private String remark;
    /**
     * Nested bean types declared at the bottom of this class; OrderDetailOV uses the same types,
     * so a field added to CargoIO or FreightIO shows up in both models.
     */
    private CargoIO cargo;
    private FreightIO freight;
    /**
     * The setter stores the caller's list reference without copying. Later changes to that list
     * are visible through the getter, and a null list stays null.
     */
    private List<OrderOtherService> otherServiceList;
    private List<PlanFeeType> planFeeTypeList;

    /**
     * These accessors sit above the field they use (declared further down). Java resolves fields
     * regardless of declaration order, so the placement has no effect.
     */
    public OverviewOrderAppStatus getOverviewStatus() {
        return overviewStatus;
    }

    public void setOverviewStatus(OverviewOrderAppStatus overviewStatus) {
        this.overviewStatus = overviewStatus;
    }

    private OverviewOrderAppStatus overviewStatus;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public String getInquiryPriceType() {
        return inquiryPriceType;
    }

    public void setInquiryPriceType(String inquiryPriceType) {
        this.inquiryPriceType = inquiryPriceType;
    }

    public ReceiverVO getReceiver() {
        return receiver;
    }

    public void setReceiver(ReceiverVO receiver) {
        this.receiver = receiver;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }


    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public ReleaseCargoType getReleaseCargoType() {
        return releaseCargoType;
    }

    public void setReleaseCargoType(ReleaseCargoType releaseCargoType) {
        this.releaseCargoType = releaseCargoType;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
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

    /**
     * The parameter carries no annotation, but passing null is allowed and simply clears the id.
     */
    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;

    }

    public CustomerVO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerVO customer) {
        this.customer = customer;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CargoIO getCargo() {
        return cargo;
    }

    public void setCargo(CargoIO cargo) {
        this.cargo = cargo;
    }

    public FreightIO getFreight() {
        return freight;
    }

    public void setFreight(FreightIO freight) {
        this.freight = freight;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<OrderOtherService> getOtherServiceList() {
        return otherServiceList;
    }

    public void setOtherServiceList(List<OrderOtherService> otherServiceList) {
        this.otherServiceList = otherServiceList;
    }

    /**
     * Price data for the order. The class never computes one amount from another: price,
     * totalAmount and boxPrice are independent values, so whoever fills them must keep them
     * consistent.
     */
    public static class FreightIO{
        private double price;
        private PriceType priceType;
        private double totalAmount;
        /**
         * A primitive boolean, so it reads false until set. Its getter uses the is-prefix, as
         * boolean accessors do.
         */
        private boolean containOutputCharge;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public PriceType getPriceType() {
            return priceType;
        }

        public void setPriceType(PriceType priceType) {
            this.priceType = priceType;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public boolean isContainOutputCharge() {
            return containOutputCharge;
        }

        public void setContainOutputCharge(boolean containOutputCharge) {
            this.containOutputCharge = containOutputCharge;
        }

        /**
         * Accessors for boxPrice, whose field is declared after them at the end of the class.
         */
        public double getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(double boxPrice) {
            this.boxPrice = boxPrice;
        }

        private double boxPrice;
    }

    /**
     * Describes the goods. Spec, BoxType and SpecialType are typed objects here, whereas
     * TempCargoIO keeps the same three fields as strings. Counts are ints and measures are
     * doubles. Nothing links boxQuantity, boxWeight, quantity and weight, so a total weight is not
     * derived from the box figures.
     */
    public static class CargoIO{
        private String cargoNo;
        private String cargoName;
        private String brand;
        private String grade;
        private Spec spec;
        private BoxType boxType;
        private int boxQuantity;
        private double boxWeight;
        private double weight;
        private int quantity;
        private double volume;
        private SpecialType specialType;
        private double worth;
        /**
         * The remark for the goods. It is separate from the order-level remark in the outer class,
         * and the two can differ.
         */
        private String remark;

        public String getCargoNo() {
            return cargoNo;
        }

        public void setCargoNo(String cargoNo) {
            this.cargoNo = cargoNo;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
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

        public int getBoxQuantity() {
            return boxQuantity;
        }

        public void setBoxQuantity(int boxQuantity) {
            this.boxQuantity = boxQuantity;
        }

        public double getBoxWeight() {
            return boxWeight;
        }

        public void setBoxWeight(double boxWeight) {
            this.boxWeight = boxWeight;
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

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public SpecialType getSpecialType() {
            return specialType;
        }

        public void setSpecialType(SpecialType specialType) {
            this.specialType = specialType;
        }

        public double getWorth() {
            return worth;
        }

        public void setWorth(double worth) {
            this.worth = worth;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
