/*
 * Holds one complaint as read back, pairing the order's number, time and cargo figures with the
 * complaint's photos and remark, all exposed by getters alone.
 */
package briroza.xinglian.logic.model.persion;

import java.util.List;

/**
 * A complaint the user made about an order, with the order's summary.
 */
public class ComplainIdVo {
    private String orderNo;
    private long posttime;
    private String cargoName;
    private double weight;// 吨
    private int quantity;// 件
    private double volume;// m³
    /**
     * Unlike the list in ComplainListVo, this has no initial value, so it is null when the data
     * carries no photos.
     */
    private List<String> imgList;
    private String remark;

    public String getOrderNo() {
        return orderNo;
    }

    public long getPosttime() {
        return posttime;
    }

    public String getCargoName() {
        return cargoName;
    }

    public double getWeight() {
        return weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getVolume() {
        return volume;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getRemark() {
        return remark;
    }
}
