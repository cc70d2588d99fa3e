package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of order messages. nextPage tells whether another page follows.
 */
public class OrderMessageListVo extends BasicModel {
    private boolean nextPage;
    private List<OrderMessageVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<OrderMessageVo> getList() {
        return list;
    }
}
