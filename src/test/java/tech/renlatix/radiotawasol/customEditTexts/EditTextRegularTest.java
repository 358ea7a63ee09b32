/*
 * Checks that an EditTextRegular built with only a context already carries a typeface whose family
 * Robolectric records as SetFont.dinRegular. This shows the font is set at construction, with no
 * layout attributes involved.
 */
package tech.renlatix.radiotawasol.customEditTexts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.renlatix.radiotawasol.SetFont;

@RunWith(RobolectricTestRunner.class)
public class EditTextRegularTest {

    @Test
    public void setsTheRegularFont() {
        EditTextRegular editText = new EditTextRegular(RuntimeEnvironment.getApplication());
        assertEquals(SetFont.dinRegular, shadowOf(editText.getTypeface()).getFontDescription().getFamilyName());
    }
}
