/*
 * Displays the coupon list layout and nothing else; it has no presenter, data loading or
 * listeners.
 */
package com.zennonor.lisha.ui.coupon;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennonor.lisha.R;

public class NewCouponListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_coupon_list);
    }
}
