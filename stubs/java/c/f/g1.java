// Stand-in for OneSignal's SDK (c.f.g1, push, not rebuilt): logs the start it is given.
package c.f;

import android.content.Context;
import android.util.Log;

public class g1 {
    public interface l { }

    public interface m { }

    public enum n { Notification }

    public static class f_2 {
        public Context a;
        public l b;
        public m c_4;
        public boolean g, i;
        public n j;
    }

    public static f_2 C = new f_2();

    public static f_2 d(Context context) {
        f_2 builder = new f_2();
        builder.a = context;
        return builder;
    }

    public static void a(Context context, String senderNumber, String appId) {
        Log.i("OneSignal", "init app " + appId + " sender " + senderNumber);
    }
}
