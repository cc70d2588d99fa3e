/*
 * Wraps a list of AddressType entries in a BasicModel; data starts as an empty list, so getData
 * returns non-null until setData is passed null.
 */
package briroza.xinglian.logic.model.home.address;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.logic.model.home.order.AddressType;

public class AddressTypeList extends BasicModel{
    private List<AddressType> data = new ArrayList<>();

    public List<AddressType> getData() {
        return data;
    }

    public void setData(List<AddressType> data) {
        this.data = data;
    }
}
