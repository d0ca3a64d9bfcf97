// Plain stand-in (stubs/) for the OpenVPN engine's stop call: the engine reports DISCONNECTED.
package de.blinkt.openvpn.core;

public final class m_2 {
    private m_2() {
    }

    public static void d() {
        OpenVPNService.report(null, "DISCONNECTED");
    }
}
