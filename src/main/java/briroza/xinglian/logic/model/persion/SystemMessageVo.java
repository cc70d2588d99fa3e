package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * A system notice. The content is rich text (HTML); the cover image is optional.
 */
public class SystemMessageVo extends BasicModel {
    private String noticeId;
    private String title;
    private long posttime;
    private String coverUrl;
    private String content;

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public long getPosttime() {
        return posttime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getContent() {
        return content;
    }
}
