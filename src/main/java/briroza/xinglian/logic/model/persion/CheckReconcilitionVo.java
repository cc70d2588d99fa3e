/*
 * Holds one settlement as read from the server: its number, the span of its orders, its status, a
 * total, and a per-order breakdown. The class only exposes getters, so nothing here fills or
 * checks the values.
 */
package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * A settlement (对账单) with its orders. The JSON key of the status is "customerSettlementstatus",
 * with a lower-case s.
 */
public class CheckReconcilitionVo extends BasicModel {
    private String settlementNo;
    /**
     * orderStartTime and orderEndTime are two separate longs; nothing here checks that the start
     * comes first.
     */
    private long orderStartTime;
    private long orderEndTime;
    private CustomerSettlementStatus customerSettlementstatus;
    /**
     * The settlement total is stored as sent and not summed from orderList, so the two can
     * disagree.
     */
    private double amount;
    private List<OrderIO> orderList;

    public String getSettlementNo() {
        return settlementNo;
    }

    public long getOrderStartTime() {
        return orderStartTime;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public CustomerSettlementStatus getCustomerSettlementstatus() {
        return customerSettlementstatus;
    }

    public double getAmount() {
        return amount;
    }

    public List<OrderIO> getOrderList() {
        return orderList;
    }

    /**
     * One order of the settlement with its charges.
     */
    public static class OrderIO {
        private String orderId;
        private String orderNo;
        private double freightCharge;// 运费
        private double otherCharge;// 其他费用
        /**
         * amount is not computed from freightCharge and otherCharge here; a freight charge of 100
         * and other charges of 20 show 120 only if the server sends 120.
         */
        private double amount;// 合计

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getFreightCharge() {
            return freightCharge;
        }

        public double getOtherCharge() {
            return otherCharge;
        }

        public double getAmount() {
            return amount;
        }
    }
}
