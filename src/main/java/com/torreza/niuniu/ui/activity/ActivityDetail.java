package com.torreza.niuniu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.joanzapata.android.BaseAdapterHelper;
import com.squareup.picasso.Picasso;
import com.torreza.niuniu.R;
import com.torreza.niuniu.bean.Goods;

/**
 * Shows the Goods passed under "data", in the list rows' layout.
 */
public class ActivityDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAdapterHelper helper = BaseAdapterHelper.get(this, null, null, R.layout.item_data);
        show(helper, (Goods) getIntent().getSerializableExtra("data"));
        setContentView(helper.getView());
    }

    /**
     * Fills an item_data view with the rows' rules: type 10 is Buy and 20 Sell, num and price get
     * the "T" and "₹/T" suffixes.
     */
    static void show(BaseAdapterHelper helper, Goods item) {
        Picasso.with(helper.getView().getContext()).load(item.getImage()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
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
}
