package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * 委托合同: an entrust contract under a framework contract. url is where its PDF is downloaded from.
 */
public class EContractVo extends BasicModel {
    private String contractId;
    private String contractNo;
    private String frameContractNo;
    private long signDate;
    private String fileName;
    private String url;

    public String getContractId() {
        return contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getFrameContractNo() {
        return frameContractNo;
    }

    public long getSignDate() {
        return signDate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
