package callback;

/**
 * The answer of a request: success, a message (the reason or the failure's message) and the data,
 * which is null on a failure.
 */
public interface ResultCallback<T> {

    void onResult(boolean success, String msg, T data);
}
