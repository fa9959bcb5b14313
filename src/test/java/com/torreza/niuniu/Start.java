/*
 * Reuses AppTest's startServer, waitFor, row and text helpers, so the printed rows come through
 * the same adapter path that the tests check. Each line prints an image marker and then the seven
 * row texts, joined by " | ".
 */
package com.torreza.niuniu;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.View;

import com.torreza.niuniu.ui.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: starts the stand-in server, launches the app from its
 * launcher activity under Robolectric and prints the home screen's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A server is started only if niuniu.api is unset; otherwise the given URL is used as it
        // is.
        AppTest.startServer();
        Activity main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView first = main.findViewById(R.id.listView_first);
        ListView second = main.findViewById(R.id.listView_second);
        // Waits for at least one row in each list rather than a fixed count, so any data file will
        // do.
        AppTest.waitFor(() -> first.getCount() > 0 && second.getCount() > 0);
        int[] texts = {R.id.text_title, R.id.text_type, R.id.text_address, R.id.text_small_type, R.id.text_num, R.id.text_price, R.id.text_time};
        for (int listId : new int[]{R.id.listView_first, R.id.listView_second}) {
            // The headings are fixed strings that assume which category each list holds; they are
            // not read from the screen.
            System.out.println(listId == R.id.listView_first ? "Scrap steel:" : "Waste nonferrous metals:");
            for (int i = 0; i < ((ListView) main.findViewById(listId)).getCount(); i++) {
                View row = AppTest.row(main, listId, i);
                // show uses one drawable for both the placeholder and the error image, so any
                // drawable present is labelled a placeholder, and null means none has been set.
                StringBuilder line = new StringBuilder(((ImageView) row.findViewById(R.id.imageView)).getDrawable() != null ? "  [placeholder]" : "  [no image]");
                for (int id : texts) {
                    // The order of the ids in texts fixes the column order of each printed line.
                    line.append(" | ").append(AppTest.text(row, id));
                }
                System.out.println(line);
            }
        }
    }
}
