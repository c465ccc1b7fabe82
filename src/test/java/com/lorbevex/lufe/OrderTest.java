/*
 * Robolectric tests of the booking path: the home grid of nine event tiles, the tier and
 * package-detail screens, the order form with its field checks and time picker, and the two lists
 * of a user's requests. Every test gets a StudioServer that is started before it and stopped after
 * it on the app's configured port, so the app's Volley calls get real HTTP answers. The same taps
 * lead to LoginActivity until TestSupport.logInNewUser has driven registration, OTP and login.
 * Answers arrive on other threads, so the checks that follow a request go through TestSupport's
 * looper-pumping waits.
 */
package com.lorbevex.lufe;

import static com.lorbevex.lufe.TestSupport.click;
import static com.lorbevex.lufe.TestSupport.logInNewUser;
import static com.lorbevex.lufe.TestSupport.nextStarted;
import static com.lorbevex.lufe.TestSupport.nextToast;
import static com.lorbevex.lufe.TestSupport.rowText;
import static com.lorbevex.lufe.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbevex.lufe.Activites.DoneActivity;
import com.lorbevex.lufe.Activites.HomeActivity;
import com.lorbevex.lufe.Activites.LoginActivity;
import com.lorbevex.lufe.Activites.MyOrdersActivity;
import com.lorbevex.lufe.Activites.OrderRequestActivity;
import com.lorbevex.lufe.Activites.OrderRequestListActivity;
import com.lorbevex.lufe.Activites.SubCategoriesActivity;
import com.lorbevex.lufe.Activites.packagesActivity;
import com.lorbevex.photolufe02.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StudioServer;

