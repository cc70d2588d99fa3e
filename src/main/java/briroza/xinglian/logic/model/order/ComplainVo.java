package briroza.xinglian.logic.model.order;

import java.util.List;

/**
 * A complaint about an order in transit, sent as the request body of the complaint save.
 */
public class ComplainVo {
    private String orderId;
    private List<String> imgList;// URLs of the uploaded photos
    private String remark;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
