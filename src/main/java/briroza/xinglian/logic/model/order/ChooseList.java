/*
 * Wraps a list of ChooseListVO options in a model whose list starts empty but can be replaced by
 * any list, including null.
 */
package briroza.xinglian.logic.model.order;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

public class ChooseList extends BasicModel {
    private List<ChooseListVO> data = new ArrayList<>();

    public List<ChooseListVO> getData() {
        return data;
    }

    public void setData(List<ChooseListVO> data) {
        this.data = data;
    }
}
