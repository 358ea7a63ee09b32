/*
 * Contact screen shown in a resized window. It loads one EntityInformation record from Queries,
 * fills the phone and website text from it, and sends every tap through a single onClick switch
 * that opens Facebook, Instagram, Telegram, email, the website or a phone call. A missing link or
 * a missing handler app ends in a "coming soon" warning toast. An entrance animation posted 500 ms
 * after onCreate reveals the views in a staggered order. Every onResume resizes the window to 90%
 * by 70% of the display.
 */
package tech.renlatix.radiotawasol.activities;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import es.dmoral.toasty.Toasty;

import tech.renlatix.radiotawasol.R;
import tech.renlatix.radiotawasol.Tools;
import tech.renlatix.radiotawasol.customTextViews.TextViewRegular;
import tech.renlatix.radiotawasol.db.EntityInformation;
import tech.renlatix.radiotawasol.db.Queries;

/**
 * The activity is its own click listener, so one switch keyed on view id handles all eight tap
 * targets registered in onCreate.
 */
public class ActivitySocialMedia extends AppCompatActivity implements View.OnClickListener {

    private ImageView logo, facebook, instagram, telegram, email;
    private RelativeLayout phone1, phone2;
    private TextViewRegular website, phone1Text, phone2Text;
    private LinearLayout socialMediaLine;

