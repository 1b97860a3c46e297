/*
 * Home screen of the loan library. initView copies the caller's extras into FLConsts, wires the
 * click listeners and draws the header and banner once, then requests the location. Only the
 * location callback goes on to log in (when needLogin is true) and call getData, which fires the
 * user-info, message, notice, credit and picture requests. Each response updates fields such as
 * hasNewMessage, pictureList or advertise and then calls reflushUI, which redraws the header icon,
 * banner and advertisement from those fields. Every screen opened from here uses request code 1.
 */
package com.dralevo.finance_loan_lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.AndroidPermission;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.uilibrary.banner.listener.OnBannerListener;
import com.zenraren.uilibrary.banner.loader.ImageLoader;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.ListProductCreditBean;
import com.dralevo.finance_loan_lib.bean.MessageBean;
import com.dralevo.finance_loan_lib.bean.PicturesBean;
import com.dralevo.finance_loan_lib.databinding.ActivityFlmainLayoutBinding;
import com.dralevo.finance_loan_lib.impl.PicturesCallback;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.manager.LocationManager;
import com.dralevo.finance_loan_lib.manager.MessageBusinessManager;
import com.dralevo.finance_loan_lib.manager.UserInformationManager;
import com.dralevo.finance_loan_lib.ui.bankcard.FLBankcardListActivity;
import com.dralevo.finance_loan_lib.ui.h5.FLWebViewActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanRecordsActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLMyLoanCreditActivity;
import com.dralevo.finance_loan_lib.ui.message.FLHelpActivity;
import com.dralevo.finance_loan_lib.ui.message.FLMessageActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayAdvanceActivity;
import com.dralevo.finance_loan_lib.utils.BusinessManager;
import com.dralevo.finance_loan_lib.utils.SharepreUtil;
import com.dralevo.finance_loan_lib.utils.ToastUtil;
import com.dralevo.finance_loan_lib.utils.TypefaceUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class FLMainActivity extends BaseActivity<ActivityFlmainLayoutBinding> implements View.OnClickListener{

    //添加设备信息
    private final String addUser = FLConsts.FINANCELIB_HOST+"/user/mobile/user/addUser";

    //轮播内容
    private final String listLoopLoanRecord = FLConsts.FINANCELIB_HOST+"/loan/mobile/loanRecord/listLoopLoanRecord";

    //是否黑名单
    private final String isBlacklist = FLConsts.FINANCELIB_HOST+"/user/mobil/userBlacklist/isBlacklist";

    /**
     * This flag is set from the unread count of the message list, and reflushUI reads it to choose
     * the red-dot message icon.
     */
    private boolean hasNewMessage = false;      //是否有新的消息 默认 没有

    /**
     * These are the banner pictures. OnBannerClick indexes into this list by position, so it must
     * stay the same list whose addresses were handed to the banner.
     */
    private List<PicturesBean> pictureList = new ArrayList<>();
    /**
     * These are the floating advertisement pictures; only element 0 is displayed and acted on when
     * clicked.
     */
    private List<PicturesBean> advertise = new ArrayList<>();
    private boolean showAdvertise = false;      //显示首页弹窗

    /**
     * The value comes from the "needLogin" extra and defaults to true; when it is false, the login
     * step after location is skipped and data loads directly.
     */
    private boolean needLogin = true;           //是否需要登录

    @Override
    protected int setViewId() {
        return R.layout.activity_flmain_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        needLogin = getIntent().getBooleanExtra("needLogin", true);
        AndroidPermission.accessInternalPermission(this);
        // The extras overwrite the global FLConsts.USERTYPE and USERNAME, which login and the
        // picture requests later read. Missing keys fall back to 2 and "ceshi", and without any
        // extras the previous global values stay.
        if(getIntent().getExtras()!=null){
            FLConsts.USERTYPE = getIntent().getExtras().getInt("userType", 2);
            FLConsts.USERNAME = getIntent().getExtras().getString("userName", "ceshi");
        }

        // reflushUI runs here before any data has arrived, so with empty lists it draws an empty
        // banner and keeps the advertisement hidden.
        initEvent();
        reflushUI();
        initLocation();
    }

    private void initLocation(){
        LocationManager.getInstance().requestLocation(this, new ResultsCallback() {
            @Override
            public void callback(boolean status, final String s) {
                // A failed location stores an empty string rather than keeping the previous value.
                if(status){
                    FLConsts.LOCATION = s;
                }else{
                    FLConsts.LOCATION = "";
                }

                // A login result of 1 continues to load data; any other result closes this screen.
                if(needLogin){
                    BusinessManager.getInstance().financeLoginIn(FLMainActivity.this, ""+FLConsts.USERTYPE, FLConsts.USERNAME, new SingleSelectCallback() {
                        @Override
                        public void select(int item) {
                            if(item==1){
                                getData();
                            }else{
                                finish();
                            }
                        }
                    }, true);
                }else{
                    getData();
                }
            }
        });
    }

    private void getData(){
        //获取用户信息
        UserInformationManager.getUserInfo(this, new ResultsCallback() {
            @Override
            public void callback(boolean status, String s) {
                if(status){
                    // The raw user-info JSON is handed to SharepreUtil.setLoginUserInfo only on
                    // success.
                    SharepreUtil.setLoginUserInfo(FLMainActivity.this, s);
                }
            }
        });
        getMessageInformation();
        listLoopLoanRecord();
        listProductCredit();
        //图片
        UserInformationManager.getPicturesByType(this, "home_page_banner", new PicturesCallback() {
            @Override
            public void callback(boolean status, List<PicturesBean> s) {
                if(status){
                    pictureList = s;
                    reflushUI();
                }
            }
        });
        UserInformationManager.getPicturesByType(this, "home_page_float_picture", new PicturesCallback() {
            @Override
            public void callback(boolean status, List<PicturesBean> s) {
                // A non-empty float list sets showAdvertise, loads picture 0 into ivAdvertise when
                // its address is set, and then redraws so the view becomes visible.
                if(status && StringUtils.isNotEmptyString(s)){
                    advertise = s;
                    // This is always true here, because the check above already requires a
                    // non-empty list.
                    showAdvertise = StringUtils.isNotEmptyString(advertise);
                    if(StringUtils.isNotEmptyString(advertise.get(0).getAddress())){
                        Picasso.with(FLMainActivity.this).load(advertise.get(0).getAddress()).placeholder(R.drawable.empty_message).into(mPageBinding.ivAdvertise);
                    }
                    reflushUI();
                }
            }
        });
        //获取弹出 悬浮框
        UserInformationManager.showFloatDialog(this, "home_advertisement");
    }

    /**
     * The user id is read through app.share.com.okhttp.utils.SharepreUtil, which is a different
     * class from the locally imported SharepreUtil. The response's isBlacklist value "0" opens the
     * loan screen, and any other value shows a toast instead.
     */
    private void getBlackList(){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", app.share.com.okhttp.utils.SharepreUtil.getLoginUserInformation(this).getUserId());

        HttpManager.getInstance().doRestFulGet(this, isBlacklist, params, new RequestCallback() {
            @Override
            public void success(String s) {
                super.success(s);
                JSONObject jsonObject = JSONObject.parseObject(s);
                if(jsonObject.getString("isBlacklist").equals("0")){
                    //正常用户
                    startActivityForResult(new Intent(FLMainActivity.this, FLLoanActivity.class), 1);
                }else{
                    ToastUtil.show(FLMainActivity.this, "该用户是黑名单用户不可借款");
                }
                LoadingDialogManager.getInstance().hideDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                ToastUtil.show(FLMainActivity.this, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        });
    }

    private void getMessageInformation(){
        MessageBusinessManager.messageList(this, 1, new ResultsCallback() {
            @Override
            public void callback(boolean status, String s) {
                // The flag is reset first, so a failed request clears the red dot. A non-zero
                // unRead count sets it, and the header is redrawn in both cases.
                hasNewMessage = false;
                if(status){
                    MessageBean messageBean = JSON.parseObject(s, MessageBean.class);
                    if(messageBean.getUnRead()==0){
                        hasNewMessage = false;
                    }else{
                        hasNewMessage = true;
                    }
                }
                reflushUI();
            }
        });
    }

    /**
     * Every clickable view is routed to onClick, which compares the clicked view against each
     * binding field.
     */
    private void initEvent(){
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getLay_menu_one().setOnClickListener(this);
        mPageBinding.layLoanCredit.setOnClickListener(this);
        mPageBinding.tvLoanMoney.setOnClickListener(this);
        mPageBinding.tvRepayMoney.setOnClickListener(this);
        mPageBinding.tvLoanHistory.setOnClickListener(this);
        mPageBinding.tvRepayHistory.setOnClickListener(this);
        mPageBinding.tvBankcard.setOnClickListener(this);
        mPageBinding.ivAdvertise.setOnClickListener(this);
    }

    private void reflushUI(){
        mParentPageBinding.commonHeaderContainer.getTv_title().setText("借款");
        mParentPageBinding.commonHeaderContainer.getIv_menu_one().setImageResource(hasNewMessage ? R.drawable.financeloan_message_redpoint : R.drawable.financeloan_message);
        mParentPageBinding.commonHeaderContainer.getLay_menu_one().setVisibility(View.VISIBLE);

        // The urls are built in pictureList order, so banner position i maps to pictureList.get(i)
        // in the click handler below.
        List<String> urls = new ArrayList<>();
        for(int i=0; i<pictureList.size(); i++){
            urls.add(pictureList.get(i).getAddress());
        }

        // The banner is reconfigured and restarted on every reflushUI call, including each time a
        // response arrives.
        mPageBinding.banner.setImages(urls).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Loading is skipped for an empty url, which leaves the image view unchanged.
                if(StringUtils.isNotEmptyString(o)){
                    Picasso.with(context).load((String) o).placeholder(R.drawable.banner_none).into(imageView);
                }
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner entries without a target address do nothing on click; the others open the
                // web view with a non-null title and url.
                if(StringUtils.isEmptyString(pictureList.get(position).getToAddress())){
                    return;
                }
                Intent intent = new Intent(FLMainActivity.this, FLWebViewActivity.class);
                intent.putExtra("title", StringUtils.getNotNullStr(pictureList.get(position).getName()));
                intent.putExtra("url", StringUtils.getNotNullStr(pictureList.get(position).getToAddress()));
                startActivityForResult(intent, 1);
            }
        }).start();

        TypefaceUtils.setTypeface(this, mPageBinding.tvLoanAmount);

        // INVISIBLE rather than GONE keeps the advertisement's layout space reserved while it is
        // hidden.
        mPageBinding.ivAdvertise.setVisibility(showAdvertise ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each click first checks the internet permission; if it is not granted, a toast asks for
        // it and nothing opens.
        if(!AndroidPermission.accessInternalPermission(this)){
            Toast.makeText(this, "请允许网络权限", Toast.LENGTH_SHORT).show();
            return;
        }
        if(v==mParentPageBinding.commonHeaderContainer.getLay_menu_one()){
            startActivityForResult(new Intent(this, FLMessageActivity.class), 1);
        }
        if(v==mPageBinding.layLoanCredit){
            startActivityForResult(new Intent(this, FLMyLoanCreditActivity.class), 1);
        }
        // Borrowing goes through the blacklist check, which opens FLLoanActivity only for a user
        // whose isBlacklist value is "0".
        if(v==mPageBinding.tvLoanMoney){
            //请求借款之前查询用户是否是黑名单用户
            getBlackList();
        }
        if(v==mPageBinding.tvRepayMoney){
            startActivityForResult(new Intent(this, FLRepayAdvanceActivity.class), 1);
        }
        // Loan and repayment history share FLLoanRecordsActivity and are told apart by the
        // selectLoanRecords extra: true for loans, false for repayments.
        if(v==mPageBinding.tvLoanHistory){
            Intent intent = new Intent(this, FLLoanRecordsActivity.class);
            intent.putExtra("selectLoanRecords", true);
            startActivityForResult(intent, 1);
        }
        if(v==mPageBinding.tvRepayHistory){
            startActivityForResult(new Intent(this, FLLoanRecordsActivity.class).putExtra("selectLoanRecords", false), 1);
        }
        if(v==mPageBinding.tvBankcard){
            startActivityForResult(new Intent(this, FLBankcardListActivity.class), 1);
        }
        // The advertisement opens its page only when the list is non-empty and picture 0 has
        // status 0.
        if(v==mPageBinding.ivAdvertise && StringUtils.isNotEmptyString(advertise) && advertise.get(0).getStatus()==0){
            Intent intent = new Intent(this, FLWebViewActivity.class);
            intent.putExtra("title", StringUtils.getNotNullStr(advertise.get(0).getName()));
            intent.putExtra("url", StringUtils.getNotNullStr(advertise.get(0).getToAddress()));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 轮播内容
     */
    public void listLoopLoanRecord() {
        // The raw response body is shown as the notice text, and an empty body hides the notice
        // bar.
        LoadingDialogManager.getInstance().showDialog(this, "获取轮播内容");
        HttpManager.getInstance().doGet(this, listLoopLoanRecord, null,  new RequestCallback() {
            @Override
            public void success(String s) {
                super.success(s);
                LoadingDialogManager.getInstance().hideDialog();
                mPageBinding.layNotice.setVisibility(StringUtils.isNotEmptyString(s) ? View.VISIBLE : View.GONE);
                mPageBinding.tvNotice.setText(""+s);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLMainActivity.this, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });
    }

    /**
     * 查询我的额度
     */
    public void listProductCredit() {
        // The day rate is filled in and the repay button is shown only when needRepay is non-zero.
        // The remaining credit is formatted with comma grouping, and its text size is chosen from
        // the formatted length.
        UserInformationManager.listProductCredit(this, new ResultsCallback() {
            @Override
            public void callback(boolean status, String s) {
                if(status){
                    ListProductCreditBean listProductCreditBean = JSON.parseObject(s, ListProductCreditBean.class);
                    mPageBinding.tvHintInformation.setText(StringUtils.getNotNullStr(listProductCreditBean.getDayRate()));
                    mPageBinding.tvRepayMoney.setVisibility(listProductCreditBean.getNeedRepay()==0 ? View.GONE : View.VISIBLE);

                    String money = StringUtils.getCommaNumber(listProductCreditBean.getCreditResidueSum());
                    mPageBinding.tvLoanAmount.setText(money);
                    mPageBinding.tvLoanAmount.setTextSize(getLoanCreditTextSize(money));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from any child screen refreshes only the messages and credit; the banners,
        // notice and user info are not reloaded.
        if(requestCode==1){
            getMessageInformation();
            listProductCredit();
        }
    }

    /**
     * The text size depends on the formatted length: more than 10 characters gives 40, otherwise
     * 60. For example, a 12-character string gives 40 and a 9-character one gives 60.
     */
    private int getLoanCreditTextSize(String money){
        return money.length()>10 ? 40 : 60;
    }
}
