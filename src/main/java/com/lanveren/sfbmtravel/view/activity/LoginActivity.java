/*
 * Signs the user in with a mobile number and a password. onCreate binds the views and creates a
 * LoginPresenter with a request queue. The login button validates the input, shows the loading
 * popup and hands the request to the presenter together with the shared preferences named
 * KEY_USER. Results come back through the LoginView callbacks: showError toasts the message and
 * hides the popup, and onLoginResult records the login, hides the popup, toasts the server message
 * and moves on to the main tab screen.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.UserResult;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.LoginPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.callback.LoginView;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {
    LoginPresenter presenter;
    @Bind(R.id.login)
    Button mLogin;
    @Bind(R.id.mobile)
    TextView mMobile;
    @Bind(R.id.password)
    TextView mPassword;
    @Bind(R.id.forget_password)
    TextView mForgetPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        bindViews();

        presenter = new LoginPresenter(this, RequestQueueHolder.getRequestQueue(this));
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mLogin.setOnClickListener(this);
        mForgetPsw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                String mobile = mMobile.getText().toString().trim();
                String password = mPassword.getText().toString().trim();

                // The mobile format is checked before the password, and only the first failing
                // rule is reported; a request goes out only when both checks pass.
                if (!CommonUtils.isMobileNumber(mobile)) {
                    showToast("手机号格式不正确");
                } else if (!CommonUtils.isValidPassword(password)) {
                    showToast("密码不得少于6位");
                } else {
                    // The popup is shown before the request, so that showError and onLoginResult
                    // each have something to hide.
                    showLoading();
                    presenter.login(context, mobile, password, getSharedPreferences("KEY_USER", Context.MODE_PRIVATE));
                }
                break;
            case R.id.forget_password:
                CommonUtils.startActivity(this, ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingPopup();
    }

    @Override
    public void showError(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        showLoadingPopup();
    }

    @Override
    public void onLoginResult(UserResult loginInfo) {
        // onLoginSuccess runs before navigating, and finish then removes this screen from the
        // task, so back does not lead to it again.
        CommonUtils.onLoginSuccess(this);

        hideLoading();
        showToast(loginInfo.getMsg());

        CommonUtils.startActivity(this, MainTabActivity.class);

        finish();
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
        }
    }
}
