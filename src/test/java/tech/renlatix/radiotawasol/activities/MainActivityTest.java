/*
 * End-to-end Robolectric tests of the main screen against a local StationServer. Each test writes
 * a small details file, starts the server on a free port and points ApiClient at it through the
 * system property, so MainActivity's request travels over real HTTP. One test follows the details
 * into storage and the player, then checks play and pause. The others make the request fail,
 * through a stopped server or a path that answers with an error, and check the reconnect button,
 * which fetches again.
 */
package tech.renlatix.radiotawasol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

import station.StationServer;
import tech.renlatix.radiotawasol.Idle;
import tech.renlatix.radiotawasol.R;
import tech.renlatix.radiotawasol.db.Queries;
import tech.renlatix.radiotawasol.retrofit.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Path information;
    private StationServer server;
    private int port;

    @Before
    public void startServer() throws Exception {
        // A fresh temporary file for each test. The server rereads it on every request.
        information = Files.createTempFile("information", ".json");
        // Only phone1 and a relative stream_link are given. The server rewrites /live into an
        // absolute link to itself, and the test expects that absolute link back.
        Files.writeString(information, "{\"phone1\": \"0111\", \"stream_link\": \"/live\"}");
        // Port 0 lets the system pick a free port, which port() reads back.
        server = new StationServer(0, information);
        port = server.port();
        // Set before any activity is built, so ApiClient sees a changed URL and rebuilds its
        // client for this port.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + port + "/");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Files.delete(information);
    }

    @Test
    public void detailsArriveThenPlayAndPause() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ImageButton play = activity.findViewById(R.id.ib_listen);
        LottieAnimationView tower = activity.findViewById(R.id.lottie);
        // Robolectric leaves the window's visibility GONE: tell the view it shows, as a phone does
        tower.onVisibilityAggregated(true);
        // The play button shows once the details have arrived. The Lottie composition also loads
        // asynchronously, so the test waits for both.
        Idle.until(() -> play.getVisibility() == View.VISIBLE && tower.getComposition() != null);

        String streamLink = "http://localhost:" + port + "/live";
        // The stored record holds the absolute link the server wrote, which shows the answer was
        // saved through Queries.
        assertEquals(streamLink, Queries.getData().getStream_link());
        assertEquals("0111", Queries.getData().getPhone1());
        // The success toast is compared with its literal text rather than a string resource.
        assertEquals("تم الحصول على البث الراديوي", ShadowToast.getTextOfLatestToast());
        ExoPlayer player = player(activity);
        // The player is already set to the stored stream link before any tap.
        assertEquals(streamLink, player.getCurrentMediaItem().localConfiguration.uri.toString());

        // The first tap starts playback: the button switches to the pause drawable, the tower
        // animates and the phone vibrates for 400 ms.
        play.performClick();
        assertEquals(R.drawable.vector_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        assertTrue(tower.isAnimating());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(400, shadowOf(vibrator).getMilliseconds());

        // Robolectric's audio plays faster than real time and the stream may rebuffer: tap again
        // the moment the player plays
        AtomicBoolean tappedWhilePlaying = new AtomicBoolean();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // getAndSet makes only the first change into playing tap the button; later changes
                // after rebuffering are ignored.
                if (isPlaying && !tappedWhilePlaying.getAndSet(true)) play.performClick();
            }
        });
        Idle.until(tappedWhilePlaying::get);
        // No player error means the streamed WAV was accepted and played.
        assertNull(player.getPlayerError());
        assertEquals(R.drawable.vector_play, shadowOf(play.getBackground()).getCreatedFromResId());
        // The second tap pauses by clearing playWhenReady, restores the play drawable and stops
        // the animation.
        assertFalse(player.getPlayWhenReady());
        assertFalse(tower.isAnimating());

        // Ending the lifecycle must release the player, so its playlist is empty and it rests in
        // the idle state.
        controller.pause().stop().destroy();
        assertEquals(0, player.getMediaItemCount());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState()); // released
    }

    @Test
    public void serverDownShowsReconnectWhichFetchesAgain() throws Exception {
        // Stopping the server before the activity exists makes the first request fail to connect.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageButton play = activity.findViewById(R.id.ib_listen);
        ImageButton reconnect = activity.findViewById(R.id.ib_reconnect);
        Idle.until(() -> reconnect.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.toast_json_not_successful), ShadowToast.getTextOfLatestToast());
        // After a failure only reconnect is offered; play stays invisible.
        assertEquals(View.INVISIBLE, play.getVisibility());

        // A new server on the same port, because the base URL still names it. The property is
        // unchanged, so the cached client is reused.
        server = new StationServer(port, information);
        reconnect.performClick();
        Idle.until(() -> play.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, reconnect.getVisibility());
    }

    @Test
    public void errorStatusShowsReconnect() throws Exception {
        // No context is served under /missing/, so the built-in HTTP server answers with an error
        // status. The app must treat that the same as no connection.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + port + "/missing/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageButton reconnect = activity.findViewById(R.id.ib_reconnect);
        Idle.until(() -> reconnect.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.toast_json_not_successful), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads MainActivity's private player field by reflection. Renaming that field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static ExoPlayer player(MainActivity activity) throws ReflectiveOperationException {
        Field field = MainActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        return (ExoPlayer) field.get(activity);
    }
}
