/*
 * Lists servers in a RecyclerView, taken first from ServerDbHelper and fetched over HTTP with
 * OkHttp when that list is empty or on swipe-to-refresh. Fetched results replace the adapter's
 * data and are saved back to the store. Picking a server may first show an interstitial ad, then
 * pops back to the home destination and hands it the server's fields as a Bundle in the previous
 * back-stack entry's saved state. onViewCreated sets things up in a fixed order: app bar, store
 * and list, one shared request, loading dialog, list and fetch, then ads when
 * FlagHolder.getEnabled() returns false. onDestroy cancels a pending call, dismisses the dialog
 * and destroys both ads.
 */
package com.obvenex.touch.vpn.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.obvenex.touch.vpn.R
import com.obvenex.touch.vpn.ViewIds
import com.obvenex.touch.vpn.model.ServerInfo
import com.obvenex.touch.vpn.util.ProfileParser
import com.obvenex.touch.vpn.storage.FlagHolder
import com.obvenex.touch.vpn.storage.ServerDbHelper
import com.obvenex.touch.vpn.ui.servers.ServerAdapter
import java.io.IOException

/**
 * Receives row taps from ServerAdapter through onServerSelected. The layout id passed to the
 * Fragment constructor is inflated by Fragment itself, so no onCreateView override is needed.
 */
class ServersFragment : Fragment(R.layout.fragment_servers), ServerAdapter.ServerClickListener {

    private lateinit var mContext: Context
    private lateinit var mView: View

    private var mSwipeRefresh: SwipeRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: ServerAdapter? = null
    /**
     * The fetch callbacks hand each UI-updating runnable to this object instead of touching views
     * directly.
     */
    private var mExecutor: j.a.a.a.a? = null
    private val mHttpClient = okhttp3.OkHttpClient()
    /**
     * Backing list handed to ServerAdapter. Whether it is empty after loading from the store
     * decides whether loadServers goes to the network.
     */
    private val mServers = ArrayList<ServerInfo>()

    /**
     * Built once from the "servers_url" preference and reused for every fetch, including swipe
     * refreshes.
     */
    private var mRequest: okhttp3.Request? = null
    /**
     * Holds the most recent call, so onDestroy can cancel it. Each fetch overwrites it.
     */
    private var mCall: okhttp3.Call? = null
    private var mServerStore: ServerDbHelper? = null
    private var mNativeBannerAd: NativeBannerAd? = null
    private var mAdView: LinearLayout? = null
    private var mAdContainer: NativeAdLayout? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Remembered before the interstitial is shown, so its dismissal callback knows which server to
     * pass on.
     */
    private var mSelectedServer: ServerInfo? = null
    private var mLoadingDialog: Dialog? = null

    /**
     * Kept for the store, the dialog and both ads, all of which are created later in
     * onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Uses requireView(), so it only works once the view exists; onViewCreated is where it is
     * called.
     */
    private fun setupAppBar() {
        val title = requireView().findViewById<TextView>(ViewIds.appbarTitle)
        title.text = requireContext().getString(R.string.Servers_frag_title)
        requireView().findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()

        mView = view
        mExecutor = j.a.a.a.a()
        mServerStore = ServerDbHelper.getInstance(mContext)
        // Must run before loadServers: a non-empty stored list skips the network fetch.
        mServers.addAll(mServerStore!!.loadServers())

        if (mRequest == null) {
            val builder = okhttp3.Request.Builder()
            builder.url(com.pixplicity.easyprefs.library.Prefs.getString("servers_url", "https://www.vpngate.net/api/iphone/"))
            mRequest = builder.build()
        }

        // Created before loadServers so that an initial fetch has a dialog to show; fetchServers
        // only shows it if it is non-null.
        createLoadingDialog()
        loadServers()

        if (shouldShowAds()) {
            loadNativeBannerAd()
            loadInterstitialAd()
        }
    }

