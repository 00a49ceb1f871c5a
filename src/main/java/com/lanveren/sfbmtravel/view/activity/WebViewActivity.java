package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.util.CommonUtils;

/**
 * Insurance detail page opened from the order form. The KEY_INSURANCE extra carries the premium
 * per passenger in fen. The page is built in code: the shared toolbar above one text view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long insurancePrice = getIntent().getLongExtra("KEY_INSURANCE", 0L);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.layout_toolbar, root, true);
        TextView description = new TextView(this);
        int padding = CommonUtils.dpToPx(this, 16);
        description.setPadding(padding, padding, padding, padding);
        description.setText(String.format("航空意外险\n保费：%s元/人（本订单全部航段）",
                CommonUtils.formatPrice(insurancePrice)));
        root.addView(description);
        setContentView(root);

        setTitleWithBack("保险详情");
    }
}
