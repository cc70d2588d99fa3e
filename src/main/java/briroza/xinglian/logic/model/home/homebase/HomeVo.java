package briroza.xinglian.logic.model.home.homebase;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * The home screen: the carousel of notices and the two order counters.
 */
public class HomeVo extends BasicModel {
    private List<Banner> bannerList;
    private int controlCount;// 运输中的订单数
    private int orderCount;// 全部订单数

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public int getControlCount() {
        return controlCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * One carousel page: the image and the system notice it opens.
     */
    public static class Banner {
        private String noticeId;
        private String url;

        public String getNoticeId() {
            return noticeId;
        }

        public String getUrl() {
            return url;
        }
    }
}
