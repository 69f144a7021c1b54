/*
 * Callback through which a host receives the consent answer as an integer.
 */
package com.pelvavio.facecam;

public interface ConsentObserver {
    void onConsentResult(int result);
}
