/*
 * Shows the app's modules in a five-column grid backed by the view model's mList, with an edit
 * mode where items can be dragged and the open set uploaded. The isEdit flag is shared by the back
 * key, the title bar's left action, the header's add button and the adapter's drag listener. Each
 * of these toggles or sets it, then calls updateTitleButton or refreshRightButton so the title
 * bar, drag handling and adapter match. Load results arrive through the view model's mStatus field
 * and drive the LoadSir page state, while submitState becoming true routes through managerBack.
 */
package com.zenraren.employee.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.drag.AllAppModulesAdapter;
import com.zenraren.employee.databinding.ActAllModulesBinding;
import com.zenraren.employee.databinding.AllModuleHeadLayoutBinding;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.loadcallback.EmptyMessageCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.UploadModuleModel;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.AllModulesViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllAppModulesActivity extends CommonMvvMActivity<ActAllModulesBinding, AllModulesViewModel> {
    AllAppModulesAdapter mAdapter;
    /**
     * True while the grid is in edit mode. It starts from the intent's isEdit extra and is changed
     * in several places, so any new toggle must also refresh the title bar through
     * updateTitleButton.
     */
    private boolean isEdit = false;
    /**
     * Right-hand title action inflated once here and re-added each time edit mode installs its
     * save button.
     */
    private View rightView;

    /**
     * Header shown only while no module is open; see onOpenListChange in initEvent.
     */
    private AllModuleHeadLayoutBinding headViewBinding;
    //用于拖拽更换item顺序
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 全部模块
        setTitle(R.string.all_modular_text);

        registerLoadSir(mPageBinding.recyclerView);

        rightView  = View.inflate(mContext, R.layout.red_btn_layout, null);

        // 创建recycleView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mPageBinding.recyclerView.setLayoutManager(layoutManager);
        ArrayList<ChannelItem> list = getIntent().getExtras().getParcelableArrayList("list");
        isEdit = getIntent().getExtras().getBoolean("isEdit", false);
        mAdapter = new AllAppModulesAdapter(viewModel.mList, isEdit);
        headViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.all_module_head_layout, null, false);
        // With no open modules passed in, the header view is shown; otherwise they are copied into
        // openList and no header is added here.
        if (list == null || list.size() == 0) {
            mAdapter.addHeaderView(headViewBinding.getRoot());
        } else {
            viewModel.openList.addAll(list);
        }
        final ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        // Must run after mAdapter and mItemTouchHelper are created: edit mode hands drag the helper.
        updateTitleButton();
        // Swipe directions are set, but swiping is turned off on the next line, so only drag in
        // edit mode moves items.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        //侧滑删除，默认关闭
        mAdapter.disableSwipeItem();
        mItemTouchHelper.attachToRecyclerView(mPageBinding.recyclerView);
        mPageBinding.recyclerView.setAdapter(mAdapter);
        // Type 1 items take one of the five spans, giving five per row; any other type takes all
        // five spans and fills its own row.
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int type = viewModel.mList.get(position).getItemType();
            return type == 1 ? 1 : 5;
        });
    }

    @Override
    public void onBackPressed() {
        managerBack();
    }

    /**
     * Flips isEdit and acts on the new value. In edit mode (true to false) it only restores the
     * normal title bar and the screen stays open. In normal mode (false to true) it falls through
     * to the default back, which closes the screen.
     */
    private void managerBack() {
        // 切换编辑状态
        if (!(isEdit = !isEdit)) {
            refreshRightButton();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Leaves edit mode in the UI: stops drag, drops the save button and restores the back icon and
     * title, then passes the current isEdit to the adapter.
     */
    private void refreshRightButton() {
        mAdapter.disableDragItem();
        removeRightButton();
        titleBarView.setLeftText("")
                .setLeftTextDrawable(R.drawable.common_ic_back_left)
                .setRightText("")
                .setRightTextBackground(null)
                .setTitleMainText(R.string.all_modular_text);
        mAdapter.isEdit(isEdit);
    }

    /**
     * Removes the last child of the title bar container that updateTitleButton fills; when that
     * container is empty, getChildAt(-1) returns null and nothing is removed.
     */
    private void removeRightButton() {
        // 删除右侧操作菜单
        LinearLayout linearLayout = titleBarView.getLinearLayout(5);
        if (linearLayout.getChildAt(linearLayout.getChildCount() - 1) != null) {
            linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        viewModel.getAllModules();
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // The title bar's left action runs the same path as the back key, so in edit mode it works
        // as cancel.
        setLeftOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                managerBack();
            }
        });

        headViewBinding.llAdd.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                isEdit = !isEdit;
                updateTitleButton();
                mAdapter.isEdit(isEdit);
            }
        });

        mAdapter.setOnDragListener(new AllAppModulesAdapter.OnDragListener() {
            @Override
            public void onEdit(boolean isEdit) {
                AllAppModulesActivity.this.isEdit = isEdit;
                updateTitleButton();
            }

            @Override
            public void onOpenListChange(int length) {
                // Keeps the header present at most once: it is removed when any module is open.
                // When none are, it is removed and then re-added, so repeated zero-length calls do
                // not stack copies.
                if (length > 0) {
                    mAdapter.removeHeaderView(headViewBinding.getRoot());
                } else {
                    mAdapter.removeHeaderView(headViewBinding.getRoot());
                    mAdapter.addHeaderView(headViewBinding.getRoot());
                }
            }
        });

        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    ObservableField<Object> observableField = (ObservableField<Object>) sender;
                    // Success also reloads the adapter from viewModel.mList. Any exception, such
                    // as a null status, is swallowed and the page state stays as it was.
                    if (observableField.get().equals(BaseViewModel.Status.Success)) {
                        loadService.showCallback(SuccessCallback.class);
                        mAdapter.setNewData(viewModel.mList);
                    } else if (observableField.get().equals(BaseViewModel.Status.Empty)) {
                        loadService.showCallback(EmptyMessageCallback.class);
                    } else if (observableField.get().equals(BaseViewModel.Status.Net_Error)) {
                        loadService.showCallback(FailedNetworkCallback.class);
                    } else if (observableField.get().equals(BaseViewModel.Status.Failed)) {
                        loadService.showCallback(PageErrorCallback.class);
                    }
                } catch (Exception e) {
                }
            }
        });

        viewModel.submitState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<Object> observableField = (ObservableField<Object>) sender;
                // True goes through managerBack, which leaves edit mode when isEdit is true but
                // closes the screen when it is false.
                if (observableField.get().equals(true)) {
                    managerBack();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps rejected by AntiShakeUtils are ignored, and so is every tap in edit mode,
                // so dragging never opens a module.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                if (isEdit) {
                    return;
                }
                ChannelItem bean = (ChannelItem) adapter.getData().get(position);

                // An enabled module stores its image URL and name under uni_img_url and uni_title,
                // registers a gesture listener for this item, then lets checkJump decide the
                // navigation. A disabled one only shows its message, when it has one.
                if (bean.isIconEnable()) {

                    MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_img_url", UserUtils.getImgUrl(bean.getAppUrl()));
                    MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_title", bean.getAppName());
                    GestureFingerListenerManager.getInstance(AllAppModulesActivity.this.mContext)
                            .setGestureFingerListener(new MyGestureFingerListener((Activity) AllAppModulesActivity.this.mContext, bean));

                    GestureFingerUtils.checkJump(mContext, bean);

                } else {

                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtils.show(mContext, bean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Syncs the title bar and drag with isEdit. In edit mode it removes any existing right action
     * first, so calling it twice does not stack two save buttons.
     */
    private void updateTitleButton() {

        if (isEdit) {

            //将拖拽事件和 recyclerView绑定
            mAdapter.enableDragItem(mItemTouchHelper);

            removeRightButton();

            titleBarView.addRightAction(titleBarView.new ViewAction(rightView,new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    try {

                        // Builds the upload payload with type 1 and one id/name entry per non-null
                        // item of type OPEN_STATE. For example, data [open A, closed B, open C]
                        // yields appList [A, C], which fastjson serializes before uploadModuleId;
                        // any exception is dropped silently.
                        List<ChannelItem> beans = mAdapter.getData();
                        List<UploadModuleModel.UploadModule> list = new ArrayList<>();
                        UploadModuleModel moduleModel = new UploadModuleModel();
                        moduleModel.setType("1");

                        for (ChannelItem bean : beans) {

                            if (bean == null || bean.getItemType() != AllAppModulesAdapter.OPEN_STATE) {
                                continue;
                            }

                            list.add(new UploadModuleModel.UploadModule(bean.getId(), bean.getAppName()));
                        }

                        moduleModel.setAppList(list);

                        String moduleJson = JSON.toJSONString(moduleModel);

                        viewModel.uploadModuleId(moduleJson);

                    } catch (Exception e) {

                    }
                }
            }))
                    .setLeftText(R.string.cancel).setLeftTextDrawable(null)
                    .setTitleMainText(R.string.management_operation_text);

        } else {

            refreshRightButton();
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Reload from a LoadSir error page runs the same fetch as lazyLoad.
        viewModel.getAllModules();
    }

    @Override
    public AllModulesViewModel initViewModel() {
        return ViewModelProviders.of(this).get(AllModulesViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_all_modules;
    }

    @Override
    public boolean isStatusBarBlack() {
        return true;
    }
}
