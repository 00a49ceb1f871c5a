/*
 * Shows the personal info layout with a blue title over a transparent toolbar and a custom back
 * icon.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;

import com.lanveren.sfbmtravel.R;

public class PersonInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        initTitleBar();
    }

    private void initTitleBar() {
        setTitleAndColor("个人信息", R.color.deep_blue);
        setToolbarBackground(R.color.transparency);
        // The icon's click handling is delegated to PersonInfoFinishListener, which is given this
        // activity.
        setLeftIcon(R.drawable.blue_back, new PersonInfoFinishListener(this));
    }
}
