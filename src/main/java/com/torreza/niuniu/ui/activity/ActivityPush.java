/*
 * Adds two FragmentPushChild panes, one for each goods type: getInstance(10) goes in pane_buy and
 * getInstance(20) in pane_sell.
 */
package com.torreza.niuniu.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.torreza.niuniu.R;
import com.torreza.niuniu.fragment.FragmentPushChild;

/**
 * The signed-in user's own posts: Buy (type 10) above, Sell (type 20) below.
 */
public class ActivityPush extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        // On recreation the FragmentManager restores both panes by itself, and adding them again
        // would stack duplicate fragments.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.pane_buy, FragmentPushChild.getInstance(10)).add(R.id.pane_sell, FragmentPushChild.getInstance(20)).commit();
        }
    }
}
