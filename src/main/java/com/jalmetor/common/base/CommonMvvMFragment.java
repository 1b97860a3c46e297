/*
 * Adds view model setup to the fragment base in onViewCreated, so the view model is ready before
 * onActivityCreated calls initView and before onResume calls initData. The view model comes from
 * initViewModel or, when that returns null, from the second type argument of the subclass's direct
 * generic superclass. It is resolved through ViewModelProviders scoped to the fragment, bound to
 * the page binding under the id from initVariableId, and registered on the fragment lifecycle.
 * addMock gathers APIs from getStandardMockApi into a suite for the interceptor from
 * getMockApiInterceptor, and both hooks return null unless overridden.
 */
package com.jalmetor.common.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalmetor.common.interf.IBaseMvvMView;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.solvilix.mock.MockApiInterceptor;
import com.solvilix.mock.MockApiSuite;
import com.solvilix.mock.api.StandardMockApi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * fragment 基类 MVVM
 */
public abstract class CommonMvvMFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends CommonBaseFragment<VB> implements IBaseMvvMView<VM> {
    private int viewModelId;
    protected VM viewModel;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mPageBinding was created in onCreateView, which runs before this method, so it can take
        // the view model variable here.
        viewModelId = initVariableId();
        viewModel = (VM) initViewModel();
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // For class F extends CommonMvvMFragment<FBinding, FViewModel>, index 1 is
                // FViewModel. A deeper subclass gets a plain Class and falls back to
                // BaseViewModel.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }
        //关联ViewModel
        mPageBinding.setVariable(viewModelId, viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        // The base call comes last, after the view model is bound.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void addMock() {
        MockApiInterceptor mApiInterceptor = getMockApiInterceptor();

        if(mApiInterceptor==null&& BaseApplication.getInstance()==null) return;
        if(mApiInterceptor==null) {
            return;
        }

        // A null list leaves the interceptor untouched; otherwise each call builds a new suite
        // named "api".
        List<StandardMockApi> apiList=getStandardMockApi();
        if(apiList!=null) {
            MockApiSuite suite = new MockApiSuite("api");
            for (StandardMockApi api : apiList) {
                suite.addMockApi(api);
            }
            mApiInterceptor.addMockApiSuite(suite);
        }

    }

    /**
     * 创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {

        return ViewModelProviders.of(fragment).get(cls);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public MockApiInterceptor getMockApiInterceptor() {
        return null;
    }
    public List<StandardMockApi> getStandardMockApi(){
        return null;
    };
}
