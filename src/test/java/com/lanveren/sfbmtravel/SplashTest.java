/*
 * Checks where the launcher screen leads under Robolectric. With no stored user, nothing starts
 * within 1500, LoginActivity starts by 2100 and the splash finishes. With a stored user,
 * startFromSplash leads to MainTabActivity showing the "index" fragment with its tab selected.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanveren.sfbmtravel.view.activity.LoginActivity;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.SplashActivity;

import android.widget.LinearLayout;
import org.robolectric.Robolectric;

import org.junit.Test;

public class SplashTest extends AppTestBase {

    @Test
    public void withoutStoredUserOpensLoginAfterTimer() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(1500);
        assertTrue("nothing opens before the timer ends", shadowOf(splash).getNextStartedActivity() == null);
        // Splitting the wait into 1500 and then 600 more pins the timer's end between the two
        // checks.
        advance(600);
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredUserOpensHomeTab() throws Exception {
        storeUser("13800000001", "123456");
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("index"));
        assertTrue(((LinearLayout) main.findViewById(R.id.index)).getChildAt(0).isSelected());
    }
}
