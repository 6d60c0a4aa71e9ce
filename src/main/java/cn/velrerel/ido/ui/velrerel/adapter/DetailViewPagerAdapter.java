/*
 * Serves detail pages for one data kind in a ViewPager, building a new step, sleep or heart layout
 * for each page and giving it the date that page stands for. setViewType picks the layout kind,
 * and setDate supplies the page count and an anchor day; both are read when a page is
 * instantiated. A page's day is the anchor plus count minus position days. getItemPosition makes
 * every page rebuild on each data change.
 */
package cn.velrerel.ido.ui.velrerel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.velrerel.ido.ui.velrerel.view.HeartDetailLayout;
import cn.velrerel.ido.ui.velrerel.view.SleepDetailLayout;
import cn.velrerel.ido.ui.velrerel.view.StepDetailLayout;
import cn.velrerel.ido.util.ViewType;

import com.vallelia.library.utils.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DetailViewPagerAdapter extends PagerAdapter
{
    private Context context;
    private int count;
    private View currentView;
    /**
     * 初始化的日期
     */
    private String date;
    /**
     * 数据的类型
     */
    private ViewType viewType;

    public DetailViewPagerAdapter(Context context, int count)
    {
        super();
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a new date
        // or type reaches all pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        // Pages are keyed by the view itself, which instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    /**
     * 设置日期
     */
    public void setDate(int count, String date)
    {
        // Count and anchor change together; the pager sees them only after notifyDataSetChanged.
        this.count = count;
        this.date = date;
    }

    /**
     * 设置数据的类型
     */
    public void setViewType(ViewType viewType)
    {
        this.viewType = viewType;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // currentView is shared with bindDetailData, which reads it, so it must be assigned before
        // binding.
        currentView = createDetailView();
        DebugLog.printInfo(" debug_log  instantiateItem " + date + " position " + position + " Max " + count);
        bindDetailData(position);
        container.addView(currentView);
        return currentView;
    }

    private void bindDetailData(int position)
    {
        // The anchor must be yyyy-MM-dd and set through setDate beforehand. If it is unparseable,
        // the page gets no data.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date curDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            // Offset is count - position days: with count 5, position 5 is the anchor day and
            // position 0 is five days after it.
            calendar.add(Calendar.DATE, count - position);
            String pageDate = format.format(calendar.getTime());
            if (currentView instanceof StepDetailLayout)
            {
                ((StepDetailLayout) currentView).setData(pageDate);
            }
            else if (currentView instanceof SleepDetailLayout)
            {
                ((SleepDetailLayout) currentView).setData(pageDate);
            }
            else if (currentView instanceof HeartDetailLayout)
            {
                ((HeartDetailLayout) currentView).setData(pageDate);
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    private View createDetailView()
    {
        View view = null;
        // Any type other than STEP or SLEEP, including null, yields the heart layout.
        if (viewType == ViewType.STEP)
        {
            view = new StepDetailLayout(context);
        }
        else if (viewType == ViewType.SLEEP)
        {
            view = new SleepDetailLayout(context);
        }
        else
        {
            view = new HeartDetailLayout(context);
        }
        return view;
    }
}
