/*
 * Stateless helpers used across the app: timestamp formatting, HTML-to-Spanned conversion,
 * time-based notification ids, the app version label, view animations, hiding the keyboard,
 * thousands formatting, custom toasts, and phone calls placed only after Dexter has handled the
 * CALL_PHONE permission. Every method except showMeThousand is static.
 */
package tech.renlatix.radiotawasol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.Locale;

public class Tools {

    /**
     * Takes seconds since the epoch as a decimal string and multiplies by 1000 to get
     * milliseconds. A non-numeric string throws NumberFormatException. The date uses the device's
     * default time zone, so "0" gives 1970-01-01 in UTC.
     */
    public static String parseTimeStamp(String timestamp) {
        long time = Long.parseLong(timestamp);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        return DateFormat.format("yyyy-MM-dd", cal).toString();
    }

    /**
     * Same conversion as above, but the caller supplies the DateFormat pattern, for example "dd/MM
     * HH:mm".
     */
    public static String parseTimeStamp(String timestamp , String format) {
        long time = Long.parseLong(timestamp);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        return DateFormat.format(format, cal).toString();
    }

    public static Spanned getCleanString(String str) {
        Spanned htmlStr = null;
        // Null becomes an empty SpannableString, so callers can pass the result straight to a
        // TextView.
        if (str == null) {
            htmlStr = new SpannableString("");
        } else {
            // The overload that takes flags exists only from Android N. Older releases fall back
            // to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlStr = Html.fromHtml(str ,Html.FROM_HTML_MODE_LEGACY);
            } else {
                htmlStr = Html.fromHtml(str);
            }
        }
        return htmlStr;
    }

    /**
     * Get different notification id
     *
     * @return notification id derived from the current time
     */
    public static int getDifferentNotificationId() {
        // The remainder keeps the value below Integer.MAX_VALUE, so the cast never produces a
        // negative id. Two calls within the same millisecond get the same id.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    /**
     * Get App Version
     *
     * @return App Version
     */
    public static String getAppVersion(Context context, Activity activity) {
        // Stays empty if the package lookup fails. On success the name gets three leading spaces
        // so it can be appended directly to a label, for example label + "   1.0".
        String versionName = "";
        try {
            // Looks up the activity's own package. Flags 0 requests no extra package details.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0);
            versionName = "   " + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * add an Animation using Animation Resource File
     *
     * @param context   Activity Context
     * @param view      view to apply animation
     * @param anim_file xml animation resource file
     */
    public static void addAnimation(Context context, View view, int anim_file) {
        Animation animation = AnimationUtils.loadAnimation(context, anim_file);
        // startAnimation replaces any animation already running on the view.
        view.startAnimation(animation);
    }


    /**
     * hide Keyboard programmatically
     *
     * @param activity the activity
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            // The keyboard is hidden using the focused view's window token. With nothing focused
            // there is no token, so nothing happens.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }


    /**
     * The number in thousands with one decimal: 12500 gives "12.5k", 3000 gives "3.0k".
     */
    public String showMeThousand(int number) {
        // Values below 1000 also get the k suffix, and negatives keep their sign: 500 gives
        // "0.5k", -1500 gives "-1.5k".
        return String.format(Locale.ENGLISH, "%.1fk", number / 1000.0);
    }

    public static void customToast(Context context,String message
            ,Drawable icon ,int color,int textColor){
        // Shown for Toast.LENGTH_LONG with the caller's icon, background colour and text colour.
        Toasty.custom(context, message, icon, color, textColor, Toast.LENGTH_LONG, true, true).show();
    }

    /**
     * check phone call Permission and make Phone Call Intent
     */
    public static void makePhoneCall(final Context context, final String phoneNumber) {
        // The context is cast to Activity, so callers must pass an Activity or a
        // ClassCastException is thrown. Dexter asks the user if needed, then calls one of the
        // three listener methods below.
        Dexter.withActivity( (Activity)context)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Log.e("TAG:", "Permission Granted");
                        // ACTION_CALL dials straight away without opening the dialer screen, which
                        // is why CALL_PHONE must be granted first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Log.e("TAG:", "Permission Denied");
                        // On denial no call is placed; only a short error toast appears.
                        Toasty.error(context ,context.getResources().getString(R.string.turn_on_call_permission),Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        Log.e("TAG:", "Permission Rationale Should Be Shown");
                        // The rationale callback is handed, with its permission and token, to a
                        // listener built from Dexter's dialog builder with an Arabic title,
                        // message and button text.
                        DialogOnDeniedPermissionListener.Builder builder = DialogOnDeniedPermissionListener.Builder
                                .withContext(context)
                                .withTitle("تصاريح الأتصال")
                                .withMessage("يجب أعطاء التصريح للتطبيق بأجاء المكالمات")
                                .withButtonText("موافق")
                                .withIcon(R.drawable.vector_home);


                        builder.build().onPermissionRationaleShouldBeShown(permission, token);

                    }
                }).check();
    }
}
