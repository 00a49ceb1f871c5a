/*
 * Lets a user set a new password by proving ownership of a phone number with an SMS code. onCreate
 * sets the layout, title bar and bound views, then builds an SmsCodePresenter with this activity
 * passed in both listener positions. Clicks on the code button and the confirm button are checked
 * locally and, only when valid, handed to the presenter. The activity implements the callbacks
 * that come back: onTick and onFinish drive the resend label, showToast and showError show
 * messages, and onPasswordReset closes the screen.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.SmsCodePresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.TickTimer;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.callback.ForgetPasswordView;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, TickTimer.TickListener, ForgetPasswordView {
    SmsCodePresenter presenter;
    @Bind(R.id.get_verify_code)
    TextView mGetVerifyCode;
    @Bind(R.id.phone_num)
    EditText mPhoneNum;
    @Bind(R.id.verify_code)
    EditText mVerifyCode;
    @Bind(R.id.new_psw)
    EditText mNewPsw;
    @Bind(R.id.confirm)
    Button mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        initTitleBar();
        bindViews();

        // The activity fills both the view role and the tick-listener role, hence this appears
        // twice; the request queue comes from RequestQueueHolder with this activity as context.
        presenter = new SmsCodePresenter(this, this, RequestQueueHolder.getRequestQueue(this));
    }

    private void bindViews() {
        // Binding must run before the listener calls below, which dereference the bound fields.
        ButterKnife.bind(this);

        mGetVerifyCode.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    private void initTitleBar() {
        setTitleAndColor("忘记密码", R.color.deep_blue);
        setToolbarBackground(R.color.transparency);
        setLeftIcon(R.drawable.blue_back, new ForgetPasswordBackListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Bound fields are null after the binder's unbind clears them, so a late tick is
        // ignored rather than crashing.
        if (mGetVerifyCode != null) {
            // Integer division truncates: 59400 ms left shows 59. The button stays disabled until
            // onFinish re-enables it.
            mGetVerifyCode.setText(String.format("重新发送（%s）", String.valueOf(millisUntilFinished / 1000)));
            mGetVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        // Restores the original label and re-enables the button that every tick disabled; guarded
        // against cleared fields the same way as onTick.
        if (mGetVerifyCode != null) {
            mGetVerifyCode.setText("获取验证码");
            mGetVerifyCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to stop its countdown as the screen is destroyed; presenter is only
        // assigned in onCreate, so this relies on onCreate having completed.
        presenter.cancelCountdown();
    }

    @Override
    public void showToast(String message) {
        // Null or empty messages are dropped, so callers can pass a missing message without
        // producing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Treated exactly like showToast, so only non-empty error text appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code:
                // The number is trimmed first, so spaces at either end neither count as input nor
                // reach the format check.
                String phone = mPhoneNum.getText().toString().trim();

                // Emptiness is checked before format so the user gets the more specific prompt;
                // only a well-formed number reaches the presenter.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!CommonUtils.isMobileNumber(phone)) {
                    showToast("手机号格式不正确");
                } else {
                    presenter.sendSmsCode(context, phone);
                }
                break;
            case R.id.confirm:
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: phone, code and password must be non-empty,
     * then the phone format is checked. For example, an empty code together with a malformed phone
     * reports only the missing code. The presenter receives the trimmed values.
     */
    private void resetPassword() {
        String phone = mPhoneNum.getText().toString().trim();
        String verifyCode = mVerifyCode.getText().toString().trim();
        // Trimming also strips spaces at either end of the new password before it is sent.
        String newPsw = mNewPsw.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(newPsw)) {
            showToast("请输入密码");
        } else if (!CommonUtils.isMobileNumber(phone)) {
            showToast("手机号格式不正确");
        } else {
            presenter.resetPassword(context, phone, verifyCode, newPsw);
        }
    }

    @Override
    public void onPasswordReset() {
        showToast("设置成功");
        finish();
    }
}
