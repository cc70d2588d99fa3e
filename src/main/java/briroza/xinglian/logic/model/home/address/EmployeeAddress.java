/*
 * Carries a list of EmployeeAddressVO entries together with a nextPage flag; data starts as an
 * empty list and nextPage starts false.
 */
package briroza.xinglian.logic.model.home.address;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class EmployeeAddress extends BasicModel {
    private List<EmployeeAddressVO> data = new ArrayList<>();
    /**
     * A plain flag with no link to the size of data; it stays false unless setNextPage is called.
     */
    private boolean nextPage;
    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public List<EmployeeAddressVO> getData() {
        return data;
    }

    public void setData(List<EmployeeAddressVO> data) {
        this.data = data;
    }
}
