/*
 * Lets the user pick a gender from a horizontal two-card list, saves it to the current user, then
 * opens SetBirthdayActivity. CardScaleHelper tracks the centred card. Its scroll callback swaps
 * the arrow image, and tapping the arrow switches to the other card. The user presenter and the
 * current user are loaded in initData and read by the item click handler.
 */
package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.adapter.SexRecyclerAdapter;
import cn.velrerel.ido.ui.view.speedrecyclerview.CardScaleHelper;
import cn.velrerel.ido.ui.view.speedrecyclerview.SpeedRecyclerView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;

public class SetSexActivity extends BaseActivity {
    @BindView(R.id.sex_recyclerview)
    SpeedRecyclerView sexRecyclerview;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    private CardScaleHelper scaleHelper = null;
    private SexRecyclerAdapter adapter;
    /**
     * Both are set in initData and read by the item click handler, so they must be loaded before
     * any card is tapped.
     */
    UserPresenterCard userPresenter;
    UserInfoDomain userInfo;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setsex;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.black));
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        sexRecyclerview.setLayoutManager(manager);
        adapter = new SexRecyclerAdapter(SetSexActivity.this);
        sexRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SexRecyclerAdapter.OnRecyclerItemOnClick() {
            @Override
            public void onItemClick(int pos) {
                // List position 0 stores gender 1 and any other position stores 0. The update is
                // requested before the next screen is started.
                userInfo.setGender(pos == 0 ? 1 : 0);
                userPresenter.updateUserInfo(SetSexActivity.this, userInfo);
                startActivity(new Intent(SetSexActivity.this, SetBirthdayActivity.class));
            }
        });

        scaleHelper = new CardScaleHelper();
        scaleHelper.setOnScrolledCallback(new CardScaleHelper.OnScrolledCallback() {

            @Override
            public void onScrolled(int position) {
                // Position 0 shows the right arrow and position 1 the left one; other positions
                // leave the image unchanged.
                if (position == 0) {
                    imgArrow.setImageResource(R.mipmap.right_row);
                } else if (position == 1) {
                    imgArrow.setImageResource(R.mipmap.left_row);
                }
            }
        });
        // The start position is set before attaching, so the helper begins on the first card.
        scaleHelper.setCurrentItemPos(0);
        scaleHelper.attachToRecyclerView(sexRecyclerview);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.UserPresenterCard");
        userInfo = userPresenter.getCurrentUser(SetSexActivity.this);
    }

    @OnClick(R.id.img_arrow)
    public void onViewClicked() {
        // Toggles between the two cards: 0 becomes 1 and any other position becomes 0.
        // Re-attaching applies the new position.
        int i = scaleHelper.getCurrentItemPos() == 0 ? 1 : 0;
        scaleHelper.setCurrentItemPos(i);
        scaleHelper.attachToRecyclerView(sexRecyclerview);
    }

}
