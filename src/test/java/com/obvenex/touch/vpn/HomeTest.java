/*
 * Drives the home screen of a launched app. It covers connecting and disconnecting through the
 * system VPN request, the text and layout for each connection-state broadcast, the drawer items,
 * the exit dialog, ads while unpaid and while subscribed, and the shared view model. Each test
 * starts from AppTestBase's cleared state, most of them through startAtHome. The helpers click
 * views, advance the main looper with launch.idle, answer the permission request through the
 * activity's shadow, and click inside the latest dialog.
 */
package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModel;
import com.pixplicity.easyprefs.library.Prefs;

import de.blinkt.openvpn.core.OpenVPNService;

import j.d.d.h0;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {
    private static Launch startWithServer() {
        Prefs.putString("name", "Japan");
        Prefs.putString("country", "Japan");
        Prefs.putString("configdata", "client\nremote 192.0.2.10 1194\n");
        return startAtHome();
    }

    /**
     * Each click is followed by a short looper run, so the work the click posts (a dialog, a
     * request or a navigation) has happened before the next assertion.
     */
    private static void clickConnect(Launch launch) {
        launch.activity.findViewById(R.id.connect_button).performClick();
        launch.idle(100);
    }

    /** Answers the system's VPN request that the last click started. */
    private static void answerVpnRequest(Launch launch, int result) {
        // The shadow hands out and removes the next pending request, so each answer pairs with the
        // click just before it. A null means no permission request was started.
        ShadowActivity.IntentForResult request = shadowOf(launch.activity).getNextStartedActivityForResult();
        assertNotNull("the VPN permission is asked for", request);
        // Delivers the result to the activity as if the system dialog had returned, with no data
        // intent.
        shadowOf(launch.activity).receiveResult(request.intent, result, null);
    }

    private static boolean shown(Launch launch, int id) {
        return launch.activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Takes the most recently shown dialog, so it must be called right after the step that opened
     * it; it fails if that dialog is no longer showing.
     */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    @Test
    public void connectsToTheChosenServerAndDisconnects() {
        Launch launch = startWithServer();
        assertEquals("Japan", text(launch, R.id.sever_name));
        assertEquals("Disconnected", text(launch, R.id.status_text));

        clickConnect(launch); // while unpaid, the first tap shows the mediation interstitial
        // The second tap is the one that starts the VPN permission request.
        clickConnect(launch);
        // Declining only shows a toast, so the next connect tap asks for permission again.
        answerVpnRequest(launch, Activity.RESULT_CANCELED);
        assertEquals("VPN permission was declined", ShadowToast.getTextOfLatestToast());

        clickConnect(launch);
        answerVpnRequest(launch, Activity.RESULT_OK);
        // The connecting layout shows first, and the connected layout appears after a further 500
        // ms of looper time.
        launch.idle(100);
        assertTrue(shown(launch, R.id.vpn_connecting_state));
        launch.idle(500);
        assertTrue(shown(launch, R.id.vpn_connected_state));
        assertEquals("Connected", text(launch, R.id.status_text));
        h0.f(); // an interstitial that finishes loading during the connection
        OpenVPNService.report(launch.activity, "CONNECTED");
        launch.idle(10);
        assertTrue("traffic updates show no interstitial", h0.d());

        // While connected, the servers and premium buttons are both refused with the same toast,
        // and the screen stays home.
        launch.activity.findViewById(R.id.servers_button).performClick();
        assertEquals("Disconnect the VPN first", ShadowToast.getTextOfLatestToast());
        // Reset so that the second assertion cannot pass on the toast left over from the first
        // click.
        ShadowToast.reset();
        launch.activity.findViewById(R.id.premium_button).performClick();
        assertEquals("Disconnect the VPN first", ShadowToast.getTextOfLatestToast());
        launch.idle(100);
        assertEquals("homeFragment", launch.screen());

        // Tapping connect while connected opens the disconnect dialog rather than a permission
        // request; Yes returns to the idle layout.
        clickConnect(launch);
        clickInDialog(R.id.btn_disconnect_yes);
        launch.idle(100);
        assertTrue(shown(launch, R.id.vpn_idle_state));
        assertEquals("Disconnected", text(launch, R.id.status_text));
    }

    @Test
    public void connectWithoutAServerOpensTheServerList() {
        Launch launch = startAtHome();
        // With no stored server the name reads "No Server Selected", and the same two taps that
        // would connect open the server list instead.
        assertEquals("No Server Selected", text(launch, R.id.sever_name));

        clickConnect(launch);
        clickConnect(launch);

        assertEquals("serversFragment", launch.screen());
    }

    @Test
    public void eachVpnStateShowsItsLayoutAndText() {
        Launch launch = startAtHome();
        // Each row gives the state extra, the expected status text and the name of the layout that
        // must be visible. NONETWORK shares the connected layout, and an unrecognised state falls
        // back to the idle one.
        String[][] states = {
                {"WAIT", "Waiting for Server Connection", "vpn_connecting_state"},
                {"AUTH", "Authenticating", "vpn_connecting_state"},
                {"CONNECTED", "Connected", "vpn_connected_state"},
                {"NONETWORK", "No network Connection", "vpn_connected_state"},
                {"RECONNECTING", "Reconnecting...", "vpn_connecting_state"},
                {"DISCONNECTED", "Disconnected", "vpn_idle_state"},
                {"UNKNOWN", "Disconnected", "vpn_idle_state"},
        };
        for (String[] state : states) {
            // The byte extras are tagged with the state, so each row proves that the speed fields
            // were written by this broadcast and not by an earlier one.
            Intent intent = new Intent("connectionState").putExtra("state", state[0])
                    .putExtra("byteIn", state[0] + " in").putExtra("byteOut", state[0] + " out");
            LocalBroadcastManager.getInstance(launch.activity).sendBroadcast(intent);
            launch.idle(10);
            assertEquals(state[0], state[1], text(launch, R.id.status_text));
            // The table holds layout names as strings, so the id is looked up by name in the app's
            // package.
            int layout = launch.activity.getResources().getIdentifier(state[2], "id", launch.activity.getPackageName());
            assertTrue(state[0] + " shows " + state[2], shown(launch, layout));
            assertEquals(state[0] + " in", text(launch, R.id.home_download_speed));
            assertEquals(state[0] + " out", text(launch, R.id.home_upload_speed));
        }

        // A broadcast with no extras must set the download speed to a single space rather than
        // keep the last row's value.
        LocalBroadcastManager.getInstance(launch.activity).sendBroadcast(new Intent("connectionState"));
        launch.idle(10);
        assertEquals(" ", text(launch, R.id.home_download_speed));
    }

    @Test
    public void statusUpdatesReachHomeOnlyWhileItShows() {
        Launch launch = startAtHome();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(launch.activity);
        // Leaving home for the FAQ must unregister the receiver; sendBroadcast returns false when
        // no registered receiver matched.
        launch.nav().navigate(R.id.action_homeFragment_to_faqFragment);
        launch.idle(100);
        assertFalse("no receiver while home is away", broadcasts.sendBroadcast(new Intent("connectionState")));

        // Coming back to home registers the receiver again, so a WAIT broadcast updates the status
        // text.
        launch.nav().navigateUp();
        launch.idle(100);
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "WAIT"));
        launch.idle(10);
        assertEquals("Waiting for Server Connection", text(launch, R.id.status_text));
    }

    /** Picks an item of the drawer on the home screen that shows now. */
    private static void pick(Launch launch, int item) {
        ((NavigationView) launch.activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Menu actions post their navigation, so the looper runs before the caller checks the
        // result.
        launch.idle(100);
    }

    @Test
    public void drawerItemsEachDoTheirThing() {
        Launch launch = startAtHome();
        DrawerLayout drawer = launch.activity.findViewById(R.id.drawer_layout);
        // Opening the drawer scales the content view to 0.96 and raises its elevation to 20. The
        // 500 ms idle lets the drawer's animation finish before these are read.
        launch.activity.findViewById(R.id.menu_button).performClick();
        launch.idle(500);
        assertTrue(drawer.isDrawerOpen(launch.activity.findViewById(R.id.nav_view)));
        View content = drawer.getChildAt(0);
        assertEquals(0.96f, content.getScaleX(), 0.001f);
        assertEquals(20f, content.getElevation(), 0.001f);

        // Share starts a chooser that wraps a text intent ending with the app's store details id.
        pick(launch, R.id.nav_share);
        Intent chooser = shadowOf(launch.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.obvenex.touch.vpn"));

        // Rate opens the store page for the app's package name.
        pick(launch, R.id.nav_rate);
        assertEquals("market://details?id=com.obvenex.touch.vpn",
                shadowOf(launch.activity).getNextStartedActivity().getDataString());

        pick(launch, R.id.nav_policy);
        assertEquals("https://YOUR_PRIVACY_POLICY_LINK",
                shadowOf(launch.activity).getNextStartedActivity().getDataString());

        // About is a dialog destination, and its close button brings the screen back to home.
        pick(launch, R.id.nav_about);
        assertEquals("about_dialog", launch.screen());
        clickInDialog(R.id.close_button);
        launch.idle(100);
        assertEquals("homeFragment", launch.screen());

        // Each pair is a menu item and the destination it must open; the servers item uses the
        // destination id itself as its menu id.
        int[][] screens = {{R.id.nav_faq, R.id.faqFragment}, {R.id.serversFragment, R.id.serversFragment}};
        for (int[] item : screens) {
            pick(launch, item[0]);
            assertEquals(item[1], launch.nav().getCurrentDestination().getId());
            // Home must be showing again before the next pick, because pick uses the drawer of the
            // home screen that is showing.
            launch.nav().navigateUp();
            launch.idle(100);
        }

        // Picking home while already home keeps the screen and closes the drawer.
        pick(launch, R.id.homeFragment);
        assertEquals("homeFragment", launch.screen());
        assertFalse(((DrawerLayout) launch.activity.findViewById(R.id.drawer_layout))
                .isDrawerOpen(launch.activity.findViewById(R.id.nav_view)));
    }

    @Test
    public void backAsksBeforeLeaving() {
        Launch launch = startAtHome();
        // On home, back asks first: No dismisses the dialog and keeps the activity, and Yes
        // finishes the activity.
        launch.activity.getOnBackPressedDispatcher().onBackPressed();
        clickInDialog(R.id.btn_exit_no);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(launch.activity.isFinishing());

        launch.activity.getOnBackPressedDispatcher().onBackPressed();
        clickInDialog(R.id.btn_exit_yes);
        assertTrue(launch.activity.isFinishing());
    }

    @Test
    public void adsShowWhileUnpaid() {
        Prefs.putString("firsttime", "firsttime");
        Launch launch = Launch.app();
        View ads = null;
        // Steps the main looper one task at a time, at most 1000 tasks, and stops as soon as the
        // native ad block exists and is visible.
        for (int task = 0; task < 1000 && (ads == null || ads.getVisibility() != View.VISIBLE); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            ads = launch.activity.findViewById(R.id.admob_native_block);
        }
        assertTrue("the native ad shows", ads != null && ads.getVisibility() == View.VISIBLE);
        // The first child of the native block must carry the text "Ad".
        assertEquals("the native ad", "Ad", ((TextView) ((ViewGroup) ads).getChildAt(0)).getText().toString());

        launch.idle(100);
        // After more looper time, the banner block holds an i0 child, while the native block's
        // child still is not one.
        assertTrue("the banner", ((ViewGroup) launch.activity.findViewById(R.id.banner_block)).getChildAt(0) instanceof j.d.d.i0);
        assertFalse("the native ad stays", ((ViewGroup) ads).getChildAt(0) instanceof j.d.d.i0);
    }

    @Test
    public void noAdsWhenSubscribed() {
        // A held purchase of the one-month plan counts as a subscription: the native ad block is
        // gone, and the server list adds nothing to its native banner container.
        BillingClient.purchases.add(new Purchase("touch.vpn.one.month", "token"));
        Launch launch = startAtHome();
        assertEquals(View.GONE, launch.activity.findViewById(R.id.admob_native_block).getVisibility());

        launch.activity.findViewById(R.id.servers_button).performClick();
        launch.idle(500);
        assertEquals(0, ((ViewGroup) launch.activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void sharedViewModelComesFromTheActivityAndHomeFactories() {
        Launch launch = startAtHome();
        // The home fragment is the nav host's primary navigation fragment; both providers must be
        // able to create SharedViewModel.
        Fragment home = launch.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();

        assertNotNull(new ViewModelProvider(launch.activity).get(SharedViewModel.class));
        assertNotNull(new ViewModelProvider(home).get(SharedViewModel.class));
    }
}
