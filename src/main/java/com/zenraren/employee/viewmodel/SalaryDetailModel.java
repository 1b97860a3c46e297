/*
 * Fetches one salary record in either an old or a new format and turns it into labelled rows for
 * display. getSalary compares the salary time with a fixed cutoff timestamp and calls either
 * getSalaryListOld or getSalaryListNew. Each path stores the whole response bean and adds earnings
 * rows to salaryDetailSalaryList and deduction rows to salaryDetailDeptList. It also keeps the
 * remark text. Both paths set mStatus to Loading when the request starts, Empty on error, and
 * Success on any successful reply. Row labels are read from string resources through
 * getActivity(), so an activity must be available when a reply arrives.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.zenraren.employee.R;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.SalaryNewDetailModel;
import com.zenraren.employee.model.SalaryOldDetailModel;
import com.sytalix.finance.tools.TimeTools;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class SalaryDetailModel extends BaseViewModel {

    /**
     * Set only by the old-format path.
     */
    public ObservableField<SalaryOldDetailModel> salaryOldDetailModel = new ObservableField<>();
    /**
     * Set only by the new-format path, so a single getSalary call fills at most one of the two
     * bean fields.
     */
    public ObservableField<SalaryNewDetailModel> salaryNewDetailModel = new ObservableField<>();

    /**
     * Earnings rows in display order: seven from the old format, five from the new.
     */
    public ObservableArrayList<SalaryDetailCommonModel> salaryDetailSalaryList = new ObservableArrayList<>();
    /**
     * Deduction rows: social security, attendance, other and personal tax, in that order in both
     * formats.
     */
    public ObservableArrayList<SalaryDetailCommonModel> salaryDetailDeptList = new ObservableArrayList<>();
    /**
     * Plain field, not observable; it takes the bean's getRewark() value and stays unchanged when
     * the bean is null.
     */
    public String remark;


    /**
     * Chooses the endpoint from the salary time. The request goes only to the one endpoint chosen,
     * and the same employee id is passed on.
     */
    public void getSalary(String salaryTime, String employeeId) {
        try {
            // When the comparison returns true the old endpoint is used, otherwise the new one. If
            // it throws, the exception is printed, no request is sent and mStatus is left
            // unchanged.
            if (TimeTools.Time1IsSamllToTime2(salaryTime, "2020-05-01 00:00:00")) {
                //旧的工资获取方式
                getSalaryListOld(employeeId);
            } else {
                getSalaryListNew(employeeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The employee id is appended as a path segment; the parameter map is empty.
     */
    public void getSalaryListOld(String employeeId) {
        Map<String, String> paramsMap = new HashMap<>();
        addDisposable(HttpUtils.getInstance().doGet(ApiConstant.EMP_SALARY_DETAIL_OLD + "/" + employeeId, paramsMap, new ISimpleCallBack<SalaryOldDetailModel>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The toast uses the activity AppManager reports as current, not the application
                // context.
                ToastUtils.show(AppManager.getInstance().getCurrent(), e.getMessage());
                // Failures show Empty rather than a network-error state.
                mStatus.set(Status.Empty);
            }

            @Override
            public void onSuccess(SalaryOldDetailModel bean) {
                if (bean != null) {
                    salaryOldDetailModel.set(bean);

                    //基本工资
                    SalaryDetailCommonModel baseSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.base_salary), bean.getBaseSalary());
                    //月绩效工资
                    SalaryDetailCommonModel monthPerformanceSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.monthly_appraisal_salary), bean.getMonthPerformanceSalary());
                    //附加工资
                    SalaryDetailCommonModel additionalSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.additional_salary), bean.getAdditionalSalary());
                    //月奖金
                    SalaryDetailCommonModel monthReward = new SalaryDetailCommonModel(getActivity().getString(R.string.month_bonus), bean.getMonthReward());
                    //个人绩效
                    SalaryDetailCommonModel personalPerformance = new SalaryDetailCommonModel(getActivity().getString(R.string.personal_performance), bean.getPersonalPerformance());
                    //部门绩效
                    SalaryDetailCommonModel departmentPerformance = new SalaryDetailCommonModel(getActivity().getString(R.string.department_performance), bean.getDepartmentPerformance());
                    //应发工资
                    SalaryDetailCommonModel shouldSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.should_salary), bean.getShouldSalary());

                    // The order of these adds is the order the seven earnings rows appear.
                    salaryDetailSalaryList.add(baseSalary);
                    salaryDetailSalaryList.add(monthPerformanceSalary);
                    salaryDetailSalaryList.add(additionalSalary);
                    salaryDetailSalaryList.add(monthReward);
                    salaryDetailSalaryList.add(personalPerformance);
                    salaryDetailSalaryList.add(departmentPerformance);
                    salaryDetailSalaryList.add(shouldSalary);

                    //社保
                    SalaryDetailCommonModel socialSecurity = new SalaryDetailCommonModel(getActivity().getString(R.string.social_dept), bean.getSocialSecurity());
                    //考勤
                    SalaryDetailCommonModel attendance = new SalaryDetailCommonModel(getActivity().getString(R.string.attendance_dept), bean.getAttendance());
                    //其他
                    SalaryDetailCommonModel otherDebit = new SalaryDetailCommonModel(getActivity().getString(R.string.other_dept), bean.getTotalOtherDebit());
                    //个人所得税
                    SalaryDetailCommonModel personalTax = new SalaryDetailCommonModel(getActivity().getString(R.string.personal_tax), bean.getPersonalTax());

                    // The "other" deduction here comes from getTotalOtherDebit(), while the new
                    // format uses getOtherDebit().
                    salaryDetailDeptList.add(socialSecurity);
                    salaryDetailDeptList.add(attendance);
                    salaryDetailDeptList.add(otherDebit);
                    salaryDetailDeptList.add(personalTax);

                    remark = bean.getRewark();
                }
                // Success is set even for a null bean, in which case no rows or remark are added.
                mStatus.set(Status.Success);
            }
        }));
    }

    /**
     * Same flow as the old path but against the new endpoint, with a different set of earnings
     * rows.
     */
    public void getSalaryListNew(String employeeId) {
        Map<String, String> paramsMap = new HashMap<>();
        addDisposable(HttpUtils.getInstance().doGet(ApiConstant.EMP_SALARY_DETAIL_NEW + "/" + employeeId, paramsMap, new ISimpleCallBack<SalaryNewDetailModel>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(AppManager.getInstance().getCurrent(), e.getMessage());
                mStatus.set(Status.Empty);
            }

            @Override
            public void onSuccess(SalaryNewDetailModel bean) {
                if (bean != null) {
                    salaryNewDetailModel.set(bean);

                    //岗位工资
                    SalaryDetailCommonModel postSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.post_salary), bean.getPostSalary());
                    //月奖金
                    SalaryDetailCommonModel monthBonus = new SalaryDetailCommonModel(getActivity().getString(R.string.over_salary), bean.getMonthReward());
                    //月考核工资
                    SalaryDetailCommonModel monthlyPerformance = new SalaryDetailCommonModel(getActivity().getString(R.string.appraisal_salary), bean.getMonthPerformanceSalary());
                    //附加工资
                    SalaryDetailCommonModel additionalSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.additional_salary), bean.getAdditionalSalary());
                    //应发工资
                    SalaryDetailCommonModel shouldSalary = new SalaryDetailCommonModel(getActivity().getString(R.string.should_salary), bean.getShouldSalary());

                    // Five earnings rows. The month reward value is shown under the over_salary
                    // label, and monthly performance under appraisal_salary.
                    salaryDetailSalaryList.add(postSalary);
                    salaryDetailSalaryList.add(monthBonus);
                    salaryDetailSalaryList.add(monthlyPerformance);
                    salaryDetailSalaryList.add(additionalSalary);
                    salaryDetailSalaryList.add(shouldSalary);

                    //社保
                    SalaryDetailCommonModel socialSecurity = new SalaryDetailCommonModel(getActivity().getString(R.string.social_dept), bean.getSocialSecurity());
                    //考勤
                    SalaryDetailCommonModel attendance = new SalaryDetailCommonModel(getActivity().getString(R.string.attendance_dept), bean.getAttendance());
                    //其他
                    SalaryDetailCommonModel otherDebit = new SalaryDetailCommonModel(getActivity().getString(R.string.other_dept), bean.getOtherDebit());
                    //个人所得税
                    SalaryDetailCommonModel personalTax = new SalaryDetailCommonModel(getActivity().getString(R.string.personal_tax), bean.getPersonalTax());

                    // The deduction rows use the same four labels as the old format, so the
                    // deduction section looks the same for both formats.
                    salaryDetailDeptList.add(socialSecurity);
                    salaryDetailDeptList.add(attendance);
                    salaryDetailDeptList.add(otherDebit);
                    salaryDetailDeptList.add(personalTax);

                    remark = bean.getRewark();
                }
                // As in the old path, a null bean still ends in Success with the lists unchanged.
                mStatus.set(Status.Success);
            }
        }));
    }


}
