/*
 * Shows a three-button consent prompt as a DialogFragment and reports the user's choice to the
 * host activity as an int code through ConsentObserver.onConsentResult. The host is captured as
 * the observer in onAttach and released in onDetach, and every button listener reads that field
 * through the fragment at click time. The codes are 0 for the positive button, 1 for neutral, and
 * 2 for both the negative button and cancellation.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import com.rewsat.faceswap.R;

public class ConsentDialog extends DialogFragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    ConsentObserver observer;

    public static void showConsent(ConsentHostActivity host) {
        FragmentManager fm = host.getFragmentManager();
        DialogFragment dlgConsent = new ConsentDialog();
        // The "dlgConsent" tag names the fragment in the host's FragmentManager. onAttach and
        // onCreateDialog run only after show commits the transaction.
        dlgConsent.show(fm, "dlgConsent");
    }

    @Override
    public void onAttach(Activity host){
        super.onAttach(host);
        // Make sure the host Activity implements the proper Observer interface
        if (!(host instanceof ConsentObserver))
            throw new ClassCastException(
                "Activity must implement ConsentObserver");

        // The instanceof check above guarantees this cast succeeds.
        observer = (ConsentObserver)host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or outside touch yields the same code 2 as the negative button, so the
        // observer cannot tell the two apart.
        super.onCancel(dialog);
        // Notify the observer that the dialog was cancelled
        observer.onConsentResult(2);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Resources res = activity.getResources();

        // Define our text
        String consentMsgText = res.getString(R.string.msg_consent);
        String yesButtonText = res.getString(R.string.but_consent_yes);
        String moreButtonText = res.getString(R.string.but_consent_more);
        String noButtonText = res.getString(R.string.but_consent_no);

        // Build the dialog itself
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        // Each listener holds this fragment rather than the observer, so it sees whatever observer
        // is set when the click happens.
        b.setMessage(consentMsgText)
                .setPositiveButton(yesButtonText, new PositiveListener(this))
                .setNeutralButton(moreButtonText, new NeutralListener(this))
                .setNegativeButton(noButtonText, new NegativeListener(this));

        return b.create();
    }

    @Override
    public void onDetach() {
        // Clearing the reference stops the fragment from holding on to the activity after detach.
        observer = null;
        super.onDetach();
    }

    /**
     * The which argument goes unused because each button gets its own listener that always sends a
     * fixed code.
     */
    record PositiveListener(ConsentDialog dialog) implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface d, int which) {
            dialog.observer.onConsentResult(0);
        }
    }

    record NeutralListener(ConsentDialog dialog) implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface d, int which) {
            dialog.observer.onConsentResult(1);
        }
    }

    record NegativeListener(ConsentDialog dialog) implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface d, int which) {
            dialog.observer.onConsentResult(2);
        }
    }
}
