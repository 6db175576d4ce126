// Stand-in for the LitePal library (not served by any registry): an asynchronous save.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {
    public SaveExecutor(Callable<Boolean> task) {
        super(task);
    }

    public void listen(SaveCallback callback) {
        setListener(callback);
    }

    @Override
    protected Boolean failure() {
        return false;
    }

    @Override
    protected void call(SaveCallback listener, Boolean result) {
        listener.onFinish(result);
    }
}