    /**
     * Three outcomes. With ads on and the interstitial loaded, the ad is shown and navigation
     * waits for onInterstitialDismissed. With ads on but the ad not yet loaded, or with ads off,
     * it navigates at once.
     */
    override fun onServerSelected(server: ServerInfo) {
        mSelectedServer = server
        if (mInterstitialAd != null && shouldShowAds()) {
            if (mInterstitialAd!!.isAdLoaded()) {
                mInterstitialAd!!.show()
            } else {
                navigateToHome(server)
            }
        } else {
            navigateToHome(server)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling makes OkHttp report the call through onFailure. Its runnable reaches the
        // refresh view and dialog through ?., and the refresh view is set to null just below.
        if (mCall != null) {
            mCall!!.cancel()
            mCall = null
        }
        // The loading dialog's window belongs to the activity, so it closes with this fragment.
        mLoadingDialog?.dismiss()
        if (mInterstitialAd != null) mInterstitialAd!!.destroy()

        if (mNativeBannerAd != null) mNativeBannerAd!!.destroy()

        // Removing the listener stops a late swipe from starting a fetch after this point.
        mSwipeRefresh!!.setOnRefreshListener(null)
        mSwipeRefresh = null
    }

    private fun loadNativeBannerAd() {
        mNativeBannerAd = NativeBannerAd(mContext, getString(R.string.facebook_native_banner))

        val listener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
            }

            override fun onError(ad: Ad, adError: AdError) {
            }

            override fun onAdLoaded(ad: Ad) {
                // Only show the ad this fragment currently holds
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    return
                }
                try {
                    // Errors while building the ad views are printed rather than thrown out of the
                    // SDK callback.
                    showNativeBannerAd(mNativeBannerAd!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }

        // Request an ad
        mNativeBannerAd!!.loadAd(
            mNativeBannerAd!!
                .buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )
    }

    /**
     * Inflates a fresh banner layout into the container, fills it from the ad's metadata, then
     * registers it. The earlier unregisterView call detaches the ad from any views it was bound to
     * before.
     */
    private fun showNativeBannerAd(nativeBannerAd: NativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView()
        mAdContainer = mView.findViewById(R.id.native_banner_ad_container)
        mAdView =
            requireActivity().layoutInflater.inflate(
                R.layout.facebook_native_banner_layout,
                mAdContainer, false
            ) as LinearLayout
        mAdContainer!!.addView(mAdView)

        // Add the AdChoices icon
        val adChoicesContainer = mAdView!!.findViewById<RelativeLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(mContext, nativeBannerAd, mAdContainer)
        // Clearing the container first means at most one AdOptionsView is present after each call.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdTitle = mAdView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdSocialContext = mAdView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = mAdView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdIconView = mAdView!!.findViewById<MediaView>(R.id.native_icon_view)
        val nativeAdCallToAction = mAdView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdCallToAction.text = nativeBannerAd.adCallToAction
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdTitle.text = nativeBannerAd.advertiserName
        nativeAdSocialContext.text = nativeBannerAd.adSocialContext
        nativeAdBody.text = nativeBannerAd.sponsoredTranslation

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Only the title and the call-to-action button are made clickable. The icon MediaView is
        // passed separately for the SDK to fill.
        nativeBannerAd.registerViewForInteraction(mAdView, nativeAdIconView, clickableViews)
    }

    /**
     * Inverts the flag: if FlagHolder.getEnabled() is true, neither ad is loaded and selection
     * navigates directly.
     */
    private fun shouldShowAds(): Boolean {
        return !FlagHolder.getEnabled()
    }

    private fun createLoadingDialog() {
        mLoadingDialog = Dialog(mContext)
        mLoadingDialog!!.setContentView(R.layout.servers_loading_dialog)
        // The user cannot dismiss the dialog; only the fetch callbacks and onDestroy dismiss it.
        mLoadingDialog!!.setCancelable(false)
        mLoadingDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Example: the store returned no servers, so the list stays empty and fetchServers runs. If it
     * returned 12, those 12 go straight to the adapter without a request.
     */
    private fun loadServers() {
        setupSwipeRefresh()
        setupRecyclerView()
        if (mServers.isEmpty()) {
            fetchServers()
        } else {
            mAdapter?.setServers(mServers)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new adapter over mServers each time it runs and attaches it with a linear layout.
     */
    private fun setupRecyclerView() {
        mRecyclerView = mView.findViewById(R.id.servers_reyclerview)
        mAdapter = ServerAdapter(mServers, this)
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.layoutManager = LinearLayoutManager(mRecyclerView!!.context)
        mRecyclerView!!.adapter = mAdapter
    }

    private fun setupSwipeRefresh() {
        mSwipeRefresh = mView.findViewById(R.id.swipe_refresh)
        mSwipeRefresh!!.setColorSchemeResources(R.color.colorPrimaryDark)
        mSwipeRefresh!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                fetchServers()
            }
        })
    }

    /**
     * Shows the dialog and spinner, then enqueues a new Call from the shared request. enqueue
     * returns at once, and one of the two callbacks below later clears both indicators.
     */
    private fun fetchServers() {
        mLoadingDialog?.show()
        mSwipeRefresh!!.isRefreshing = true
        mCall = mHttpClient.newCall(mRequest!!)
        mCall!!.enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // Only a successful response is parsed; any other status is closed unread, clears
                // the spinner and dialog and leaves the current list in place.
                if (response.isSuccessful) {
                    // Parsing runs on OkHttp's callback thread, before any work is handed to
                    // mExecutor.
                    val servers = ProfileParser.readProfiles(response)
                    mExecutor!!.a(object : Runnable {
                        override fun run() {
                            applyServers(servers)
                            mSwipeRefresh?.isRefreshing = false
                            mLoadingDialog?.dismiss()
                        }
                    })
                } else {
                    // Closing releases the unread response body and its connection.
                    response.close()
                    mExecutor!!.a(object : Runnable {
                        override fun run() {
                            mSwipeRefresh?.isRefreshing = false
                            mLoadingDialog?.dismiss()
                        }
                    })
                }
            }

            // Reached for network errors and for calls cancelled in onDestroy. The displayed list
            // is left as it was.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mExecutor!!.a(object : Runnable {
                    override fun run() {
                        mSwipeRefresh?.isRefreshing = false
                        mLoadingDialog?.dismiss()
                    }
                })
            }
        })
    }

    /**
     * Dismissing this ad is what triggers navigation. It dereferences mSelectedServer, which
     * onServerSelected sets before calling show().
     */
    private fun loadInterstitialAd() {
        mInterstitialAd = InterstitialAd(mContext, getString(R.string.facebook_interstitial))

        val listener = object : InterstitialAdListener {
            override fun onError(ad: Ad, adError: AdError) {
            }

            override fun onAdLoaded(ad: Ad) {
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }

            override fun onInterstitialDismissed(ad: Ad) {
                navigateToHome(mSelectedServer!!)
            }

            override fun onInterstitialDisplayed(ad: Ad) {
            }
        }

        mInterstitialAd!!.loadAd(
            mInterstitialAd!!
                .buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )
    }

    /**
     * Hands the fetched list to the adapter and persists it, so the next visit loads it from the
     * store without a fetch. Re-setting the adapter makes the RecyclerView rebind from scratch.
     */
    private fun applyServers(servers: List<ServerInfo>) {
        mAdapter!!.setServers(servers)
        mServerStore!!.saveServers(servers)
        mRecyclerView!!.adapter = mAdapter
    }

    /**
     * countryLong is written under both "country" and "name". speed is stored as a long, the rest
     * as strings.
     */
    private fun navigateToHome(server: ServerInfo) {
        val args = Bundle()
        args.putString("ip_address", server.ipAddress)
        args.putString("country", server.countryLong)
        args.putLong("sspeed", server.speed)
        args.putString("ping", server.ping)
        args.putString("protocol", server.protocol)
        args.putString("configdata", server.configData)
        args.putString("name", server.countryLong)

        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        val previousBackStackEntry = navController.previousBackStackEntry
        // The bundle is stored under "sserver" only when both getPreviousBackStackEntry() and getSavedStateHandle() return non-null;
        // otherwise navigation below still happens without it.
        previousBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle?.let { savedStateHandle ->
                savedStateHandle.set("sserver", args)
            }
        }
        // Pops back to homeFragment without removing it (inclusive = false), so home becomes the
        // current entry and can read the "sserver" bundle from its saved state.
        navController.popBackStack(R.id.homeFragment, false)
    }
}
