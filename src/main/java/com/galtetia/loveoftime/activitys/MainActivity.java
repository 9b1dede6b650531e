package com.galtetia.loveoftime.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.base.BaseActivity;
import com.galtetia.loveoftime.fragments.DiaryFragment;
import com.galtetia.loveoftime.fragments.HomeFragment;

/**
 * The launcher: the anniversary list (HomeFragment) and the diary (DiaryFragment) under two tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each fragment is added once and then only shown or hidden, so no HomeFragment is made
        // again after the consent's sticky getTrue.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new HomeFragment(), "home")
                    .add(R.id.main_content, new DiaryFragment(), "diary")
                    .commitNow();
            showTab("home", "diary");
        }
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_diary).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showTab("home", "diary");
                break;
            case R.id.tab_diary:
                showTab("diary", "home");
                break;
        }
    }

    private void showTab(String show, String hide) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().show(fm.findFragmentByTag(show)).hide(fm.findFragmentByTag(hide)).commit();
    }
}
