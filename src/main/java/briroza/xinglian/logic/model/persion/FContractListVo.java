package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of framework contracts. nextPage tells whether another page follows.
 */
public class FContractListVo extends BasicModel {
    private boolean nextPage;
    private List<FContractVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<FContractVo> getList() {
        return list;
    }
}
