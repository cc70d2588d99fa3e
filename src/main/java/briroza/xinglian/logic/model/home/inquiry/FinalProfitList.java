/*
 * Wraps a list of FinalProfitVO entries in a BasicModel; it starts as an empty list, and setData
 * replaces it by reference.
 */
package briroza.xinglian.logic.model.home.inquiry;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class FinalProfitList extends BasicModel {

    private List<FinalProfitVO> data = new ArrayList<FinalProfitVO>();
    public List<FinalProfitVO> getData() {
        return data;
    }

    public void setData(List<FinalProfitVO> data) {
        this.data = data;
    }
}
