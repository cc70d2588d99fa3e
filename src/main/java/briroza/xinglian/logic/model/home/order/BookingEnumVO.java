/*
 * Bundles the option lists of specs, transport choices and box types into one model, each held as
 * given and left null until set.
 */
package briroza.xinglian.logic.model.home.order;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class BookingEnumVO extends BasicModel {
    private List<Spec> specList;
    /**
     * Each TransportVO pairs one transport type with the clauses that go with it.
     */
    private List<TransportVO> transportList;
    private List<BoxType> boxTypeList;

    public List<Spec> getSpecList() {
        return specList;
    }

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
