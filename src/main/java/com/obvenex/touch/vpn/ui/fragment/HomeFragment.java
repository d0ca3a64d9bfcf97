/*
 * Runs the main VPN screen: it shows tunnel state and traffic pushed by local broadcasts with
 * action "connectionState", lets the user pick a server, connect or disconnect, and routes drawer
 * items elsewhere. onViewCreated stores the root view and NavController first, then registers the
 * receiver and back handler, wires the drawer and buttons, applies the current state and the saved
 * server, and requests ads only when canConnect() finds both flags clear. SecondFlagHolder is the
 * shared connection flag that gates the premium, server and connect buttons. Views come from an id
 * cache that onDestroyView empties.
 */
package com.obvenex.touch.vpn.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.obvenex.touch.vpn.R;
import com.obvenex.touch.vpn.ViewIds;
import com.obvenex.touch.vpn.storage.FlagHolder;
import com.obvenex.touch.vpn.storage.SecondFlagHolder;
import com.obvenex.touch.vpn.ui.nativeTemplete.NativeAdStyle;
import com.obvenex.touch.vpn.ui.nativeTemplete.TemplateView;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModel;
import com.obvenex.touch.vpn.util.ByteFormatter;
import com.obvenex.touch.vpn.util.UiMessagesKt;
import com.pixplicity.easyprefs.library.Prefs;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.m_2;

