// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.inf;

/** Receives the result of a piece of work. */
public interface IRetCallback<T> {
    void onResult(T data);
}
