package briroza.xinglian.logic.model.persion;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of the user's complaints from /app/complain/list: "nextPage" tells whether a later page
 * exists, "list" holds this page's complaints.
 */
public class ComplainListVo extends BasicModel {
    private boolean nextPage;
    private List<ComplainIdVo> list = new ArrayList<>();

    public boolean isNextPage() {
        return nextPage;
    }

    public List<ComplainIdVo> getList() {
        return list;
    }
}
