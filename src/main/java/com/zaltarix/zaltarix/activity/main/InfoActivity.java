/*
 * Sets up the toolbar and hosts a generated InfoFragment_ in the empty_view container.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityInfoBinding;

public class InfoActivity extends BaseActivity {
    ActivityInfoBinding binding;
    InfoFragment infoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        initToolbar();
        infoFragment = new InfoFragment_();
        // commitAllowingStateLoss lets the transaction run even after state is saved. Each
        // onCreate, including after recreation, puts a new instance into the container.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, infoFragment).commitAllowingStateLoss();
    }
}
