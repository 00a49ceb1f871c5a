/*
 * Lets the user pick a city for either end of a trip and reports it back over EventBus. onCreate
 * reads which end is being chosen, builds the views and the CityListPresenter, then posts a
 * CityRefreshTask. onRefresh asks the presenter for the city list, and onCityListResult fills the
 * hot-city header and the lettered groups. The expandable list carries a history header and a
 * hot-city header above the groups, and a separate search result list has its own adapter.
 * pickCity saves the city to history, posts a CitySelection and closes the screen.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.CityListResult;
import com.lanveren.sfbmtravel.bean.CityWrap;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.params.CitySelection;
import com.lanveren.sfbmtravel.presenter.CityListPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.HistoryCache;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.CityAdapter;
import com.lanveren.sfbmtravel.view.adapter.CityExpandableAdapter;
import com.lanveren.sfbmtravel.view.adapter.HotCityAdapter;
import com.lanveren.sfbmtravel.view.callback.CityListView;
import com.lanveren.sfbmtravel.widget.NoScrollGridView;
import com.lanveren.sfbmtravel.widget.SideBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CityListView {
    @Bind(R.id.city_show)
    ExpandableListView mCityShow;
    @Bind(R.id.sidebar)
    SideBar mSideBar;
    @Bind(R.id.listview)
    ListView searchResultListView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.cityresult)
    LinearLayout searchResultLayout;

    @Bind(R.id.citylist)
    RelativeLayout cityListLayout;
    private CityListPresenter cityPresenter;
    CityAdapter searchResultAdapter;


    private NoScrollGridView hotGrid;
    HotCityAdapter hotAdapter;

    private NoScrollGridView historyGrid;
    HotCityAdapter historyAdapter;
    CityExpandableAdapter cityExpandAdapter;

    //是否为选择出发城市
    boolean isDepartCity;
    List<City> searchResults;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Defaults to true, so an intent without the extra is treated as choosing the departure
        // city.
        isDepartCity = getIntent().getBooleanExtra("KEY_CHOOSE_DEPART_CITY", true);
        initViews();
        cityPresenter = new CityListPresenter(this, RequestQueueHolder.getRequestQueue(this));
        CommonUtils.postRefresh(this, new Handler(), new CityRefreshTask(this));
    }


    private void initViews() {
        getToolbarTitleView().setVisibility(View.GONE);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setOnClickListener(new ChooseCityBackListener(this));
        getToolbarEdit().setVisibility(View.VISIBLE);
        getToolbarEdit().addTextChangedListener(new CitySearchTextWatcher(this));
        // Binding must come before the sidebar listener and the header setup below, which use
        // mSideBar and mCityShow.
        ButterKnife.bind(this);
        mSideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));
        // History is added as a header before the hot cities, so it sits above them. Both headers
        // are added before initCityExpandList sets the adapter, an order older Android releases
        // require for addHeaderView.
        initHistoryHead();
        initHotHead();
        initCityExpandList();
        initSearchResultList();
        setupRefreshLayout(mSwipeRefreshLayout, this);
    }

    private void initCityExpandList() {
        cityExpandAdapter = new CityExpandableAdapter(this);
        mCityShow.setAdapter(cityExpandAdapter);
        //处理group click和child click
        mCityShow.setOnGroupClickListener(new CityGroupClickListener(this));
        mCityShow.setOnChildClickListener(new CityChildClickListener(this));
    }


    private void initHistoryHead() {
        View view = LayoutInflater.from(this).inflate(R.layout.history_city_head, null);
        historyGrid = view.findViewById(R.id.history_city_show);
        historyAdapter = new HotCityAdapter(this);
        historyGrid.setAdapter(historyAdapter);
        historyGrid.setOnItemClickListener(new HistoryCityItemClickListener(this));
        mCityShow.addHeaderView(view);
        // History is loaded from HistoryCache at once, so it shows before the network list
        // arrives; the hot grid stays empty until onCityListResult.
        historyAdapter.setCities(HistoryCache.loadHistory());
        historyAdapter.notifyDataSetChanged();

    }

    private void initHotHead() {
        View view = LayoutInflater.from(this).inflate(R.layout.hot_city_head, null);
        hotGrid = view.findViewById(R.id.hot_city_show);
        hotAdapter = new HotCityAdapter(this);
        hotGrid.setAdapter(hotAdapter);
        hotGrid.setOnItemClickListener(new HotCityItemClickListener(this));
        mCityShow.addHeaderView(view);
    }

    private void initSearchResultList(){
        searchResults=new ArrayList<>();
        searchResultAdapter=new CityAdapter(searchResults,this);
        searchResultListView.setAdapter(searchResultAdapter);
        searchResultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    /**
     * Scans the groups in order for the first whose first character equals letter, then jumps to
     * that group. Example: with groups A, B, C, the letter B selects group 1, and a letter with no
     * group leaves the list where it is. letter must not be null.
     */
    void scrollToLetter(String letter) {
        /*
        寻找到第一个等于该letter的位置，然后滚动到此
         */
        List<CityWrap> wraps = cityExpandAdapter.getGroups();
        for (int i = 0; i < wraps.size(); i++) {
            if (letter.equals(wraps.get(i).getFirstChar())) {
                mCityShow.setSelectedGroup(i);
                break;
            }
        }
    }

    /** Remembers the picked city in the history, sends it back and closes. */
    void pickCity(City city) {
        HistoryCache.addHistory(city);
        // The flag from the intent tells QueryPlaneTicketActivity which city this is.
        EventBus.getDefault().post(new CitySelection(isDepartCity, city));
        // finish comes after the post, so the selection is sent before this screen closes.
        finish();
    }


    @Override
    public void onCityListResult(CityListResult result) {
        // Hot cities and the lettered groups both come from the same wrapper in one result.
        hotAdapter.setCities(result.getCityListWrap().getHotCities());
        cityExpandAdapter.setGroups(result.getCityListWrap().getCities());
        int size = result.getCityListWrap().getCities().size();
        // Every group is expanded so all cities show at once; with no cities the loop does
        // nothing.
        for (int i = 0; i < size; i++) {
            mCityShow.expandGroup(i);
        }
        hideLoading();
    }

    @Override
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showShort(this, text);
        }
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String text) {
        // Stops the spinner before the toast, so a failed load clears the refresh indicator even
        // when the text is empty.
        hideLoading();
        showToast(text);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; the hot cities and the grouped cities are both replaced when the
        // result arrives.
        cityPresenter.getCityList(requestTag);
    }
}
