/*
 * Shows the workout's calories and, for five foods, how many whole portions that total equals,
 * drawn as rows of food icons. setData stores the detail domain. loadData writes the calorie text,
 * divides the total by a fixed integer per food to get the counts, and picks the data or no-data
 * layout. bindListeners attaches one-shot pre-draw listeners to the five icon rows. Each listener
 * fills its row through addFoodIcons with the count held at that moment, so loadData must set the
 * counts before the rows first draw. addFoodIcons lays icons left to right and ends the row with
 * "..." once they no longer fit its measured width.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;

import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;

/**
 * Describe:
 * <p>
 * 运动历史详情-概况页-卡路里数据
 */
public class KcalDataFragment extends BaseFragment {

    /**
     * Count texts: each holds a portion count followed by the food's label string.
     */
    private TextView kcalText;//卡路里值
    private TextView chipsText;//薯条
    private TextView coalText;//可乐
    private TextView riceText;//米饭
    private TextView vegetableText;//青菜
    private TextView hamburgText;//汉堡
    /**
     * Icon rows, filled by addFoodIcons once their width is known.
     */
    private LinearLayout chipsLayout, coalLayout, riceLayout, vegetableLayout, hamburgLayout;
    /**
     * Swapped by loadData: the no-data layout shows when the calorie text is "0".
     */
    private LinearLayout dataLayout, noDataLayout;

    /**
     * Portions per food, set by loadData and read by the pre-draw listeners.
     */
    private int chipsCount, coalCount, riceCount, vegetableCount, hamburgCount;

    /**
     * Calorie string parsed to an int; the dividend for every count.
     */
    private int totalKcal;
    private SportHistoryDetailDomain detailDomain;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcal_data;
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        kcalText = (TextView) rootView.findViewById(R.id.tv_kcal);
        chipsText = (TextView) rootView.findViewById(R.id.tv_chips);
        coalText = (TextView) rootView.findViewById(R.id.tv_coal);
        riceText = (TextView) rootView.findViewById(R.id.tv_rice);
        vegetableText = (TextView) rootView.findViewById(R.id.tv_vegetable);
        hamburgText = (TextView) rootView.findViewById(R.id.tv_hamburg);

        chipsLayout = (LinearLayout) rootView.findViewById(R.id.ll_chips);
        coalLayout = (LinearLayout) rootView.findViewById(R.id.ll_coal);
        riceLayout = (LinearLayout) rootView.findViewById(R.id.ll_rice);

        vegetableLayout = (LinearLayout) rootView.findViewById(R.id.ll_veget);
        hamburgLayout = (LinearLayout) rootView.findViewById(R.id.ll_hamburg);

