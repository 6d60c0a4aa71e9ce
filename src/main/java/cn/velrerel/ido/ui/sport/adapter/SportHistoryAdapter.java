/*
 * Adapter for the sport history list that groups records by year and month. For each row,
 * convertPosition shows the month header only on the first row of a month and fills it with the
 * totals carried by that record. It then fills the per-record icon, weekday, sport name, up to
 * four stat texts and a month/day date. The divider under a row is hidden when the next row starts
 * a new month or the row is last. buildStyledText renders each value in a large size and its unit
 * in a small one.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportHistoryEntity;

import com.garmevio.odmframework.adapter.LuAdapter;
import com.garmevio.odmframework.adapter.ViewHolder;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.List;

/**
 * 运动历史数据适配器
 */

public class SportHistoryAdapter extends LuAdapter<SportHistoryEntity> {

    /**
     * Pixel sizes computed once from 20sp and 12sp and used for the value and unit spans.
     */
    private ScreenUtils screenUtils;
    private int textSizeLarge;
    private int textSizeSmall;

    /**
     * The context must be an Activity, since it is cast for ScreenUtils.
     */
    public SportHistoryAdapter(Context context, List<SportHistoryEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        screenUtils = ScreenUtils.getInstance((Activity) context);
        textSizeLarge = screenUtils.spToPx(context.getResources(), 20);
        textSizeSmall = screenUtils.spToPx(context.getResources(), 12);
    }

