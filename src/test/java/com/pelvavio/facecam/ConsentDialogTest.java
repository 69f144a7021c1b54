/*
 * Checks under Robolectric that each consent answer reaches a recreated host.
 */
package com.pelvavio.facecam;

import static android.content.DialogInterface.*;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest {

    @Test
    public void eachAnswerReachesHost() {
        // Only three buttons are clicked; the fourth pass cancels instead.
        int[] buttons = {BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE, 0};
        for (int i = 0; i < 4; i++) {
            // Recreating checks that restored state doesn't add a second dialog fragment.
            ConsentHostActivity host = Robolectric.buildActivity(ConsentHostActivity.class).setup().recreate().get();
            assertEquals(1, host.getFragmentManager().getFragments().size());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (i < 3) dialog.getButton(buttons[i]).performClick();
            else dialog.cancel();
            // Runs queued main-thread work so the result lands before the check.
            ShadowLooper.idleMainLooper();
            // Expected codes: positive 0, neutral 1, negative 2, and cancel also 2, since min(3,
            // 2) is 2.
            assertEquals(Math.min(i, 2), host.consentResult);
        }
    }
}
