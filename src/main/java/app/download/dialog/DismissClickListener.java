/*
 * Dialog button listener with an empty body, so a click runs no code of its own.
 */
package app.download.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
