/*
 * Applies font files from the assets folder to views. The work happens in the constructors:
 * creating a SetFont with a TextView or a TabLayout sets the typeface at once, and the object is
 * not needed afterwards. The two static paths name the DIN regular and bold fonts, and other code
 * reads them too, for example the toast setup in MyApplication.
 */
package tech.renlatix.radiotawasol;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class SetFont {


    public  static String dinRegular = "fonts/din_regular.ttf";
    public static String dinBold = "fonts/din_bold.ttf";

    private Context context;

    public SetFont() {

    }

    public SetFont(Context context ,TextView textView ,String path){
        // changeFont reads this field, so it must be set before that call.
        this.context=context;
        changeFont(textView, path);
    }

    public SetFont(Context context ,TabLayout tabView ,String path){
        // The tab path receives the context as a parameter and leaves the field unset.
        setCustomFontForTab(context, tabView, path);
    }


    private void changeFont(TextView textView , String path){
        // Each call loads a new Typeface from the asset file.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),path));
    }

    private void setCustomFontForTab(Context context, TabLayout mTabLayout, String path){
        // Walk each tab view and apply the font to its text labels
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            // Each tab view must be a ViewGroup or this cast throws ClassCastException. Only
            // direct TextView children of a tab get the font, so labels nested deeper keep their
            // old typeface.
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int labelsCount = vgTab.getChildCount();
            for (int i = 0; i < labelsCount; i++) {
                View child = vgTab.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(Typeface.createFromAsset(context.getAssets(),path));
                }
            }
        }
    }


}
