/*
 * Adds a new passenger or edits an existing one, chosen by the KEY_IS_EDIT extra. setupViews reads
 * the extras, fills the form in edit mode and wires clicks, the card-type and passenger-type
 * sheets and the birth-date picker. onClick validates the form and hands a parameter map to
 * PassengerPresenter to add, update or delete. Card type and passenger type travel as integer tags
 * on their TextViews, sex lives in isMale, and the presenter replies through the PassengerEditView
 * callbacks at the end.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.PassengerPresenter;
import com.lanveren.sfbmtravel.params.RefreshPassengerListEvent;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.callback.PassengerEditView;
import com.lanveren.sfbmtravel.widget.PopupTip;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

public class PassengerInfoActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener, TimePickerView.OnTimeSelectListener, PassengerEditView {


    @Bind(R.id.ID_type_button)
    View mChooseIDType;
    @Bind(R.id.ID_type)
    TextView mIDType;
    @Bind(R.id.born_date)
    TextView mBornDate;
    @Bind(R.id.ID_num)
    TextView mIDNum;
    @Bind(R.id.passenger_type)
    TextView mPassengerType;
    @Bind(R.id.name)
    EditText mPassengerName;
    @Bind(R.id.born_date_button)
    View mChooseBornDate;
    @Bind(R.id.addition_info)
    View mAdditionInfo;
    @Bind(R.id.confirm)
    Button mConfirm;
    @Bind(R.id.choose_sex)
    RadioGroup mChooseSex;
    @Bind(R.id.select)
    Button mDelete;
    @Bind(R.id.passenger_type_button)
    View mPassengerTypeButton;
    @Bind(R.id.man)
    RadioButton mMan;
    @Bind(R.id.woman)
    RadioButton mWoman;
    @Bind(R.id.name_title)
    View mTip;

    private PopupTip popupTip;
    private AlertView idTypeDialog;
    private TimePickerView datePicker;
    private AlertView passengerTypeDialog;
    /**
     * Sent as "sex": true gives "0", false gives "1". It starts true, is set from the passenger in
     * edit mode, and is recomputed from the ID number on confirm for the 二代身份证 card type.
     */
    boolean isMale = true;
    private PassengerPresenter presenter;
    private boolean isEdit = false;
    private User user;
    /**
     * Non-null only in edit mode; update and delete read its passenger ID.
     */
    private Passenger passenger;
    private Passenger draftPassenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_info);
        setupViews();
        presenter = new PassengerPresenter(this, RequestQueueHolder.getRequestQueue(this));
        user = CommonUtils.getUser(this);
    }

    private void setupViews() {
        ButterKnife.bind(this);
        // Without the extra the screen opens in add mode with an empty form.
        isEdit = getIntent().getBooleanExtra("KEY_IS_EDIT", false);
        if (isEdit) {
            setTitleWithBack("编辑乘客");
            mDelete.setVisibility(View.VISIBLE);
            // In edit mode the KEY_PASSENGER extra must be present, since it is dereferenced right
            // away. Card type 1 is the same tag onItemClick gives 二代身份证, for which the extra
            // section stays hidden.
            passenger = getIntent().getParcelableExtra("KEY_PASSENGER");
            if (1 == passenger.getCardType()) {
                mAdditionInfo.setVisibility(View.GONE);
            }
            fillForm(passenger);
        } else {
            setTitleWithBack("添加乘客");
        }

        // The four options at indexes 0 to 3 become card type tags 1 to 4 in onItemClick, because
        // this activity is the sheet's item listener.
        idTypeDialog = new AlertView("选择证件",
                null, "取消", null, new String[]{"二代身份证", "港澳通行证", "台湾通行证", "护照"},
                this, AlertView.Style.ActionSheet, this).setCancelable(true);
        mChooseIDType.setOnClickListener(this);
        mChooseBornDate.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mTip.setOnClickListener(this);
        mPassengerTypeButton.setOnClickListener(this);
        setupDatePicker();
        setupPassengerTypeDialog();
        // The passenger-type sheet, by contrast, reports to a separate
        // PassengerTypeSelectListener.
        mChooseSex.setOnCheckedChangeListener(new PassengerGenderListener(this));
        popupTip = new PopupTip(this);
    }

    private void setupPassengerTypeDialog() {
        passengerTypeDialog = new AlertView("选择乘客类型",
                null, "取消", null, new String[]{"成人", "儿童", "婴儿"}, this,
                AlertView.Style.ActionSheet, new PassengerTypeSelectListener(this)).setCancelable(true);
    }

    private void setupDatePicker() {
        datePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // The year wheel spans the current year minus 100 up to the current year, so a
        // 100-year-old birth year is still selectable.
        datePicker.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        // Cyclic wheels wrap from the last value to the first.
        datePicker.setCyclic(true);
        datePicker.setTime(new Date());
        datePicker.setOnTimeSelectListener(this);
    }

    private void fillForm(Passenger passenger) {
        mPassengerName.setText(passenger.getName());
        // The tag keeps the raw type code that onClick sends as "type"; the text is only its
        // display name.
        mPassengerType.setText(CommonUtils.getPassengerTypeName(passenger.getType()));
        mPassengerType.setTag(passenger.getType());
        mIDNum.setText(passenger.getCardNo());
        mBornDate.setText(passenger.getBirthday());
        mIDType.setText(CommonUtils.getCardTypeName(passenger.getCardType()));
        mIDType.setTag(passenger.getCardType());
        // Sex 0 means male, matching the "0" that onClick sends for isMale.
        if (0 == passenger.getSex()) {
            mMan.setChecked(true);
            isMale = true;
        } else {
            isMale = false;
            mWoman.setChecked(true);
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Index 0 sets tag 1 and hides the extra section, while indexes 1 to 3 set tags 2 to 4 and
        // show it. Any other position leaves the form unchanged.
        switch (position) {
            case 0:
                mIDType.setText("二代身份证");
                mIDType.setTag(1);
                mAdditionInfo.setVisibility(View.GONE);
                break;
            case 1:
                mIDType.setText("港澳通行证");
                mIDType.setTag(2);
                mAdditionInfo.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIDType.setText("台湾通行证");
                mIDType.setTag(3);
                mAdditionInfo.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIDType.setText("护照");
                mIDType.setTag(4);
                mAdditionInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ID_type_button:
                idTypeDialog.show();
                break;
            case R.id.confirm:
                // TreeMap keeps the request keys sorted by name.
                TreeMap<String, String> params = new TreeMap<>();
                String passengerName = mPassengerName.getText().toString().trim();
                String passengerIDType = mIDType.getText().toString().trim();
                String passengerIDNum = mIDNum.getText().toString().trim();
                String passengerBornDate = mBornDate.getText().toString().trim();
                // Checks run in order and the first failure toasts and breaks out of the switch,
                // so nothing is sent. Birth date is demanded only when the card type is not 二代身份证.
                if (TextUtils.isEmpty(passengerName)) {
                    showToast("请填写乘客姓名");
                    break;
                } else if (TextUtils.isEmpty(passengerIDType)) {
                    showToast("请选择证件类型");
                    break;
                } else if (TextUtils.isEmpty(passengerIDNum)) {
                    showToast("请填写证件号码");
                    break;
                } else if (!"二代身份证".equals(passengerIDType) && TextUtils.isEmpty
                        (passengerBornDate)) {
                    showToast("请选择出生日期");
                    break;
                } else if ("二代身份证".equals(passengerIDType)) {
                    // validateIdNumber returns an error message, empty when the number passes. On
                    // success, the birthday and sex are taken from the number itself, overriding
                    // whatever the picker and radio buttons held.
                    String message = CommonUtils.validateIdNumber(passengerIDNum);
                    if (!TextUtils.isEmpty(message)) {
                        showToast(message);
                        break;
                    }
                    passengerBornDate = CommonUtils.getBirthdayFromId(passengerIDNum);
                    isMale = CommonUtils.isMaleFromId(passengerIDNum);
                }
                showLoading();
                params.put("name", passengerName);
                params.put("userID", user.getId());
                // Tags are sent as strings, so card type tag 2 goes out as "2".
                params.put("type", String.valueOf(mPassengerType.getTag()));
                params.put("cardNo", passengerIDNum);
                params.put("birthday", passengerBornDate);
                params.put("sex", isMale ? "0" : "1");
                params.put("cardType", String.valueOf(mIDType.getTag()));
                // Update differs from add only by the extra passengerID key and the presenter
                // method.
                if (isEdit) {
                    params.put("passengerID", passenger.getPassengerID());
                    presenter.updatePassenger(requestTag, params);
                } else {
                    presenter.addPassenger(requestTag, params);
                }
                break;
            case R.id.born_date_button:
                datePicker.show();
                break;
            case R.id.passenger_type_button:
                passengerTypeDialog.show();
                break;
            case R.id.name_title:
                popupTip.showTip(getString(R.string.passenger_tip));
                break;
            case R.id.select:
                showLoading();
                // Relies on passenger, which is set only in edit mode, the mode in which this
                // button is made visible.
                presenter.deletePassenger(requestTag, passenger.getPassengerID(), user.getId());
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date) {
        // The picker's range ends with the current year, so later days of this year can be picked
        // and must be rejected here.
        if (date.after(new Date())) {
            showToast("请选择今天之前的日期");
        } else {
            mBornDate.setText(CommonUtils.formatDate(date));
        }

    }

    @Override
    public void showToast(String message) {
        // Empty or null messages are dropped, so showError with no text only hides loading.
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
    public void showError(String msg) {
        showToast(msg);
        hideLoading();
    }

    /**
     * Each result callback posts RefreshPassengerListEvent, which PassengerListActivity uses as its signal
     * to reload. Then this screen closes.
     */
    @Override
    public void onPassengerAdded() {
        hideLoading();
        EventBus.getDefault().post(new RefreshPassengerListEvent());
        finish();
    }

    @Override
    public void onPassengerDeleted() {
        hideLoading();
        EventBus.getDefault().post(new RefreshPassengerListEvent());
        finish();
    }

    @Override
    public void onPassengerUpdated() {
        hideLoading();
        EventBus.getDefault().post(new RefreshPassengerListEvent());
        finish();
    }

}
