/*
 * Keeps one shared list of activities so they can all be closed together, and starts an activity
 * with a fixed set of extras. Activities join through addActivity and leave through
 * removeActivity. finishAll closes every listed activity that is not already finishing, then
 * empties the list.
 */
package cn.velrerel.ido.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;
import java.util.List;

public class ActivityManageUtil
{
	private List<Activity> activities = new LinkedList<Activity>();
	private static ActivityManageUtil instance;

	private ActivityManageUtil()
	{

	}

	public static ActivityManageUtil getInstance()
	{
		if (instance == null)
			instance = new ActivityManageUtil();
		return instance;
	}

	/**
	 * 添加Activity
	 */
	public void addActivity(Activity activity)
	{
		activities.add(activity);

	}

	/**
	 * 删除Activity
	 */
	public void removeActivity(Activity activity)
	{
		activities.remove(activity);
	}

	/**
	 * 关闭所有Activity
	 */
	public void finishAll()
	{
		for (Activity activity : activities)
		{
			if (!activity.isFinishing())
			{
				activity.finish();
			}
		}
		// The list is cleared after the loop so it no longer holds the finished activities and a
		// later finishAll does not visit them again.
		activities.clear();
	}

	/**
	 * 传递值
	 */
	public void startActivityWithExtras(String storage_url, boolean rankFlag,
										String title, Context context, Class toClass)
	{

		Intent intent = new Intent(context, toClass);
		// A receiving activity must read these exact keys, including "Strage_url" as spelled here.
		intent.putExtra("Strage_url", storage_url);
		intent.putExtra("title", title);
		intent.putExtra("rankFlag", rankFlag);

		intent.setClass(context, toClass);
		context.startActivity(intent);
	}

}
