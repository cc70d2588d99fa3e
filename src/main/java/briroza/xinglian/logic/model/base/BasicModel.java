package briroza.xinglian.logic.model.base;

/**
 * Root of every response model: the envelope's "status" ("success" when the call worked) and
 * "message" (the text shown when it did not).
 */
public class BasicModel {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
