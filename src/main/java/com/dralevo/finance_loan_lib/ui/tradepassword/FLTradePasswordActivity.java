/*
 * Resets the user's trade password through an SMS code: it looks up the user's phone number, lets
 * the user request a code, and submits a new six-character password with that code. initView sets
 * up the header, the text listeners and the phone lookup. Each edit to either password box or the
 * code box re-runs inputTextChange, which enables the submit button only when all three hold
 * exactly six characters. The number field is filled asynchronously and read by both network
 * calls. On submit the two passwords must match before the PUT is sent, and the screen closes once
 * the server accepts it.
 */
package com.dralevo.finance_loan_lib.ui.tradepassword;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.zenraren.uilibrary.impl.OnClickEvent;
import com.zenraren.uilibrary.utils.MessageUtil;
import com.zenraren.uilibrary.view.MyTextChangeListener;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.GetUserInfoBean;
import com.dralevo.finance_loan_lib.databinding.ActivityFltradePasswordLayoutBinding;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.manager.UserInformationManager;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.LinkedHashMap;

import okhttp3.Call;

public class FLTradePasswordActivity extends BaseActivity<ActivityFltradePasswordLayoutBinding>
    implements View.OnClickListener {
  private final String sendFindPayPwdMessage = "https://203.0.113.10:4455/api/user/mobile/user/sendFindPayPwdMessage";
  private final String findPayPwd = "https://203.0.113.10:4455/api/user/mobile/user/findPayPwd";
  /**
   * Starts empty and is replaced when getPhoneNumber succeeds; it is sent as the phone parameter
   * of both requests.
   */
  private String number = "";

  @Override protected int setViewId() {
    return R.layout.activity_fltrade_password_layout;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // 初始化UI
    initUI();
    // 初始化输入监听
    initEvent();
    // 获取手机号码
    getPhoneNumber();
    // Runs once before any listener fires, so the submit button starts grey and without a click
    // listener while the inputs are empty.
    inputTextChange();
  }

  /**
   * 获取手机号码
   */
  private void getPhoneNumber() {
    // The lookup is asynchronous; on failure number keeps its old value and nothing is shown to
    // the user.
    UserInformationManager.getUserInfo(this, new ResultsCallback() {
      @Override public void callback(boolean success, String s) {
        if (success) {
          GetUserInfoBean bean = JSON.parseObject(s, GetUserInfoBean.class);
          // getNotNullStr keeps number non-null when it is formatted or put into a request.
          number = StringUtils.getNotNullStr(bean.getPhone());
          // initUI runs again so tvPhone shows the fetched number; this also re-applies the header
          // and send-code setup.
          initUI();
        }
      }
    });
  }

  /**
   * 初始化输入监听
   */
  private void initEvent() {
    //密码输入框监听
    mPageBinding.passwordview1.getEt_password().addTextChangedListener(new MyTextChangeListener() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Any change re-checks all three lengths, so deleting one character turns the button grey
        // and removes its listener again.
        inputTextChange();
      }
    });
    mPageBinding.passwordview2.getEt_password().addTextChangedListener(new MyTextChangeListener() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        inputTextChange();
      }
    });

    //验证码输入框监听
    mPageBinding.verificationCodeInput.getEt_input().addTextChangedListener(new MyTextChangeListener() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        inputTextChange();
      }
    });
  }

  /**
   * 改变输入框字数修改按钮
   */
  private void inputTextChange() {
    /**
     * 三个输入框字数都符合标准，就把按钮换成可点击状态
     */
    boolean isCanClick = mPageBinding.passwordview1.getInputText().length() == 6 &&
        mPageBinding.passwordview2.getInputText().length() == 6 && mPageBinding.verificationCodeInput.getVertifyCode()
        .length() == 6;
    /**
     * 字符不够6位的，提交按钮是灰色
     */
    mPageBinding.tvCommit.setBackgroundResource(isCanClick ? R.drawable.button_blue108 : R.drawable.button_grayccc);
    /*
     * 可点击状态下设置点击事件
     */
    mPageBinding.tvCommit.setOnClickListener(isCanClick ? this : null);
  }

  /**
   * 初始化UI内容和点击事件
   */
  private void initUI() {
    // 返回点击事件
    mParentPageBinding.commonHeaderContainer.back(this);
    // 标题设置
    mParentPageBinding.commonHeaderContainer.getTv_title().setText("找回交易密码");
    // 是否填写了正确手机号，如果是，可以点击发送验证
    mPageBinding.verificationCodeInput.setHasInputCorrectPhone(true);
    // 发送验证码的点击事件
    mPageBinding.verificationCodeInput.getTv_vertifycode().setOnClickListener(new OnClickEvent() {
      @Override public void singleClick(View view) {
        // 若填写了手机，就发送短信
        sendFindPayPwdMessage(FLTradePasswordActivity.this, new ResultsCallback() {
          @Override public void callback(boolean success, String s) {
            if (success) {
              // The resend countdown starts only after the server accepts the request, so a failed
              // send leaves the code button usable.
              mPageBinding.verificationCodeInput.startCountdownTime();
            }
          }
        });
      }
    });
    mPageBinding.tvPhone.setText(StringUtils.getPhoneFormatString(number));
  }

  @Override public void onClick(View v) {
    if (v == mPageBinding.tvCommit) {
      // The lengths are already six here, because the listener is attached only in that state, so
      // only equality is checked: for example 123456 against 123465 shows a toast and sends
      // nothing.
      if (!mPageBinding.passwordview1.getInputText().equals(mPageBinding.passwordview2.getInputText())) {
        ToastUtil.show(this, "两次密码不一致，请重新输入");
        return;
      }
      //  提交输入信息
      findPayPwd();
    }
  }

  /**
   * 发送修改交易密码短信
   */
  public void sendFindPayPwdMessage(final Activity activity, final ResultsCallback callback) {
    LoadingDialogManager.getInstance().showDialog(activity, "验证码发送中");
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    param.put("phone", number);
    // When the phone is still empty, a new lookup starts and no request is sent, so the user must
    // tap again once the number has arrived.
    if (StringUtils.isEmptyString(number)) {
      getPhoneNumber();
      return;
    }
    HttpManager.getInstance().doRestFulGet(activity, sendFindPayPwdMessage, param, new RequestCallback() {
      @Override public void success(String response) {
        super.success(response);
        LoadingDialogManager.getInstance().hideDialog();
        callback.callback(true, response);
      }
      @Override public void onError(Call call, Exception e) {
        super.onError(call, e);
        LoadingDialogManager.getInstance().hideDialog();
        ToastUtil.show(activity, e.toString());
        callback.callback(false, e.toString());
      }
      // A status-level error only closes the dialog and does not call the callback, so the
      // countdown does not start.
      @Override public void onError(String status) {
        super.onError(status);
        LoadingDialogManager.getInstance().hideDialog();
      }
    });
  }

  /**
   * 找回交易密码
   */
  public void findPayPwd() {
    LoadingDialogManager.getInstance().showDialog(this, "交易密码修改中");
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    param.put("phone", number);
    // The password goes through MessageUtil.getMessageCode before it is sent.
    param.put("payPwd", MessageUtil.getMessageCode(mPageBinding.passwordview1.getInputText()));
    param.put("code", mPageBinding.verificationCodeInput.getVertifyCode());
    HttpManager.getInstance().doRestfulPut(this, findPayPwd, param, new RequestCallback() {
      @Override public void success(String response) {
        super.success(response);
        LoadingDialogManager.getInstance().hideDialog();
        ToastUtil.show(FLTradePasswordActivity.this, "修改密码成功");
        // The screen closes only on success; on an error the inputs stay filled so the user can
        // retry.
        finish();
      }
      @Override public void onError(Call call, Exception e) {
        super.onError(call, e);
        LoadingDialogManager.getInstance().hideDialog();
        ToastUtil.show(FLTradePasswordActivity.this, e.toString());
      }
      @Override public void onError(String status) {
        super.onError(status);
        LoadingDialogManager.getInstance().hideDialog();
      }
    });
  }
}
