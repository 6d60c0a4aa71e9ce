/*
 * Lists the SOS contact candidates that SosContactPresent supplies and, when the screen was opened
 * with state 1, sends a tapped contact to the presenter to be added. initViews builds the adapter
 * over the contacts list, initData reads state from the intent and fills that list, and
 * initListeners attaches handlers to the adapter, so initViews must run before the other two. The
 * presenter answers through the ISosPerson callbacks. On success the screen closes with result
 * code 1; on failure a toast shows the returned name.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SosContactPresent;
import cn.velrerel.ido.presenter.impl.ISosPerson;
import cn.velrerel.ido.ui.coolplay.adapter.CoolRecyclerPersonAdapter;
import cn.velrerel.ido.ui.coolplay.vo.Contact;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CoolSosPersonActivity extends BaseActivity implements ISosPerson {

    @BindView(R.id.rv_sos_person)
    protected RecyclerView recyclerView;

    @BindView(R.id.tv_cool_sos_person)
    protected TitleView titleView;

    /**
     * 状态
     */
    private int state;

    /**
     * 联系人
     */
    private List<Contact> contacts = new ArrayList<>();

    private CoolRecyclerPersonAdapter adapter;

    private final int requestCode = 1009;

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the new presenter in the inherited presenter field; the other methods cast that field
     * back to SosContactPresent.
     */
    protected SosContactPresent newPresenter() {
        presenter = new SosContactPresent(this, this);
        return (SosContactPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos_person;
    }

    @Override
    protected void initListeners() {
        //返回点击
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
        //item 点击
        adapter.setOnItemClickListener(new CoolRecyclerPersonAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, Contact data) {
                DebugLog.d(" debug_log" + " 姓名--- " + data.getName() + " 电话 " + data.getPhone());

                // Name and phone are both required. A null or empty value shows a toast and
                // returns before the loading indicator appears.
                if (TextUtils.isEmpty(data.getName())) {
                    ToastUtil.showToast(CoolSosPersonActivity.this, getString(R.string.cool_sosname_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(data.getPhone())) {
                    ToastUtil.showToast(CoolSosPersonActivity.this, getString(R.string.cool_sosphone_not_empty));
                    return;
                }

                showLoading2();


                // Only state 1 calls addSosContact. Its result arrives later in onSosPersonRemoved
                // or showSosPersonName, and both dismiss the loading shown above.
                if (state == 1) {
                    //添加
                    String name = data.getName();
                    String number = data.getPhone();
                    ((SosContactPresent) presenter).addSosContact(name, number);
                }
            }
        });
    }

    @Override
    protected void initData() {
        //从上级获取状态
        Intent intent = getIntent();
        if (intent != null) {
            state = intent.getIntExtra("state", -1);
        }

        loadContacts();
    }

    private void loadContacts() {
        // Replaces the list's contents with the presenter's current contacts, then tells the
        // adapter to redraw every row.
        List<Contact> list = ((SosContactPresent) presenter).getContacts();
        contacts.clear();
        contacts.addAll(list);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);

        titleView.setTitle(getString(R.string.cool_add_sos_title));

        adapter = new CoolRecyclerPersonAdapter(this, contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onSosPersonRemoved() {
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.cool_savepseron_success));
        // Returns result code 1 with an empty intent to the starting activity, then closes.
        setResult(1, new Intent());
        finish();
    }

    @Override
    public void showSosPersonName(String name) {
        dismissLoading2();
        // The failure toast adds the name reported by the presenter after a colon.
        ToastUtil.showToast(this, getString(R.string.cool_savepseron_fail) + ":" + name);
    }
}
