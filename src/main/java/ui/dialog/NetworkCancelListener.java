/*
 * A cancel listener with its own shared instance that behaves exactly like its parent.
 */
package ui.dialog;

public class NetworkCancelListener extends ExitCancelListener {
    public static final NetworkCancelListener INSTANCE = new NetworkCancelListener();
}
