/*
 * Models one additional order service as a key/description pair; it declares no fields, so
 * parcelling reads and writes just the base class's data.
 */
package briroza.xinglian.logic.model.home.order;

import android.os.Parcel;

import briroza.xinglian.logic.model.base.KeyDesc;

/**
 * 其他增值服务: an additional service of an order.
 */
public class OrderOtherService extends KeyDesc {
    public OrderOtherService() {
    }

    protected OrderOtherService(Parcel in) {
        super(in);
    }

    /**
     * Because this CREATOR is declared here, a parcel rebuilds an OrderOtherService and not a
     * base-class object.
     */
    public static final Creator<OrderOtherService> CREATOR = new Creator<OrderOtherService>() {
        @Override
        public OrderOtherService createFromParcel(Parcel source) {
            return new OrderOtherService(source);
        }

        @Override
        public OrderOtherService[] newArray(int size) {
            return new OrderOtherService[size];
        }
    };
}
