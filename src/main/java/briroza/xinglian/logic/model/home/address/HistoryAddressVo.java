/*
 * Wraps a list of HistoryAddress entries in a BasicModel, starting as an empty list.
 */
package briroza.xinglian.logic.model.home.address;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class HistoryAddressVo extends BasicModel {

    /**
     * Package-private, so classes in this package can read or replace the list without the
     * accessors.
     */
    List<HistoryAddress> data = new ArrayList<HistoryAddress>();

    public List<HistoryAddress> getData() {
        return data;
    }

    public void setData(List<HistoryAddress> data) {
        this.data = data;
    }
}
