/*
 * Shows a dashboard of health cards in a RecyclerView; items holds one type code per card in
 * display order. Each code maps to a single card view built once in the constructor, and data
 * reaches the cards through the setters rather than through binding. The add and remove helpers
 * keep the order tips, step, sleep, heart, blood, weight. Every notify call and the click handler
 * shift between items indices and adapter positions by 2. The blood card is dropped at
 * construction unless mode is 1.
 */
package cn.velrerel.ido.ui.velrerel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.velrerel.ido.ui.velrerel.view.VelreRelBloodCardView;
import cn.velrerel.ido.ui.velrerel.view.VelreRelHeartCardView;
import cn.velrerel.ido.ui.velrerel.view.VelreRelSleepCardView;
import cn.velrerel.ido.ui.velrerel.view.VelreRelStepCardView;
import cn.velrerel.ido.ui.velrerel.view.VelreRelTipsCardView;
import cn.velrerel.ido.ui.velrerel.view.VelreRelWeightCardView;
import cn.velrerel.ido.ui.sport.listener.OnRecyclerViewItemClickListener;
import cn.velrerel.ido.vo.BloodDataVO;
import cn.velrerel.ido.vo.BodyDataVO;
import cn.velrerel.ido.vo.HeartDataVO;
import cn.velrerel.ido.vo.SleepDataVO;
import cn.velrerel.ido.vo.StepCardDataVO;

