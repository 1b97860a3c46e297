/*
 * Shows one salary record's detail. The month, actual and payable amounts and the hint text come
 * straight from the SalaryModel passed in by the caller. The itemized rows come from
 * SalaryDetailModel after initEvent asks it to load by verify time and id. A property callback on
 * the view model's mStatus waits for Success, then builds one SalaryDetailItemView per payable
 * item and per deduction item and fills the remark. The callback is added in initView and removed
 * in onDestroy, so the view model holds no reference to the activity once it is destroyed.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActSalaryDetailBinding;
import com.zenraren.employee.model.SalaryModel;
import com.zenraren.employee.view.SalaryDetailItemView;
import com.zenraren.employee.viewmodel.SalaryDetailCommonModel;
import com.zenraren.employee.viewmodel.SalaryDetailModel;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.viewmodel.BaseViewModel;

/**
 * 薪资详情
 */
public class SalaryDetailActivity extends CommonMvvMActivity<ActSalaryDetailBinding, SalaryDetailModel> implements View.OnClickListener {


    /**
     * Reacts only to a Success status; any other status value leaves the page unchanged. Rows are
     * appended with addView on each Success.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (((ObservableField) sender).get().equals(BaseViewModel.Status.Success)) {
                //应发薪酬
                for (SalaryDetailCommonModel model : viewModel.salaryDetailSalaryList) {
                    SalaryDetailItemView salaryDetailItemView = new SalaryDetailItemView(SalaryDetailActivity.this);
                    salaryDetailItemView.getKeyView().setText(model.getKey());
                    // Each amount is substituted into the rmb string resource, which is used as
                    // the format pattern.
                    salaryDetailItemView.getValueView().setText(String.format(getString(R.string.rmb), model.getValue()));
                    mPageBinding.salaryDetailShouldLayout.addView(salaryDetailItemView);
                }

                //扣款项
                for (int i = 0; i < viewModel.salaryDetailDeptList.size(); i++) {
                    SalaryDetailCommonModel model = new SalaryDetailCommonModel(viewModel.salaryDetailDeptList.get(i).getKey(), viewModel.salaryDetailDeptList.get(i).getValue());
                    SalaryDetailItemView salaryDetailItemView = new SalaryDetailItemView(SalaryDetailActivity.this);
                    salaryDetailItemView.getKeyView().setText(model.getKey());
                    salaryDetailItemView.getValueView().setText(String.format(getString(R.string.rmb), model.getValue()));
                    // Only the last deduction row hides its bottom divider, and INVISIBLE keeps
                    // that row's height. An empty deduction list adds no rows and hides nothing.
                    if (i == viewModel.salaryDetailDeptList.size() - 1) {
                        salaryDetailItemView.findViewById(R.id.item_salary_detail_bottom_line).setVisibility(View.INVISIBLE);
                    }
                    mPageBinding.salaryDetailDebetLayout.addView(salaryDetailItemView);
                }

                //备注
                mPageBinding.salaryDetailRemark.setText(viewModel.remark);
            }
        }
    };

    @Override
    public SalaryDetailModel initViewModel() {
        return ViewModelProviders.of(this).get(SalaryDetailModel.class);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getString(R.string.my_salary_detail));
        mPageBinding.salaryDetailTimeLayout.setOnClickListener(this);
        // Paired with the removal in onDestroy, so the same callback instance is added and
        // removed.
        viewModel.mStatus.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Reads the record that SalaryListActivity puts under the key "model" when a list item is
        // clicked; the request and every header text depend on it.
        SalaryModel salaryModel = (SalaryModel) this.getIntent().getSerializableExtra("model");
        viewModel.getSalary(salaryModel.getVerifyTime(), salaryModel.getId());
        // The month string is cut by index: characters 0–3 form the year and characters 5–6 the
        // month, so it must be at least seven characters long. For a seven-character value such as
        // "abcd-ef", the year text gets "abcd" and the month text gets "ef".
        mPageBinding.salaryDetailYear.setText(String.format(getString(R.string.year), salaryModel.getMonth().substring(0, 4)));
        mPageBinding.salaryDetailMonth.setText(salaryModel.getMonth().substring(5, 7));
        mPageBinding.salaryDetailActValue.setText(String.format(getString(R.string.rmb), salaryModel.getActualSalary()));    //设置实发薪酬值
        // Builds one line from four parts: the salary_actual label with the formatted
        // shouldSalary, the space resource, then the salary_dept label with the formatted
        // totalDebit.
        mPageBinding.salaryDetailShould.setText(getString(R.string.salary_actual) + String.format(getString(R.string.rmb), salaryModel.getShouldSalary()) + getString(R.string.space) + getString(R.string.salary_dept) + String.format(getString(R.string.rmb), salaryModel.getTotalDebit()));
        // Takes the last two characters of the month. For a seven-character month this is the same
        // pair shown in the month field.
        String month = salaryModel.getMonth().substring(salaryModel.getMonth().length() - 2, salaryModel.getMonth().length());
        mPageBinding.tvHint.setText(getString(R.string.salary_hints_before) + month + getString(R.string.salary_hints_after));
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the view model, which can outlive the activity, stops
        // calling back into it.
        viewModel.mStatus.removeOnPropertyChangedCallback(callback);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_salary_detail;
    }

    @Override
    public int initVariableId() {
        return 8;
    }
}
