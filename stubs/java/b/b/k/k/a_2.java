// Stand-in for AppCompat's AlertDialog.Builder (b.b.k.k.a_2): a() builds the platform's AlertDialog.
package b.b.k.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static class Params {
        public Drawable d;
        public CharSequence f, h, i, l;
        public DialogInterface.OnClickListener k, n;
    }

    public final Params a = new Params();
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context).setIcon(a.d).setTitle(a.f).setMessage(a.h)
                .setPositiveButton(a.i, a.k).setNegativeButton(a.l, a.n).create();
    }
}
