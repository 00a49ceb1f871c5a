/*
 * Profile tab that shows the stored user's name, company and avatar, and sizes the header to the
 * screen width. Taps go to the settings menu, the help dialog, the orders tab, approvals, profile
 * info, or avatar picking. Avatar upload work is handed to AvatarPresenter, which reports back
 * through the AvatarUploadView callbacks. The presenter also needs this fragment's
 * onActivityResult and its save/restore of state passed on to it. Both AlertViews are built on
 * each view creation, and their clicks are handled by SettingsMenuListener and HelpCallListener,
 * which read fields of this fragment.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bigkoo.alertview.AlertView;
import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.AvatarPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.Logger;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.MyApprovalActivity;
import com.lanveren.sfbmtravel.view.activity.PersonInfoActivity;
import com.lanveren.sfbmtravel.view.callback.AvatarUploadView;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonCenterFragment extends BaseToolbarFragment implements View.OnClickListener, AvatarUploadView {

    /**
     * Created in initViews with this fragment's requestTag; onClick, onActivityResult and
     * onSaveInstanceState all call it, so they require the view to have been created first.
     */
    AvatarPresenter avatarPresenter;
    @Bind(R.id.setting)
    View mSetting;
    @Bind(R.id.my_approve)
    View mApprove;
    @Bind(R.id.username)
    TextView mUsername;
    @Bind(R.id.company_name)
    TextView mCompanyName;
    @Bind(R.id.all_orders)
    View mAllOrders;
    @Bind(R.id.head_contain)
    RelativeLayout mHeadContain;
    @Bind(R.id.person_info)
    View mPersonInfo;
    @Bind(R.id.head_img)
    ImageView mHeadView;
    @Bind(R.id.contact_client)
    View mContactClient;

    /**
     * Two-option action sheet; SettingsMenuListener handles positions 0 and 1.
     */
    private AlertView settingsMenu;
    /**
     * Package-visible so that HelpCallListener can dismiss it.
     */
    AlertView helpDialog;

    public PersonCenterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_center, container, false);
        initViews(savedInstanceState, view);
        return view;
    }

    private void initViews(Bundle savedInstanceState, View view) {
        // Binding has to come before the listener calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this, view);
        mSetting.setOnClickListener(this);
        mPersonInfo.setOnClickListener(this);
        mContactClient.setOnClickListener(this);
        mApprove.setOnClickListener(this);
        mHeadView.setOnClickListener(this);
        mAllOrders.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = mHeadContain.getLayoutParams();

        // Keeps the header at a 375:245 width-to-height ratio. Multiplying before dividing keeps
        // precision under integer division: a 1080 px wide screen gives 1080 * 245 / 375 = 264600
        // / 375 = 705 px.
        layoutParams.height = CommonUtils.getScreenWidth(getActivity()) * 245 / 375;
        mHeadContain.setLayoutParams(layoutParams);
        // onClick shows these dialogs without a null check, so they must exist before the view is
        // returned.
        initDialogs();
        User user = CommonUtils.getUser(getActivity());
        // With no stored user, both labels are set to empty text instead of keeping the layout's
        // text.
        if (user != null) {
            mUsername.setText(user.getName());
            mCompanyName.setText(user.getCompany());
        } else {
            mUsername.setText("");
            mCompanyName.setText("");
        }
        avatarPresenter = new AvatarPresenter(this, RequestQueueHolder.getRequestQueue(getActivity()),
                getActivity(), requestTag);
        // Loads the stored avatar, if there is one, as soon as the view is built.
        loadAvatar();
        // savedInstanceState is null on first creation. This pairs with saveState in
        // onSaveInstanceState, which writes into outState.
        avatarPresenter.restoreState(savedInstanceState);
        // Pushes the settings button below the status bar: 10 dp margins on the left, right and
        // bottom, and the status bar height plus 10 dp on top.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSetting.getLayoutParams();
        int dp10 = CommonUtils.dpToPx(getActivity(), 10.0F);
        lp.setMargins(dp10, CommonUtils.getStatusBarHeight(getActivity()) + dp10, dp10, dp10);

    }

    /**
     * Both dialogs are built against the current activity and can be cancelled.
     */
    private void initDialogs() {
        settingsMenu = new AlertView("设置", null, "取消", null,
                new String[]{"修改密码", "退出登录"},
                getActivity(), AlertView.Style.ActionSheet, new SettingsMenuListener(this)).setCancelable(true);


        // Alert with a cancel button and one OK button, both from string resources;
        // HelpCallListener decides what each position does.
        helpDialog = new AlertView(
                getActivity().getString(R.string.title),
                getActivity().getString(R.string.helpphone_description),
                getActivity().getString(R.string.btncancel),
                new String[]{getActivity().getString(R.string.btnok)},
                null,
                getActivity(), AlertView.Style.Alert, new HelpCallListener(this)).setCancelable(true);
    }

    /**
     * Re-reads the stored user on every call, because onAvatarUploaded calls it again after an
     * upload. With no user or an empty URL it does nothing and the current image stays. Otherwise
     * Glide crops the image to a circle and shows the launcher icon until it loads.
     */
    private void loadAvatar() {
        User user = CommonUtils.getUser(getActivity());
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            Logger.debug("showHeadView avatar =" + user.getAvatar());
            Glide.with(getActivity()).load(user.getAvatar())
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .placeholder(R.mipmap.ic_launcher).into(mHeadView);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img:
                avatarPresenter.pickAvatar(this);
                break;
            case R.id.setting:
                settingsMenu.show();
                break;
            case R.id.all_orders:
                ((MainTabActivity) getActivity()).selectTab(1);
                break;
            case R.id.my_approve:
                // Same detached-fragment guard as in IndexFragment.
                if (isAdded()) {
                    CommonUtils.startActivity(getActivity(), MyApprovalActivity.class);
                }
                break;
            case R.id.person_info:
                CommonUtils.startActivity(getActivity(), PersonInfoActivity.class);
                break;
            case R.id.contact_client:
                helpDialog.show();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the presenter; cancelled or failed results stop here.
        if (resultCode == Activity.RESULT_OK) {
            avatarPresenter.onActivityResult(requestCode, data);
        }
    }


    @Override
    public void onAvatarUploaded() {
        // Reloads the avatar from the stored user before confirming the upload with a short toast.
        loadAvatar();
        ToastUtil.showWithDuration(getActivity(), "上传成功", Toast.LENGTH_SHORT);
    }

    /**
     * Left empty, so messages passed to showToast are not shown on this screen.
     */
    @Override
    public void showToast(String content) {

    }

    @Override
    public void showLoading() {
        // Loading is shown as a short toast rather than a spinner, so hideLoading has nothing to
        // undo.
        ToastUtil.showWithDuration(getActivity(), "图片上传中", Toast.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.showWithDuration(getActivity(), errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in initViews, which reads the same bundle back.
        avatarPresenter.saveState(outState);
    }

}
