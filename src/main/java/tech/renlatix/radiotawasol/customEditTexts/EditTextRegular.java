/*
 * An EditText that applies the typeface at the asset path SetFont.dinRegular. Each of its three
 * constructors calls setCustomFont, so the font applies whether the view is built in code or
 * inflated from XML.
 */
package tech.renlatix.radiotawasol.customEditTexts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import tech.renlatix.radiotawasol.SetFont;

public class EditTextRegular extends AppCompatEditText {
    public EditTextRegular(Context context) {
        super(context);
        setCustomFont();
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont();
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont();
    }

    private void setCustomFont() {
        // In the layout editor preview isInEditMode() is true, so no asset is loaded and the
        // preview shows the default typeface.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), SetFont.dinRegular));
        }
    }
}
