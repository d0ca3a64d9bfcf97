package com.onesignal.y3.b;

import n.y.d.i_2;

/**
 * Immutable holder. a() returns the channel and b() the id, the reverse of constructor order.
 */
public class a {

    private final String influenceId;
    private final com.onesignal.w3.c.b channel;

    public a(String influenceId, com.onesignal.w3.c.b channel) {
        super();
        i_2.f(influenceId, "influenceId");
        i_2.f(channel, "channel");
        this.influenceId = influenceId;
        this.channel = channel;
    }

    public com.onesignal.w3.c.b a() {
        return this.channel;
    }

    public String b() {
        return this.influenceId;
    }
}
