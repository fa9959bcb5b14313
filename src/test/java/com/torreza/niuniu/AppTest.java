/*
 * Runs the app end to end under Robolectric against StubServer. Each test launches a screen, waits
 * for the server's replies to fill the lists, and then checks row texts, the screens that taps
 * start, binding teardown, recreation and error toasts. open reads the Intent that a tap queued
 * and builds that activity itself, because Robolectric records started activities instead of
 * launching them. The expected titles and counts depend on the goods data that StubServer serves.
 */
package com.torreza.niuniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torreza.niuniu.stub.StubServer;
import com.torreza.niuniu.ui.activity.ActivityDetail;
import com.torreza.niuniu.ui.activity.ActivityList;
import com.torreza.niuniu.ui.activity.ActivityMain;
import com.torreza.niuniu.ui.activity.ActivityPush;
import com.torreza.niuniu.ui.activity.ActivityWuliu;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the stand-in server once for the JVM and points ApiEngine at it. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Start calls this method too, and this check keeps a single server per JVM; a niuniu.api
        // set on the command line points the tests at that server instead.
        if (System.getProperty("niuniu.api") == null) {
            // Port 0 lets the system pick a free port, and start returns a base URL that includes
            // it.
            System.setProperty("niuniu.api", StubServer.start(0));
        }
    }

    /** Idles the main looper, where results arrive, until done holds (10 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no sleep.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Turns a timeout into a failed assertion instead of letting the test go on with partial
        // data.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Row i of a list, as its adapter shows it. */
    public static View row(Activity activity, int listId, int i) {
        ListView list = activity.findViewById(listId);
        // Passing a null convertView makes the adapter build a fresh row through convert, so this
        // works without the list having been laid out.
        return list.getAdapter().getView(i, null, list);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Activity launch() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /** Taps view and starts the screen it asks for, which must be screen. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the queued Intent, so each open sees only its own tap;
        // if nothing was started it returns null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded Intent gives the new screen the same extras that the app put
        // in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void homeListsFillFromServerWithRowRules() throws Exception {
        Activity main = launch();
        waitFor(() -> list(main, R.id.listView_first).getCount() == 2 && list(main, R.id.listView_second).getCount() == 2);
        View row = row(main, R.id.listView_first, 0);
        assertEquals("Heavy scrap wanted", text(row, R.id.text_title));
        // "Buy" follows from type 10, and "5T" from num "5" plus the suffix that
        // ActivityDetail.show appends.
        assertEquals("Buy", text(row, R.id.text_type));
        assertEquals("5T", text(row, R.id.text_num));
        assertEquals("2000₹/T", text(row, R.id.text_price));
        assertEquals("Sell", text(row(main, R.id.listView_first, 1), R.id.text_type));
        assertEquals("Copper wire", text(row(main, R.id.listView_second, 0), R.id.text_title));
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        Activity main = launch();
        // ids and types are parallel arrays: tapping ids[i] must pass types[i] as bigType.
        int[] ids = {R.id.text_feijiugangtie, R.id.text_feijiuyouse, R.id.text_feibuxiugang, R.id.text_feizhisuliao, R.id.text_ershoushebei};
        String[] types = {"Scrap steel", "Waste nonferrous metals", "Waste stainless steel", "Waste paper plastic", "Second hand equipment"};
        for (int i = 0; i < ids.length; i++) {
            // Because each open consumes only its own Intent, main can be reused for every tap.
            assertEquals(types[i], open(main, main.findViewById(ids[i]), ActivityList.class).getIntent().getStringExtra("bigType"));
        }
        open(main, main.findViewById(R.id.btn_add), ActivityPush.class);
        open(main, main.findViewById(R.id.text_feigangwuliu), ActivityWuliu.class);
    }

    @Test
    public void categoryListShowsItsGoodsAndRowOpensDetail() throws Exception {
        Activity main = launch();
        Activity category = open(main, main.findViewById(R.id.text_feibuxiugang), ActivityList.class);
        // ActivityList sets a bare ListView as its content, so that ListView is the first child of
        // android.R.id.content.
        ListView list = (ListView) ((ViewGroup) category.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> list.getCount() > 0);
        // Waiting for any row and then asserting exactly one checks that the bigType filter keeps
        // out other categories.
        assertEquals(1, list.getCount());
        // ActivityDetail's content is an item_data view, so the row text ids work here as well.
        View detail = open(category, list.getAdapter().getView(0, null, list), ActivityDetail.class).findViewById(android.R.id.content);
        assertEquals("304 sheet trimmings", text(detail, R.id.text_title));
        assertEquals("Sell", text(detail, R.id.text_type));
        assertEquals("7200₹/T", text(detail, R.id.text_price));
    }

    @Test
    public void shopListsAllGoodsAndRowOpensDetail() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.tab_shop).performClick();
        // The list does not exist until the replace transaction has run, hence the null check
        // inside the wait.
        waitFor(() -> main.findViewById(R.id.listView) != null && list(main, R.id.listView).getCount() == 7);
        Activity detail = open(main, row(main, R.id.listView, 2), ActivityDetail.class);
        assertEquals("Copper wire", text(detail.findViewById(android.R.id.content), R.id.text_title));
    }

    @Test
    public void indexBindingIsUnboundWhenItsViewGoes() throws Exception {
        Activity main = launch();
        View add = main.findViewById(R.id.btn_add);
        // onDestroyView unbinds the home fragment's binding, and the button losing its listener
        // shows that this happened.
        assertTrue(add.hasOnClickListeners());
        main.findViewById(R.id.tab_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.hasOnClickListeners());
        // Home's replies that arrive after its view went are dropped, not shown as an error.
        Activity left = Robolectric.buildActivity(ActivityMain.class).create().start().get();
        left.findViewById(R.id.tab_shop).performClick();
        // Runs the replace at once, before home's replies can arrive.
        left.getFragmentManager().executePendingTransactions();
        waitFor(() -> list(left, R.id.listView).getCount() == 7);
        // The pause and a final idle give any late home reply time to come back and be delivered.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the cleared subscriptions delivered neither data nor an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPostsShowOwnRowsAndEmptyPane() throws Exception {
        Activity main = launch();
        Activity push = open(main, main.findViewById(R.id.btn_add), ActivityPush.class);
        View buy = push.findViewById(R.id.pane_buy);
        View sell = push.findViewById(R.id.pane_sell);
        // The expectations are three Buy posts and no Sell posts for the signed-in user, so the
        // sell pane shows empty_view and hides its list.
        waitFor(() -> sell.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE && ((ListView) buy.findViewById(R.id.listView)).getCount() == 3);
        assertEquals(View.GONE, buy.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, sell.findViewById(R.id.listView).getVisibility());
        // Recreated by the system, each pane still asks for its own type.
        Bundle state = new Bundle();
        // Building from saved state takes the restore path, where ActivityPush adds no panes, so
        // each restored fragment must still carry its own type.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(push, state);
        View again = Robolectric.buildActivity(ActivityPush.class).setup(state).get().findViewById(R.id.pane_buy);
        waitFor(() -> ((ListView) again.findViewById(R.id.listView)).getCount() == 3);
    }

    @Test
    public void serverErrorReachesUserAsItsMessage() throws Exception {
        // There are no extras, so bigType is left out of the query; StubServer answers with status
        // 0, and HttpSubscriber shows that message as a toast.
        Robolectric.buildActivity(ActivityList.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Parameter bigType is missing", ShadowToast.getTextOfLatestToast());
    }
}
