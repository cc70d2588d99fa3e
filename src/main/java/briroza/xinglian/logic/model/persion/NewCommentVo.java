/*
 * Holds one comment as read back, pairing the order's identifiers and cargo summary with the
 * rating the user gave. Getters alone expose the values, so ratings and figures arrive as sent.
 */
package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.order.Evaluate;

/**
 * A comment the user gave on a completed order, with the order's summary.
 */
public class NewCommentVo extends BasicModel {
    private String commentId;
    private String orderId;
    private String orderNo;
    private long posttime;
    private String originName;
    private String destinationName;
    private String cargoName;
    /**
     * weight, quantity and volume are copied order figures, not totals computed from other fields
     * here.
     */
    private double weight;// 吨
    private int quantity;// 件
    private double volume;// m³
    /**
     * Here the rating is a key/description object, whereas CommentVo sends just its key as a
     * String.
     */
    private Evaluate evaluate;// 好评/中评/差评
    /**
     * The three scores are stored as sent; nothing here clamps them, so a 7 would read back as 7.
     */
    private int speed;// 时效, 0-5
    private int service;// 服务, 0-5
    private int proSpirit;// 专业, 0-5
    private String remark;
    /**
     * Has no initial value, so it is null when the comment carries no photos.
     */
    private List<String> imgList;

    public String getCommentId() {
        return commentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPosttime() {
        return posttime;
    }

    public String getOriginName() {
        return originName;
    }

    public String getDestinationName() {
        return destinationName;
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

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public int getSpeed() {
        return speed;
    }

    public int getService() {
        return service;
    }

    public int getProSpirit() {
        return proSpirit;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
