/*
 * Describes one stage of whole-journey tracking: its service type, whether it is open, its
 * progress, a list of WayViewVo entries, and one Wayview holding the stage's editable values. The
 * wayview field is typed as Wayview, so it can hold the Bus, ExportPort, ImportPort or Railway
 * subclasses but not RiverWayview or SeaWayview. Every accessor stores or returns a reference as
 * given.
 */
package briroza.xinglian.logic.model.order.wayview;

import java.util.List;

import briroza.xinglian.logic.model.order.WayViewVo;

/**
 * Description: 全程跟踪业务的返回值
 */

public class ServiceTransportIO {
    /** 节点id */
    private StationServiceOfferType service;

    /** 是否开放 */
    private boolean isopen;
    /** 节点百分比 */
    private double percent;

    /**
     * Returned and stored by reference, so changes made through the list returned by
     * getWayviewList affect this object.
     */
    private List<WayViewVo> wayviewList;
    /**
     * 可以编辑的节点信息
     */
    private Wayview wayview;

    public List<WayViewVo> getWayviewList() {
        return wayviewList;
    }

    public void setWayviewList(List<WayViewVo> wayviewList) {
        this.wayviewList = wayviewList;
    }

    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    /** 环节id */
    public StationServiceOfferType getService() {
        return service;
    }

    public void setService(StationServiceOfferType service) {
        this.service = service;
    }

    /** 环节进度 */
    public double getPercent() {
        // Progress is returned as stored, with no range or scale enforced.
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * Returns the stage's Wayview as stored. Callers reach the stage-specific values through the
     * subclass overrides or by checking the runtime type.
     */
    public Wayview getWayview() {
        return wayview;
    }

    public void setWayview(Wayview wayview) {
        this.wayview = wayview;
    }
}
