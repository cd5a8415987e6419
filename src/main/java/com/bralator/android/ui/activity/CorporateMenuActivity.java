package com.bralator.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bralator.android.app.databinding.CorporateFragmentBinding;

/**
 * The corporate menu: the app's links (app, homepage, passbook app, Vpass), from the home
 * aggregation card.
 */
public class CorporateMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CorporateFragmentBinding.inflate(getLayoutInflater()).getRoot());
    }
}
