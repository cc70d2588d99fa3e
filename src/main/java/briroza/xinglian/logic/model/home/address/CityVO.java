package briroza.xinglian.logic.model.home.address;

import java.util.List;

/**
 * A city of the region tree with the names of its counties, which may be empty.
 */
public class CityVO {
    private String name;
    private List<String> countryList;

    public String getName() {
        return name;
    }

    public List<String> getCountryList() {
        return countryList;
    }
}
