package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of system notices. nextPage tells whether another page follows.
 */
public class SystemMessageListVo extends BasicModel {
    private boolean nextPage;
    private List<SystemMessageVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<SystemMessageVo> getList() {
        return list;
    }
}
