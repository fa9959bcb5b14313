/*
 * Shows one goods list loaded from getAllGoods with an empty-string argument, and each row opens
 * the detail screen for its item. initView creates the adapter and binds it to the list view, and
 * the response in initData replaces the adapter's contents, so initView has to run first.
 */
package com.torreza.niuniu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.torreza.niuniu.R;
import com.torreza.niuniu.api.ApiEngine;
import com.torreza.niuniu.api.HttpSubscriber;
import com.torreza.niuniu.bean.Goods;
import com.torreza.niuniu.ui.activity.ActivityDetail;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FragmentShop extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop;
    }

    public QuickAdapter<Goods> mAdapter;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    public void initView() {
        // Row format matches FragmentIndex: Picasso falls back to the default icon while loading
        // or on failure, types 10 and 20 map to Buy and Sell, and quantity and price carry T and
        // ₹/T suffixes, e.g. 3 and 1500 show as "3T" and "1500₹/T".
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
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the tapped Goods under the key "data"; Goods must be Serializable
                        // for putSerializable to accept it.
                        Intent intent = new Intent(getActivity(), ActivityDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // A single request with no refresh or empty-state handling, and its Subscription is kept
        // in BaseFragment's subscriptions. A null list leaves the existing rows unchanged, while
        // an empty one clears them.
        subscriptions.add(ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getAllGoods("")).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(final List<Goods> t) {
                if (t != null) {
                    mAdapter.clear();
                    mAdapter.addAll(t);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }));
    }
}
