/*
 * Holds a list of ProvinceVO entries under addressList inside a BasicModel; the list starts empty,
 * and the setter stores the caller's list itself rather than a copy.
 */
package briroza.xinglian.logic.model.home.address;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class AddressVo extends BasicModel {

    private List<ProvinceVO> addressList = new ArrayList<ProvinceVO>();

    public List<ProvinceVO> getAddressList() {
        return addressList;
    }

    public void setAddressList(List addressList) {
        this.addressList = addressList;
    }
}