        dataLayout = (LinearLayout) rootView.findViewById(R.id.ll_data);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_data);
    }

    @Override
    protected void loadData() {
        // A null domain leaves every view as the layout defines it.
        if (null != detailDomain) {
            String kcal = detailDomain.getCalorie();
            String chips = getResources().getString(R.string.clips);
            String coal = getResources().getString(R.string.coal);
            String rice = getResources().getString(R.string.rice);
            String vegetable = getResources().getString(R.string.vegetable);
            String hamburg = getResources().getString(R.string.hamburg);

            // Missing calories: every count text reads 0 and, through the check below, the no-data
            // layout shows. The count fields are not changed in this branch.
            if (!StringUtil.isNotEmpty(kcal)) {
                kcalText.setText("0");
                chipsText.setText("0" + chips);
                coalText.setText("0" + coal);
                riceText.setText("0" + rice);
                vegetableText.setText("0" + vegetable);
                hamburgText.setText("0" + hamburg);
            } else {
                kcalText.setText(kcal);
                totalKcal = NumUtil.toInt(kcal);
                // Integer division floors each count; 700 kcal gives 2, 4, 3, 17 and 1 for chips,
                // coal, rice, vegetable and hamburg.
                chipsCount = totalKcal / 328;
                coalCount = totalKcal / 148;
                riceCount = totalKcal / 232;
                vegetableCount = totalKcal / 39;
                hamburgCount = totalKcal / 465;

                chipsText.setText(chipsCount + chips);
                coalText.setText(coalCount + coal);
                riceText.setText(riceCount + rice);
                vegetableText.setText(vegetableCount + vegetable);
                hamburgText.setText(hamburgCount + hamburg);
            }

            // Decided from the shown text, so a domain value of exactly "0" also counts as no
            // data.
            if (kcalText.getText().toString().equals("0")) {
                noDataLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void bindListeners() {
        // The row waits for its first pre-draw, when its width is known. It then removes its
        // listener so it runs once, and adds icons only for a positive count. Returning false
        // cancels that drawing pass.
        chipsLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chipsLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("薯条布局加载成功");

                if (chipsCount > 0) {
                    addFoodIcons(chipsLayout, chipsCount, R.mipmap.chips);
                }

                return false;
            }
        });

        // Same one-shot pattern for each remaining row, each with its own count and icon.
        coalLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                coalLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("可乐布局加载成功");

                if (coalCount > 0) {
                    addFoodIcons(coalLayout, coalCount, R.mipmap.coal);
                }

                return false;
            }
        });

        riceLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                riceLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("米饭布局加载成功");

                if (riceCount > 0) {
                    addFoodIcons(riceLayout, riceCount, R.mipmap.rice);
                }

                return false;
            }
        });

        vegetableLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                vegetableLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("青菜布局加载成功");

                if (vegetableCount > 0) {
                    addFoodIcons(vegetableLayout, vegetableCount, R.mipmap.vegetable);
                }

                return false;
            }
        });

        hamburgLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                hamburgLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                DebugLog.d("汉堡布局加载成功");

                if (hamburgCount > 0) {
                    addFoodIcons(hamburgLayout, hamburgCount, R.mipmap.hamburg);
                }

                return false;
            }
        });
    }

    /**
     * Adds up to count icons of resId to the row, ending it with a "..." text once space runs out.
     * Nothing is added while the row reports a width of 0.
     */
    private void addFoodIcons(LinearLayout parentLayout, int count, int resId) {
        //计算parent的宽度，根据图标一个的宽度与这个宽度，计算一行可以放入多少个
        View parentView = parentLayout;
        int parentWidth = parentView.getWidth();
        if (parentWidth > 0) {
            // Sizes in pixels converted from dp: 24 wide, 32 tall, 5 apart.
            int chipWidth = ScreenUtils.getInstance(getActivity()).dpToPxRounded(24);
            int chipHeight = ScreenUtils.getInstance(getActivity()).dpToPxRounded(32);
            int chipMargin = ScreenUtils.getInstance(getActivity()).dpToPxRounded(5);

            int usedWidth = 0;
            ImageView preImageView = null;
            int preWidth = 0;//包含宽度和margin
            for (int i = 0; i < count; i++) {
                // The first icon has no left margin, so it advances the used width by its width
                // alone.
                if (i == 0) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(resId);
                    LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ivParams.height = chipHeight;
                    ivParams.width = chipWidth;
                    imageView.setLayoutParams(ivParams);

                    parentLayout.addView(imageView);

                    usedWidth += chipWidth;
                } else {
                    // Stops when the used width leaves no room for another icon plus margin: the
                    // last icon is removed and "..." takes its slot at the same size. Example at 1
                    // px per dp, a 100 px row and count 5: the used width goes 24, 53, 82. At the
                    // fourth icon 82 >= 100 - 29, so the third icon becomes "..." and two icons
                    // remain.
                    if (usedWidth >= parentWidth - preWidth) {//创建TextView，并添加到布局，然后退出循环
                        parentLayout.removeView(preImageView);//删除前一个图片视图

                        TextView textView = new TextView(getActivity());
                        textView.setText("...");
                        textView.setTextSize(14);
                        textView.setTextColor(getResources().getColor(R.color.color_text_gray));
                        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvParam.height = chipHeight;
                        tvParam.width = chipWidth;
                        tvParam.setMargins(chipMargin, 0, 0, 0);
                        textView.setLayoutParams(tvParam);
                        textView.setGravity(Gravity.CENTER);
                        parentLayout.addView(textView);
                        break;
                    } else {
                        preImageView = new ImageView(getActivity());
                        preImageView.setImageResource(resId);
                        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ivParams.height = chipHeight;
                        ivParams.width = chipWidth;
                        ivParams.setMargins(chipMargin, 0, 0, 0);
                        preImageView.setLayoutParams(ivParams);

                        parentLayout.addView(preImageView);

                        // Later icons add width plus margin; preWidth records that step for the
                        // room test above.
                        usedWidth += chipWidth + chipMargin;
                        preWidth = chipWidth + chipMargin;
                    }
                }
            }
        }
    }

    /**
     * Stores only the domain; the views change on the next loadData.
     */
    public void setData(SportDetailEntity sportDetailEntity) {
        DebugLog.d("设置了页面数据");
        if (null != sportDetailEntity) {
            this.detailDomain = sportDetailEntity.getDetailDomain();
        }
    }

    @Override
    public void onResume() {
        // Only defers to the base class; nothing is reloaded on resume.
        super.onResume();
    }
}
