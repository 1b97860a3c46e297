/*
 * Runs a search screen with a search field inside the title bar, a tab strip, and a pager of three
 * result fragments for all results, contacts and companies. When a non-empty query is submitted
 * from the keyboard, it is posted on the default EventBus as a SearchKeyEvent and stored in the
 * view model's searchKey. Emptying or clearing the field resets that key to an empty string. Load
 * states published through the view model's mStatus are mapped to LoadSir pages, and a reload
 * reposts the stored key. A child screen that returns RESULT_OK under REQUEST_FINISH_CODE closes
 * this screen as well.
 */
package com.zenraren.employee.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.adapter.contacts.SearchPageAdapter;
import com.zenraren.employee.databinding.ActSearchPageBinding;
import com.zenraren.employee.databinding.HeadSearchLayoutBinding;
import com.zenraren.employee.event.SearchKeyEvent;
import com.zenraren.employee.interf.BaseTextWatcher;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.ui.fragment.contacts.SearchAllFragment;
import com.zenraren.employee.ui.fragment.contacts.SearchCompanyFragment;
import com.zenraren.employee.ui.fragment.contacts.SearchPeopleFragment;
import com.zenraren.employee.view.ClearEditText;
import com.zenraren.employee.viewmodel.SearchAllViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Transport;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.KeyBoardUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 搜索界面
 */
public class SearchPageActivity extends CommonMvvMActivity<ActSearchPageBinding, SearchAllViewModel> {

    private static final String TAG = "SearchPageActivity";
    /**
     * Request code that makes onActivityResult close this screen, but only when the returned
     * result is RESULT_OK.
     */
    public static int REQUEST_FINISH_CODE = 100;
    /**
     * Pages are held in the order they are added: 0 is all, 1 is contacts, 2 is company. This
     * order must match the titles list and the positions passed to goToFragment.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set in initView. initEvent and onWindowFocusChanged both read this binding, so they rely on
     * initView having run first.
     */
    private HeadSearchLayoutBinding headViewBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBarView.setDividerVisible(false);
        // Inflated with no parent and attach set to false, so no container supplies layout params.
        // That is why they are set explicitly on the root just below.
        headViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.head_search_layout, null, false);
        View headView = headViewBinding.getRoot();
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The left drawable is cleared, and the header is mounted as the title bar's centre view.
        titleBarView.setLeftTextDrawable(null)
                .addCenterAction(titleBarView.new ViewAction(headView));

        // The pager must exist before registerLoadSir wraps searchPageLayout. loadService must
        // also exist before the mStatus callback in initEvent fires.
        initViewPagerFragment();
        /**注册加载状态*/
        registerLoadSir(mPageBinding.searchPageLayout);
    }

    /**
     * 初始化viewpager
     */
    public void initViewPagerFragment() {
        // Each fragment must sit at the same index as its title below, because the adapter pairs
        // them by position.
        fragmentList.add(new SearchAllFragment());
        fragmentList.add(new SearchPeopleFragment());
        fragmentList.add(new SearchCompanyFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.contact));
        titles.add(getString(R.string.company));

        SearchPageAdapter adapter = new SearchPageAdapter(getSupportFragmentManager(), this, fragmentList, titles);
        mPageBinding.searchViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page attached, so switching tabs never
        // destroys a fragment.
        mPageBinding.searchViewpager.setOffscreenPageLimit(3);//viewPager的缓存为3页
        // Ties tab selection and pager paging together, so changing one moves the other.
        mPageBinding.searchTablayout.setupWithViewPager(mPageBinding.searchViewpager);
    }

    /**
     * Smoothly scrolls to a page, with position following the fragmentList order from 0 to 2.
     */
    public void goToFragment(int position) {
        mPageBinding.searchViewpager.setCurrentItem(position, true);
    }

    @Override
    public SearchAllViewModel initViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        return ViewModelProviders.of(this).get(SearchAllViewModel.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        headViewBinding.clearEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; other actions fall through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = v.getText().toString();
                    // An empty submit does nothing: the keyboard stays open, no event is posted
                    // and searchKey keeps its old value.
                    if (!TextUtils.isEmpty(searchText)) {
                        /**搜索关键字有变化*/
                        SearchKeyEvent searchKeyEvent = new SearchKeyEvent(searchText);
                        // The event carries the text itself, so subscribers do not depend on
                        // searchKey, which is updated two lines later.
                        EventBus.getDefault().post(searchKeyEvent);
                        KeyBoardUtils.hideKeyBoard(v);
                        viewModel.searchKey.set(searchText);
                    }
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });

        headViewBinding.clearEdit.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field changes searchKey. Typing "abc" leaves the key unchanged
                // until search is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    viewModel.searchKey.set("");
                }
            }
        });

        headViewBinding.clearEdit.addOnClearChangeListener(new ClearEditText.OnClearChangeListener() {
            @Override
            public void onClear() {
                // The clear control resets the key even if the text watcher's empty check did not
                // fire.
                viewModel.searchKey.set("");
            }
        });

        headViewBinding.tvDelete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });

        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<BaseViewModel.Status> status = (ObservableField<BaseViewModel.Status>) sender;
                // Success shows the real content. Empty, Net_Error and Failed each swap in their
                // own page, and any other status leaves the current page as it is.
                if (status.get().equals(BaseViewModel.Status.Success)) {
                    loadService.showCallback(SuccessCallback.class);
                } else if (status.get().equals(BaseViewModel.Status.Empty)) {
                    loadService.showCallback(EmptyContactsCallback.class);
                    // The transport fills tv_text by formatting find_empty_text with the current
                    // key. For example, a key of "Li" is substituted into that string at the time
                    // the empty page is set up.
                    loadService.setCallBack(EmptyContactsCallback.class, new Transport() {
                        @Override
                        public void order(Context context, View view) {
                            TextView textView = view.findViewById(R.id.tv_text);
                            textView.setText(String.format(getString(R.string.find_empty_text), viewModel.searchKey.get()));
                        }
                    });
                } else if (status.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (status.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);//自动显示虚拟键盘
        // Shows the keyboard whenever the window gains focus and hides it when focus is lost, so
        // the field is ready on entry.
        if (hasFocus)
            KeyBoardUtils.showKeyBoard(headViewBinding.clearEdit);//弹出键盘
        else
            KeyBoardUtils.hideKeyBoard(headViewBinding.clearEdit);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Reposts whatever key was last stored, which may be empty after a clear, so the pages
        // reload the same search.
        SearchKeyEvent searchKeyEvent = new SearchKeyEvent(viewModel.searchKey.get());
        EventBus.getDefault().post(searchKeyEvent);
    }


    /**
     * 子界面返回成功且请求码匹配时关闭搜索界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold; other results and request codes are ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FINISH_CODE) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_page;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public boolean isStatusBarBlack() {
        return true;
    }
}
