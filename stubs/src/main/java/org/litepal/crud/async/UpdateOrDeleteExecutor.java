// Stand-in for the LitePal library (not served by any registry): an asynchronous update or delete.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {
    public UpdateOrDeleteExecutor(Callable<Integer> task) {
        super(task);
    }

    public void listen(UpdateOrDeleteCallback callback) {
        setListener(callback);
    }

    @Override
    protected Integer failure() {
        return 0;
    }

    @Override
    protected void call(UpdateOrDeleteCallback listener, Integer result) {
        listener.onFinish(result);
    }
}
