// Plain stand-in (stubs/) for the ads-mediation SDK's banner listener: loaded, failed, clicked.
package j.d.d.s1;

import j.d.d.p1.c;

public interface a {
    void g();

    void b(c error);

    void f();
}
