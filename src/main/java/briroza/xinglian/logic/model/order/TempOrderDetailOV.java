/*
 * Bundles the full detail of one order into a Parcelable so it can be passed between Android
 * components: identifiers, origin and destination, cargo, customer and receiver, transport terms,
 * two dates, extra services, freight and fee types. writeToParcel fixes the layout field by field,
 * and the Parcel constructor must read in that same order. Nested objects travel through
 * writeParcelable/readParcelable, and the two lists through writeList/readList. Setters and the
 * all-args constructor keep the references they are given without copying, so a caller that later
 * mutates a passed list or nested object also changes this order.
 */
package briroza.xinglian.logic.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.home.inquiry.CustomerVO;
import briroza.xinglian.logic.model.home.inquiry.ReceiverVO;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;

/**
 * A plain holder in which no field is validated or derived and every getter returns the stored
 * reference.
 */
public class TempOrderDetailOV implements Parcelable {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 委托订单id
     */
    private String inquiryId;
    /**
     * 货主ID
     */
    private long uid;
    /**
     * 合同id
     */
    private String contractId;
    /**
     * 起点信息
     */
    private AddressVO origin;
    /**
     * 终点信息
     */
    private AddressVO destination;
    /**
     * 货物信息
     */
    private TempCargoIO cargo;
    /**
     * 客户信息
     */
    private CustomerVO customer;
    /**
     * 接货方信息
     */
    private ReceiverVO receiver;
    /**
     * 运输类型(散货、集装箱以及滚装)
     */
    private String transportType;
    /**
     * 运输条款(内陆、沿海、远洋)
     */
    private String transportClause;
    /**
     * 提货时间
     */
    private long deliverDate;
    /**
     * 到货时间
     */
    private long arriveDate;
    /**
     * 放货类型
     */
    private String releaseCargoType;
    /**
     * 备注
     */
    private String remark;
    /**
     * 其他服务
     */
    private List<OrderOtherService> otherServiceList;
    /**
     * 运费
     */
    private TempFreightIO freight;
    /**
     * 收费名称
     */
    private List<PlanFeeType> planFeeTypeList;
    /** 委托询价单的计费单位 */
    private String inquiryPriceType;
    /** 订单类型 */
    private String orderType;
    /** 方案ID */
    private String planId;
    /** 是否有合同 */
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

    /**
     * uid is a long while the other identifiers are strings, so it is parcelled with
     * writeLong/readLong.
     */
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

    public TempCargoIO getCargo() {
        return cargo;
    }

