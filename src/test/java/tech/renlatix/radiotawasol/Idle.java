/*
 * Polls a condition in a loop. Each round moves the main looper's clock 20 ms, so tasks posted to
 * it run, then sleeps 5 ms of real time so background threads such as network calls can post back.
 * The test fails once 20 seconds of wall time have passed.
 */
package tech.renlatix.radiotawasol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app's main looper and clock until a condition holds, as a phone would wait. */
public class Idle {

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }
}
