package briroza.xinglian.logic.model.order;

import java.util.List;

/**
 * The comment on a completed order, sent as the request body of the comment save.
 */
public class CommentVo {
    private String orderId;
    private List<String> imgList;// URLs of the uploaded photos
    private String remark;
    private String evaluate;// key of Evaluate: "positive", "moderate" or "negative"
    private int speed;// 时效, 0-5
    private int service;// 服务, 0-5
    private int proSpirit;// 专业, 0-5

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setProSpirit(int proSpirit) {
        this.proSpirit = proSpirit;
    }
}
