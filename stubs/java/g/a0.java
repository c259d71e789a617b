// Stand-in for Retrofit's platform (g.a0): callbacks on the main looper; Retrofit adds the default factories.
package g;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

public class a0 {
    public static final a0 a = new a0();

    public Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }

    public List<Object> a(Executor callbackExecutor) {
        return List.of();
    }

    public List<Object> b() {
        return List.of();
    }

    public int c() {
        return 0;
    }

    public boolean a(Method method) {
        return method.isDefault();
    }
}
