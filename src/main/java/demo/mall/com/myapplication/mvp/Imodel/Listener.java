/*
 * Generic callback that reports either a typed success response or an int error code.
 */
package demo.mall.com.myapplication.mvp.Imodel;

public interface Listener<T> {
    void onSuccess(T response);
    void onFailure(int errorCode);
}
