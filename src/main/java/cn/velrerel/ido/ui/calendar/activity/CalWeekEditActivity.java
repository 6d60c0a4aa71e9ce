/*
 * Shows the current week's calendar records in a vertical list and lets the user reorder them by
 * dragging once edit mode is switched on from the title bar. The record list comes from a
 * CalenderEditPresent, and the same list is handed to the adapter, so drags swap entries in that
 * list. When a drag ends, each slot's date and weekday are rewritten from another call to
 * getCurrentWeekRecords, so the days stay fixed while the plans move between them. The confirm
 * title button converts the list to PlanVo objects and passes both to the presenter for upload;
 * the outcome comes back through onEditSaved or showEditLoading.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CalenderEditPresent;
import cn.velrerel.ido.presenter.impl.ICalEdit;
import cn.velrerel.ido.ui.calendar.adapter.CalendarEditAdapter;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.calendar.swap.OnRecyclerItemClickListener;
import cn.velrerel.ido.ui.view.calendar.swap.SwipeRecyclerView;

import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class CalWeekEditActivity extends BaseActivity implements ICalEdit {

    @BindView(R.id.tv_cal_edit)
    protected TitleView titleView;

    @BindView(R.id.rl_week_edit)
    protected SwipeRecyclerView swipeRecyclerView;

    private CalendarEditAdapter adapter;

    /**
     * Set when the title's edit button is pressed, and long-press drags start only while it is
     * true; nothing in this class sets it back to false.
     */
    private boolean editing = false;

    /**
     * Working list that is shown and reordered; it is filled in initData and changed by onMove and
     * clearView.
     */
    private List<CalendarRecordDomain> records;
    /**
     * Records fetched again from the presenter when a drag ends; they are used only as a by-index
     * source of dates and weekdays.
     */
    private List<CalendarRecordDomain> latestRecords;

    /**
     * Text returned by sortRecords; a position whose decimal string occurs in it can be neither
     * dragged nor used as a drop target.
     */
    private String noSwapPositions;

    @Override
    protected BaseMvpPresent createPresenter() {
        return initPresent();
    }

    /**
     * Stores the presenter in the inherited field as well as returning it; the rest of the class
     * casts that field back to CalenderEditPresent.
     */
    protected CalenderEditPresent initPresent() {
        presenter = new CalenderEditPresent(this, this);
        return (CalenderEditPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_edit;
    }

    @Override
    protected void initListeners() {
        // The right title button serves as both edit and confirm, and its current label, compared
        // against the localized strings, decides which action runs.
        titleView.setRightClickListener(R.string.calendar_edit, v -> {
            String content = titleView.getRightString();
            if (content.equals(getString(R.string.calendar_edit))) {
                editing = true;
                adapter.setEditMode(editing);
                adapter.notifyDataSetChanged();
                titleView.setRightString(getString(R.string.sure));
            } else if (content.equals(getString(R.string.sure))) {
                // Confirm: the converted PlanVo list is sent together with the records it came
                // from.
                CalenderEditPresent present = (CalenderEditPresent) this.presenter;
                List<PlanVo> planVoString = present.toPlanVos(records);
                present.uploadPlansAndSave(planVoString, records);
            }
        });

        titleView.setBackListener(() -> {
            finish();
        });

        // Taps do nothing here; only long presses are handled.
        swipeRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(swipeRecyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                if (editing) {
                    // A locked position shows a toast instead of starting a drag; for example, if
                    // noSwapPositions contains "0", a long press on row 0 only shows the toast.
                    if (!noSwapPositions.contains(String.valueOf(vh.getAdapterPosition()))) {
                        touchHelper.startDrag(vh);
                        // Vibrates for 70 ms as feedback that the drag has started.
                        final Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(70);
                    } else {
                        ToastUtil.showToast(CalWeekEditActivity.this, getString(R.string.can_not_dray_today_after_data));
                    }
                }
            }

        });

        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private int sPosition;
            private int tPosition;
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Grid layouts may move items in all four directions and other layouts only up and
                // down; the swipe flags are 0, so swiping is off. With the LinearLayoutManager set
                // in initData, only vertical moves apply.
                return layoutManager instanceof GridLayoutManager ? makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                sPosition = source.getAdapterPosition();
                tPosition = target.getAdapterPosition();

                // Refusing the move keeps a locked slot from being displaced.
                if (noSwapPositions.contains(String.valueOf(tPosition))) return false;
                // Swaps one neighbour at a time so the list matches notifyItemMoved: moving from 1
                // to 3 swaps (1,2) and then (2,3), so the dragged record ends at index 3 and the
                // former records 2 and 3 shift to 1 and 2.
                if (sPosition < tPosition) {
                    for (int i = sPosition; i < tPosition; i++) {
                        Collections.swap(records, i, i + 1);
                    }
                } else {
                    for (int i = sPosition; i > tPosition; i--) {
                        Collections.swap(records, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(sPosition, tPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off, so a drag starts only from onItemLongPress,
                // where editing and locked positions are checked.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //拖动选择状态改变回调
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Turns the row grey while it is being dragged; clearView removes the colour
                    // again.
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }


            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //返回到初始的状态，此时需要清理在移动的过程中施加的状态以及操作
                super.clearView(recyclerView, viewHolder);
                // Colour 0 is fully transparent, which removes the drag highlight.
                viewHolder.itemView.setBackgroundColor(0);
                latestRecords = ((CalenderEditPresent) presenter).getCurrentWeekRecords();

                // Loops over records' size, so latestRecords needs at least as many entries. At
                // each index whose date differs, the moved record takes that slot's date and
                // weekday; for example, a record dragged from the Monday row to the Wednesday row
                // is relabelled Wednesday.
                int length = records.size();
                for (int i = 0; i < length; i++) {
                    CalendarRecordDomain oldTo = records.get(i);
                    CalendarRecordDomain newTo = latestRecords.get(i);
                    if (!oldTo.getDate().equals(newTo.getDate())) {
                        // Sets calId to "delete" when the moved record has no sport goal and the
                        // record that latestRecords holds for this slot has a goal other than "0".
                        if (shouldDeleteRecord(newTo, oldTo)) {//删除本地记录
                            oldTo.setCalId("delete");
                        }
                        oldTo.setDate(newTo.getDate());
                        oldTo.setWeekday(newTo.getWeekday());
                        records.set(i, oldTo);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        touchHelper.attachToRecyclerView(swipeRecyclerView);
    }

    /**
     * Returns true only when the second argument has a null sport goal and the first has a
     * non-null goal that is not the string "0".
     */
    private boolean shouldDeleteRecord(CalendarRecordDomain oldTo, CalendarRecordDomain newTo) {
        return newTo.getSportGoal() == null && oldTo.getSportGoal() != null && !oldTo.getSportGoal().equals("0");
    }

    /**
     * Created in initListeners; the long-press handler calls startDrag on it.
     */
    private ItemTouchHelper touchHelper;

    @Override
    protected void initData() {
        records = ((CalenderEditPresent) presenter).getCurrentWeekRecords();
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list that drags reorder, so the swaps in onMove show up
        // after notifyItemMoved.
        adapter = new CalendarEditAdapter(this, records);
        swipeRecyclerView.setAdapter(adapter);
        // sortRecords receives the records list after the adapter is attached, and the string it
        // returns decides which positions are locked.
        noSwapPositions = ((CalenderEditPresent) presenter).sortRecords(records);
        DebugLog.d(" debug_log  noSwapPostion "+noSwapPositions);
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        titleView.setTitle(getString(R.string.calendar_week_edit));
    }

    /**
     * ICalEdit callback for a successful save: broadcasts the action, hides the loading view,
     * shows the success text and closes the screen.
     */
    @Override
    public void onEditSaved() {
        Intent intent = new Intent();
        intent.setAction("velrerel.action.add_cal_success");
        sendBroadcast(intent);
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.calendar_edit_succcess));
        finish();
    }

    /**
     * Shows the calendar_edit_fail message and leaves the screen open.
     */
    @Override
    public void showEditLoading() {
        ToastUtil.showToast(this, getString(R.string.calendar_edit_fail));
    }
}
