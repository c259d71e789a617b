/*
 * A shared, stateless click listener that only cancels its dialog, whichever button was pressed.
 */
package ui.dialog;

import android.content.DialogInterface;

public class ExitCancelListener implements DialogInterface.OnClickListener {
    public static final ExitCancelListener INSTANCE = new ExitCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
