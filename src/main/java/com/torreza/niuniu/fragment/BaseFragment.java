package com.torreza.niuniu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.subscriptions.CompositeSubscription;

/**
 * Inflates getLayoutRes(), binds it with its hand-kept Xxx_ViewBinding, then runs initView() and
 * initData(). The binding is undone, and the requests in subscriptions cancelled, when the view
 * goes.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public abstract int getLayoutRes();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        unbinder.unbind();
    }
}
