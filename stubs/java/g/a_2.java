// Stand-in for Retrofit's built-in converters (g.a_2): Retrofit adds the real ones.
package g;

import retrofit2.Converter;

public class a_2 extends Converter.Factory {
}
