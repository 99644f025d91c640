/*
 * Generic load callback: one typed success result, or an error or exception message.
 */
package listeners;

public interface BaseSingleLoadedListener<T> {


    void onSuccess(T object);

    void onError(String msg);

    void onException(String msg);

}
