/*
 * Shows the consent prompt only on first creation and stores the answer reported back through
 * ConsentObserver.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.os.Bundle;

public class ConsentHostActivity extends Activity implements ConsentObserver {

    /**
     * Stays -1 until an answer arrives.
     */
    int consentResult = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            ConsentDialog.showConsent(this);
    }

    @Override
    public void onConsentResult(int result) {
        consentResult = result;
    }
}
