// Stand-in for Retrofit's checks (retrofit2.Utils).
package g;

public final class Utils {
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }

    /**
     * Retrofit also rejects generic interfaces here.
     */
    public static void validateServiceInterface(Class<?> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
