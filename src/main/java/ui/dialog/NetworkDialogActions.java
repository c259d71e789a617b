/*
 * Starts the system wireless-settings screen from the given activity and leaves the dialog and
 * button arguments unused.
 */
package ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class NetworkDialogActions {
    public static void openSettings(Activity activity, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