import com.vallelia.library.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class VelreRelAdapter extends RecyclerView.Adapter
{
    /**
     * 步数
     */
    private VelreRelStepCardView stepCard;
    /**
     * 睡眠
     */
    private VelreRelSleepCardView sleepCard;
    /**
     * 心率
     */
    private VelreRelHeartCardView heartCard;
    /**
     * 血压
     */
    private VelreRelBloodCardView bloodCard;
    /**
     * 体重
     */
    private VelreRelWeightCardView weightCard;
    /**
     * 提示
     */
    private VelreRelTipsCardView tipsCard;
    /**
     * 显示的卡片类型: 0 提示, 1 步数, 2 睡眠, 3 心率, 4 血压, 5 体重
     */
    private List<Integer> items;
    /**
     * 模式, 不为 1 时不显示血压卡片
     */
    private int mode;
    /**
     * item 点击事件的监听器
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public VelreRelAdapter(Context context, int mode)
    {
        super();
        this.mode = mode;
        stepCard = new VelreRelStepCardView(context);
        sleepCard = new VelreRelSleepCardView(context);
        heartCard = new VelreRelHeartCardView(context);
        bloodCard = new VelreRelBloodCardView(context);
        weightCard = new VelreRelWeightCardView(context);
        tipsCard = new VelreRelTipsCardView(context);
        // Runs last so that mode is already set when initCards decides whether to keep the blood
        // card.
        initCards();
    }

    /**
     * 初始化卡片
     */
    private void initCards()
    {
        items = new ArrayList<>();
        items.add(0);
        items.add(1);
        items.add(2);
        items.add(3);
        items.add(4);
        items.add(5);
        // Starting from codes 0 to 5, the blood code sits at index 4, so removal leaves 0, 1, 2,
        // 3, 5.
        if (mode != 1)
        {
            removeBloodCard();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The type code doubles as the view type, so createCardViewHolder branches on the same 0
        // to 5 codes.
        return items == null ? 0 : items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createCardViewHolder(parent, viewType);
    }

    public VelreRelViewHolder createCardViewHolder(ViewGroup parent, int viewType)
    {
        // Each type wraps the one shared card instance; codes outside 0 to 4 fall through to the
        // weight card.
        if (viewType == 0)
        {
            return new VelreRelViewHolder(tipsCard);
        }
        else if (viewType == 1)
        {
            return new VelreRelViewHolder(stepCard);
        }
        else if (viewType == 2)
        {
            return new VelreRelViewHolder(sleepCard);
        }
        else if (viewType == 3)
        {
            return new VelreRelViewHolder(heartCard);
        }
        else if (viewType == 4)
        {
            return new VelreRelViewHolder(bloodCard);
        }
        return new VelreRelViewHolder(weightCard);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((VelreRelViewHolder) holder, position);
    }

    /**
     * Binding does nothing here; the cards are filled through the setter methods below.
     */
    public void bindViewHolder(VelreRelViewHolder holder, int position)
    {
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * 移除item
     */
    public void removeCardAt(int postion)
    {
        // Ignores out-of-range indices. The removed index is reported as position + 2, the same
        // shift the click handler undoes.
        if (postion > -1 && postion < getItemCount())
        {
            items.remove(postion);
            notifyItemRemoved(postion + 2);
        }
    }

    /**
     * 移除提示
     */
    public void removeTipsCard()
    {
        if (hasTipsCard())
        {
            // Removes only when tips sits at the head; a tips code anywhere else stays.
            if (getItemViewType(0) == 0)
            {
                removeCardAt(0);
            }
        }
    }

    /**
     * 增加提示
     */
    public void addTipsCard()
    {
        if (!hasTipsCard())
        {
            // Tips always goes back to the front.
            insertCard(0, 0);
        }
    }

    public boolean hasTipsCard()
    {
        boolean hasTips = false;
        if (items != null)
        {
            for (int i = 0; i < items.size(); i++)
            {
                if (items.get(i).equals(0))
                {
                    hasTips = true;
                    break;
                }
            }
        }
        return hasTips;
    }

    /**
     * 移除血压
     */
    public void removeBloodCard()
    {
        if (hasBloodCard())
        {
            // Blood follows step, sleep and heart, so its index is 3 without tips and 4 with tips.
            // The code at that index is checked first, so a blood card anywhere else stays.
            int postion = 3;
            if (hasTipsCard())
            {
                postion = 4;
            }
            if (getItemViewType(postion) == 4)
            {
                removeCardAt(postion);
            }
        }
    }

    /**
     * 增加血压
     */
    public void addBloodCard()
    {
        if (!hasBloodCard())
        {
            // Same index rule as removeBloodCard, placing blood right after heart: 1, 2, 3, 5
            // becomes 1, 2, 3, 4, 5.
            int postion = 4;
            if (!hasTipsCard())
            {
                postion = 3;
            }
            insertCard(4, postion);
        }
    }

    /**
     * 是否有血压卡片
     *
     * @return boolean
     */
    public boolean hasBloodCard()
    {
        boolean hasBlood = false;
        if (items != null)
        {
            for (int i = 0; i < items.size(); i++)
            {
                if (items.get(i).equals(4))
                {
                    hasBlood = true;
                    break;
                }
            }
        }
        return hasBlood;
    }

    /**
     * 插入卡片
     * 
     * @param childType 类型
     * @param postion 位置
     */
    public void insertCard(int childType, int postion)
    {
        // Recreates the list if it is absent. List.add throws IndexOutOfBoundsException when
        // postion exceeds the current size.
        if (items == null)
        {
            items = new ArrayList<>();
        }
        items.add(postion, childType);
        // Adapter positions are items indices plus 2.
        notifyItemInserted(postion + 2);
    }

    /**
     * 设置item 点击事件的监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    class VelreRelViewHolder extends RecyclerView.ViewHolder
    {
        VelreRelViewHolder(View itemView)
        {
            super(itemView);
            // A tips child click removes whatever sits at index 0, which is the tips card while it
            // is shown first.
            if (itemView instanceof VelreRelTipsCardView)
            {
                ((VelreRelTipsCardView) itemView).setOnItemChilrenClickListener(() -> removeCardAt(0));
            }
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    DebugLog.info("item click " + getPosition());
                    if (itemClickListener != null)
                    {
                        // Undoes the shift of 2 and passes the card's type code, not its position,
                        // to the listener. Clicks outside the items range are ignored.
                        if (getPosition() - 2 >= 0 && getPosition() - 2 < items.size())
                        {
                            itemClickListener.onItemClick(items.get(getPosition() - 2));
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置提示
     */
    public void setTipsType(int type)
    {
        // Forwards only while tips is the first card; an empty list throws
        // IndexOutOfBoundsException here.
        if (items.get(0) == 0)
        {
            tipsCard.setTipsType(type);
        }
    }

    /**
     * 设置体重
     */
    public void setWeightData(BodyDataVO data)
    {
        // Null data is ignored, so the card keeps what it last showed; the other setters below
        // follow the same rule.
        if (data != null)
        {
            weightCard.setBodyData(data);
        }
    }

    /**
     * 设置心率
     */
    public void setHeartData(HeartDataVO data)
    {
        if (data != null)
        {
            heartCard.setHeartData(data);
        }
    }

    /**
     * 设置睡眠
     */
    public void setSleepData(SleepDataVO data)
    {
        if (data != null)
        {
            sleepCard.setSleepData(data);
        }
    }

    /**
     * 设置步数
     */
    public void setStepData(StepCardDataVO data)
    {
        if (data != null)
        {
            stepCard.setStepData(data);
        }
    }

    /**
     * 设置血压
     */
    public void setBloodData(BloodDataVO data)
    {
        if (data != null)
        {
            bloodCard.setBloodData(data);
        }
    }
}
