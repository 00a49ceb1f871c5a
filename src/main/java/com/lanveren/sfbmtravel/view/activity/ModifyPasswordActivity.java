/*
 * Changes the signed-in user's password. onCreate sets up the title bar and views and creates a
 * PasswordPresenter, which is held through its TripleStringCallback type. Pressing the button
 * validates the three fields locally, and only then asks the presenter to modify the password for
 * the user returned by CommonUtils.getUser. onPasswordModified shows a toast and closes the
 * screen, and showError toasts any non-empty message.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.PasswordPresenter;
import com.lanveren.sfbmtravel.callback.TripleStringCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.callback.ModifyPasswordView;

/**
 * Change-password screen.
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener, ModifyPasswordView {
    /**
     * Held as the callback type; modifyPassword is the only method this screen calls through it.
     */
    TripleStringCallback presenter;
    @Bind(R.id.old_password)
    EditText mOldPsw;
    @Bind(R.id.new_psw)
    EditText mNewPsw;
    @Bind(R.id.new_psw_confirm)
    EditText mNewPswConfirm;
    @Bind(R.id.modify_password)
    Button mModify;

    /**
     * Both bounds are inclusive on the trimmed new password: lengths of 6 and 20 pass, while 5 and
     * 21 fail.
     */
    private final int maxPasswordLength = 20;

    private final int minPasswordLength = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        initTitleBar();
        bindViews();

        presenter = new PasswordPresenter(this, RequestQueueHolder.getRequestQueue(this));
    }

    private void initTitleBar() {
        setTitleAndColor("修改密码", R.color.deep_blue);
        setToolbarBackground(R.color.transparency);
        setLeftIcon(R.drawable.blue_back, new ModifyPasswordFinishListener(this));
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mModify.setOnClickListener(this);
    }

    @Override
    public void onPasswordModified() {
        showToast("修改成功");
        finish();
    }

    @Override
    public void showToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastUtil.showShort(this, str);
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
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_password:
                changePassword();
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: old, new and confirmation must be
     * non-empty, then new and confirmation must match, then the length is checked. For example, a
     * new password and confirmation of "abc12" match, but the check fails on a length of 5. Length
     * is measured after trimming.
     */
    private void changePassword() {
        String oldPass = mOldPsw.getText().toString().trim();
        String newPass = mNewPsw.getText().toString().trim();
        String confirmNewPass = mNewPswConfirm.getText().toString().trim();

        if (toastIfEmpty(oldPass, "旧密码不能为空")) {
            return;
        }
        if (toastIfEmpty(newPass, "新密码不能为空")) {
            return;
        }
        if (toastIfEmpty(confirmNewPass, "确认的新密码不能为空")) {
            return;
        }
        if (!newPass.equals(confirmNewPass)) {
            showToast("新密码不一致，请确认！");
            return;
        }
        if (newPass.length() < minPasswordLength || newPass.length() > maxPasswordLength) {
            showToast("密码长度为6-20位");
            return;
        }
        // The request carries the id of the user from CommonUtils.getUser along with the old and
        // new passwords; the confirmation copy is not sent.
        User user = CommonUtils.getUser(this);
        presenter.modifyPassword(context, user.getId(), oldPass, newPass);
    }

    /**
     * Returns true after showing the message when the value is null or empty, so the caller can
     * return at once.
     */
    private boolean toastIfEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            showToast(message);
            return true;
        }
        return false;
    }
}