    @Override
    public void convertPosition(ViewHolder holder, int position) {
        LinearLayout llDate = (LinearLayout) holder.findView(R.id.ll_date);
        SportHistoryEntity historyEntity = getItem(position);
        // Hands the entity the two pixel sizes computed in the constructor.
        historyEntity.setTextSize(textSizeLarge, textSizeSmall);

        // The header is hidden when this row's year-month equals the previous row's; an empty or
        // invalid year-month never matches, so such a row shows the header.
        if (position > 0) {
            SportHistoryEntity beforeEntity = getItem(position - 1);
            if (StringUtil.isValidString(historyEntity.getDateOfYearMon())
                    && historyEntity.getDateOfYearMon().equals(beforeEntity.getDateOfYearMon())) {
                llDate.setVisibility(View.GONE);
            } else {
                llDate.setVisibility(View.VISIBLE);

                TextView tvMonth = (TextView) holder.findView(R.id.tv_month);
                TextView tvTime = (TextView) holder.findView(R.id.tv_time);
                TextView tvCount = (TextView) holder.findView(R.id.tv_count);
                TextView tvCal = (TextView) holder.findView(R.id.tv_cal);

                if (StringUtil.isValidString(historyEntity.getDateOfYearMon())) {
                    // The year-month string holds year and month joined by "&"; part 0 is the year
                    // and part 1 the month, each followed by its localized suffix.
                    String[] dateYearMon = historyEntity.getDateOfYearMon().split("&");
                    tvMonth.setText(dateYearMon[0] + context.getResources().getString(R.string.year) + dateYearMon[1]
                            + context.getResources().getString(R.string.month));
                }
                // Header totals are shown as a large value with a small unit via buildStyledText.
                tvTime.setText(buildStyledText(historyEntity.getTotalTime(), context.getResources().getString(R.string.min)));
                tvCount.setText(buildStyledText(historyEntity.getTotalCount(), context.getResources().getString(R.string.count)));
                tvCal.setText(buildStyledText(historyEntity.getTotalCalori(), context.getResources().getString(R.string.cal_str)));
            }
        } else {
            // The first row always starts a group, so its header is always shown.
            llDate.setVisibility(View.VISIBLE);

            TextView tvMonth = (TextView) holder.findView(R.id.tv_month);
            TextView tvTime = (TextView) holder.findView(R.id.tv_time);
            TextView tvCount = (TextView) holder.findView(R.id.tv_count);
            TextView tvCal = (TextView) holder.findView(R.id.tv_cal);

            if (StringUtil.isValidString(historyEntity.getDateOfYearMon())) {
                String[] dateYearMon = historyEntity.getDateOfYearMon().split("&");
                tvMonth.setText(dateYearMon[0] + context.getResources().getString(R.string.year) + dateYearMon[1]
                        + context.getResources().getString(R.string.month));
            }
            tvTime.setText(buildStyledText(historyEntity.getTotalTime(), context.getResources().getString(R.string.min)));
            tvCount.setText(buildStyledText(historyEntity.getTotalCount(), context.getResources().getString(R.string.count)));
            tvCal.setText(buildStyledText(historyEntity.getTotalCalori(), context.getResources().getString(R.string.cal_str)));
        }

        ImageView ivSportType = (ImageView) holder.findView(R.id.iv_sport_type);
        TextView tvDate = (TextView) holder.findView(R.id.tv_date);
        TextView tvWeek = (TextView) holder.findView(R.id.tv_weekday);
        TextView tvSportType = (TextView) holder.findView(R.id.tv_sport_type);

        ivSportType.setImageResource(historyEntity.getSportTypeRes());
        tvWeek.setText(historyEntity.getDateOfWeek());

        // -1 means no sport name; any other value is passed to setText(int) as a string resource
        // id.
        if (historyEntity.getSportType() != -1) {
            tvSportType.setText(historyEntity.getSportType());
        } else {
            tvSportType.setText("");
        }

        TextView tvData1 = (TextView) holder.findView(R.id.tv_data1);
        TextView tvData2 = (TextView) holder.findView(R.id.tv_data2);
        TextView tvData3 = (TextView) holder.findView(R.id.tv_data3);
        TextView tvData4 = (TextView) holder.findView(R.id.tv_data4);

        Spannable[] showDatas = historyEntity.getShowData(context);
        if (showDatas != null && showDatas.length > 0) {
            // tvData4 is hidden when fewer than four texts exist; the first four texts go to their
            // views in order and any beyond four are ignored.
            tvData4.setVisibility(showDatas.length < 4 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < showDatas.length; i++) {
                if (i == 0) {
                    tvData1.setText(showDatas[0]);
                } else if (i == 1) {
                    tvData2.setText(showDatas[1]);
                } else if (i == 2) {
                    tvData3.setText(showDatas[2]);
                } else if (i == 3) {
                    tvData4.setText(showDatas[3]);
                }
            }
        }

        // Dates with at least three "-" parts are read as year-month-day and lose leading zeros on
        // month and day, so parts "09" and "03" give "9" and "3". Otherwise the last four
        // characters are read as month then day, and only the month loses its leading zero, so a
        // tail of "0903" shows month 9 and day 03.
        if (StringUtil.isValidString(historyEntity.getDetailDomain().getDate())) {
            String[] times = historyEntity.getDetailDomain().getDate().split("-");

            if (times.length < 3) {
                String time = historyEntity.getDetailDomain().getDate();
                // Requires at least four characters, or substring throws.
                time = time.substring(time.length() - 4, time.length());
                String month = time.substring(0, 2);

                if (month.startsWith("0"))
                    month = month.substring(1, month.length());
                String day = time.substring(2, time.length());
                tvDate.setText(month + context.getResources().getString(R.string.month) + day + context.getResources().getString(R.string.day));
            } else {
                if (times[1].startsWith("0")) {
                    times[1] = times[1].substring(1, times[1].length());
                }

                if (times[2].startsWith("0"))
                    times[2] = times[2].substring(1, times[2].length());

                tvDate.setText(times[1] + context.getResources().getString(R.string.month) + times[2] + context.getResources().getString(R.string.day));
            }
        }

        View vLine = holder.findView(R.id.v_line);
        // The divider stays only when the next row has the same year-month; the last row never
        // shows one.
        if (position < getCount() - 1) {
            SportHistoryEntity nextEntity = getItem(position + 1);
            if (!historyEntity.getDateOfYearMon().equals(nextEntity.getDateOfYearMon())) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }
        } else {
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * The value gets textSizeLarge over its whole length and the unit textSizeSmall: main "30"
     * with sub "min" sizes characters 0–2 large and 2–5 small. With an empty or invalid unit only
     * the value is shown.
     */
    private Spannable buildStyledText(String main, String sub) {
        Spannable spannable = null;

        if (StringUtil.isValidString(sub)) {
            spannable = new SpannableString(main + sub);
            spannable.setSpan(new AbsoluteSizeSpan(textSizeSmall), main.length(),
                    main.length() + sub.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableString(main);
        }

        spannable.setSpan(new AbsoluteSizeSpan(textSizeLarge), 0, main.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
