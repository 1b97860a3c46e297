/*
 * Loads one page of help questions into a plain ArrayAdapter, fetches a question's full text when
 * its row is tapped, and lets the user vote on that answer. Two parallel lists hold the question
 * ids and titles at matching positions. The adapter draws the titles list directly, so filling it
 * and calling notifyDataSetChanged is what shows the rows. questionId carries the shown question
 * from the detail reply to the vote request.
 */
package com.dralevo.finance_loan_lib.ui.message;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.share.com.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.FlHelpManager;
import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Help: the questions of the loan service; a tapped one shows its answer above the list, where the user can say
 * whether it helped.
 */
public class FLHelpActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    /**
     * Kept index-aligned with titles: each reply entry appends to both lists, so position i in the
     * ListView maps to ids.get(i).
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private View layAnswer;
    private TextView tvQuestion, tvAnswer, tvUseful, tvUseless;
    /**
     * Id of the question whose answer is shown, taken from the detail reply; both vote buttons
     * send it.
     */
    private String questionId = "";

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flhelp_layout, mParentPageBinding.baseContainer);
        layAnswer = findViewById(R.id.lay_answer);
        tvQuestion = findViewById(R.id.tv_question);
        tvAnswer = findViewById(R.id.tv_answer);
        tvUseful = findViewById(R.id.tv_useful);
        tvUseless = findViewById(R.id.tv_useless);
        ListView lvQuestion = findViewById(R.id.lv_question);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_help_title);
        adapter = new ArrayAdapter<>(this, R.layout.loan_help_item_layout, R.id.tv_title, titles);
        lvQuestion.setAdapter(adapter);
        lvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showQuestion(ids.get(position));
            }
        });
        tvUseful.setOnClickListener(this);
        tvUseless.setOnClickListener(this);
        // Only page 1 of FLConsts.PAGE_SIZE questions is requested; nothing here asks for later
        // pages.
        FlHelpManager.GetHelpList(this, 1, FLConsts.PAGE_SIZE, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess) {
                    // Each array entry supplies an "id" and a "title"; on failure both lists stay
                    // empty and the list shows nothing.
                    JSONArray list = JSON.parseObject(result).getJSONArray("result");
                    for (int i = 0; i < list.size(); i++) {
                        ids.add(list.getJSONObject(i).getString("id"));
                        titles.add(list.getJSONObject(i).getString("title"));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showQuestion(String id) {
        FlHelpManager.GetHelpQuestion(this, id, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess) {
                    JSONObject question = JSON.parseObject(result);
                    questionId = question.getString("id");
                    tvQuestion.setText(question.getString("title"));
                    tvAnswer.setText(question.getString("content"));
                    // Both vote buttons are enabled again for every newly shown question, since a
                    // vote disables them.
                    tvUseful.setEnabled(true);
                    tvUseless.setEnabled(true);
                    layAnswer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The useful button sends "1", and any other click sends "0"; only the useless button is
        // the other one wired here.
        FlHelpManager.PutQuesUseful(this, questionId, v == tvUseful ? "1" : "0", new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess) {
                    // Disabling both buttons after a successful vote allows one vote per shown
                    // answer; a failed vote leaves them enabled so the user can retry.
                    tvUseful.setEnabled(false);
                    tvUseless.setEnabled(false);
                    ToastUtil.show(FLHelpActivity.this, getString(R.string.loan_help_thanks));
                }
            }
        });
    }
}
