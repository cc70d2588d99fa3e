/*
 * Receives a parsed model on success, or a message and error code.
 */
package briroza.xinglian.logic.http;

public interface ResultCallback<T> {
    public void onSuccess(T model);

    public void onFailure(String message, int errCode);
}
