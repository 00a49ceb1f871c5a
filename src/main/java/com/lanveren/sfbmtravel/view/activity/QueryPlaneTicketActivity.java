/*
 * Collects a flight search (origin, destination, dates, and one-way or round trip) and launches
 * the result screen. The city and date pickers are separate activities started from onClick. Their
 * choices come back as CitySelection and DateSelection events on the EventBus, and each chosen
 * City or Calendar is stored as the tag of its TextView. The query button reads those tags,
 * validates them and passes them as intent extras. It also saves the cities through the presenter,
 * so restoreSearchState can show them the next time the screen opens.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.animation.RotateAnimator;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.params.CitySelection;
import com.lanveren.sfbmtravel.params.DateSelection;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;

public class QueryPlaneTicketActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.choose_depart_date)
    View mChooseDepartDate;
    @Bind(R.id.choose_return_date)
    View mChooseReturnDate;
    @Bind(R.id.depart_city)
    TextView mDepartCity;
    @Bind(R.id.arrive_city)
    TextView mArriveCity;
    @Bind(R.id.depart_date)
    TextView mDepartDate;
    @Bind(R.id.arrive_date)
    TextView mReturnDate;
    @Bind(R.id.query)
    Button mQuery;
    @Bind(R.id.rg_choose)
    RadioGroup mTripType;
    @Bind(R.id.single_trip)
    RadioButton mSingleTrip;
    @Bind(R.id.arrive_description)
    TextView mReturnDescription;
    @Bind(R.id.depart_description)
    TextView mDepartDescription;
    @Bind(R.id.switch_button)
    View mSwitchButton;

    // 城市记录
    private BookingPresenter cityCache = new BookingPresenter();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_plane_ticket);

        setupViews();

        // 监听城市与日期选择事件
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setupViews(){
        ButterKnife.bind(this);

        setupToolbar();

        mChooseDepartDate.setOnClickListener(this);
        mChooseReturnDate.setOnClickListener(this);
        // The form opens one-way: the return date picker starts disabled.
        mChooseReturnDate.setEnabled(false);
        mDepartCity.setOnClickListener(this);
        mArriveCity.setOnClickListener(this);
        mQuery.setOnClickListener(this);
        mSwitchButton.setOnClickListener(this);

        mTripType.setOnCheckedChangeListener(new TripTypeChangeListener(this));

        // The tags must be filled before any click, because the query branch reads cities and
        // dates only from view tags.
        restoreSearchState();
    }

    private void setupToolbar(){
        setTitleAndColor("机票查询", R.color.deep_blue);
        setToolbarBackground(R.color.transparency);
        setLeftIcon(R.drawable.blue_back, new QueryPlaneTicketCloseListener(this));
    }

    // 恢复出发城市与到达城市
    private void restoreSearchState(){
        City cacheDepartCity = cityCache.loadDepartCity(this);
        City cacheArriveCity = cityCache.loadArriveCity(this);

        if (cacheDepartCity != null){
            mDepartCity.setText(cacheDepartCity.getCityName());
            mDepartCity.setTag(cacheDepartCity);
        }
        if (cacheArriveCity != null){
            mArriveCity.setText(cacheArriveCity.getCityName());
            mArriveCity.setTag(cacheArriveCity);
        }

        // 缺省日期为当天
        Calendar calendar = CalendarDay.today().getCalendar();
        // Both date fields start at today and share one Calendar object as their tag. The initial
        // return date therefore equals the depart date and passes the before check in the query
        // branch.
        String date = CommonUtils.formatDisplayDate(calendar);

        mDepartDate.setText(date);
        mDepartDate.setTag(calendar);

        mReturnDate.setText(date);
        mReturnDate.setTag(calendar);
    }

    @Override public void onClick(View v) {
        // One Intent is built per click and filled only by the branch that matches the view id.
        Intent intent = new Intent();

        switch (v.getId()){
            case R.id.choose_depart_date:
                // Each picker gets the currently shown date as its starting value; the return
                // picker also gets the depart date.
                intent.putExtra("KEY_CALENDAR", (Calendar) mDepartDate.getTag());
                intent.putExtra("KEY_CHOOSE_DEPART_DATE", true);
                CommonUtils.startActivity(intent, this, ChooseDateActivity.class);
                break;
            case R.id.choose_return_date:
                intent.putExtra("KEY_CALENDAR", (Calendar) mReturnDate.getTag());
                intent.putExtra("KEY_DEPART_CALENDAR", (Calendar) mDepartDate.getTag());
                intent.putExtra("KEY_CHOOSE_DEPART_DATE", false);
                CommonUtils.startActivity(intent, this, ChooseDateActivity.class);
                break;
            case R.id.depart_city:
                intent.putExtra("KEY_CHOOSE_DEPART_CITY", true);
                CommonUtils.startActivity(intent, this, ChooseCityActivity.class);
                break;
            case R.id.arrive_city:
                intent.putExtra("KEY_CHOOSE_DEPART_CITY", false);
                CommonUtils.startActivity(intent, this, ChooseCityActivity.class);
                break;

            // 出发地与到达地互换
            case R.id.switch_button:
                // The swap button is disabled while the two 500 ms flip animations run, and each
                // flip listener receives this activity.
                mSwitchButton.setEnabled(false);
                YoYo.with(new RotateAnimator()).duration(500L).playOn(mSwitchButton);

                YoYo.with(Techniques.FlipOutX).duration(500L).withListener(new DepartCityFlipListener(this))
                        .playOn(mDepartCity);
                YoYo.with(Techniques.FlipOutX).duration(500L).withListener(new ArriveCityFlipListener(this))
                        .playOn(mArriveCity);

                break;

            // 点击查询按钮
            case R.id.query:
                // All four inputs come from view tags set by restoreSearchState, the picker events
                // or swapCities, not from the visible text.
                Calendar departDate = (Calendar) mDepartDate.getTag();
                Calendar returnDate = (Calendar) mReturnDate.getTag();
                City selectDepartCity = (City) mDepartCity.getTag();
                City selectArriveCity = (City) mArriveCity.getTag();

                if(departDate == null){
                    ToastUtil.showShort(this, "请填写出发日期");
                    return;
                }

                // 空出发地或非法的出发地，则显示选择出发地的Toast
                if(selectDepartCity == null || TextUtils.isEmpty(selectDepartCity.getCityName())){
                    ToastUtil.showShort(this, "请选择出发城市");
                    return;
                }
                // 空到达地或非法的到达地，则显示选择到达地的Toast
                if(selectArriveCity == null || TextUtils.isEmpty(selectArriveCity.getCityName())){
                    ToastUtil.showShort(this, "请选择到达城市");
                    return;
                }
                // 出发地不得与到达地相同
                if(selectDepartCity.getCityCode().equals(selectArriveCity.getCityCode())){
                    ToastUtil.showShort(this, "出发和目的不能为同一城市");
                    return;
                }

                // Any trip type other than the single-trip button counts as a round trip.
                boolean isRoundTrip = !mSingleTrip.isChecked();

                // 传递数据
                intent.putExtra("KEY_DEPART_CALENDAR", departDate);
                intent.putExtra("KEY_DEPART_CITY", selectDepartCity);
                intent.putExtra("KEY_ARRIVE_CITY", selectArriveCity);
                intent.putExtra("KEY_IS_ROUND", isRoundTrip);

                // The return-date checks run only for round trips, so a one-way query sends no
                // KEY_RETURN_CALENDAR. A return Calendar one day before the depart Calendar is
                // refused. An equal one passes, because before() is false for equal times.
                if(isRoundTrip){
                    if(returnDate == null){
                        ToastUtil.showShort(this, "请填返程日期");
                        return;
                    }
                    // 返程日期不得小于出发日期
                    if(returnDate.before(departDate)){
                        ToastUtil.showShort(this, "返程日期不得小于出发日期");
                        return;
                    }
                    intent.putExtra("KEY_RETURN_CALENDAR", returnDate);
                }

                // Cities are saved only after every check has passed, so only valid pairs are
                // restored next time.
                cityCache.saveRecentCities(selectDepartCity, selectArriveCity, this);

                CommonUtils.startActivity(intent, this, PlaneTicketQueryResultActivity.class);
                break;
        }
    }

    /**
     * Swaps both the displayed names and the City tags of the two fields. Text and tag move
     * together, so the query reads the same cities the user sees.
     */
    final void swapCities(){
        String tempDepartText = mDepartCity.getText().toString();
        String tempArriveText = mArriveCity.getText().toString();

        mDepartCity.setText(tempArriveText);
        mArriveCity.setText(tempDepartText);

        // Both tags are read before either is written; otherwise the second setTag would copy the
        // value that was just set.
        Object tempCityA = mArriveCity.getTag();
        Object tempCityB = mDepartCity.getTag();

        mArriveCity.setTag(tempCityB);
        mDepartCity.setTag(tempCityA);
    }

    /**
     * The event's depart flag decides which field takes the chosen city's name and tag.
     */
    @Subscribe public void onChooseCityEvent(CitySelection citySelection){
        boolean isDepartCity = citySelection.isDepart();
        City city = citySelection.getCity();
        if(isDepartCity){
            mDepartCity.setText(city.getCityName());
            mDepartCity.setTag(city);
        }else{
            mArriveCity.setText(city.getCityName());
            mArriveCity.setTag(city);
        }
    }

    @Subscribe public void onChooseDateEvent(DateSelection dateSelection){
        // 如果选择的出发日期晚于返程日期，则重置返程日期为与出发日期相同
        boolean isDepartDate = dateSelection.isDepart();
        Calendar calendar = dateSelection.getDate();
        String date = CommonUtils.formatDisplayDate(calendar);

        if(isDepartDate){
            mDepartDate.setText(date);
            mDepartDate.setTag(calendar);

            // 刷新出发日期描述
            mDepartDescription.setText(CommonUtils.formatDateDescription(calendar));

            // Calendar.after returns false when the return tag is not a Calendar, so the return
            // date is then left unchanged. Example: if the depart date moves to two days after the
            // shown return date, both fields end up showing the depart date and sharing its
            // Calendar.
            if(calendar.after(mReturnDate.getTag())){
                mReturnDate.setText(date);
                mReturnDate.setTag(calendar);
                // 刷新返程日期描述
                mReturnDescription.setText(CommonUtils.formatDateDescription(calendar));
            }
        }else{
            // A return pick is stored as chosen; its order against the depart date is checked only
            // when the query button is pressed.
            mReturnDate.setText(date);
            mReturnDate.setTag(calendar);
            // 刷新返程日期描述
            mReturnDescription.setText(CommonUtils.formatDateDescription(calendar));
        }
    }
}
