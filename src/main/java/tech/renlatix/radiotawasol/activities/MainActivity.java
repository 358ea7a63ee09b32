/*
 * Plays a live radio stream whose address is fetched from a remote API. onCreate hides the play
 * and reconnect buttons and starts an asynchronous Retrofit fetch. On success the response is
 * saved through Queries.insertData, a new ExoPlayer is built for its stream link, and the play
 * button appears. On failure the reconnect button appears with an error toast, and tapping it
 * repeats the fetch. The player field is shared state: each successful fetch releases and replaces
 * it, the play button toggles it, and onDestroy releases the last one.
 */
package tech.renlatix.radiotawasol.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.renlatix.radiotawasol.R;
import tech.renlatix.radiotawasol.db.EntityInformation;
import tech.renlatix.radiotawasol.db.Queries;
import tech.renlatix.radiotawasol.retrofit.ApiClient;
import tech.renlatix.radiotawasol.retrofit.interfaces.ApiInformation;

public class MainActivity extends AppCompatActivity {
    /**
     * Log tag used by the fetch's onFailure.
     */
    String TAG = "MainActivity";

    //player
    private ExoPlayer player;
    /**
     * Obtained in onCreate; taps vibrate for 200 ms on pause and contact, and 400 ms on play and
     * reconnect.
     */
    private Vibrator vibe;

    /**
     * Holds the activity itself, so the anonymous Callback can pass it to ExoPlayer and Toasty
     * where `this` would mean the callback.
     */
    private Context context;

    //Live stream link
    private String streamUrl1 = "http://media-ice.musicradio.com/ClassicFMMP3";
    private String streamUrl2 = "http://media-ice.musicradio.com/ClassicFM";
    private String streamUrl3 = "http://icecast.thisisdax.com/BigTop40MP3";

    /**
     * Lottie tower animation, kept in step with playback by the play button.
     */
    private LottieAnimationView tower;
    private ImageButton playPauseButton;
    private ImageButton sleepTimer;
    private ImageButton reconnectButton;

    private LinearLayout contactUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main);

        context = this;

        //Vibration
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        //fetch the stream info and init the player
        getFreshData();

        // tower animation
        tower = findViewById(R.id.lottie);

        //Play Button
        playPauseButton = findViewById(R.id.ib_listen);
        // Kept hidden until a fetch succeeds, because the click handler dereferences player, which
        // only prepareExoPlayer assigns.
        playPauseButton.setVisibility(View.INVISIBLE);
        playPauseButton.setOnClickListener(v -> {
            // The toggle reads the player's own state instead of a separate flag, and swaps the
            // background to show the action the next tap will take.
            if (player.isPlaying()) {
                //Pause the stream
                v.setBackground(getResources().getDrawable(R.drawable.vector_play));
                player.pause();
                vibe.vibrate(200);
                tower.pauseAnimation();

            } else {
                //Start the stream.
                v.setBackground(getResources().getDrawable(R.drawable.vector_pause));
                player.play();
                vibe.vibrate(400);
                tower.playAnimation();
                // Set after playAnimation so the tower keeps looping for up to 1000 repeats while
                // the stream plays.
                tower.setRepeatCount(1000);
            }
        });

        //Reconnect button
        reconnectButton = findViewById(R.id.ib_reconnect);
        // Shown only by buttonsState(false), after a fetch fails.
        reconnectButton.setVisibility(View.INVISIBLE);
        reconnectButton.setOnClickListener(v -> {
            vibe.vibrate(400);
            // Each tap starts a new fetch. On success, prepareExoPlayer releases the earlier player
            // and assigns a new one to the field.
            getFreshData();
        });

        //Contact US
        contactUs = findViewById(R.id.ll_contactUs);
        contactUs.setOnClickListener(v -> {
            vibe.vibrate(200);
            startActivity(new Intent(this, ActivitySocialMedia.class));
        });
        // Shakes the contact row once, starting 3000 ms after onCreate and lasting 1500 ms.
        YoYo.with(Techniques.Shake)
                .delay(3000)
                .duration(1500)
                .playOn(contactUs);
    }

    /**
     * Releases any earlier player before building a new one, so only one player holds the stream.
     * A live target offset of 1000 ms keeps playback about one second behind the live edge, and a
     * max speed of 1.02 lets it speed up by at most 2% to catch up. prepare() only loads the
     * stream; sound starts when the play button calls play().
     */
    private void prepareExoPlayer(String streamUrl) {
        //init Exoplayer2
        if (player != null) player.release();
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context).setLiveTargetOffsetMs(1000)).build();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(streamUrl)
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder()
                        .setMaxPlaybackSpeed(1.02f)
                        .build())
                .build();
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    /**
     * Starts the request with enqueue, so onCreate continues at once. The callback uses
     * playPauseButton and reconnectButton, which onCreate assigns after this call.
     */
    private void getFreshData() {
        ApiInformation apiService =
                ApiClient.getClient().create(ApiInformation.class);
        Call<EntityInformation> call = apiService.getData();
        call.enqueue(new Callback<EntityInformation>() {
            @Override
            public void onResponse(Call<EntityInformation> call, Response<EntityInformation> response) {
                // A failed status or empty body is a failure: the reconnect button and toast show.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    // Sends bad responses down the same path as network errors. The IOException is
                    // never null, so onFailure's guard lets it through.
                    onFailure(call, new IOException("Unsuccessful response: " + response));
                    return;
                }
                //Success
                Queries.insertData(response.body());
                // The stream_link field of the saved body becomes the player's URI.
                prepareExoPlayer(response.body().getStream_link());
                //enable buttons
                buttonsState(true);
                //show toast of success
                Toasty.success(context, "تم الحصول على البث الراديوي", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<EntityInformation> call, Throwable t) {
                // A null throwable does nothing, so the buttons keep their current visibility.
                if (t != null) {
                    Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                    //disable buttons
                    buttonsState(false);

                    //show toast
                    Toasty.error(context, getResources().getString(R.string.toast_json_not_successful), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * With true, play is shown and reconnect is hidden. With false, only reconnect is shown and
     * play keeps its visibility. So after a success followed by a failed reconnect, both buttons
     * are visible and the earlier player remains usable.
     */
    private void buttonsState(boolean state) {
        if (state) {
            playPauseButton.setVisibility(View.VISIBLE);
            reconnectButton.setVisibility(View.INVISIBLE);
        } else {
            reconnectButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //clear the player's media to stop the stream, then release the player
        if (player != null) {
            // Clears the media item first so the stream stops before the player is released.
            player.clearMediaItems();
            player.release();
        }
    }
}
