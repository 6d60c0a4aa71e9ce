/*
 * Sends every message to Android logcat. For e and p only, it also appends a formatted line to a
 * daily file under external storage through a background writer thread. Callers go through
 * writeLogToBuffer, which queues the line and signals a lock condition. The writer thread waits on
 * that condition, takes one line per loop and appends it to the current day's file. The single
 * instance holds the queue, lock, thread and stop flag that both sides share.
 */
package com.vallelia.ble.logs;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.common.Constants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogTool {
    /**
     * NOTE:
     * even call {@link #start()} explicitly,
     * when write a line log to file, it still check started or not.
     * if not started, it will start it.
     * so {@link #start()} is not a necessary method for invocation.
     * just let developer know this action(write log to file) contains start action.
     */
    private static final String TAG = "[IDO_BLE_SDK] LogTool";

    /**
     * Clears the stop flag first so a restarted loop does not exit at once; a new Thread is built
     * only after stop() has nulled the field.
     */
    private void start() {
        mIsStopLog = false;
        if (null == mLogThread) {
            mLogThread = new Thread(mLooperRunnable);
        }
        if (!mLogThread.isAlive()) {
            try {
                mLogThread.start();
            } catch (IllegalThreadStateException e) {
                // do nothing.
                // it's ensure code is correct, never throw this exception
            }
        }
    }

    /**
     * The flag must be set before the signal, because the woken writer re-checks mIsStopLog after
     * await and breaks. Lines still queued are discarded.
     */
    private void stop() {
        mIsStopLog = true;
        if (null != mLogThread && mLogThread.isAlive()) {
            mLock.lock();
            mCondition.signal();
            mLock.unlock();
            mLogQueue.clear();
            mLogThread = null;
        }
    }

    private static boolean isPermissionOk = false;
    /**
     * Both permissions must be granted; the result is cached in isPermissionOk and refreshed only
     * by init or by writeLogToBuffer.
     */
    private static void checkPermission() {
        int permission = ActivityCompat.checkSelfPermission(CommonUtils.getAppContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE");
        int permission1 = ActivityCompat.checkSelfPermission(CommonUtils.getAppContext(),
                "android.permission.READ_EXTERNAL_STORAGE");
        //both write and read permissions must be granted
        if (permission == PackageManager.PERMISSION_GRANTED && permission1 == PackageManager.PERMISSION_GRANTED) {
            isPermissionOk = true;
        } else {
            isPermissionOk = false;
        }
    }

    /**
     * Created eagerly at class load, so the static methods never see a null instance.
     */
    private static LogTool instance = new LogTool();

    private LogTool() {
    }

    /**
     * Without both permissions no writer starts here, and e and p lines are dropped until a later
     * check passes.
     */
    public static void init() {
        i(TAG, "init...");
        checkPermission();
        if (isPermissionOk) {
            instance.start();
        }
    }

    public static void destroy() {
        i(TAG, "destroy...");
        if (isPermissionOk) {
            instance.stop();
        }

    }

    public static void v(String tag, String log) {
        Log.v(tag, log);
    }

    public static void d(String tag, String log) {
        Log.d(tag, log);
    }

    public static void i(String tag, String log) {
        Log.i(tag, log);
    }

    public static void w(String tag, String log) {
        Log.w(tag, log);
    }

    public static void e(String tag, String log) {
        Log.e(tag, log);
        instance.writeLogToBuffer("E", tag, log);
    }

    /**
     * Logs at info level in logcat but marks the file line with P, while e uses E.
     */
    public static void p(String tag, String log) {
        Log.i(tag, log);
        instance.writeLogToBuffer("P", tag, log);
    }
    private static final String LOG_FILE_PREFIX_NAME = ".log";
    private static final String FILE_NAME_PATTERN = "yyyyMMdd";
    private static final String FILE_TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss.SSSZ";
    private static final String LINE_SEP = System.getProperty("line.separator");
    private static final int SDCARD_LOG_FILE_SAVE_DAYS = 7;
    private ConcurrentLinkedQueue<String> mLogQueue = new ConcurrentLinkedQueue<>();
    /**
     * Volatile because the writer thread reads it outside the lock in its while condition.
     */
    private volatile boolean mIsStopLog = false;
    private String LOG_PATH_SDCARD_DIR = "";
    private Lock mLock = new ReentrantLock();
    private Condition mCondition = mLock.newCondition();
    private LogListener mLogListener;
    private Thread mLogThread;

    private synchronized void writeLogToBuffer(String type,String tag, String log) {
        // The line that triggers this re-check is dropped even if permission is now granted.
        if (!isPermissionOk) {
            checkPermission();
            return;
        }
        if(mLogThread == null || !mLogThread.isAlive() || mIsStopLog) {
            start();
        }
        // An empty path means storage was not mounted, so the line is dropped before it is queued.
        if (TextUtils.isEmpty(getLogPathSdcardDir())) {
            Log.e(TAG, "getLogPathSdcardDir is null");
            return;
        }
        if (!TextUtils.isEmpty(tag)) {
            // Right-pads short tags to 20 characters: IDO_GPS, at 7 characters, gets 13 spaces,
            // and tags of 20 or more stay unchanged.
            if (tag.length() < 20) {
                int count = tag.length();
                while (count < 20) {
                    tag = tag + " ";
                    count++;
                }
            }
        }
        String line = type+"    [" + getLogTimeString() + "]        [" + tag + "]    " + log + LINE_SEP;
        // The listener gets only the message and a separator, without type, time or tag, on the
        // calling thread and before the line is queued.
        if (mLogListener != null) {
            mLogListener.onLog(log + LINE_SEP);
        }
        // The writer checks isEmpty and awaits under this same lock, so adding and signalling here
        // cannot fall between those two steps and be lost.
        mLock.lock();
        mLogQueue.add(line);
        mCondition.signal();
        mLock.unlock();
    }

    public static void setLogListenner(LogListener logListener) {
        instance.mLogListener = logListener;
    }

    private boolean createLogFileDir() {
        File logDirectory = new File(getLogPathSdcardDir());
        if (!logDirectory.exists()) {
            return logDirectory.mkdirs();
        }
        return true;
    }

    private Runnable mLooperRunnable = new Runnable() {
        @Override
        public void run() {
            // This also fills LOG_PATH_SDCARD_DIR, which deleteOutDateLog reads directly. If it
            // fails, the thread ends without writing.
            if (!createLogFileDir()) {
                Log.e(TAG, "createLogFileDir failed");
                return;
            }
            deleteOutDateLog();
            while (!mIsStopLog) {
                mLock.lock();
                String log = "";
                try {
                    if (mLogQueue.isEmpty()) {
                        mCondition.await();
                    }
                    if (mIsStopLog) {
                        break;
                    }
                    log = mLogQueue.poll();
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage(), e);
                    Thread.currentThread().interrupt();
                } finally {
                    mLock.unlock();
                }
                // Writing happens after unlocking, so producers are not blocked by file I/O.
                writeToFile(log);
            }
            Log.i(TAG, "exit loop ok!");
        }
    };

    private String getLogPathSdcardDir() {
        // check always, enhance robustness and fault tolerance
        if (LOG_PATH_SDCARD_DIR.equals("")) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                LOG_PATH_SDCARD_DIR = Constants.getRootPath() + "Log";
            }
        }
        return LOG_PATH_SDCARD_DIR;
    }

    private void writeToFile(String log) {
        // The name is recomputed for each line, so after midnight lines go to a new yyyyMMdd.log
        // file.
        String needWriteFile = getFileName();
        String needWriteMessage = log;

        boolean isCreateSucceed = true;
        String needWriteFilePath = getLogPathSdcardDir() + File.separator + needWriteFile;
        File file = new File(needWriteFilePath);
        if (!file.exists()) {
            try {
                // If this throws, isCreateSucceed stays true and the append below is still tried,
                // with any error logged.
                isCreateSucceed = file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }

        if (isCreateSucceed) {
            BufferedWriter out = null;
            try {
                out = new BufferedWriter(new FileWriter(file, true));
                out.write(needWriteMessage);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        } else {
            Log.e(TAG, "create log file failed!");
        }
    }

    private void deleteOutDateLog() {
        File logFileDir = new File(LOG_PATH_SDCARD_DIR);
        if (!logFileDir.exists()) {
            return;
        }
        File[] files = logFileDir.listFiles();
        if (null == files || files.length == 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isDirectory()) {
                continue;
            }
            Date outDateMark = getDateBefore();
            // The .log text is stripped and the rest is parsed as yyyyMMdd. An unparsable name
            // yields the current time, which is not before the cutoff, so that file is kept.
            if (file.getName().endsWith(LOG_FILE_PREFIX_NAME) && getFileDateByStr(file.getName().replace(LOG_FILE_PREFIX_NAME, "")).before(outDateMark)) {
                file.delete();
            }
        }
    }

    private Date getDateBefore() {
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        // Lenient Calendar rolls negative days back: on day 3, DATE becomes -4, which is four days
        // before the last day of the previous month. The HOUR, MINUTE and SECOND fields are then
        // set to 0, while milliseconds keep their value.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        date = calendar.getTime();
        return date;
    }

    public interface LogListener {
        void onLog(String log);
    }

    private synchronized Date getFileDateByStr(String date) {
        Date fileDate = Calendar.getInstance().getTime();
        synchronized (LogTool.class) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(FILE_NAME_PATTERN, Locale.getDefault());
                fileDate = sdf.parse(date);
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            return fileDate;
        }
    }

    private synchronized String getFileName() {
        Date date = Calendar.getInstance().getTime();
        synchronized (LogTool.class) {
            SimpleDateFormat sdf = new SimpleDateFormat(FILE_NAME_PATTERN, Locale.getDefault());
            return sdf.format(date) + LOG_FILE_PREFIX_NAME;
        }
    }

    private synchronized String getLogTimeString() {
        Date date = Calendar.getInstance().getTime();
        synchronized (LogTool.class) {
            // Z appends a numeric zone offset such as +0000 after the milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat(FILE_TIMESTAMP_PATTERN, Locale.getDefault());
            return sdf.format(date);
        }
    }

}
