/*
 * Appends timestamped lines to log files under a root folder on external storage, with one
 * subfolder per category and most categories using a per-day file. initRootPath must run first: it
 * fixes rootPath and the category folders, and until then each queued write with a non-empty name
 * and message throws on the worker thread. Each message write is handed to a lazily created
 * ThreadPoolUtils, so callers return before the file is touched. Writes to a named folder can also
 * delete files there last modified more than ten days from today, measured with dayDiff.
 */
package com.vallelia.library.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日志工具类(写日志到文件)
 */
public class LogUtil {
	private static String syncPath;
	private static String serverPath;
	private static String weatherPath;
	private static String googlefitPath;
	private static String weatherLocationPath;
	private static String sportDetailPath;
	private static String logPath;
	public static String rootPath;
	/**
	 * File that writeLog appends to inside the log folder.
	 */
	public static String defaultLogFileName = "xy.txt";
	public static String bindPath;
	public static String dfuPath;
	public static String autoLoginPath;
	/**
	 * bugPath and mapPath start as bare names and are replaced with full paths by initRootPath.
	 */
	public static String bugPath = "bug_info";
	public static String mapPath = "map_info";
	private static ThreadPoolUtils threadPool;
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat fileDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static String serverDataPath = "serverData";

	public static void initRootPath(String appPackageName) {
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appPackageName;
		syncPath = rootPath + File.separator + "sync";
		serverPath = rootPath + File.separator + "server";
		weatherPath = rootPath + File.separator + "weather";
		googlefitPath = rootPath + File.separator + "googlefit";
		weatherLocationPath = rootPath + File.separator + "weather_location";
		logPath = rootPath + File.separator + "log";
		sportDetailPath = rootPath + File.separator + "sport_detail";
		serverDataPath = rootPath + File.separator + "serverData";
		bindPath = rootPath + File.separator + "bind";
		dfuPath = rootPath + File.separator + "dfulog";
		autoLoginPath = rootPath + File.separator + "autoLoginlog";
		bugPath = rootPath + File.separator + "bug";
		mapPath = rootPath + File.separator + "mappostion";
	}

