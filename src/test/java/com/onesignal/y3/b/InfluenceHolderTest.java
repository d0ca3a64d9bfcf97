package com.onesignal.y3.b;

import static org.junit.Assert.assertEquals;

import com.onesignal.influence.domain.OSInfluenceChannel;

import org.junit.Test;

public class InfluenceHolderTest {
    @Test
    public void returnsTheChannelAndTheIdItWasGiven() {
        a influence = new a("influence-1", OSInfluenceChannel.NOTIFICATION);

        assertEquals(OSInfluenceChannel.NOTIFICATION, influence.a());
        assertEquals("influence-1", influence.b());
    }
}