import j.d.d.b0;
import j.d.d.h0;
import j.d.d.i0;
import j.d.d.p1.c;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends InjectableFragment
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Root view from onViewCreated; the native-ad and banner blocks are found through it rather
     * than through the view cache.
     */
    private View view;

    /**
     * Banner from the most recent loadBannerAd call, kept so the next call can hand the old one to
     * h0.b before replacing it.
     */
    private i0 ironSourceBanner;

    /**
     * These server fields are filled from Prefs by restorePreferences or from a returned Bundle;
     * startVpnConnection uses serverConfig and serverCountry.
     */
    private String serverIp;

    private String serverCountry;

    private String serverPing;

    private String serverConfig;

    private String serverProtocol;

    private String serverName;

    /**
     * Set only by the returned-server observer, formatted by ByteFormatter; it is not written to
     * Prefs.
     */
    private String serverSpeed;

    /**
     * SharedViewModel created on first access and held in this fragment's own ViewModelStore:
     * FragmentProvider yields this fragment and ViewModelStoreProvider asks it for its store.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    private NavController navController;

    /**
     * Context from onAttach, used for dialogs, toasts, ad loading and the LocalBroadcastManager.
     */
    private Context mContext;

    private UnifiedNativeAd nativeAd;

    /**
     * True once displayServerName has run for a real server; while it is false the connect button
     * opens the server list instead of connecting.
     */
    private boolean serverSelected = false;

    /**
     * Id-to-view map, created on the first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Registered for "connectionState" while the view exists; each broadcast is applied in two
     * independent try blocks, so a failure in the state update still lets the traffic figures
     * through.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String state = intent.getStringExtra("state");

                handleVpnState(state);

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                // Missing extras get defaults; for example a broadcast carrying only "state" shows
                // " " in both speed fields.
                if (duration == null) duration = "00:00:00";
                if (lastPacketReceive == null) lastPacketReceive = "0";
                if (byteIn == null) byteIn = " ";
                if (byteOut == null) byteOut = " ";
                updateTrafficStats(duration, lastPacketReceive, byteIn, byteOut);
                // As on the connect button: only while neither flag is set and an interstitial is
                // ready, so updates during a connection show none.
                if (canConnect() && h0.d()) {
                    h0.g();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    /**
     * Maps a state string to the visible layout and status text; null or any string not listed is
     * ignored. NONETWORK and AUTH only change the text and leave whichever layout was already
     * showing.
     */
    public final void handleVpnState(String state) {
        if (state != null) {
            switch (state) {
                case "DISCONNECTED":
                    resetStateLayouts();
                    LinearLayout vpn_idle_state = (LinearLayout) findViewCacheById(ViewIds.vpn_idle_state);
                    vpn_idle_state.setVisibility(LinearLayout.VISIBLE);
                    TextView status_text = (TextView) findViewCacheById(ViewIds.status_text);
                    status_text.setText("Disconnected");
                    // Clearing the flag re-enables the premium and server buttons and makes the
                    // connect button connect or open the server list instead of offering the
                    // disconnect dialog.
                    SecondFlagHolder.Companion.setEnabled(false);
                    OpenVPNService.n7();

                    break;

                case "CONNECTED":
                    resetStateLayouts();
                    LinearLayout vpn_connected_state = (LinearLayout) findViewCacheById(ViewIds.vpn_connected_state);
                    vpn_connected_state.setVisibility(LinearLayout.VISIBLE);
                    // The flag set here makes the connect button open the disconnect dialog and
                    // blocks the premium and server buttons.
                    SecondFlagHolder.Companion.setEnabled(true);
                    TextView status_text1 = (TextView) findViewCacheById(ViewIds.status_text);
                    status_text1.setText("Connected");
                    break;

                case "NONETWORK":
                    TextView status_text2 = (TextView) findViewCacheById(ViewIds.status_text);
                    status_text2.setText("No network Connection");
                    break;

                case "WAIT":
                    resetStateLayouts();
                    LinearLayout vpn_connecting_state1 = (LinearLayout) findViewCacheById(ViewIds.vpn_connecting_state);
                    vpn_connecting_state1.setVisibility(LinearLayout.VISIBLE);
                    TextView status_text3 = (TextView) findViewCacheById(ViewIds.status_text);
                    status_text3.setText("Waiting for Server Connection");
                    break;

                case "AUTH":
                    TextView status_text4 = (TextView) findViewCacheById(ViewIds.status_text);
                    status_text4.setText("Authenticating");
                    break;

                case "RECONNECTING":
                    resetStateLayouts();
                    LinearLayout vpn_connecting_state = (LinearLayout) findViewCacheById(ViewIds.vpn_connecting_state);
                    vpn_connecting_state.setVisibility(LinearLayout.VISIBLE);
                    TextView status_text5 = (TextView) findViewCacheById(ViewIds.status_text);
                    status_text5.setText("Reconnecting...");
                    break;
            }
        }
    }

    /**
     * Only byteOut and byteIn are shown, as upload and download; duration and lastPacketReceive
     * are accepted but not displayed.
     */
    public final void updateTrafficStats(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        TextView uploadSpeed = (TextView) findViewCacheById(ViewIds.home_upload_speed);
        uploadSpeed.setText(byteOut);
        TextView downloadSpeed = (TextView) findViewCacheById(ViewIds.home_download_speed);
        downloadSpeed.setText(byteIn);
    }

    /**
     * Non-cancelable confirmation: only its two buttons close it, and "yes" disconnects before
     * dismissing.
     */
    private void showDisconnectDialog() {

        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.disconnect_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button yesBtn = dialog.findViewById(ViewIds.btn_disconnect_yes);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment.this.disconnectVpn();
                dialog.dismiss();
            }
        });

        Button cancelBtn = dialog.findViewById(ViewIds.btn_disconnect_no);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opened by the back-press callback instead of leaving the screen; "yes" finishes the host
     * activity, "no" only closes the dialog.
     */
    private void showExitDialog() {

        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button yesBtn = dialog.findViewById(ViewIds.btn_exit_yes);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
            }
        });

        Button cancelBtn = dialog.findViewById(ViewIds.btn_exit_no);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * True only when both SecondFlagHolder and FlagHolder are clear; it decides whether ads are
     * set up and whether the connect button and broadcasts call h0.g().
     */
    private boolean canConnect() {
        return !SecondFlagHolder.Companion.getEnabled() && !FlagHolder.Companion.getEnabled();
    }

    private void prepareVpn() {

        // VpnService.prepare returns an Intent when the user has not yet granted VPN permission
        // and null when it is already granted, in which case the connection starts at once.
        Intent intent = VpnService.prepare(getContext());
        if (null != intent) {
            // The result comes back in onActivityResult, which starts the connection on RESULT_OK.
            startActivityForResult(intent, 1);
        } else {
            startVpnConnection();
        }

    }

    private void disconnectVpn() {
        try {

            m_2.d();
            // The flag is cleared only after m_2.d() returns; if that call throws, the flag stays
            // set.
            SecondFlagHolder.Companion.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the tunnel with the saved config and country and sets the flag right away rather than
     * waiting for a CONNECTED broadcast; a RemoteException clears it again, other exceptions
     * propagate to the caller.
     */
    private void startVpnConnection() {
        try {

            l.a.a.b.a(mContext, serverConfig, serverCountry, "vpn", "vpn");
            SecondFlagHolder.Companion.setEnabled(true);

        } catch (RemoteException e) {
            e.printStackTrace();
            SecondFlagHolder.Companion.setEnabled(false);
        }
    }

    private void resetStateLayouts() {
        // Hide all state layouts first
        LinearLayout vpn_idle_state = (LinearLayout) findViewCacheById(ViewIds.vpn_idle_state);
        vpn_idle_state.setVisibility(LinearLayout.GONE);

        LinearLayout vpn_connecting_state = (LinearLayout) findViewCacheById(ViewIds.vpn_connecting_state);
        // The connecting layout becomes INVISIBLE and keeps its space, while the idle and
        // connected layouts become GONE; each state case then shows one of them.
        vpn_connecting_state.setVisibility(LinearLayout.INVISIBLE);

        LinearLayout vpn_connected_state = (LinearLayout) findViewCacheById(ViewIds.vpn_connected_state);
        vpn_connected_state.setVisibility(LinearLayout.GONE);
    }

    private void setupClickListeners() {
        // The premium and server-list buttons navigate only while no connection flag is set,
        // otherwise they show the check_connection toast.
        ConstraintLayout premium = (ConstraintLayout) findViewCacheById(ViewIds.premium_button);
        premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check connection status first
                if (!SecondFlagHolder.Companion.getEnabled()) {
                    navController.navigate(R.id.action_homeFragment_to_adSubscriptionFragment);

                } else {

                    UiMessagesKt.showToast(mContext,
                            HomeFragment.this.getString(R.string.check_connection));

                }

            }
        });

        RelativeLayout countries = (RelativeLayout) findViewCacheById(ViewIds.menu_button);
        countries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open drawer
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).openDrawer(Gravity.LEFT);
            }
        });

        RelativeLayout speed = (RelativeLayout) findViewCacheById(ViewIds.servers_button);
        speed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!SecondFlagHolder.Companion.getEnabled()) {
                    navController.navigate(R.id.action_homeFragment_to_serversFragment);
                } else {
                    UiMessagesKt.showToast(mContext, HomeFragment.this.getString(R.string.check_connection));
                }
            }
        });

        // VPN state button
        ConstraintLayout vpnState = (ConstraintLayout) findViewCacheById(ViewIds.connect_button);
        // Connect button: with the flag clear it opens the server list when no server is chosen or
        // calls prepareVpn when one is; whenever SecondFlagHolder is set the click reaches
        // showDisconnectDialog.
        vpnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When canConnect() and h0.d() both return true and h0.d() is still true on the
                // second check, the click calls h0.g() and ends without connecting.
                if (HomeFragment.this.canConnect() && h0.d()) {
                    if (h0.d()) {
                        h0.g();
                        return;
                    }
                    if (!HomeFragment.this.serverSelected) {
                        if (!com.obvenex.touch.vpn.storage.SecondFlagHolder.Companion.getEnabled()) {
                            androidx.navigation.fragment.FragmentKt.findNavController(HomeFragment.this).navigate(R.id.action_homeFragment_to_serversFragment);
                            return;
                        }
                    } else {
                        if (!com.obvenex.touch.vpn.storage.SecondFlagHolder.Companion.getEnabled()) {
                            HomeFragment.this.prepareVpn();
                            return;
                        }
                    }
                } else if (!HomeFragment.this.serverSelected) {
                    if (!com.obvenex.touch.vpn.storage.SecondFlagHolder.Companion.getEnabled()) {
                        androidx.navigation.fragment.FragmentKt.findNavController(HomeFragment.this).navigate(R.id.action_homeFragment_to_serversFragment);
                        return;
                    }
                } else {
                    if (!com.obvenex.touch.vpn.storage.SecondFlagHolder.Companion.getEnabled()) {
                        HomeFragment.this.prepareVpn();
                        return;
                    }
                }
                HomeFragment.this.showDisconnectDialog();
            }
        });
    }

    private void setupDrawer() {
        ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).f0(Gravity.START, 0.96F);

        ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).d0(Gravity.START, 20.0F);

        ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).e0(Gravity.START, 8.0F);

        // navController must already be set, which onViewCreated does before calling this; the
        // item listener set after setupWithNavController replaces the one that call installs, so
        // onNavigationItemSelected handles the menu.
        NavController controller = this.navController;

        NavigationView navView = (NavigationView) findViewCacheById(ViewIds.nav_view);
        androidx.navigation.ui.NavigationUI.setupWithNavController(navView, controller);
        ((NavigationView) findViewCacheById(ViewIds.nav_view)).setNavigationItemSelectedListener(this);
    }

    private void loadVpnState() {
        // The state string from OpenVPNService.W6() goes through the same handler as broadcast
        // states, so the screen reflects the current state without waiting for a broadcast.
        String status = OpenVPNService.W6();
        this.handleVpnState(status);
    }

    private void initAdSdk() {
        h0.f();
    }

    private void loadNativeAd() {
        String adUnitId = this.getString(R.string.admob_native_id);
        AdLoader.Builder builder = new AdLoader.Builder(mContext, adUnitId);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd it) {
                // Each newly loaded ad destroys the one it replaces; the last one is destroyed in
                // onDestroy.
                if (HomeFragment.this.nativeAd != null) {
                    HomeFragment.this.nativeAd.destroy();
                }

                HomeFragment.this.nativeAd = it;
                NativeAdStyle style = (new NativeAdStyle.NativeAdStyleBuilder()).build();
                // Uses the root view saved in onViewCreated; admob_native_block must be a
                // TemplateView or the cast fails.
                View nativeBlock = HomeFragment.this.view.findViewById(R.id.admob_native_block);
                TemplateView templateView = (TemplateView) nativeBlock;
                templateView.setVisibility(View.VISIBLE); // display ads
                templateView.setStyles(style);
                templateView.setNativeAd(HomeFragment.this.nativeAd);
            }
        };
        builder.forUnifiedNativeAd(adLoadedListener);
        VideoOptions videoOptions = (new VideoOptions.Builder()).build();
        NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // Load failures go to AdLoadListener, which ignores them, so the native block stays as the
        // layout left it.
        builder.withAdListener(new AdLoadListener()).build().loadAd((new AdRequest.Builder()).build());
    }

    private void openPrivacyPolicy(String link) {
        // TextUtils.isEmpty treats null and "" alike, so either shows the privacy_policy_error
        // toast.
        if (TextUtils.isEmpty(link)) {
            String msg = this.getString(R.string.privacy_policy_error);
            UiMessagesKt.showToast(mContext, msg);
        } else {
            try {
                Uri policyUri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, policyUri);
                this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app able to open the link, the exception is only printed and nothing is
                // shown to the user.
                e.printStackTrace();
            }
        }
    }

    private void displayServerName(String name) {

        // Sets serverSelected even for placeholder text, so a caller showing a placeholder must
        // reset the flag afterwards.
        serverSelected = true;
        TextView server_name = (TextView) findViewCacheById(ViewIds.sever_name);
        server_name.setText(name);
    }

    private void restorePreferences() {

        // server selection
        try {
            serverIp = Prefs.getString("ip_address", "");
            serverCountry = Prefs.getString("country", "");
            serverPing = Prefs.getString("ping", "");
            serverConfig = Prefs.getString("configdata", "");
            serverProtocol = Prefs.getString("protocol", "");
            serverName = Prefs.getString("name", "");
            // Presence of the "name" key, not its value, decides whether a server counts as
            // selected; a stored empty name still counts.
            if (Prefs.contains("name")) {
                String name = Prefs.getString("name", "");
                displayServerName(name);
                serverSelected = true;
            } else {
                displayServerName("No Server Selected");
                // Must follow displayServerName, which has just set serverSelected to true.
                serverSelected = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the server fields under the same keys restorePreferences reads, then shows the name,
     * which also marks a server as selected.
     */
    private void savePreferences() {

        Prefs.putString("ip_address", serverIp);
        Prefs.putString("country", serverCountry);
        Prefs.putString("ping", serverPing);
        Prefs.putString("configdata", serverConfig);
        Prefs.putString("protocol", serverProtocol);
        Prefs.putString("name", serverName);

        displayServerName(serverName);

    }

    private void shareApp() {

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject));
            // The package name is appended directly after share_app_desp, with no separator
            // between them.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_desp)
                    + mContext.getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app_title)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stays false for ids not listed, so the NavigationView treats those items as unhandled.
        boolean handled = false;
        // Get the item id
        int id = menuItem.getItemId();
        switch (id) {
            // Every case except nav_about also closes the drawer after acting.
            case R.id.serversFragment:
                navController.navigate(R.id.action_homeFragment_to_serversFragment);
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).closeDrawers();
                handled = true;
                break;
            case R.id.homeFragment:
                navController.navigate(R.id.homeFragment);
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).closeDrawers();
                handled = true;
                break;
            case R.id.nav_rate:
                navController.navigate(R.id.action_homeFragment_to_rateus_dialog);
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).closeDrawers();
                handled = true;
                break;
            case R.id.nav_share:
                this.shareApp();
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).closeDrawers();
                handled = true;
                break;
            case R.id.nav_about:
                navController.navigate(R.id.action_homeFragment_to_about_dialog);
                handled = true;
                break;
            case R.id.nav_policy:
                String policyUrl = getString(R.string.privacy_policy_link);
                this.openPrivacyPolicy(policyUrl);
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).closeDrawers();
                handled = true;
                break;
            case R.id.nav_faq:
                navController.navigate(R.id.action_homeFragment_to_faqFragment);
                ((AdvanceDrawerLayout) findViewCacheById(ViewIds.drawer_layout)).closeDrawers();
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked: any RESULT_OK starts the connection and any other result
        // shows the vpn_permission_decline toast.
        if (resultCode == Activity.RESULT_OK) {
            startVpnConnection();
        } else {
            UiMessagesKt.showToast(mContext,
                    HomeFragment.this.getString(R.string.vpn_permission_decline));
        }
    }

    //region On Attach

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, toasts, ad loader and LocalBroadcastManager calls, which use this
        // field rather than requireContext().
        this.mContext = context;
    }

    //endregion

    //region onViewCreated

    @Override
    public void onViewCreated(View view, Bundle instance) {

        super.onViewCreated(view, instance);
        // Stored so the ad callbacks can find their blocks inside this view.
        this.view = view;

        // Get the navController
        navController = FragmentKt.findNavController(this);

        // Load the saved server data
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        // A Bundle stored under "sserver" in this destination's SavedStateHandle is applied here;
        // LiveData delivers it only once the view lifecycle is started, after this method returns,
        // so a returned server overrides what restorePreferences loads below.
        if (backStackEntry != null) {

            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {

                LiveData<Bundle> returnData = savedStateHandle.getLiveData("sserver");
                if (returnData != null) {

                    returnData.observe(HomeFragment.this.getViewLifecycleOwner(), new Observer<Bundle>() {
                        @Override
                        public final void onChanged(Bundle bundle) {

                            serverIp = bundle.getString("ip_address");
                            serverCountry = bundle.getString("country");
                            serverPing = bundle.getString("ping");
                            serverConfig = bundle.getString("configdata");
                            serverProtocol = bundle.getString("protocol");
                            // The "sspeed" long is turned into readable text; a missing key reads
                            // as 0.
                            serverSpeed = ByteFormatter.formatBytes(bundle.getLong("sspeed"), true);
                            serverName = bundle.getString("name");

                            // Saving also updates the name on screen and marks a server as
                            // selected.
                            HomeFragment.this.savePreferences();
                        }
                    });
                }
            }
        }

        // Tied to the view lifecycle, so it is removed with the view; while active, every back
        // press opens the exit dialog instead of leaving.
        OnBackPressedCallback imCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                HomeFragment.this.showExitDialog();
            }
        };
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(this.getViewLifecycleOwner(), imCallback);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        j.d.d.o1.a.i(this.getActivity());
        // Setup UI Components
        this.setupDrawer();
        this.setupClickListeners();
        this.loadVpnState();
        this.restorePreferences();
        // Checked once per view creation; a connection made later does not remove ads already set
        // up.
        if (canConnect()) {
            this.initAdSdk();
            this.loadNativeAd();
            // The banner has its own block, since showing it clears the block it is given.
            ViewGroup bannerBlock = this.view.findViewById(R.id.banner_block);
            h0.c(getActivity(), "YOUR_IRONSOURCE_APP_KEY", h0.a.BANNER);
            Activity activity = this.getActivity();
            if (activity != null) {
                // getActivity() can be null once the fragment is detached; the banner needs an
                // Activity because loadBannerAd casts its context to one.
                loadBannerAd(activity, bannerBlock);
            }
        }
    }

    /**
     * Replaces any earlier banner with a new one and places it in vg once it loads; context must
     * be an Activity, since it is cast both for creating the banner and for runOnUiThread.
     */
    public final void loadBannerAd(Context context, ViewGroup vg) {

        Log.e("bannerads", "iornsource ::: banner Load");
        try {
            // destroy old bannerAd object before loading
            if (ironSourceBanner != null) {
                // Errors while releasing the old banner are only logged, and the new banner is
                // still created.
                h0.b(ironSourceBanner);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("bannerads", "iornsource " + Unit.INSTANCE);
        }
        // new bannerAd
        ironSourceBanner = h0.a(
                (Activity) context, b0.f);
        // MATCH_PARENT in both directions, so the banner fills vg once added.
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        ironSourceBanner.setBannerListener(new j.d.d.s1.a() {
            // g() clears vg, makes it visible and puts the banner first, through runOnUiThread so
            // the view changes happen on the main thread; clearing first keeps a reload from
            // stacking a second banner.
            @Override
            public void g() {
                Log.d("banner", "Banner IOR onBannerAdLoaded");
                try {
                    ((Activity) context).runOnUiThread(
                            () -> {
                                // show the banner inside the container
                                vg.removeAllViews();
                                vg.setVisibility(View.VISIBLE);
                                vg.addView(ironSourceBanner, 0, fParams);
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // b(c) logs the error and hands the failed banner to h0.b, the same call used on an
            // old banner before a reload.
            @Override
            public void b(c error) {
                Log.d("banner", "IOR onBannerAdLoadFailed " + error);
                h0.b(ironSourceBanner); // destroy banner ad if load fail
            }

            @Override
            public void f() {
                Log.d("BANNER", "IOR onBannerAdClicked");
            }
        });

        // load bannerAd
        h0.e(ironSourceBanner);
    }

    @Override
    public void onDestroy() {
        // Releases the last native ad; the field is null if no ad ever loaded.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered again in onViewCreated, so a view that is gone gets no updates.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(broadcastReceiver);
        // Cached views belong to the destroyed hierarchy; clearing them makes the next lookup
        // search the new view.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns the cached view for id, searching the current view on a miss; it returns null when
     * the fragment has no view, and callers here use the result without a null check, so they must
     * run while the view exists.
     */
    public View findViewCacheById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                return null;
            }

            cachedView = fragmentView.findViewById(id);
            // A null result from findViewById is cached too, but since get then returns null the
            // next call searches again.
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }
}