	public static void writeSyncLog(String msg) {
		// The name carries today's date as sync_ plus yyyy-MM-dd plus .txt, so a new file starts
		// each day.
		File file = new File(syncPath, "sync_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(syncPath, file.getName(), msg, true, true);
	}

	public static void writeServerLog(String msg) {
		File file = new File(serverPath, "server_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(serverPath, file.getName(), msg, true, true);
	}

	public static void writeBindLog(String msg) {
		File file = new File(bindPath, "bind_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(bindPath, file.getName(), msg, true, true);
	}
	public static void writeDfuLog(String msg) {
		File file = new File(dfuPath, "dfu_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(dfuPath, file.getName(), msg, true, true);
	}
	public static void writeAutoLoginLog(String msg) {
		File file = new File(autoLoginPath, "autoLogin_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(autoLoginPath, file.getName(), msg, true, true);
	}

	public static void writeServerDataLog(String msg) {
		File file = new File(serverDataPath, "serverData_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(serverDataPath, file.getName(), msg, true, true);
	}

	public static void writeWeatherLog(String msg) {
		writeWeatherLogFile(null, msg);
	}

	public static String createSportLogFile() {
		// The second-level timestamp gives each session its own file; only the name is returned,
		// which writeSportLog then takes as its file name.
		File sportLog = new File(sportDetailPath, "sport_" + fileDateTimeFormat.format(new Date()) + ".txt");
		if (!sportLog.exists()) {
			try {
				sportLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sportLog.getName();
	}

	public static void writeSportLog(String msg, String threadName) {
		// threadName is used as the file name inside the sport detail folder, normally the value
		// createSportLogFile returned.
		writeToFile(sportDetailPath, threadName, msg, true, true);
	}

	public static void writeWeatherLogFile(String threadName, String msg) {
		// Writes to the same per-day weather file as writeWeatherLog.
		File file = new File(weatherPath, "weather_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(weatherPath, file.getName(), msg, true, true);
	}

	public static void writeMapPositionLog(String msg) {
		File file = new File(mapPath, "mappositon_" + dateFormat.format(new Date()) + ".txt");
		writeToFile(mapPath, file.getName(), msg, true, true);
	}

	public static void d(String msg) {
		Log.d("LogUtil", msg);
	}

	public static void e(String msg) {
		Log.e("LogUtil", msg);
	}

	/**
	 * 写日志到默认日志文件
	 */
	public static void writeLog(String msg) {
		writeLogFile(msg, defaultLogFileName);
	}

	public static void writeLogFile(String msg, String logFileName) {
		writeGeneralLog(msg, logFileName, true);
	}

	public static void writeGeneralLog(String msg, String logFileName, boolean append) {
		writeToFile(logPath, logFileName, msg, append, true);
	}

	private static void writeToFile(final String whichPath, final String fileName, final String content, final boolean isAppend, final boolean needDelOldFile) {
		// The pool is created on the first write and reused afterward.
		if (threadPool == null) {
			threadPool = new ThreadPoolUtils(1, 3);
		}
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				// An empty name or message is dropped silently before any folder is touched.
				if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(content)) {
					return;
				}
				if (TextUtils.isEmpty(rootPath)) {
					throw new IllegalArgumentException("initAppRootPath 方法必须被调用 ");
				}
				File rootPathFile = new File(rootPath);
				// A null or empty whichPath sends the write to rootPath itself, as writeFileLog
				// does.
				if (!TextUtils.isEmpty(whichPath)) {
					rootPathFile = new File(whichPath);
				}
				if (!rootPathFile.exists()) {
					rootPathFile.mkdirs();
				}
				// Cleanup runs before every write to a named folder, so old files go as soon as
				// the next message arrives.
				if (!TextUtils.isEmpty(whichPath)&& needDelOldFile){//指定了目录且要求清理时，删除该目录下的旧日志
					deleteOldFiles(rootPathFile.getAbsolutePath());
				}
				File logFile = new File(rootPathFile, fileName);
				BufferedWriter writer = null;
				try {
					if (writer == null) {
						// isAppend false truncates the file, leaving only this message in it.
						writer = new BufferedWriter(new FileWriter(logFile, isAppend));
					}
					StringBuffer sb = new StringBuffer();
					// Each entry becomes one line: the message prefixed by the time in brackets,
					// as [yyyy-MM-dd HH:mm:ss]msg.
					sb.append("[").append(fullDateFormat.format(new Date())).append("]").append(content);
					writer.write(sb.toString());
					writer.newLine();
					writer.flush();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Closing in finally releases the file even when writing fails.
					closeQuietly(writer);
				}
			}
		});
	}

	/**
	 * @Title: dayDiff
	 * @Description: (计算当前日期与计算日期相差的日期差)
	 */
	public static int dayDiff(Date date) {
		// Counts days from date to today by subtracting day-of-year numbers, then adding or
		// removing whole year lengths until the years match; positive means date is in the past.
		// Example: today is day 2 and date is day 365 of the previous 365-day year: 2 - 365 =
		// -363, plus one year of 365 gives 2.
		Calendar cal = Calendar.getInstance();
		int todayYear = cal.get(Calendar.DAY_OF_YEAR);
		int thisYear = cal.get(Calendar.YEAR);
		cal.setTime(date);
		int lastYear = cal.get(Calendar.DAY_OF_YEAR);
		int diff = todayYear - lastYear;
		while (cal.get(Calendar.YEAR) < thisYear) {
			diff += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
			cal.add(Calendar.YEAR, 1);
		}
		while (cal.get(Calendar.YEAR) > thisYear) {
			cal.add(Calendar.YEAR, -1);
			diff -= cal.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		return diff;
	}

	public static int dayDiffFromMillis(long dateTime) {
		Date date = new Date(dateTime);
		return dayDiff(date);
	}

	private static void deleteOldFiles(String logPath) {
		File logFolder = new File(logPath);
		if (!logFolder.exists()) { //log文件夹是否存在，存在才会去判断是否需要删除文件
			return;
		}

		File[] files = logFolder.listFiles();

		long folderSize = logFolder.length();

		if (files == null || folderSize <= 10) {//目录长度不大于10时不删除文件
			return;
		}

		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			// Math.abs means files dated more than ten days ahead go too; a file modified 11 days
			// ago gives 11 and is deleted, one from 10 days ago is kept.
			if (Math.abs(dayDiffFromMillis(file.lastModified())) > 10) { //最后修改日期相差超过10天，删除文件
				DebugLog.printInfo("file1.getAbsolutePath():" + file.getAbsolutePath());
				DebugLog.printInfo("file1.delete():" + file.delete());
			}
		}
	}

	public static void writeCrashLog(Throwable tr) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// Collects the trace of tr and of each cause in its chain into one string for
		// end_call_log.txt.
		tr.printStackTrace(pw);
		Throwable cause = tr.getCause();
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		pw.close();
		writeFileLog(sw.toString(), "end_call_log.txt", true);
	}

	/**
	 * @Title: writeFileLog
	 * @Description: (写日志到文件,默认根目录)
	 */
	private static void writeFileLog(String msg, String logFileName, boolean appendToFile) {
		// No folder is passed, so the file lands directly in rootPath and no old-file cleanup
		// runs.
		writeToFile(null, logFileName, msg, appendToFile, false);
	}

	public static void closeQuietly(BufferedWriter out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Private constructor: only the static members are used.
	 */
	private LogUtil() {
	}

	public static void writeCountyLog(String msg) {
		String fileName = "county_info";
		// The date follows the prefix with no separator, giving names of county_info plus
		// yyyy-MM-dd plus .txt in the log folder.
		writeLogFile(msg, fileName+dateFormat.format(new Date())+".txt");
	}

	public static void writeSportInfoLog(String msg) {
		String fileName = "sport_info";
		writeLogFile(msg, fileName+dateFormat.format(new Date())+".txt");
	}
}
