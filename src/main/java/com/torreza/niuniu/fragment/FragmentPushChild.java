/*
 * Lists the current user's own goods of one type, which is chosen when the fragment is created
 * through getInstance. initView binds an adapter to the list. initData reads the type back from
 * the arguments, requests that user's goods of that type, and swaps the list for an empty-state
 * view when the result has no items. Rows here show the same fields as the other goods lists but
 * have no click handler.
 */
package com.torreza.niuniu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.torreza.niuniu.R;
import com.torreza.niuniu.api.ApiEngine;
import com.torreza.niuniu.api.HttpSubscriber;
import com.torreza.niuniu.bean.Goods;
import com.torreza.niuniu.global.Global;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FragmentPushChild extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_love_child;
    }

    private int type;//10求购，20出售
    public QuickAdapter<Goods> mAdapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * type is sent unchanged to getMyGoods, so callers pass 10 or 20. It is kept in the arguments,
     * which outlive the fragment being recreated.
     */
    public static FragmentPushChild getInstance(int type) {
        FragmentPushChild fragment = new FragmentPushChild();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Same row format as the index lists: types 10 and 20 get a Buy or Sell label, other types
        // leave the label unset, and quantity and price get T and ₹/T suffixes.
        mAdapter = new QuickAdapter<Goods>(getActivity(), R.layout.item_data) {
            @Override
            public void convert(BaseAdapterHelper helper, final Goods item) {
                Picasso.with(getActivity()).load(item.getImage()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                helper.setText(R.id.text_title, item.getTitle());
                if (item.getType() == 10) {
                    helper.setText(R.id.text_type, "Buy");
                } else if (item.getType() == 20) {
                    helper.setText(R.id.text_type, "Sell");
                }
                helper.setText(R.id.text_address, item.getAddress());
                helper.setText(R.id.text_small_type, item.getSmall_type());
                helper.setText(R.id.text_num, item.getNum() + "T");
                helper.setText(R.id.text_price, item.getPrice() + "₹/T");
                helper.setText(R.id.text_time, item.getAdd_time());
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // If the fragment was built without getInstance's "type" key, getInt yields 0, and 0 is
        // then sent as the type.
        type = getArguments().getInt("type");
        // Global.getUser() must already hold the signed-in user, since its id selects whose goods
        // are fetched.
        subscriptions.add(ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getMyGoods(Global.getUser().getId(), type)).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(final List<Goods> t) {
                if (t != null) {
                    mAdapter.clear();
                    mAdapter.addAll(t);
                    mAdapter.notifyDataSetChanged();
                    // Visibility follows the adapter count after the refill: zero items shows
                    // empty_view and hides the list, otherwise the reverse. A null response
                    // changes neither.
                    if(mAdapter.getCount()==0){
                        empty_view.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else{
                        empty_view.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }
}
