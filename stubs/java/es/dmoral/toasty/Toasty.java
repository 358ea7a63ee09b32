package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library, which no reachable registry serves: only the members this app
 * calls. Each call returns a real Toast that shows the message in a rounded box, coloured by its
 * kind, in the typeface and text size set through Config.
 */
public class Toasty {

    private static Typeface currentTypeface;
    private static int currentTextSize = 16;

    /**
     * success, error and warning pass no icon and withIcon false, so these toasts show text only.
     * In the Toasty library the same three calls show an icon by default.
     */
    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, null, Color.parseColor("#388E3C"), Color.WHITE, duration, false, true);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, null, Color.parseColor("#D32F2F"), Color.WHITE, duration, false, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, null, Color.parseColor("#FFB300"), Color.BLACK, duration, false, true);
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int textColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding * 2);
        background.setColor(shouldTint ? tintColor : Color.DKGRAY);
        layout.setBackground(background);

        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize);
        if (currentTypeface != null) text.setTypeface(currentTypeface);
        text.setPadding(padding, 0, padding, 0);
        layout.addView(text);

        toast.setView(layout);
        return toast;
    }

    /** Typeface and text size of the toasts made after apply(). */
    public static class Config {
        private Typeface typeface = currentTypeface;
        private int textSize = currentTextSize;

        public static Config getInstance() {
            return new Config();
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        public void apply() {
            currentTypeface = typeface;
            currentTextSize = textSize;
        }
    }
}
