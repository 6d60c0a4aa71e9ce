/*
 * Shows the common-problems list. Questions fetched from the SDK fill a ListView below an inflated
 * header, and tapping one opens WebContentActivity on a detail page built from that question's id.
 * The adapter starts with an empty list that is replaced when the fetch succeeds. A failed fetch
 * only shows a no-network message.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.activity.WebContentActivity;
import cn.velrerel.ido.ui.adapter.CommonProblemAdapter;
import cn.velrerel.ido.ui.coolplay.vo.CommomProblemBean;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.QuestionBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:常见问题
 */
public class CommonProblemActivity extends BaseActivity implements View.OnClickListener {


    private TitleView titleView;
    private ListView listView;
    private CommonProblemAdapter adapter;
    private CommomProblemBean problemBean = new CommomProblemBean();
    /**
     * Starts empty so the adapter has a list before the fetch answers; the success callback swaps
     * in the returned list.
     */
    private List<QuestionBean> questions = new ArrayList<>();


    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        listView = (ListView) findViewById(R.id.common_lv);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.commonproblem));
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include the header rows, so they are shifted by the header
                // count, and taps on the header or past the end are ignored. For example, with one
                // header, position 1 maps to questions[0].
                if (questions == null || position < listView.getHeaderViewsCount() || position - listView.getHeaderViewsCount() >= questions.size())
                    return;
                Intent intent = new Intent();
                // The detail URL is the article base plus a fixed path, with the question id as a
                // query parameter.
                intent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/problemDetail.html?id=" + questions.get(position - listView.getHeaderViewsCount()).id);
                intent.putExtra("title", getResources().getString(R.string.commonproblem));
                intent.setClass(CommonProblemActivity.this, WebContentActivity.class);
                startActivity(intent);
            }
        });
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        View  headView = LayoutInflater.from(this).inflate(R.layout.header_common_listview, null);

        initHandler();
        adapter = new CommonProblemAdapter(this, questions, R.layout.commonproblem_item);
        listView.setAdapter(adapter);
        // The header is added after setAdapter; the click handler's offset accounts for it.
        listView.addHeaderView(headView);

        AngleFitSdk.getInstance().getQuestionNoInter(new AngleFitCallback<List<QuestionBean>>() {
            @Override
            public void success(List<QuestionBean> questionBeen) {
                handleQuestions(questionBeen);
            }
            public void handleQuestions(List<QuestionBean> questionBeen) {
                // Keeps the field pointing at the same list the adapter shows, so click positions
                // index the current data.
                questions = questionBeen;
                adapter.replaceItems(questions);
            }

            @Override
            public void error(AGException agException) {
                showMessageRes(R.string.notNet_work_try);
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


}
