/*
 * Runs the splash and follows the intent it started into MainActivity. It waits until either the
 * play or the reconnect button shows, then prints each screen's visible views and every toast
 * shown. It asserts nothing; its output is the text and button names found by a depth-first walk
 * of the view tree.
 */
package tech.renlatix.radiotawasol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tech.renlatix.radiotawasol.activities.ActivitySplash;
import tech.renlatix.radiotawasol.activities.MainActivity;

/**
 * Starts the app as its host does and prints what its screens show. Not part of the tests: the
 * README's start command runs it against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        print(splash);

        // MainActivity is built from the exact intent the splash started, so it receives whatever
        // that intent carries.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Either button appearing means the details request has finished: play shows on success,
        // reconnect on failure.
        Idle.until(() -> main.findViewById(R.id.ib_listen).isShown() || main.findViewById(R.id.ib_reconnect).isShown());
        print(main);
        for (Toast toast : shadowOf(main.getApplication()).getShownToasts()) {
            System.out.println("== toast");
            print(toast.getView());
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree, even if its
        // children are set visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ImageButton || view instanceof Button || view.hasOnClickListeners()) {
            System.out.println("button: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
