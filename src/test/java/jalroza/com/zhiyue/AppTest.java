package jalroza.com.zhiyue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import bookserver.BookServer;
import jalroza.com.zhiyue.activity.SaxchooseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stub book server, started once in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test in a class. Tests read its users map to check what the app changed on
     * the server.
     */
    protected static BookServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BookServer.start();
    }

    /** Runs the main looper until the condition holds (calls answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Deadline of 15 s. Each pass runs 20 ms of main-looper time, then sleeps 10 ms so network
        // threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception thrown by the condition fails the test at once and does not wait out
            // the deadline.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(TextView view, String text) {
        waitFor(() -> text.equals(view.getText().toString()));
    }

    /** Lays a list out tall enough to hold all its rows. */
    protected static void layoutTall(View view) {
        // An exact height of 20000 px makes a ListView create a child for every row, so tests can
        // use getChildAt(n).
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 20000);
    }

    protected static void click(View view) {
        view.performClick();
        // Runs work the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity this one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, final Class<T> type) {
        // An array holds the intent because a lambda may only capture effectively final locals.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // setup() takes the new activity through create, start and resume.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** A first launch: the launcher, then 男生 or 女生 on SaxchooseActivity; returns the new account. */
    protected static BookServer.User signUp(boolean man) {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        SaxchooseActivity choose = next(launcher, SaxchooseActivity.class);
        click(choose.findViewById(man ? R.id.ll_man : R.id.ll_woman));
        next(choose, MainActivity.class);
        // The app's uid is the decimal key of the new user in server.users. parseInt throws if it
        // is not numeric.
        return server.users.get(Integer.parseInt(MyApplication.uid));
    }
}
