/*
 * Each test gets a fresh server on a free port, and the app is pointed at it through the
 * "sfbm.api.url" system property before the test body runs. Screens opened through launch or next
 * are set up as the system would and recorded, so closeScreens can destroy them newest first after
 * the test. waitUntil and advance pump the main looper, which is where network replies and timers
 * are delivered. storeUser must run before startFromSplash whenever a test expects the splash to
 * open the main tabs rather than the login screen.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Base of the job tests: each test gets a fresh API stand-in server that the app's base URL points
 * at, and helpers to follow the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one; the base
        // URL is read only after the start.
        server = ApiServer.start(0);
        System.setProperty("sfbm.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), or fails. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds of wall-clock time. A condition that already holds returns
        // after just the final idle.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            // Replies come from other threads and are posted to the main looper. Idling runs them,
            // and the 10 ms sleep gives the next reply time to arrive before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turning the interrupt into an AssertionError fails the test instead of
                // swallowing it.
                throw new AssertionError(e);
            }
        }
        // A last pass runs the tasks posted by the same work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void advance(long millis) {
        // idleFor moves the looper clock forward and runs the delayed tasks that fall due, such as
        // timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the given one started last, created and resumed, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns. A second call on the same activity
        // therefore sees the following start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the new screen through create, start, resume and visible, as the system does
        // on a launch.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay registered on the app-wide EventBus for the next test. */
    @After
    public void closeScreens() {
        // Destroying in reverse order unwinds the screens as a back stack would, newest first.
        Collections.reverse(screens);
        for (ActivityController<?> screen : screens) {
            // Screens a test already destroyed itself are skipped.
            if (!screen.get().isDestroyed()) screen.destroy();
        }
    }

    /** Starts the launcher activity and lets its 2-second timer run. */
    protected Activity startFromSplash() {
        Activity splash = Robolectric.buildActivity(
                com.lanveren.sfbmtravel.view.activity.SplashActivity.class).setup().get();
        // 2100 ms passes the splash's 2000 ms timer with 100 ms to spare.
        advance(2100);
        return splash;
    }

    /** Stores the login reply of the server for this user, as the login screen does. */
    protected void storeUser(String mobile, String password) throws Exception {
        // A TreeMap keeps the keys sorted, so they go to sign in key order: mobile, then password.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        String json = post("/User/Login", CommonUtils.sign(params));
        // The file name and the key are both "KEY_USER". commit writes synchronously, so the value
        // is already stored when the splash checks for a user.
        app().getSharedPreferences("KEY_USER", Context.MODE_PRIVATE).edit()
                .putString("KEY_USER", json).commit();
    }

    protected String post(String path, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Pairs are joined with '&', with none before the first one; a=1 and b=2 give
            // "a=1&b=2".
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(CommonUtils.buildUrl(path)).openConnection();
        // Enabling output makes the connection send a POST with the body below.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws on an HTTP error status, so a failed call fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // "\\A" matches only at the start of the input, so next returns the whole body; an
            // empty body throws instead.
            return s.useDelimiter("\\A").next();
        }
    }

    protected static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    protected static JsonObject json(String text) {
        // This throws if the text is not a JSON object.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Taps the person-center tab of the main screen; its view. */
    protected static View openPersonCenter(MainTabActivity main) {
        main.findViewById(R.id.person_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its tag after the idle, once the tap has added it.
        return main.getSupportFragmentManager().findFragmentByTag("person_center").getView();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Every visible text on the screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty field counts by its hint, so an untouched input still shows up in the list.
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The walk is depth-first, with each parent's text before its children's, which
            // matches layout order.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