    /**
     * Read once in onCreate; every click handler then uses this same object.
     */
    private EntityInformation info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);

        // The lines that follow call methods on info, so a null result here ends in a
        // NullPointerException.
        info = Queries.getData();

        logo = findViewById(R.id.iv_logo);
        socialMediaLine = findViewById(R.id.ll_social_media);
        facebook = findViewById(R.id.iv_facebook);
        instagram = findViewById(R.id.iv_instagram);
        telegram = findViewById(R.id.iv_telegram);
        email = findViewById(R.id.iv_email);
        phone1 = findViewById(R.id.rl_phone1);
        phone2 = findViewById(R.id.rl_phone2);
        phone1Text = findViewById(R.id.tvr_phoneNum1);
        phone2Text = findViewById(R.id.tvr_phoneNum2);
        website = findViewById(R.id.tvr_website);

        phone1Text.setText(info.getPhone1());
        phone2Text.setText(info.getPhone2());
        website.setText(info.getWebsite());

        logo.setOnClickListener(this);
        facebook.setOnClickListener(this);
        instagram.setOnClickListener(this);
        telegram.setOnClickListener(this);
        email.setOnClickListener(this);
        phone1.setOnClickListener(this);
        phone2.setOnClickListener(this);
        website.setOnClickListener(this);

        startAnimation();

    }


    @Override
    public void onClick(View view) {
        // Switching on R.id values works only because they are compile-time constants in an app
        // module.
        switch (view.getId()) {
            case R.id.iv_logo: {
                // A logo tap plays a 1.5 s Hinge animation on the logo.
                YoYo.with(Techniques.Hinge)
                        .duration(1500)
                        .playOn(logo);
            }
            break;
            case R.id.iv_facebook:
                if (info.getFacebook() != null && !info.getFacebook().isEmpty()) {
                    String facebookUrl = info.getFacebook().replace("https://www.facebook.com/", "");
                    Intent intent;

                    // Try the Facebook app first, fall back to the browser
                    try {
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // fb: scheme, and that exception triggers the browser fallback.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + facebookUrl));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/" + facebookUrl));
                        startActivity(intent);
                    }
                } else {
                    Toasty.warning(this, getResources().getString(R.string.toast_coming_soon), Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.iv_instagram:

                Intent instagramIntent;

                try {
                    // A null link is turned into the same exception a missing app would raise, so
                    // both cases share the warning toast.
                    if (info.getInstagram() == null) throw new ActivityNotFoundException("No Instagram link");
                    instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getInstagram()));
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    Toasty.warning(this, getResources().getString(R.string.toast_coming_soon), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.iv_telegram:
                Intent telegramIntent;
                try {
                    // Null handling works the same way as for Instagram.
                    if (info.getTelegram() == null) throw new ActivityNotFoundException("No Telegram link");
                    telegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getTelegram()));
                    startActivity(telegramIntent);
                } catch (ActivityNotFoundException e) {
                    Toasty.warning(this, getResources().getString(R.string.toast_coming_soon), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.iv_email:
                try {
                    // ACTION_SEND with text/plain matches any app that accepts shared text, not
                    // only mail apps. The chooser shows them with an empty title.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);

                    sendIntent.setType("text/plain");
                    // EXTRA_EMAIL expects an array of addresses, so the single stored address is
                    // wrapped in one.
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{info.getEmail()});
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(sendIntent, ""));
                } catch (ActivityNotFoundException e) {
                    Toasty.warning(this, getResources().getString(R.string.toast_coming_soon), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.rl_phone1:
                // Tools.makePhoneCall requests CALL_PHONE first, and this activity serves as the
                // Activity it needs.
                Tools.makePhoneCall(this, info.getPhone1());
                break;
            case R.id.rl_phone2:
                Tools.makePhoneCall(this, info.getPhone2());
                break;

            case R.id.tvr_website:
                try {
                    String url = "https://" + info.getWebsite();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toasty.warning(this, getResources().getString(R.string.toast_coming_soon), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;

        }
    }

    /**
     * Runs once, 500 ms after onCreate. The logo and both phone rows bounce in together over 1 s,
     * and the social row appears when the phone2 animation ends. Email, Telegram, Instagram and
     * Facebook follow after delays of 700, 800, 900 and 1000 ms. The website's zoom starts at 1500
     * ms, but the website is made visible only when Facebook's animation ends at 1000 + 1100 =
     * 2100 ms, 600 ms into the zoom.
     */
    private void startAnimation() {
        // The no-argument Handler uses the looper of the current thread, which is the main thread
        // here, so the views are touched on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.BounceInDown)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                logo.setVisibility(View.VISIBLE);
                            }
                        })
                        .duration(1000)
                        .playOn(logo);

                YoYo.with(Techniques.BounceInLeft)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                phone1.setVisibility(View.VISIBLE);
                            }
                        })
                        .duration(1000)
                        .playOn(phone1);
                YoYo.with(Techniques.BounceInRight)
                        .onStart(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                phone2.setVisibility(View.VISIBLE);
                            }
                        })
                        .onEnd(animator -> socialMediaLine.setVisibility(View.VISIBLE))
                        .duration(1000)
                        .playOn(phone2);
                YoYo.with(Techniques.BounceInLeft)
                        .delay(700)
                        .duration(1100)
                        .playOn(email);

                YoYo.with(Techniques.BounceInLeft)
                        .delay(800)
                        .duration(1100)
                        .playOn(telegram);
                YoYo.with(Techniques.BounceInLeft)
                        .delay(900)
                        .duration(1100)
                        .playOn(instagram);
                YoYo.with(Techniques.BounceInLeft)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                website.setVisibility(View.VISIBLE);
                            }
                        })
                        .delay(1000)
                        .duration(1100)
                        .playOn(facebook);

                YoYo.with(Techniques.ZoomInDown)
                        .delay(1500)
                        .duration(1500)
                        .playOn(website);
            }
        }, 500);
    }

    /**
     * Sets the window to 90% of the display width and 70% of its height and centres it. For
     * example, a 1080×2340 display gives a 972×1638 window. Casting to int drops the fraction.
     */
    private void resizeDialog() {
        Window window = getWindow();
        Point size = new Point();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = (int) (size.x * 0.90);
            int height = (int) (size.y * 0.70);
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, so the window is sized again each time the
        // screen returns to the front.
        resizeDialog();

        super.onResume();

    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish(). It uses no enter animation and plays
        // on_activity_finish on the screen that is leaving.
        overridePendingTransition(0, R.anim.on_activity_finish);
    }
}
