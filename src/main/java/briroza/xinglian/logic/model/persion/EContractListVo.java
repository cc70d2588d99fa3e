package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of entrust contracts. nextPage tells whether another page follows.
 */
public class EContractListVo extends BasicModel {
    private boolean nextPage;
    private List<EContractVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<EContractVo> getList() {
        return list;
    }
}
