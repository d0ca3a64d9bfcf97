// Plain stand-in (stubs/) for the ads-mediation SDK's error type.
package j.d.d.p1;

public final class c {
    private c() {
    }
}
