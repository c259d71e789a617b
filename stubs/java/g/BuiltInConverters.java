// Stand-in for Retrofit's built-in converters (retrofit2.BuiltInConverters): Retrofit adds the real ones.
package g;

import retrofit2.Converter;

public class BuiltInConverters extends Converter.Factory {
}
