/*
 * Checks the premium screen and BillingManager's answers against BillingClient. Before each test
 * AppTestBase clears BillingClient's static purchases and sets launchBillingFlowResponseCode to 3.
 * The first test goes through the screen; the second calls BillingManager directly and compares
 * each code's returned text with what reaches the callback.
 */
package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.android.billingclient.api.BillingClient;
import com.obvenex.touch.vpn.billing.BillingManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscriptionTest extends AppTestBase {
    @Test
    public void billingClosesTheDialogAndAPlanShowsTheUnpaidAnswer() {
        Launch launch = startAtHome();
        launch.activity.findViewById(R.id.premium_button).performClick();
        launch.idle(100);
        assertEquals("Premium", text(launch, R.id.appbar_title));
        // Opening premium shows a dialog that cannot be cancelled; it has already been dismissed
        // by the "done" answer from billing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue("\"done\" closes the dialog", shadowOf(dialog).hasBeenDismissed());

        // With the code still at 3, a plan button shows code 3's message in a snackbar.
        launch.activity.findViewById(R.id.first_plan_button).performClick();
        launch.idle(100);
        assertEquals("Billing not supported for type of request",
                text(launch, com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void purchaseAnswersEachResponseCode() {
        Launch launch = startAtHome();
        List<String> messages = new ArrayList<>();
        BillingManager manager = new BillingManager(launch.activity);
        manager.setCallback(messages::add);
        // Ending the connection delivers "done" to the callback once the looper runs; it is then
        // cleared so that only purchase messages are counted.
        manager.endConnection();
        launch.idle(100);
        assertEquals(Arrays.asList("done"), messages);
        messages.clear();

        // Each code is paired by index with the text that purchaseSku returns for it; code 5
        // yields an empty string.
        int[] codes = {0, 1, 2, 3, 4, 6, 7, -3, -2, -1, 5};
        String[] answers = {"Subscribed Successfully", "Request Canceled", "Network Connection down",
                "Billing not supported for type of request", "Item not available", "Error completing request",
                "Selected item is already owned", "Timeout", "Error processing request.",
                "Play Store service is not connected now", ""};
        for (int i = 0; i < codes.length; i++) {
            BillingClient.launchBillingFlowResponseCode = codes[i];
            assertEquals("code " + codes[i], answers[i], manager.purchaseSku(3));
        }
        // The callback gets only these four messages, in call order. So only some codes report
        // through it, and one wording, "Network error.", differs from any returned text.
        assertEquals(Arrays.asList("Request Canceled", "Network error.",
                "Billing not supported for type of request", "Error completing request"), messages);
    }
}
