/*
 * Adds view model setup to the activity base in initView. The view model comes from initViewModel
 * or, when that returns null, from the second type argument of the subclass's direct generic
 * superclass, resolved through ViewModelProviders. It is bound to the page binding under the id
 * from initVariableId and registered as a lifecycle observer of the activity. addMock gathers APIs
 * from getStandardMockApi into one suite and gives it to the interceptor from
 * getMockApiInterceptor. Both hooks return null here, so addMock does nothing unless a subclass
 * overrides them.
 */
package com.jalmetor.common.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalmetor.common.interf.IBaseMvvMView;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.solvilix.mock.MockApiInterceptor;
import com.solvilix.mock.MockApiSuite;
import com.solvilix.mock.api.StandardMockApi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * activity 基类 MVVM
 */
public abstract class CommonMvvMActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends CommonBaseActivity<VB>  implements IBaseMvvMView<VM>{

    private int viewModelId;
    protected VM viewModel;


    @Override
    public void initView(Bundle savedInstanceState) {
        viewModelId = initVariableId();
        viewModel = (VM) initViewModel();
        if (viewModel == null) {
            // Only a direct generic superclass yields type arguments. For class A extends
            // CommonMvvMActivity<ABinding, AViewModel>, index 1 is AViewModel, while a subclass of
            // A sees a plain Class and falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // ViewModelProviders scopes the instance to this activity, so later lookups with the
            // same class return that instance.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        //关联ViewModel
        mPageBinding.setVariable(viewModelId, viewModel);

        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel = null;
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
    public MockApiInterceptor getMockApiInterceptor() {
        return null;
    }
    public List<StandardMockApi> getStandardMockApi(){
        return null;
    };

}
