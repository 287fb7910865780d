/*
 * Base class for Robolectric tests that drive real activities. Before each test it starts and
 * resets Backend and signs the user out. Its helpers act on views and then call settle, which
 * alternates idling the main looper with checking the OkHttp dispatcher until no call is in
 * flight. Because OkHttpUtils posts answers to the main looper from worker threads, a test sees
 * the effect of a request only after settle returns. Other helpers read what a screen started,
 * showed or toasted, and signIn goes through the login screen as a user would.
 */
package com.aldera.wwyyz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aldera.wwyyz.activity.LoginActivity;
import com.aldera.wwyyz.framework.utils.net.OkHttpUtils;
import com.aldera.wwyyz.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, waiting for each
 * request's answer as the main thread receives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Credentials of the seeded player; signIn types them, and HomeTest looks the same player up
     * in Backend by MOBILE.
     */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "abc123";

    /**
     * Runs before each test, so every test begins with Backend reset and no user stored;
     * setUser(null) also removes the stored AccessToken.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start();
        Backend.reset();
        UMShareAPI.setWeChatProfile(null);
        UserUtils.setUser(null);
    }

    /** Runs the main thread until no request is on its way and nothing is left to run. */
    protected static void settle() {
        try {
            // Reflection ties this to the field name; that shared client's dispatcher counts every
            // call the app has queued.
            Field field = OkHttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            // At most 1000 rounds with a 10 ms sleep each, so a call still running after at least
            // ten seconds fails the test instead of hanging it.
            for (int i = 0; i < 1000; i++) {
                // Idling first runs answers already posted, which may send new requests; the exit
                // check then needs both no running call and an idle looper, because an answer can
                // be posted between the two checks.
                shadowOf(getMainLooper()).idle();
                if (client.dispatcher().runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("requests still running");
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so requests sent in
        // onCreate are already queued when settle waits for them.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the last one started, with its intent. */
    protected static Activity next(Activity from) {
        // Taking the next started intent removes it from the shadow's list, so next and
        // nextStarted on the same activity each consume one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when the activity has started nothing since the last read, so callers can compare
        // the result with a class name directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void click(View view) {
        // performClick runs the listener synchronously; settle then lets any request it sent come
        // back.
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * No settle here: only click, confirm and pull wait for requests.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Pulls the content of the activity's refresh layout up (load more) or down (refresh). */
    protected static void pull(Activity activity, boolean up) {
        View layout = activity.findViewById(R.id.refreshLayout);
        int[] at = new int[2];
        layout.getLocationOnScreen(at);
        // The drag runs 20 px in from the layout's left edge; for a layout at y 100 that is 1000
        // px tall, top is 300 and bottom is 900.
        float x = at[0] + 20;
        float top = at[1] + layout.getHeight() * 0.2f;
        float bottom = at[1] + layout.getHeight() * 0.8f;
        // Pulling up goes from bottom to top (900 to 300 in that example), pulling down the other
        // way.
        float from = up ? bottom : top;
        float to = up ? top : bottom;
        // All four events share one downTime and are 10 ms apart, with a midway move, so the
        // layout sees one continuous drag rather than a tap.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Latest toast text in the current test, not only since the last action, so a toast from an
     * earlier step can still match.
     */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the confirm button of the last dialog shown. */
    protected static void confirm() {
        // The latest dialog must contain a view with id R.id.dialog_sure, or the click gets a null
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_sure));
    }

    /** Signs the seeded player in through the login screen. */
    protected static void signIn() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, MOBILE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login);
        // Success is judged only by LoginActivity starting MainActivity, which is not launched
        // here; on failure the last toast is given as the reason.
        if (!MainActivity.class.getName().equals(nextStarted(login))) {
            throw new AssertionError("not signed in: " + toast());
        }
    }
}
