package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.api.PassengerApi;
import com.lanveren.sfbmtravel.callback.MapCallback;
import com.lanveren.sfbmtravel.view.callback.OrderActionView;
import com.lanveren.sfbmtravel.view.callback.PassengerView;

import java.util.TreeMap;

/**
 * Each constructor sets only one view. Lists report to passengerListView, and add, update and
 * delete report to passengerView, so each presenter serves one kind.
 */
public class PassengerPresenter implements MapCallback {
    OrderActionView passengerView;
    PassengerView passengerListView;
    private PassengerApi service = new PassengerApi();
    private com.android.volley.RequestQueue client;

    public PassengerPresenter(OrderActionView passengerView, com.android.volley.RequestQueue client) {
        this.passengerView = passengerView;
        this.client = client;
    }

    public PassengerPresenter(PassengerView passengerListView, com.android.volley.RequestQueue client) {
        this.passengerListView = passengerListView;
        this.client = client;
    }


    @Override
    public void onString(Object tag, String param) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userID", param);
        service.getPassengers(tag, map, new PassengerListCallback(this), client);
    }

    @Override
    public void onMap(Object tag, TreeMap<String, String> map) {
        service.addPassenger(tag, map, new PassengerAddCallback(this), client);
    }

    @Override
    public void onMapUpdate(Object tag, TreeMap<String, String> map) {
        service.updatePassenger(tag, map, new PassengerEditCallback(this), client);
    }

    @Override
    public void onStringPair(Object tag, String param1, String param2) {
        // param1 is the passenger ID and param2 the user ID, the opposite of how they are put into
        // the map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userID", param2);
        map.put("passengerID", param1);
        service.deletePassenger(tag, map, new PassengerDeleteCallback(this), client);
    }
}
