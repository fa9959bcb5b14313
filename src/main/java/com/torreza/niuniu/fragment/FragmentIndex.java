/*
 * Shows two goods lists on the home screen, one filled with "Scrap steel" goods and one with
 * "Waste nonferrous metals" goods, and routes category taps to the listing screens. initView
 * creates both adapters and binds them to their list views; initData then sends one request per
 * list through ApiEngine, and each response replaces its own adapter's contents. The adapters are
 * fields shared between the two methods, so initView must have run before any response arrives.
 * Tapping a row opens the detail screen for that Goods item.
 */
package com.torreza.niuniu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torreza.niuniu.R;
import com.torreza.niuniu.api.ApiEngine;
import com.torreza.niuniu.api.HttpSubscriber;
import com.torreza.niuniu.bean.Goods;
import com.torreza.niuniu.ui.activity.ActivityDetail;
import com.torreza.niuniu.ui.activity.ActivityList;
import com.torreza.niuniu.ui.activity.ActivityPush;
import com.torreza.niuniu.ui.activity.ActivityWuliu;
import com.torreza.niuniu.widget.NoScrollListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FragmentIndex extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index;
    }

    @BindView(R.id.listView_first)
    NoScrollListView listView_first;
    @BindView(R.id.listView_second)
    NoScrollListView listView_second;
    /**
     * Created in initView and refilled by the responses handled in initData.
     */
    public QuickAdapter<Goods> firstAdapter, secondAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public void initView() {
        // Each row shows the image, title, type label, address, sub-type, quantity, price and
        // time; Picasso shows the default icon both while loading and when the image fails.
        firstAdapter = new QuickAdapter<Goods>(getActivity(), R.layout.item_data) {
            @Override
            public void convert(BaseAdapterHelper helper, final Goods item) {
                Picasso.with(getActivity()).load(item.getImage()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                helper.setText(R.id.text_title, item.getTitle());
                // Only types 10 and 20 set a label, Buy or Sell; any other type leaves text_type
                // as it was.
                if (item.getType() == 10) {
                    helper.setText(R.id.text_type, "Buy");
                } else if (item.getType() == 20) {
                    helper.setText(R.id.text_type, "Sell");
                }
                helper.setText(R.id.text_address, item.getAddress());
                helper.setText(R.id.text_small_type, item.getSmall_type());
                // Quantity and price get fixed unit suffixes, e.g. num 5 and price 2000 display as
                // "5T" and "2000₹/T".
                helper.setText(R.id.text_num, item.getNum() + "T");
                helper.setText(R.id.text_price, item.getPrice() + "₹/T");
                helper.setText(R.id.text_time, item.getAdd_time());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole Goods object is passed under the key "data", so the receiving
                        // screen has to read it under that key, and Goods must be Serializable for
                        // putSerializable to accept it.
                        Intent intent = new Intent(getActivity(), ActivityDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        listView_first.setAdapter(firstAdapter);

        // Same row layout and click behaviour as firstAdapter, so a change to the row format has
        // to be made in both.
        secondAdapter = new QuickAdapter<Goods>(getActivity(), R.layout.item_data) {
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
                        Intent intent = new Intent(getActivity(), ActivityDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        listView_second.setAdapter(secondAdapter);

        // With both turned off the user cannot pull to refresh or load more; the lists are filled
        // by initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);
    }

    /**
     * The generated binding routes every annotated view here, and the view id picks the target.
     * Five ids open ActivityList with a bigType string naming the category, btn_add opens
     * ActivityPush, and text_feigangwuliu opens ActivityWuliu with no extra.
     */
    @OnClick({R.id.btn_add, R.id.text_ershoushebei, R.id.text_feibuxiugang, R.id.text_feigangwuliu, R.id.text_feijiugangtie, R.id.text_feijiuyouse, R.id.text_feizhisuliao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(getActivity(), ActivityPush.class));
                break;
            case R.id.text_ershoushebei:
                Intent intent1 = new Intent(getActivity(), ActivityList.class);
                intent1.putExtra("bigType", "Second hand equipment");
                startActivity(intent1);
                break;
            case R.id.text_feibuxiugang:
                Intent intent2 = new Intent(getActivity(), ActivityList.class);
                intent2.putExtra("bigType", "Waste stainless steel");
                startActivity(intent2);
                break;
            case R.id.text_feigangwuliu:
                startActivity(new Intent(getActivity(), ActivityWuliu.class));
                break;
            case R.id.text_feijiugangtie:
                Intent intent3 = new Intent(getActivity(), ActivityList.class);
                intent3.putExtra("bigType", "Scrap steel");
                startActivity(intent3);
                break;
            case R.id.text_feijiuyouse:
                Intent intent4 = new Intent(getActivity(), ActivityList.class);
                intent4.putExtra("bigType", "Waste nonferrous metals");
                startActivity(intent4);
                break;
            case R.id.text_feizhisuliao:
                Intent intent5 = new Intent(getActivity(), ActivityList.class);
                intent5.putExtra("bigType", "Waste paper plastic");
                startActivity(intent5);
                break;
        }
    }

    @Override
    public void initData() {
        // The two requests run independently and may complete in either order, and each one
        // touches only its own adapter. Both Subscriptions are kept in BaseFragment's
        // subscriptions collection.
        subscriptions.add(ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getAllGoods("Scrap steel")).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(final List<Goods> t) {
                // A null list leaves the current rows in place, while an empty list clears them.
                // finishRefresh is called only when a refresh is in progress, and a pull gesture
                // cannot start one because initView disables refresh.
                if (t != null) {
                    firstAdapter.clear();
                    firstAdapter.addAll(t);
                    firstAdapter.notifyDataSetChanged();
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }
        }));

        // Handled the same way as the first request, but fills secondAdapter from the "Waste
        // nonferrous metals" listing.
        subscriptions.add(ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getAllGoods("Waste nonferrous metals")).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(final List<Goods> t) {
                if (t != null) {
                    secondAdapter.clear();
                    secondAdapter.addAll(t);
                    secondAdapter.notifyDataSetChanged();
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }
        }));
    }
}
