/*
 * Shows a month calendar over a list of calendar plan records, and lets the user delete a record
 * from the list or open the screen for adding a plan. Records come from a CalendarSetPresent:
 * selecting a day or swiping to another month loads that date's records into planRecords and the
 * list, while every record's date is marked on the calendar. Deleting goes through a confirm
 * dialog, then the presenter, which answers through the ICalSetView callbacks. After a delete
 * succeeds, the activity sends the "velrerel.action.add_cal_success" broadcast, and its own
 * receiver then reloads the list and marks for selectedDate.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CalendarSetPresent;
import cn.velrerel.ido.presenter.impl.ICalSetView;
import cn.velrerel.ido.ui.calendar.adapter.CalendarDetailAdapter;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.activity.AddPlanActivity;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.calendar.Utils;
import cn.velrerel.ido.ui.view.calendar.component.CalendarAttr;
import cn.velrerel.ido.ui.view.calendar.component.CalendarViewAdapter;
import cn.velrerel.ido.ui.view.calendar.interf.OnSelectDateListener;
import cn.velrerel.ido.ui.view.calendar.model.CalendarDate;
import cn.velrerel.ido.ui.view.calendar.view.Calendar;
import cn.velrerel.ido.ui.view.calendar.view.CustomDayView;
import cn.velrerel.ido.ui.view.calendar.view.MonthPager;

import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalendarDetailActivity extends BaseActivity implements ICalSetView {

    @BindView(R.id.calendar_month_page)
    protected MonthPager monthPager;
    @BindView(R.id.rv_list_data)
    protected RecyclerView rvToDoList;
    @BindView(R.id.tv_cal_detail_date)
    protected TitleView titleView;
    @BindView(R.id.fabtn_cal_detail)
    protected FloatingActionButton faBtn;
    @BindView(R.id.cdl_content)
    protected CoordinatorLayout cdlContent;

    /**
     * Page index of the month pager; starts at MonthPager.originPosition and follows every page
     * selection.
     */
    protected int currentPosition;
    private CommonDialog deleteDialog;
    private CustomDayView dayView;
    private OnSelectDateListener dateListener;
    private CalendarViewAdapter calendarAdapter;
    private ArrayList<Calendar> currentCalendars;
    private CalendarDetailAdapter planAdapter;
    /**
     * Last date chosen by swiping months or by initData; the broadcast receiver reloads records
     * for this date.
     */
    private CalendarDate selectedDate;
    private AddCalTaskReceiver addCalTaskReceiver;
    /**
     * Backing list for planAdapter and the list the delete handler indexes by row position, so it
     * is refilled in place and never replaced after initData.
     */
    private List<CalendarRecordDomain> planRecords;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createCalendarSetPresent();
    }

    /**
     * Stores the new presenter in the inherited field, because every later presenter call in this
     * class casts that field to CalendarSetPresent.
     */
    protected CalendarSetPresent createCalendarSetPresent() {
        presenter = new CalendarSetPresent();
        return (CalendarSetPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_detail;
    }

    @Override
    protected void initListeners() {
        // dateListener must exist before the CalendarViewAdapter is built with it, and
        // planAdapter, used below, is only created in initData.
        initDateListener();
        registerCalReceiver();
        dayView = new CustomDayView(this, R.layout.calendar_custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this, dateListener, CalendarAttr.WeekArrayType.Sunday, dayView);
        // When the calendar changes row, the plan list jumps back to its first item.
        calendarAdapter.setOnRowChangeListener(type -> rvToDoList.scrollToPosition(0));
        // Marks are set on the adapter before the pager receives it in initMonthPager.
        bindPlanMarks();
        initMonthPager();
        titleView.setBackListener(() -> finish());
        planAdapter.setOnItemClickListener((position) -> {
            // The dialog is made once and reused; each click resets its image, text and buttons,
            // so the yes handler always captures the position just clicked.
            if (null == deleteDialog) {
                deleteDialog = new CommonDialog(this);
            }
            deleteDialog.setImage(R.mipmap.iv_cal_delete);
            deleteDialog.setMessage(getString(R.string.calendar_delete_msg));
            deleteDialog.setYesButton(getString(R.string.calendar_delete_yes),
                    (CommonDialog.onYesOnclickListener) () -> {
                        CalendarRecordDomain domain = planRecords.get(position);
                        // Records dated before today cannot be deleted
                        if (!DateUtil.isOnOrAfter(domain.getDate(), DateUtil.getCurrentDate())) {
                            showMessage(getString(R.string.calendar_delete_no_history));
                            deleteDialog.dismiss();
                            return;
                        }
                        // Without a network, only a message is shown and the dialog stays open, so
                        // the user can retry.
                        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                            showMessage(getResources().getString(R.string.network_unavailable));
                            return;
                        }
                        ((CalendarSetPresent) presenter).deleteCalendarRecord(domain);
                        showLoading2();
                        deleteDialog.dismiss();
                    });
            deleteDialog.setNoButton(getString(R.string.calendar_delete_no),
                    (CommonDialog.onNoOnclickListener) () -> deleteDialog.dismiss());
            deleteDialog.show();
        });
        faBtn.setOnClickListener(
                view -> startActivity(new Intent(this, AddPlanActivity.class)));
    }

    /**
     * Registered once here and unregistered in onDestroy; the filter holds only the action that
     * showRecords broadcasts.
     */
    private void registerCalReceiver() {
        addCalTaskReceiver = new AddCalTaskReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("velrerel.action.add_cal_success");
        registerReceiver(addCalTaskReceiver, filter);
    }

    private void initDateListener() {
        dateListener = new OnSelectDateListener() {
            @Override
            public void onDateSelected(CalendarDate date) {
                // The title shows the tapped date's year and month, and the list shows that date's
                // records.
                updateTitle(date);
                String dateStr = formatDate(date);
                DebugLog.printInfo(" debug_log  选中日期 " + dateStr);
                loadPlans(dateStr);
            }

            @Override
            public void onMonthOffset(int offset) {
                DebugLog.printInfo(" debug_log  offset " + offset);
                // The calendar reports a month offset, and the pager moves by that many pages.
                monthPager.setPageOffset(offset);
            }
        };
    }

    private String formatDate(CalendarDate date) {
        return DateUtil.formatDateParts(date.getYear(), date.getMonth(), date.getDay());
    }

    /**
     * Asks the presenter for the records around dateStr, then swaps them into planRecords and
     * refreshes the adapter.
     */
    private void loadPlans(String dateStr) {
        List<CalendarRecordDomain> list = ((CalendarSetPresent) presenter).getRecordsAroundDate(dateStr);
        planRecords.clear();
        planRecords.addAll(list);
        planAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Starts on the pager's origin page, with a CalendarDate built by its no-argument
        // constructor as the selected date.
        currentPosition = MonthPager.originPosition;
        selectedDate = new CalendarDate();
        titleView.setTitle(String.format(
                getString(R.string.calendar_detail_date),
                selectedDate.getYear(), selectedDate.getMonth()));
        // The first list holds the records around the current date; this same list object becomes
        // planRecords for the rest of the activity.
        planRecords = ((CalendarSetPresent) presenter).getRecordsAroundDate(DateUtil.getCurrentDate());
        planAdapter = new CalendarDetailAdapter(this, planRecords);
        rvToDoList.setAdapter(planAdapter);
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        monthPager.setViewHeight(Utils.dp2px(this, 270.0F));
        rvToDoList.setHasFixedSize(true);
        rvToDoList.setLayoutManager(new LinearLayoutManager(this));
        titleView.findViewById(R.id.space_line).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adjusts the layout from the pager's cell height and 200, then passes the pager's row
        // index to the calendar adapter.
        Utils.adjustLayout(cdlContent, rvToDoList, monthPager.getCellHeight(), 200);
        calendarAdapter.setRowIndex(monthPager.getRowIndex());
    }

    private void bindPlanMarks() {
        // Builds a map from each record's date to the record. If two records share a date, the
        // later one replaces the earlier, so each date carries one mark.
        List list = ((CalendarSetPresent) presenter).getCalendarRecords();
        HashMap map = new HashMap();
        for (int i = 0; i < list.size(); i++) {
            map.put(((CalendarRecordDomain) list.get(i)).getDate(), list.get(i));
        }
        calendarAdapter.setMarks(map);
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.originPosition);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages fade as they move off-centre: position 0 gives alpha 1, ±0.75 gives
                // sqrt(0.25) = 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentCalendars = calendarAdapter.getCalendars();
                // The pager index is folded onto the adapter's calendar list; with 3 calendars,
                // position 500 maps to 500 % 3 = 2.
                if (currentCalendars.get(
                        position % currentCalendars.size()) != null) {
                    CalendarDate seedDate = currentCalendars.get(
                            position % currentCalendars.size()).getSeedDate();
                    // The month's seed date becomes selectedDate, so the title, the list and later
                    // broadcast reloads all follow the month that was swiped to.
                    selectedDate = seedDate;
                    String dateStr = formatDate(seedDate);
                    DebugLog.printInfo(" debug_log  选中月日期 "
                            + seedDate.getMonth() + " ---  " + seedDate.getDay() +
                            " position " + position +
                            " currentCalendars " + currentCalendars.size());
                    updateTitle(seedDate);
                    loadPlans(dateStr);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void updateTitle(CalendarDate date) {
        titleView.setTitle(String.format(
                getString(R.string.calendar_detail_date),
                date.getYear(),
                date.getMonth()));
    }

    @Override
    public void showSavingPlan() {
        // This callback, showPlanDetail and showPlanList only close the loading view; their
        // arguments are not used.
        dismissLoading2();
    }

    @Override
    public void showPlanDetail(int id, PlanVo planVo) {
        dismissLoading2();
    }

    @Override
    public void showPlanList(int date, List<PlanVo> plans) {
        dismissLoading2();
    }

    @Override
    public void onPlanRequestFailed() {
        dismissLoading2();
        // Closes the loading view and reports a failed delete; planRecords is left unchanged.
        showMessage(getString(R.string.delete_fail));
    }

    @Override
    public void showRecords(List<CalendarRecordDomain> list) {
        DebugLog.printInfo(" debug_log deleteSuucess -----------------------");
        dismissLoading2();
        Intent intent = new Intent();
        intent.setAction("velrerel.action.add_cal_success");
        // The broadcast reaches this activity's own AddCalTaskReceiver as well, which reloads the
        // records for selectedDate and rebinds the marks again.
        sendBroadcast(intent);
        showMessage(getString(R.string.delete_success));
        planRecords.clear();
        if (list != null)
            planRecords.addAll(list);
        planAdapter.notifyDataSetChanged();
        bindPlanMarks();
    }

    @Override
    public void onPlansEmpty() {
        // A result with no records is treated as a successful delete with an empty list.
        showRecords(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerCalReceiver in initListeners.
        unregisterReceiver(addCalTaskReceiver);
    }

    public class AddCalTaskReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.printInfo(" debug_log ADD_CALENDAR_SUCCESS " + action);
            // Reloads the list for selectedDate and redraws the marks from the presenter's full
            // record set.
            if (action.equals("velrerel.action.add_cal_success")) {
                String dateStr = formatDate(selectedDate);
                loadPlans(dateStr);
                bindPlanMarks();
            }

        }
    }


}
