// Stand-in for the LitePal library (not served by any registry): result of an asynchronous save.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
