/*
 * Runs tasks on one shared thread pool that getInstance creates lazily, so run works only after
 * getInstance has been called. The pool keeps three core threads, grows to the CPU count when that
 * is higher, and queues at most four waiting tasks.
 */
package com.garmevio.odmframework.util;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ThreadPoolUtil {
	
	private static ThreadPoolExecutor executor;
	private static ThreadPoolUtil util;

	private ThreadPoolUtil(){
		
	}
	
	public static ThreadPoolUtil getInstance(){
		if(null==util){
			initPool();
			util=new ThreadPoolUtil();
		}
		return util;
	}
	
	private static void initPool(){
		if(null==executor){
			int corePoolSize = 3;
			// the maximum pool size must not be below the core size
			int maxPoolSize = Math.max(corePoolSize, getNumCores());
			// Threads above the core three are dropped after one idle second; with eight CPUs the
			// pool spans 3 to 8 threads, with two it stays at 3.
			long keepAliveTime = 1;
			TimeUnit unit = TimeUnit.SECONDS;
			LinkedBlockingDeque<Runnable> deque=new LinkedBlockingDeque<>(4);
			// When every thread is busy and the queue is full, CallerRunsPolicy runs the task on
			// the submitting thread instead of rejecting it.
			executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, deque,
					new ThreadPoolExecutor.CallerRunsPolicy());
		}
	}

	private static int getNumCores() {
		int cores;
        try {
        	 class CpuFilter implements FileFilter {
     	    	@Override
     			public boolean accept(File pathname) {

     				// Matches "cpu" followed by exactly one digit, so only cpu0 through cpu9 are
     				// counted.
     				if (Pattern.matches("cpu[0-9]", pathname.getName())) {

     					return true;
     				}

     				return false;
     			}

     		  };
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            cores = files.length;
        } catch(Exception e) {
            // If the directory cannot be listed, files is null and reading its length throws,
            // which lands here with a fallback of three.
            cores = 3;
        }
        return cores;
	}
	
	public void run(Runnable run){
		executor.execute(run);
	}
	
}
