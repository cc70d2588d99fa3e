/*
 * Holds one row of an order list in flattened form. Addresses are reduced to names, cargo and
 * freight figures sit at the top level instead of inside nested objects, and the row adds an
 * overview id, a booking id, a business number and two status values. Most members are plain
 * getter/setter pairs. boxPrice and commentId have getters only, so no code in this class can
 * assign them and they keep their defaults unless filled from outside its methods.
 */
package briroza.xinglian.logic.model.order;

import briroza.xinglian.logic.model.base.BasicModel;

public class OrderListVo extends BasicModel {
    private String orderId;
    /**
     * These ids are independent strings. Nothing here requires any of them to be present, so a row
     * may carry some of them as null.
     */
    private String overviewId;
    private String bookingId;
    private String inquiryId;
    private String bizNo;
    private String originName;
    private String destinationName;
    /**
     * The enum that classifies the row. It is stored as given, and a null value is not replaced
     * with a default.
     */
    private OverviewType overviewType;
    private String cargoName;
    /**
     * All numeric figures are primitives that default to 0, so a missing value and a real 0 look
     * the same to callers.
     */
    private int boxQuantity;
    private double boxWeight;
    private int quantity;
    private double volume;
    private double weight;
    /**
     * The price and total are kept separately; no total is computed from price, quantity or box
     * figures here.
     */
    private double price;
    private double totalAmount;
    private double boxPrice;// 箱价
    private String receiveCompanyName;
    private long posttime;

    /**
     * Uses the same status type as OrderAppForm's overviewStatus. pendingStatus below is a second,
     * independent status.
     */
    private OverviewOrderAppStatus overviewStatus;
    private OrderPendingStatus pendingStatus;
    /**
     * A primitive long, so it reads 0 when absent.
     */
    private long uid;
    private String commentId;// non-empty once the order is rated

    public OverviewType getOverviewType() {
        return overviewType;
    }

    public void setOverviewType(OverviewType overviewType) {
        this.overviewType = overviewType;
    }

    public String getReceiveCompanyName() {
        return receiveCompanyName;
    }

    public void setReceiveCompanyName(String receiveCompanyName) {
        this.receiveCompanyName = receiveCompanyName;
    }

    public OverviewOrderAppStatus getOverviewStatus() {
        return overviewStatus;
    }

    public void setOverviewStatus(OverviewOrderAppStatus overviewStatus) {
        this.overviewStatus = overviewStatus;
    }

    public OrderPendingStatus getPendingStatus() {
        return pendingStatus;
    }

    public void setPendingStatus(OrderPendingStatus pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOverviewId() {
        return overviewId;
    }

    public void setOverviewId(String overviewId) {
        this.overviewId = overviewId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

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

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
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

    /**
     * Has no matching setter, so callers can read boxPrice but only code outside these methods can
     * set it. Until then it reads 0.
     */
    public double getBoxPrice() {
        return boxPrice;
    }

    /**
     * Read-only like boxPrice: with no setter it stays null unless filled from outside this
     * class's methods.
     */
    public String getCommentId() {
        return commentId;
    }
}
