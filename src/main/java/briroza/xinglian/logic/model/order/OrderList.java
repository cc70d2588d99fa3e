package briroza.xinglian.logic.model.order;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of the order list. nextPage tells whether another page follows.
 */
public class OrderList extends BasicModel {
    private boolean nextPage;
    private List<OrderListVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<OrderListVo> getList() {
        return list;
    }
}
