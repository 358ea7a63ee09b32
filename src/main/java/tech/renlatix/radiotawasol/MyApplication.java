/*
 * Application entry point. It keeps a static reference to itself, then sets up the ObjectBox store
 * and styles every Toasty toast with the regular DIN font asset at text size 14.
 */
package tech.renlatix.radiotawasol;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import es.dmoral.toasty.Toasty;

import tech.renlatix.radiotawasol.db.ObjectBox;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    private static MyApplication mInstance;
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = this;

        // Application.onCreate runs before any activity is created, so the store and the toast
        // style are ready before any screen uses them.
        ObjectBox.init(this);
        customToastConfiguration();

    }

    private void customToastConfiguration() {
        Toasty.Config.getInstance().setToastTypeface(Typeface.createFromAsset(getAssets(), SetFont.dinRegular))
                .setTextSize(14).apply();
    }



}
