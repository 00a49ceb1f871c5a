/*
 * Passes a city list result straight to the presenter's view and turns a Volley failure into an
 * error message from ErrorMessages.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.CityListResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class CityListCallback implements ResponseCallback<CityListResult> {
    final CityListPresenter presenter;

    CityListCallback(CityListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CityListResult response) {
        // No rc check is made here, so a reply with a non-zero rc still reaches onCityListResult.
        presenter.view.onCityListResult(response);
    }

    @Override
    public void onError(VolleyError error) {
        presenter.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
