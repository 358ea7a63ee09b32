/*
 * A TextView whose three constructors each load fonts/din_light.otf from assets and set it as the
 * typeface. This covers creation in code and XML inflation, with or without a default style
 * attribute.
 */
package tech.renlatix.radiotawasol.customTextViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewLight extends AppCompatTextView {

    public TextViewLight(@NonNull Context context) {
        super(context);
        // Each instance loads its own Typeface from assets. If the asset is missing,
        // createFromAsset throws and view creation fails.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/din_light.otf");
        setTypeface(typeface);
    }

    public TextViewLight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/din_light.otf");
        setTypeface(typeface);

    }

    public TextViewLight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/din_light.otf");
        setTypeface(typeface);


    }

    /**
     * Adds nothing beyond the superclass drawing; the font is already set by the constructors.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
