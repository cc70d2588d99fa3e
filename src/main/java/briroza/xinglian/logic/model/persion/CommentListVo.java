package briroza.xinglian.logic.model.persion;

import java.util.List;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * One page of the user's comments. nextPage tells whether another page follows.
 */
public class CommentListVo extends BasicModel {
    private boolean nextPage;
    private List<NewCommentVo> list;

    public boolean isNextPage() {
        return nextPage;
    }

    public List<NewCommentVo> getList() {
        return list;
    }
}
