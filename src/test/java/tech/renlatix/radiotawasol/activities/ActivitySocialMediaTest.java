/*
 * Robolectric tests of the screen that shows the stored station details. Each test stores a record
 * through Queries first, then builds the activity, which reads that record when it is created. The
 * tests cover the delayed reveal and the window size. They also cover link buttons, which open a
 * handling app or show a coming-soon toast when the link is missing. Finally they cover the phone
 * rows, which dial only once Dexter reports CALL_PHONE as granted.
 */
package tech.renlatix.radiotawasol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import tech.renlatix.radiotawasol.R;
import tech.renlatix.radiotawasol.db.EntityInformation;
import tech.renlatix.radiotawasol.db.Queries;

@RunWith(RobolectricTestRunner.class)
public class ActivitySocialMediaTest {

    /**
     * Runs before every test. A later insert replaces the stored record, so this one is what each
     * new activity shows unless a test inserts again.
     */
    @Before
    public void storeDetails() {
        // Facebook, both phones and the website are set; Instagram, Telegram, email, frequency and
        // stream are null. The dial tests expect the numbers 0770 and 0780.
        Queries.insertData(new EntityInformation(0, "https://www.facebook.com/radiotawasol", null, null,
                "0770", "0780", null, null, null, "www.example.com"));
    }

    @Test
    public void showsStoredDetailsRevealedInAResizedWindow() {
        Activity activity = Robolectric.buildActivity(ActivitySocialMedia.class).setup().get();
        assertEquals("0770", ((TextView) activity.findViewById(R.id.tvr_phoneNum1)).getText().toString());
        assertEquals("0780", ((TextView) activity.findViewById(R.id.tvr_phoneNum2)).getText().toString());
        assertEquals("www.example.com", ((TextView) activity.findViewById(R.id.tvr_website)).getText().toString());
        // Before the looper runs, the website text is already filled in but still hidden; the
        // views appear only after the delayed reveal.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvr_website).getVisibility());

        // Three seconds of looper time lets the posted reveal run. After it, the logo, both phone
        // rows, the social media row and the website must all be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int id : new int[]{R.id.iv_logo, R.id.rl_phone1, R.id.rl_phone2, R.id.ll_social_media, R.id.tvr_website}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(display);
        // The window is sized to 90% of the display width and 70% of its height, cut to int. For
        // example, a 1000 by 2000 display gives 900 by 1400.
        assertEquals((int) (display.x * 0.90), activity.getWindow().getAttributes().width);
        assertEquals((int) (display.y * 0.70), activity.getWindow().getAttributes().height);
    }

    @Test
    public void linksOpenThePageOrSayComingSoon() {
        // With checkActivities on, starting an intent that no activity resolves throws. Each link
        // must therefore be registered with handled before it is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(ActivitySocialMedia.class).setup().get();
        // With only this web link handled, the facebook click must start a view of it. The URI
        // compared is this one, not the stored https address.
        Intent browser = handled("http://facebook.com/radiotawasol");
        activity.findViewById(R.id.iv_facebook).performClick();
        assertEquals(browser.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // Once an app also takes the fb page link, the same click must start that link instead. So
        // the app link wins whenever something resolves it.
        Intent facebookApp = handled("fb://page/radiotawasol");
        activity.findViewById(R.id.iv_facebook).performClick();
        assertEquals(facebookApp.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // An all-null record replaces the stored one, so the new activity has no link for any of
        // the three buttons.
        Queries.insertData(new EntityInformation());
        activity = Robolectric.buildActivity(ActivitySocialMedia.class).setup().get();
        for (int id : new int[]{R.id.iv_facebook, R.id.iv_instagram, R.id.iv_telegram}) {
            // Reset so that the toast checked belongs to this click and not to the previous one.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            // A missing link must start nothing and show only the coming-soon string.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(activity.getString(R.string.toast_coming_soon), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void grantedPhoneCallDials() {
        // CALL_PHONE is granted before the activity exists, so the tap on the first phone row
        // leads straight to a call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity activity = Robolectric.buildActivity(ActivitySocialMedia.class).setup().get();
        activity.findViewById(R.id.rl_phone1).performClick();
        // Dexter delivers its answer through the main looper, so the call intent exists only after
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The first row's number is called directly with ACTION_CALL and a tel URI.
        assertEquals("tel:0770", call.getDataString());
    }

    @Test
    public void deniedPhoneCallShowsToastAndDialsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(ActivitySocialMedia.class).setup().get();
        activity.findViewById(R.id.rl_phone2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The permission is not granted, so the tap starts Dexter's own activity. Its intent is
        // used below to build that activity by hand.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // Turned off before building DexterActivity, because its permission request starts the
        // system dialog's intent, which nothing here resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        DexterActivity asker = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Robolectric keeps one queue of started intents for the whole app. The dialog's intent is
        // taken off here, or the final null check would see it.
        shadowOf(asker).getNextStartedActivity(); // the system's permission dialog
        // Answers the request as a user who refuses; Dexter then reports the denial through the
        // main looper, which idle runs.
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // A refusal must end in the turn-on-call-permission toast and no call intent at all.
        assertEquals(activity.getString(R.string.turn_on_call_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Lets an app on the phone take a link. */
    private static Intent handled(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Any package and activity name will do: the shadow package manager only needs an entry
        // for an equal intent. The returned intent's data is what a click is expected to start.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.viewer";
        app.activityInfo.name = "org.example.viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
        return intent;
    }
}
