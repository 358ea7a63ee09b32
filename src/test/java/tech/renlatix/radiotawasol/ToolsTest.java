/*
 * Checks showMeThousand's format: 12500 gives 12.5k and 3000 gives 3.0k, one decimal with a k.
 */
package tech.renlatix.radiotawasol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToolsTest {

    @Test
    public void showMeThousandGivesTheNumberInThousands() {
        assertEquals("12.5k", new Tools().showMeThousand(12500));
        assertEquals("3.0k", new Tools().showMeThousand(3000));
    }
}
