package com.sytalix.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.EmToFinanceTool;
import com.sytalix.finance.view.TitleView;

/**
 * 钱包登录: mobile and password (G.getToken, then G.login through EmToFinanceTool). Opened by
 * BaseActivity.setLoginIntent, which names the screen to open after the login in the extra "package"
 * (the other extras are that screen's).
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    EditText ed_phone;
    EditText ed_password;
    Button bn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_login);
        findView();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_login);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        ed_password = (EditText) findViewById(R.id.ed_password);
        bn = (Button) findViewById(R.id.bn);
        bn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = ed_phone.getText().toString().trim();
        String password = ed_password.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            BaseTool.toMSG(this, getString(R.string.finance_login_empty));
            return;
        }
        // A refused login leaves login_state and shows the server's message (HttpTool); only a
        // successful one calls back.
        EmToFinanceTool.setLogSuccess(new EmToFinanceTool.LogSuccess() {
            @Override
            public void success() {
                toTarget();
            }
        });
        EmToFinanceTool.getToken(this, phone, password, 1);
    }

    /**
     * Opens the screen named in "package", with the extras meant for it, and closes the login.
     */
    private void toTarget() {
        String target = result == null ? null : result.getString("package");
        if (!TextUtils.isEmpty(target)) {
            Bundle extras = new Bundle(result);
            extras.remove("package");
            Intent intent = new Intent();
            intent.setClassName(this, target);
            intent.putExtras(extras);
            startActivity(intent);
        }
        finish();
    }
}
