/*
 * Checks the splash screen under Robolectric. It must show the version and then, once its delay
 * has passed on the paused main looper, start MainActivity and finish itself.
 */
package tech.renlatix.radiotawasol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import tech.renlatix.radiotawasol.activities.ActivitySplash;
import tech.renlatix.radiotawasol.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashShowsVersionThenOpensMainScreen() {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        TextView version = splash.get().findViewById(R.id.tvr_version_number);
        // Only the ending is checked: three spaces and then the version name, whatever text comes
        // before them.
        assertTrue(version.getText().toString().endsWith("   2.4.5"));

        // The paused looper runs posted tasks only when its clock moves. The test therefore relies
        // on the splash's delay being at most 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