    public void setCargo(TempCargoIO cargo) {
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

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTransportClause() {
        return transportClause;
    }

    public void setTransportClause(String transportClause) {
        this.transportClause = transportClause;
    }

    /**
     * Both dates are raw long values. Nothing compares deliverDate with arriveDate, so an arrival
     * earlier than delivery is stored as given.
     */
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

    public String getReleaseCargoType() {
        return releaseCargoType;
    }

    public void setReleaseCargoType(String releaseCargoType) {
        this.releaseCargoType = releaseCargoType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * After unparceling this list is never null (see the Parcel constructor). An instance built
     * with the public constructor may still hold null.
     */
    public List<OrderOtherService> getOtherServiceList() {
        return otherServiceList;
    }

    public void setOtherServiceList(List<OrderOtherService> otherServiceList) {
        this.otherServiceList = otherServiceList;
    }

    public TempFreightIO getFreight() {
        return freight;
    }

    /**
     * Keeps the given TempFreightIO reference, so edits made through it later show up in this
     * order.
     */
    public void setFreight(TempFreightIO freight) {
        this.freight = freight;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }

    /**
     * This pricing type is separate from the freight's own priceType, and nothing here keeps the
     * two in step.
     */
    public String getInquiryPriceType() {
        return inquiryPriceType;
    }

    public void setInquiryPriceType(String inquiryPriceType) {
        this.inquiryPriceType = inquiryPriceType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Not derived from contractId: the flag and the id are set independently, so a true flag with
     * a null contractId can be stored.
     */
    public boolean isHasContract() {
        return hasContract;
    }

    public void setHasContract(boolean hasContract) {
        this.hasContract = hasContract;
    }

    /**
     * Takes all 22 fields positionally. Several neighbours share a type (transportType and
     * transportClause; deliverDate and arriveDate), so swapped arguments still compile.
     */
    public TempOrderDetailOV(String orderId, String inquiryId, long uid, String contractId, AddressVO origin, AddressVO destination, TempCargoIO cargo, CustomerVO customer, ReceiverVO receiver, String transportType, String transportClause, long deliverDate, long arriveDate, String releaseCargoType, String remark, List<OrderOtherService> otherServiceList, TempFreightIO freight, List<PlanFeeType> planFeeTypeList, String inquiryPriceType, String orderType, String planId, boolean hasContract) {
        this.orderId = orderId;
        this.inquiryId = inquiryId;
        this.uid = uid;
        this.contractId = contractId;
        this.origin = origin;
        this.destination = destination;
        this.cargo = cargo;
        this.customer = customer;
        this.receiver = receiver;
        this.transportType = transportType;
        this.transportClause = transportClause;
        this.deliverDate = deliverDate;
        this.arriveDate = arriveDate;
        this.releaseCargoType = releaseCargoType;
        this.remark = remark;
        this.otherServiceList = otherServiceList;
        this.freight = freight;
        this.planFeeTypeList = planFeeTypeList;
        this.inquiryPriceType = inquiryPriceType;
        this.orderType = orderType;
        this.planId = planId;
        this.hasContract = hasContract;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.inquiryId);
        dest.writeLong(this.uid);
        dest.writeString(this.contractId);
        // Nested objects are written with their class name so readParcelable can recreate them. A
        // null reference is written as null and reads back as null.
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
        dest.writeParcelable(this.cargo, flags);
        dest.writeParcelable(this.customer, flags);
        dest.writeParcelable(this.receiver, flags);
        dest.writeString(this.transportType);
        dest.writeString(this.transportClause);
        dest.writeLong(this.deliverDate);
        dest.writeLong(this.arriveDate);
        dest.writeString(this.releaseCargoType);
        dest.writeString(this.remark);
        // writeList sends each element through Parcel.writeValue, so every OrderOtherService must
        // be a type Parcel can write, or this throws at runtime.
        dest.writeList(this.otherServiceList);
        // freight writes its own five-field layout nested inside this one.
        dest.writeParcelable(this.freight, flags);
        dest.writeList(this.planFeeTypeList);
        dest.writeString(this.inquiryPriceType);
        dest.writeString(this.orderType);
        dest.writeString(this.planId);
        // The boolean goes out as one byte, 1 or 0.
        dest.writeByte(this.hasContract ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected TempOrderDetailOV(Parcel in) {
        this.orderId = in.readString();
        this.inquiryId = in.readString();
        this.uid = in.readLong();
        this.contractId = in.readString();
        // Passing the expected type's class loader lets Parcel find the concrete class named in
        // the stream.
        this.origin = in.readParcelable(AddressVO.class.getClassLoader());
        this.destination = in.readParcelable(AddressVO.class.getClassLoader());
        this.cargo = in.readParcelable(TempCargoIO.class.getClassLoader());
        this.customer = in.readParcelable(CustomerVO.class.getClassLoader());
        this.receiver = in.readParcelable(ReceiverVO.class.getClassLoader());
        this.transportType = in.readString();
        this.transportClause = in.readString();
        this.deliverDate = in.readLong();
        this.arriveDate = in.readLong();
        this.releaseCargoType = in.readString();
        this.remark = in.readString();
        // The list is created before readList fills it. A list written as null therefore comes
        // back as an empty ArrayList, and any list comes back as an ArrayList whatever its
        // original type.
        this.otherServiceList = new ArrayList<OrderOtherService>();
        in.readList(this.otherServiceList, OrderOtherService.class.getClassLoader());
        this.freight = in.readParcelable(TempFreightIO.class.getClassLoader());
        // Same rule as the service list: never null after reading, and always an ArrayList.
        this.planFeeTypeList = new ArrayList<PlanFeeType>();
        in.readList(this.planFeeTypeList, PlanFeeType.class.getClassLoader());
        this.inquiryPriceType = in.readString();
        this.orderType = in.readString();
        this.planId = in.readString();
        // Any nonzero byte means true.
        this.hasContract = in.readByte() != 0;
    }

    /**
     * Static field the platform looks up to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TempOrderDetailOV> CREATOR = new Creator<TempOrderDetailOV>() {
        @Override
        public TempOrderDetailOV createFromParcel(Parcel source) {
            return new TempOrderDetailOV(source);
        }

        @Override
        public TempOrderDetailOV[] newArray(int size) {
            // Used when reading arrays of this type; every slot starts as null.
            return new TempOrderDetailOV[size];
        }
    };
}
