/*
 * Splash screen. It shows the version label, then reveals the two title words and the logo through
 * main-thread Handler posts at 500, 1000 and 1700 ms, each a bounce lasting 1.3 to 1.5 s. After
 * that it hands off to MainActivity and removes itself.
 */
package tech.renlatix.radiotawasol.activities;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import tech.renlatix.radiotawasol.R;
import tech.renlatix.radiotawasol.Tools;
import tech.renlatix.radiotawasol.customTextViews.TextViewBold;
import tech.renlatix.radiotawasol.customTextViews.TextViewRegular;

public class ActivitySplash extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView logo = findViewById(R.id.iv_logo);
        TextViewRegular radio = findViewById(R.id.tvr_radio);
        TextViewBold twasol = findViewById(R.id.tvb_twasol);
        TextViewRegular version = findViewById(R.id.tvr_version_number);

        // The activity is passed as both the Context and the Activity. getAppVersion already adds
        // three leading spaces, so the label and the version name come out separated.
        version.setText(getResources().getString(R.string.app_version)+ Tools.getAppVersion(this, this));

        new Handler().postDelayed(() -> {
            // Each title word is made visible only when its post runs, so it does not show in
            // place before its bounce starts.
            radio.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceInRight)
                    .duration(1300)
                    .playOn(radio);
        }, 500);

        new Handler().postDelayed(() -> {
            twasol.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceInLeft)
                    .duration(1300)
                    .playOn(twasol);
        }, 1000);

        // The logo instead becomes visible from the animation's onStart callback.
        new Handler().postDelayed(() -> YoYo.with(Techniques.BounceIn)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        logo.setVisibility(View.VISIBLE);
                    }
                })
                .duration(1500)
                .playOn(logo), 1700);


        // At 4000 ms the logo animation (1700 + 1500 = 3200 ms) has finished. Calling finish()
        // removes the splash screen, so Back does not return to it. A splash already left (Back)
        // or recreated does not start the main screen.
        new Handler().postDelayed(() -> {
            // Checked when the post runs because destroying the activity does not cancel the post.
            if (isDestroyed()) return;
            startActivity(new Intent(ActivitySplash.this, MainActivity.class));
            finish();
        }, 4000);

    }

}
