/*
 * Holds one framework contract as read back: its identifiers, status, signing and validity times,
 * settlement mode and downloadable file. Getters alone expose these, so nothing here validates or
 * links the values.
 */
package briroza.xinglian.logic.model.persion;

import briroza.xinglian.logic.model.base.BasicModel;

/**
 * 框架合同: a framework contract. url is where its PDF is downloaded from.
 */
public class FContractVo extends BasicModel {
    private String contractId;
    private String contractNo;
    /**
     * The status is stored as sent and is not derived from the expiry times, so an ended status
     * and a current validity span can coexist.
     */
    private ContractStatus contractStatus;
    private long signDate;
    /**
     * The validity start and end are separate longs, and nothing here checks that the start
     * precedes the end.
     */
    private long expiryStartTime;
    private long expiryEndTime;
    private BalanceType balanceType;
    private String fileName;
    private String url;

    public String getContractId() {
        return contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public ContractStatus getContractStatus() {
        return contractStatus;
    }

    public long getSignDate() {
        return signDate;
    }

    public long getExpiryStartTime() {
        return expiryStartTime;
    }

    public long getExpiryEndTime() {
        return expiryEndTime;
    }

    public BalanceType getBalanceType() {
        return balanceType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
