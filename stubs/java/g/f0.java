// Stand-in for Retrofit's constructor (g.f0): builds a real Retrofit; the property api.url replaces the base URL.
package g;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class f0 {
    public final Retrofit retrofit;
    public final boolean f;

    public f0(Call.Factory callFactory, HttpUrl baseUrl, List<?> converterFactories, List<?> adapterFactories,
              Executor callbackExecutor, boolean validateEagerly) {
        String apiUrl = System.getProperty("api.url");
        Retrofit.Builder builder = new Retrofit.Builder().callFactory(callFactory)
                .baseUrl(apiUrl != null ? HttpUrl.get(apiUrl) : baseUrl)
                .callbackExecutor(callbackExecutor).validateEagerly(validateEagerly);
        for (Object factory : converterFactories) builder.addConverterFactory((Converter.Factory) factory);
        for (Object factory : adapterFactories) builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        retrofit = builder.build();
        f = validateEagerly;
    }

    public void a(Method method) {
        retrofit.create(method.getDeclaringClass());
    }
}
