// Stand-in for the LitePal library (not served by any registry): result of an asynchronous update
// or delete.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
