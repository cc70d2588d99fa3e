/*
 * Holds one settlement record for an order as plain mutable state: order identity, cargo and box
 * details, route, transport choices, weights, quantities and a set of money amounts. Each field is
 * private and is reached only through a matching getter and setter that store or return the value
 * unchanged. There are no checks, no rounding and no derived values, so no field is kept
 * consistent with another here. Numeric fields start at zero and object fields at null until a
 * setter runs, and the order of setter calls does not matter.
 */
package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;

/**
 * Instances are filled field by field through setters. Nothing here checks that quantities or
 * weights are non-negative or that any total matches its parts.
 */
public class SettlementVo extends BasicModel {

    private String orderId;
    private String orderNo;
    private String cargoName;
    /**
     * boxType, like transportType and transportClause below, stays null unless it is set, so code
     * that reads these must handle null.
     */
    private BoxType boxType;
    private int    boxQuantity;
    private double boxWeight;
    private double boxPrice;
    private double weight;
    private int    quantity;
    private double volume;
    private String originName;
    private String destinationName;
    private TransportType transportType;
    private TransportClause transportClause;
    /**
     * Money amounts are doubles, so sums of them can carry binary rounding error. totalAmount is
     * not computed from price, quantity or the fees below; it holds whatever the caller set.
     */
    private double totalAmount;
    private double price;
    /**
     * posttime is a long whose unit and epoch come from the caller; nothing here converts it.
     */
    private long   posttime;
    /**
     * actualWeight, sentBoxQuantity and actualMoney sit beside the planned weight, boxQuantity and
     * totalAmount. The two sets are independent values that are not kept in step.
     */
    private double actualWeight;
    private int    sentBoxQuantity;
    private double actualMoney;
    /**
     * The charges from changeBillFee through cargoDamage are separate doubles, each zero by
     * default. This class does not add any of them into amount or totalAmount.
     */
    private double changeBillFee;
    private double changePortFee;
    private double demurrage;
    private double storageCharge;
    private double cargoDamage;
    private double havedProceedMoney;
    private double amount;
    /**
     * cargoNameList is kept alongside the single cargoName string, and the two are never
     * synchronised.
     */
    private List<String> cargoNameList;

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<String> getCargoNameList() {
        return cargoNameList;
    }

    /**
     * Stores the caller's list reference itself rather than a copy. Later changes to that list
     * therefore show through getCargoNameList, and changes made through the getter's result show
     * in the caller's list.
     */
    public void setCargoNameList(List<String> cargoNameList) {
        this.cargoNameList = cargoNameList;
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

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public int getSentBoxQuantity() {
        return sentBoxQuantity;
    }

    public void setSentBoxQuantity(int sentBoxQuantity) {
        this.sentBoxQuantity = sentBoxQuantity;
    }

    public double getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public double getChangeBillFee() {
        return changeBillFee;
    }

    public void setChangeBillFee(double changeBillFee) {
        this.changeBillFee = changeBillFee;
    }

    public double getChangePortFee() {
        return changePortFee;
    }

    public void setChangePortFee(double changePortFee) {
        this.changePortFee = changePortFee;
    }

    public double getDemurrage() {
        return demurrage;
    }

    public void setDemurrage(double demurrage) {
        this.demurrage = demurrage;
    }

    public double getStorageCharge() {
        return storageCharge;
    }

    public void setStorageCharge(double storageCharge) {
        this.storageCharge = storageCharge;
    }

    public double getCargoDamage() {
        return cargoDamage;
    }

    public void setCargoDamage(double cargoDamage) {
        this.cargoDamage = cargoDamage;
    }

    public double getHavedProceedMoney() {
        return havedProceedMoney;
    }

    public void setHavedProceedMoney(double havedProceedMoney) {
        this.havedProceedMoney = havedProceedMoney;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }
}
