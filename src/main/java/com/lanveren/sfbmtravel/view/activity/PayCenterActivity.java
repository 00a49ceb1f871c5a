/*
 * Shows the pay center layout under the title 支付中心 with a back control.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;

import com.lanveren.sfbmtravel.R;

public class PayCenterActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_center);
        setTitleWithBack("支付中心");
    }
}
