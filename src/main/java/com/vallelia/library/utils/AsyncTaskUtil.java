/*
 * Runs a caller-supplied job on an AsyncTask: runInBackground gets the string arguments on a
 * worker thread, and its return value goes to onResult on the UI thread. A callback must be given
 * through the constructor or setCallBack before execute or start. Each execute cancels the
 * previous task and creates a new one.
 */
package com.vallelia.library.utils;

import android.R;
import android.os.AsyncTask;

public class AsyncTaskUtil {
    private IAsyncTaskCallBack callBack;
    private MyTask task;



    public AsyncTaskUtil(IAsyncTaskCallBack callBack) {
        this.callBack = callBack;
    }

    public AsyncTaskUtil() {
    }

    public AsyncTaskUtil setCallBack(IAsyncTaskCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface IAsyncTaskCallBack {
        Object runInBackground(String... ps);

        void onResult(Object obj);
    }

    public void execute(String... ps) {
        // Cancels the earlier run with interruption allowed; a cancelled AsyncTask does not reach
        // onPostExecute, so only the newest call delivers a result.
        cancelTask(true);
        // AsyncTask 只能执行一次，每次都新建任务
        task = new MyTask();
        task.execute(ps);
    }

    public void start(String... ps) {
        execute(ps);
    }

    /**
     * Does nothing before the first execute, because task is still null.
     */
    public void cancelTask(boolean boo) {
        if (task != null) {
            task.cancel(boo);
        }
    }

    class MyTask extends AsyncTask<String, R.integer, Object> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(String... ps) {
            return callInBackground(ps);
        }

        /**
         * Reads the callBack field when the worker runs, so it uses whatever callback is set at
         * that moment.
         */
        protected Object callInBackground(String... ps) {
            return callBack.runInBackground(ps);
        }

        @Override
        protected void onPostExecute(Object obj) {
            // Runs on the UI thread and receives the value returned by runInBackground.
            callBack.onResult(obj);
        }
    }
}
