// Stand-in for Retrofit's platform (retrofit2.Platform): callbacks on the main looper; Retrofit adds the default factories.
package g;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

public class Platform {
    public static final Platform PLATFORM = new Platform();

    public Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }

    /**
     * Empty, whereas Retrofit's own platform returns its default call adapter factory.
     */
    public List<Object> defaultCallAdapterFactories(Executor callbackExecutor) {
        return List.of();
    }

    public List<Object> defaultConverterFactories() {
        return List.of();
    }

    public int defaultConverterFactoriesSize() {
        return 0;
    }

    public boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }
}
