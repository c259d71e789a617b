// Stand-in for Retrofit's constructor (retrofit2.Retrofit): builds a real Retrofit; the property api.url replaces the base URL.
package g;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public class Retrofit {
    public final retrofit2.Retrofit retrofit;
    public final boolean validateEagerly;

    public Retrofit(Call.Factory callFactory, HttpUrl baseUrl, List<?> converterFactories, List<?> adapterFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        String apiUrl = System.getProperty("api.url");
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder().callFactory(callFactory)
                .baseUrl(apiUrl != null ? HttpUrl.get(apiUrl) : baseUrl)
                .callbackExecutor(callbackExecutor).validateEagerly(validateEagerly);
        for (Object factory : converterFactories) builder.addConverterFactory((Converter.Factory) factory);
        for (Object factory : adapterFactories) builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        retrofit = builder.build();
        this.validateEagerly = validateEagerly;
    }

    /**
     * Creates a proxy and discards it; the real method returns and caches the method's
     * ServiceMethod.
     */
    public void loadServiceMethod(Method method) {
        retrofit.create(method.getDeclaringClass());
    }
}
