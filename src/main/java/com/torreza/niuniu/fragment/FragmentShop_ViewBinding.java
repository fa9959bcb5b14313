/*
 * Sets FragmentShop's listView from an inflated view in the constructor and nulls it in unbind,
 * which BaseFragment calls from onDestroyView.
 */
package com.torreza.niuniu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torreza.niuniu.R;

/**
 * Binds FragmentShop's views. Each instance serves one view hierarchy and must be unbound exactly
 * once.
 */
public class FragmentShop_ViewBinding implements Unbinder {
  private FragmentShop target;

  @UiThread
  public FragmentShop_ViewBinding(FragmentShop target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.listView or that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShop target = this.target;
    // Reading target into a local and nulling the field makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
