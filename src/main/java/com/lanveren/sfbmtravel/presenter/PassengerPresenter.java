/*
 * Sends passenger requests through PassengerApi on the shared Volley queue, each with its own
 * callback that reports back through this presenter's views. Each constructor sets one view:
 * listing results go to passengerListView, while add, update and delete report to passengerView,
 * so the constructor must match the calls made.
 */
package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.api.PassengerApi;
import com.lanveren.sfbmtravel.callback.MapCallback;
import com.lanveren.sfbmtravel.view.callback.PassengerEditView;
import com.lanveren.sfbmtravel.view.callback.PassengerView;

import java.util.TreeMap;

public class PassengerPresenter implements MapCallback {
    PassengerEditView passengerView;
    PassengerView passengerListView;
    private PassengerApi service = new PassengerApi();
    private com.android.volley.RequestQueue client;

    public PassengerPresenter(PassengerEditView passengerView, com.android.volley.RequestQueue client) {
        this.passengerView = passengerView;
        this.client = client;
    }

    public PassengerPresenter(PassengerView passengerListView, com.android.volley.RequestQueue client) {
        this.passengerListView = passengerListView;
        this.client = client;
    }


    @Override
    public void getPassengers(Object tag, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userID", userId);
        service.getPassengers(tag, map, new PassengerListCallback(this), client);
    }

    @Override
    public void addPassenger(Object tag, TreeMap<String, String> map) {
        // Add and update send the caller's map unchanged, so the caller builds every parameter.
        service.addPassenger(tag, map, new PassengerAddCallback(this), client);
    }

    @Override
    public void updatePassenger(Object tag, TreeMap<String, String> map) {
        service.updatePassenger(tag, map, new PassengerEditCallback(this), client);
    }

    @Override
    public void deletePassenger(Object tag, String passengerId, String userId) {
        // Delete needs both IDs; the TreeMap orders them by key, so passengerID comes before
        // userID.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userID", userId);
        map.put("passengerID", passengerId);
        service.deletePassenger(tag, map, new PassengerDeleteCallback(this), client);
    }
}
