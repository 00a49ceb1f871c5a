package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus the results of adding, deleting and updating a passenger.
 */
public interface PassengerEditView extends BaseView {
    public void onPassengerAdded();

    public void onPassengerDeleted();

    public void onPassengerUpdated();
}
