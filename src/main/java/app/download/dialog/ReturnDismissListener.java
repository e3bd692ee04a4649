/*
 * Dismisses the dialog that RecordingHelper.getDialog returns, on each click of the view this
 * listener is attached to.
 */
package app.download.dialog;

import android.view.View;

public class ReturnDismissListener implements View.OnClickListener {
    public final RecordingHelper helper;
    public ReturnDismissListener(RecordingHelper helper) {
        this.helper = helper;
    }
    @Override
    public void onClick(View v) {
        RecordingHelper.getDialog().dismiss();
    }
}
