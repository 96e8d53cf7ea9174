/*
 * Receives a T value on success, on error, or from cache.
 */
package jalroza.com.zhiyue.callback;

public interface XzCallBack<T> {
    void onSuccess(T t);

    void onError(T t);

    void onCacheSuccess(T t);
}
