// Stand-in for Retrofit's checks (g.j0).
package g;

public final class j0 {
    public static <T> T a(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }

    public static void a(Class<?> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
