package com.torreza.niuniu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.torreza.niuniu.R;
import com.torreza.niuniu.fragment.FragmentIndex;
import com.torreza.niuniu.fragment.FragmentShop;
import com.torreza.niuniu.stub.SignIn;

/**
 * The launcher: signs the user in, then opens on the home screen; the Home and Shop buttons switch
 * between FragmentIndex and FragmentShop.
 */
public class ActivityMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignIn.signIn();
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.content, new FragmentIndex()).commit();
        }
    }

    public void onTab(View view) {
        getFragmentManager().beginTransaction().replace(R.id.content, view.getId() == R.id.tab_shop ? new FragmentShop() : new FragmentIndex()).commit();
    }
}
