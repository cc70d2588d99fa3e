/*
 * Bundles seven lists of option values in one BasicModel: other services, plan fee types, cargo
 * release types, special types, specs, transports and box types. Each list is null until its
 * setter runs and is stored and returned by reference, so a caller that changes a returned list
 * changes this object.
 */
package briroza.xinglian.logic.model.home.inquiry;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportVO;

public class SendEnumVO extends BasicModel {

    /**
     * Nothing keeps the lists free of duplicates or null entries; entries stay in whatever order
     * the caller's list has.
     */
    private List<OrderOtherService> orderOtherServiceList;
    private List<PlanFeeType> planFeeTypeList;
    private List<ReleaseCargoType> releaseCargoTypeList;
    private List<SpecialType> specialTypeList;
    private List<Spec> specList;
    /**
     * Holds TransportVO entries, not the TransportType or TransportClause values that Inquiry and
     * PlanVO carry.
     */
    private List<TransportVO> transportList;
    private List<BoxType> boxTypeList;

    public List<OrderOtherService> getOrderOtherServiceList() {
        return orderOtherServiceList;
    }

    public void setOrderOtherServiceList(List<OrderOtherService> orderOtherServiceList) {
        this.orderOtherServiceList = orderOtherServiceList;
    }

    public List<PlanFeeType> getPlanFeeTypeList() {
        return planFeeTypeList;
    }

    public void setPlanFeeTypeList(List<PlanFeeType> planFeeTypeList) {
        this.planFeeTypeList = planFeeTypeList;
    }

    public List<ReleaseCargoType> getReleaseCargoTypeList() {
        return releaseCargoTypeList;
    }

    public void setReleaseCargoTypeList(List<ReleaseCargoType> releaseCargoTypeList) {
        this.releaseCargoTypeList = releaseCargoTypeList;
    }

    public List<SpecialType> getSpecialTypeList() {
        return specialTypeList;
    }

    public void setSpecialTypeList(List<SpecialType> specialTypeList) {
        this.specialTypeList = specialTypeList;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    /**
     * Passing null returns the field to its initial state, since it starts as null.
     */
    public void setSpecList(List<Spec> specList) {
        this.specList = specList;
    }

    public List<TransportVO> getTransportList() {
        return transportList;
    }

    public void setTransportList(List<TransportVO> transportList) {
        this.transportList = transportList;
    }

    public List<BoxType> getBoxTypeList() {
        return boxTypeList;
    }

    public void setBoxTypeList(List<BoxType> boxTypeList) {
        this.boxTypeList = boxTypeList;
    }
}
