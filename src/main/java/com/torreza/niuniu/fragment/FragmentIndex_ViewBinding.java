/*
 * Connects FragmentIndex to its inflated layout. The constructor looks up the two list views and
 * the refresh layout and assigns them straight into the fragment's fields, then attaches a click
 * listener to seven views that all forward to FragmentIndex.onClick. Each clickable view is kept
 * in its own field so unbind can later detach its listener. unbind clears everything and may be
 * called only once per binding.
 */
package com.torreza.niuniu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torreza.niuniu.R;
import com.torreza.niuniu.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentIndex_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private FragmentIndex target;

  private View btnAddView;
  private View ershoushebeiView;
  private View feibuxiugangView;
  private View feigangwuliuView;
  private View feijiugangtieView;
  private View feijiuyouseView;
  private View feizhisuliaoView;

  @UiThread
  public FragmentIndex_ViewBinding(final FragmentIndex target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or has a different type,
    // and its description string names the field in that error.
    target.listView_first = Utils.findRequiredViewAsType(source, R.id.listView_first, "field 'listView_first'", NoScrollListView.class);
    target.listView_second = Utils.findRequiredViewAsType(source, R.id.listView_second, "field 'listView_second'", NoScrollListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled on the main thread. doClick receives the clicked view, so onClick can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ershoushebei, "method 'onClick'");
    ershoushebeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_feibuxiugang, "method 'onClick'");
    feibuxiugangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_feigangwuliu, "method 'onClick'");
    feigangwuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_feijiugangtie, "method 'onClick'");
    feijiugangtieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_feijiuyouse, "method 'onClick'");
    feijiuyouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_feizhisuliao, "method 'onClick'");
    feizhisuliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIndex target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a repeat call fails
    // here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and detaching each listener removes the references between the
    // views and the fragment once the view is torn down.
    target.listView_first = null;
    target.listView_second = null;
    target.smartRefreshLayout = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ershoushebeiView.setOnClickListener(null);
    ershoushebeiView = null;
    feibuxiugangView.setOnClickListener(null);
    feibuxiugangView = null;
    feigangwuliuView.setOnClickListener(null);
    feigangwuliuView = null;
    feijiugangtieView.setOnClickListener(null);
    feijiugangtieView = null;
    feijiuyouseView.setOnClickListener(null);
    feijiuyouseView = null;
    feizhisuliaoView.setOnClickListener(null);
    feizhisuliaoView = null;
  }
}
