/*
 * Robolectric tests of how the app starts. The launcher activity is taken from the manifest and
 * run through its timed hand-off, and the screen it starts is checked for three saved states:
 * nothing recorded, the intro seen with only a logged-out user row, and a logged-in user row. Each
 * test writes its state through AppSharedPreference and DBHelper before calling launch().
 * Robolectric gives every test a fresh application, so no state carries over between tests. The
 * last two tests drive the intro screen's next and skip buttons directly.
 */
package com.lorbevex.lufe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.lorbevex.lufe.Activites.HomeActivity;
import com.lorbevex.lufe.Activites.LoginActivity;
import com.lorbevex.lufe.Activites.ProductDemoActivity;
import com.lorbevex.lufe.Activites.SplashScreenActivity;
import com.lorbevex.lufe.Common.AppSharedPreference;
import com.lorbevex.lufe.database.DBHelper;
import com.lorbevex.lufe.model.UserinfoModel;
import com.lorbevex.photolufe02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app started from its manifest's launcher: the splash, then the intro, login or home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher activity, lets its 4 s pass and returns the screen it hands on to. */
    private String launch() throws Exception {
        // The launcher is resolved through the package manager instead of naming
        // SplashScreenActivity, so the manifest's launcher entry is itself under test; the
        // instanceof check confirms it is the splash.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        assertTrue(splash instanceof SplashScreenActivity);
        // Idling 3900 ms and then another 100 ms brackets the 4 s delay. Nothing may start before
        // 3900 ms, and by 4000 ms the splash must have started its next screen and be finishing. A
        // shorter delay fails the null check, and a longer one fails the isFinishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // Unlike the peek above, getNextStartedActivity removes the recorded intent as it returns
        // it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheIntro() throws Exception {
        // A fresh application has no intro flag, so the splash hands on to the intro.
        assertEquals(ProductDemoActivity.class.getName(), launch());
    }

    @Test
    public void introSeenWithoutActiveUserOpensLogin() throws Exception {
        // The intro is marked as seen and a user row is stored as logged out; getActiveUserInfo
        // returning null confirms that the database reports no active user before launch.
        new AppSharedPreference().setStartupScreenStatus();
        UserinfoModel user = new UserinfoModel();
        user.setFirstName("Ravi");
        user.isLoggedin(false);
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        assertTrue(dbHelper.insertIntoUserInfo(user));
        assertNull(dbHelper.getActiveUserInfo());
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void activeUserOpensHome() throws Exception {
        new AppSharedPreference().setStartupScreenStatus();
        UserinfoModel user = new UserinfoModel();
        user.setFirstName("Asha");
        user.setLastName("Rao");
        user.isLoggedin(true);
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        assertTrue(dbHelper.insertIntoUserInfo(user));
        // Reading the last name back shows that the stored row is the one DBHelper reports as
        // active.
        assertEquals("Rao", dbHelper.getActiveUserInfo().getLastName());
        assertEquals(HomeActivity.class.getName(), launch());
    }

    @Test
    public void nextWalksThePagesThenRecordsTheIntroAndHandsOn() throws Exception {
        ProductDemoActivity intro = Robolectric.setupActivity(ProductDemoActivity.class);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.view_pager);
        // Two taps move the pager from page 0 to page 2 without leaving the screen. Only the third
        // tap records the intro flag and starts login.
        TestSupport.click(intro, R.id.btn_next);
        TestSupport.click(intro, R.id.btn_next);
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(intro).getNextStartedActivity());
        TestSupport.click(intro, R.id.btn_next);
        assertTrue(new AppSharedPreference().getStartupScreenStatus());
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipRecordsTheIntroAndHandsOn() throws Exception {
        ProductDemoActivity intro = Robolectric.setupActivity(ProductDemoActivity.class);
        // Skip hands on from the first page at once and records the same flag that walking through
        // the pages does.
        TestSupport.click(intro, R.id.btn_skip);
        assertTrue(new AppSharedPreference().getStartupScreenStatus());
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
