/*
 * Reads the "bigType" extra and uses it both as the screen title and as the getAllGoods query. A
 * ListView built in code serves as the content, and its adapter fills each row with
 * ActivityDetail.show. The request goes through ApiEngine into an HttpSubscriber, so a failed call
 * shows up as a toast and a successful one replaces the rows.
 */
package com.torreza.niuniu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.torreza.niuniu.R;
import com.torreza.niuniu.api.ApiEngine;
import com.torreza.niuniu.api.HttpSubscriber;
import com.torreza.niuniu.bean.Goods;

import java.util.List;

/**
 * Lists the goods of the category given under "bigType"; a row opens ActivityDetail.
 */
public class ActivityList extends Activity {
    private QuickAdapter<Goods> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, and Retrofit leaves a null query parameter out of the URL,
        // so the server answers with a missing-parameter message that is shown as a toast.
        String bigType = getIntent().getStringExtra("bigType");
        setTitle(bigType);
        ListView listView = new ListView(this);
        setContentView(listView);
        mAdapter = new QuickAdapter<Goods>(this, R.layout.item_data) {
            @Override
            public void convert(BaseAdapterHelper helper, final Goods item) {
                ActivityDetail.show(helper, item);
                // The listener captures this row's own item. convert runs for every getView, so a
                // reused row view gets a new listener for its new Goods.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityList.this, ActivityDetail.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);

        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getAllGoods(bigType)).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(final List<Goods> t) {
                // A null list leaves the current rows in place; any non-null list, even an empty
                // one, replaces them all.
                if (t != null) {
                    mAdapter.clear();
                    mAdapter.addAll(t);
                }
            }
        });
    }
}
