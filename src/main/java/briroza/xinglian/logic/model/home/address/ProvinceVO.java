package briroza.xinglian.logic.model.home.address;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the region tree with its cities. A picker wheel shows its name.
 */
public class ProvinceVO implements IPickerViewData {
    private String name;
    private List<CityVO> cityList;

    public List<CityVO> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
