/*
 * Immutable pair of an influence id and its OSInfluenceChannel; the constructor rejects either
 * being null, a() returns the channel and b() returns the id.
 */
package com.onesignal.y3.b;

import kotlin.jvm.internal.Intrinsics;

public class a {

    private final String influenceId;
    private final com.onesignal.influence.domain.OSInfluenceChannel channel;

    public a(String influenceId, com.onesignal.influence.domain.OSInfluenceChannel channel) {
        super();
        Intrinsics.checkNotNullParameter(influenceId, "influenceId");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.influenceId = influenceId;
        this.channel = channel;
    }

    public com.onesignal.influence.domain.OSInfluenceChannel a() {
        return this.channel;
    }

    public String b() {
        return this.influenceId;
    }
}