/** Home tiles, package tiers and details, the order request and the user's lists. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private StudioServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps a home tile and returns the screen it opens. */
    private Intent tapTile(int position) {
        // A new home screen is built on every call, so one test can tap a tile before and after
        // logging in.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.id_rv_photos);
        // The call to rowText is made only for its measure and layout pass. That pass creates the
        // view holder, and without it findViewHolderForAdapterPosition would return null.
        assertEquals(9, tiles.getAdapter().getItemCount());
        rowText(tiles, position, R.id.id_tv_photos);
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_ll_subcategory).performClick();
        // The intent is read from this activity's own shadow, so only starts made by the home
        // screen are seen.
        return shadowOf(home).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Passing null for the package stores a null string extra, so the receiving screen's
     * getStringExtra gives null, as it would for a missing extra.
     */
    private static Intent extras(String eventtype, String eventpackage) {
        return new Intent().putExtra("eventtype", eventtype).putExtra("eventpackage", eventpackage);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tilesOpenTiersOrTheOrderFormBehindLogin() throws Exception {
        // Tile 1 opens the tier choice and carries its event name. Tile 7 goes straight to the
        // order form, but only once a user is logged in; before that it opens LoginActivity.
        Intent tiers = tapTile(1);
        assertEquals(SubCategoriesActivity.class.getName(), screen(tiers));
        assertEquals("Birthdays", tiers.getStringExtra("eventtype"));
        assertEquals(LoginActivity.class.getName(), screen(tapTile(7)));

        // The user is registered and logged in through the screens so that the app holds a token;
        // the same tile then opens OrderRequestActivity with its event type.
        logInNewUser(server, "9876543210", "asha@example.com");
        Intent order = tapTile(7);
        assertEquals(OrderRequestActivity.class.getName(), screen(order));
        assertEquals("Short Films", order.getStringExtra("eventtype"));
    }

    @Test
    public void homeMenuOpensRequestsAndOrders() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Each menu item starts its own list screen. getNextStartedActivity removes what it
        // returns, so the second check sees only the orders screen.
        shadowOf(home).clickMenuItem(R.id.id_menu_requests);
        assertEquals(OrderRequestListActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
        shadowOf(home).clickMenuItem(R.id.id_menu_orders);
        assertEquals(MyOrdersActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void tierPassesEventAndPackageOn() {
        SubCategoriesActivity tiers = Robolectric.buildActivity(SubCategoriesActivity.class, extras("Wedding", null)).setup().get();
        // The event type passes through unchanged, and the chosen tier is added as the
        // eventpackage extra in the app's own spelling.
        click(tiers, R.id.id_premium);
        Intent details = shadowOf(tiers).getNextStartedActivity();
        assertEquals(packagesActivity.class.getName(), screen(details));
        assertEquals("Wedding", details.getStringExtra("eventtype"));
        assertEquals("Premiuim", details.getStringExtra("eventpackage"));
    }

    @Test
    public void packageShowsItsInclusionsAndAdvancesItsPosters() throws Exception {
        ActivityController<packagesActivity> screen = Robolectric.buildActivity(packagesActivity.class, extras("Couple Shoot", "Ultra Premium")).setup();
        packagesActivity details = screen.get();
        // These details expect the Ultra Premium inclusions to fill the views up to the sixth and
        // to leave the seventh empty.
        assertEquals("One Drone", text(details, R.id.id_packdetail_three));
        assertEquals("FREE printed copies", text(details, R.id.id_packdetail_six));
        assertEquals("", text(details, R.id.id_packdetail_seven));
        final ViewPager posters = (ViewPager) details.findViewById(R.id.packagepager);
        assertEquals(6, posters.getAdapter().getCount());
        // The posters advance on their own through the main looper. waitUntil idles the looper in
        // 50 ms steps until the pager first reaches page 1, for at most 10 s.
        TestSupport.waitUntil(() -> posters.getCurrentItem() == 1);
        assertEquals(1, posters.getCurrentItem());

        // Without a token, Book Now sends the user to login and finishes the details screen.
        click(details, R.id.btn_book_now);
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(details).getNextStartedActivity()));
        assertTrue(details.isFinishing());
        // After destroy the pager must stay on page 1. The wait ends on a page change or after 3
        // s, whichever comes first, so any page move still scheduled after destroy would make the
        // final check fail.
        screen.destroy();
        final long nextTickPassed = System.currentTimeMillis() + 3000;
        TestSupport.waitUntil(() -> posters.getCurrentItem() != 1 || System.currentTimeMillis() > nextTickPassed);
        assertEquals(1, posters.getCurrentItem());
    }

    @Test
    public void bookNowWithTokenOpensTheOrderForm() throws Exception {
        // Logging in before the details screen is built gives Book Now a token, so it opens the
        // form instead of login.
        logInNewUser(server, "9876543210", "asha@example.com");
        packagesActivity details = Robolectric.buildActivity(packagesActivity.class, extras("Engagement", "Standard")).setup().get();
        click(details, R.id.btn_book_now);
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderRequestActivity.class.getName(), screen(order));
        assertEquals("Engagement", order.getStringExtra("eventtype"));
    }

    @Test
    public void orderRequestIsSentAndListedForItsUserOnly() throws Exception {
        logInNewUser(server, "9876543210", "asha@example.com");
        OrderRequestActivity form = Robolectric.buildActivity(OrderRequestActivity.class, extras("Wedding", null)).setup().get();
        // The date is typed in, but the time is picked twice through the dialog. 15:05 shows as
        // 3:05 PM, and a second pick of 10:05 replaces it with 10:05 AM, which checks both halves
        // of the day and that a later pick overwrites an earlier one.
        type(form, R.id.id_et_eventDate, "20/12/2026");
        click(form, R.id.id_et_even_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(15, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("3:05 PM", text(form, R.id.id_et_even_time));
        click(form, R.id.id_et_even_time);
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(10, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("10:05 AM", text(form, R.id.id_et_even_time));
        type(form, R.id.id_et_state, "KARNATAKA");
        type(form, R.id.id_et_ap, "Indiranagar");
        type(form, R.id.id_et_city, "Bengaluru");
        // The submit goes over HTTP, so nextStarted and nextToast pump the looper until the answer
        // has opened the done screen and shown the thank-you toast.
        click(form, R.id.id_btn_submit);
        assertEquals(DoneActivity.class.getName(), screen(nextStarted()));
        assertEquals("Thank You For Request ", nextToast());

        OrderRequestListActivity requests = Robolectric.setupActivity(OrderRequestListActivity.class);
        final RecyclerView requestRows = (RecyclerView) requests.findViewById(R.id.id_rv_orderreq);
        // The rows come from the server, so the wait is on the adapter being set rather than on
        // the screen being built.
        TestSupport.waitUntil(() -> requestRows.getAdapter() != null);
        assertEquals(1, requestRows.getAdapter().getItemCount());
        assertEquals("Wedding", rowText(requestRows, 0, R.id.id_tv_el_eventype));
        // The list shows the time as 10:05:00AM, a different format from the form's 10:05 AM.
        assertEquals("10:05:00AM", rowText(requestRows, 0, R.id.id_tv_el_evnt_time));
        assertEquals("Bengaluru", rowText(requestRows, 0, R.id.id_tv_el_eventplace));

        MyOrdersActivity orders = Robolectric.setupActivity(MyOrdersActivity.class);
        final RecyclerView orderRows = (RecyclerView) orders.findViewById(R.id.id_rv_orderreq);
        TestSupport.waitUntil(() -> orderRows.getAdapter() != null);
        assertEquals(1, orderRows.getAdapter().getItemCount());
        assertEquals("KARNATAKA", rowText(orderRows, 0, R.id.id_co_state));
        assertEquals("Requested", rowText(orderRows, 0, R.id.id_co_status));
        // The row expects gold in its id_co_top view, although the form was given no package
        // extra.
        assertEquals("gold", rowText(orderRows, 0, R.id.id_co_top));
        assertEquals("20/12/2026", rowText(orderRows, 0, R.id.id_co_eventdate));

        // Logging in a second user replaces the app's token. The server files requests under the
        // token's phone, so both lists come back empty for this user and show their
        // id_order_textview message instead of rows.
        logInNewUser(server, "9123456780", "ravi@example.com");
        for (Class<? extends Activity> list : new Class[]{OrderRequestListActivity.class, MyOrdersActivity.class}) {
            final View none = Robolectric.setupActivity(list).findViewById(R.id.id_order_textview);
            TestSupport.waitUntil(() -> none.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, none.getVisibility());
        }

        // With the server stopped, the submit fails to connect. Toasts are reset first so that
        // nextToast returns the error and not an earlier toast. Each checked field gets a
        // one-character value only to pass the form's checks.
        server.stop();
        ShadowToast.reset();
        form = Robolectric.buildActivity(OrderRequestActivity.class, extras("Wedding", null)).setup().get();
        for (int field : new int[]{R.id.id_et_eventDate, R.id.id_et_even_time, R.id.id_et_state, R.id.id_et_ap}) {
            type(form, field, "1");
        }
        click(form, R.id.id_btn_submit);
        assertEquals("Something went Wrong", nextToast());
        // On failure no done screen is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void orderFormChecksItsFieldsThenAsksForLogin() throws Exception {
        // The checks run in order: with nothing filled in, the date message comes first. Once
        // date, time and state are filled in, the area message appears and the area field takes
        // focus.
        OrderRequestActivity form = Robolectric.buildActivity(OrderRequestActivity.class, extras("Corporate", null)).setup().get();
        click(form, R.id.id_btn_submit);
        assertEquals("enter Event Date", nextToast());
        type(form, R.id.id_et_eventDate, "20/12/2026");
        type(form, R.id.id_et_even_time, "3:30 PM");
        type(form, R.id.id_et_state, "GOA");
        click(form, R.id.id_btn_submit);
        assertEquals("enter Event Area", nextToast());
        assertTrue(form.findViewById(R.id.id_et_ap).isFocused());
        type(form, R.id.id_et_ap, "Panaji");
        click(form, R.id.id_btn_submit);
        // With every checked field filled in but no token, the form sends the user to login and
        // finishes instead of submitting.
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(form).getNextStartedActivity()));
        assertTrue(form.isFinishing());
    }
}
