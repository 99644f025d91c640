/*
 * Generic load callback whose success carries an int tag with typed result.
 */
package listeners;

public interface BaseMultiLoadedListener<T> {


    void onSuccess(int tag, T object);

    void onError(String msg);

    void onException(String msg);

}
