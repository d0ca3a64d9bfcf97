// Plain stand-in (stubs/) for the ads-mediation SDK's banner sizes.
package j.d.d;

public final class b0 {
    public static final b0 f = new b0();

    private b0() {
    }
}
