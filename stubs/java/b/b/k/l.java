// Stand-in for AppCompatActivity (b.b.k.l): a plain Activity.
package b.b.k;

public class l extends android.app.Activity {
}
