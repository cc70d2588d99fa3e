package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of settlements. nextPage tells whether another page follows.
 */
public class ReconcilitionList extends BasicModel {
    private boolean nextPage;
    private List<ReconcilitionVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<ReconcilitionVo> getList() {
        return list;
    }
}
