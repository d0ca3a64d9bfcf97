/*
 * Tests the server list screen against a MockWebServer. Its URL replaces the servers_url that
 * AppTestBase sets, since the superclass @Before runs first. The tests cover the first fetch,
 * storage in ServerDbHelper and reuse from the store, failed fetches with the loading dialog,
 * choosing a server, and the store's rule that starred rows survive a save. The fetch finishes off
 * the main thread, so await alternates looper time with short real sleeps until a condition holds.
 */
package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvenex.touch.vpn.model.ServerInfo;
import com.obvenex.touch.vpn.storage.ServerDbHelper;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class ServersTest extends AppTestBase {
    /**
     * A relative path, resolved against the test run's working directory; ParsingTest reads the
     * same file.
     */
    static final String LIST_FILE = "stubs/listserver/servers.csv";

    /**
     * JUnit creates a new instance for every test method, so each test gets its own server and
     * request count.
     */
    private final MockWebServer listServer = new MockWebServer();

    @Before
    public void pointTheAppAtTheListServer() throws Exception {
        listServer.start();
        // Points the app's fetches at this server, in place of the refusing port set by
        // AppTestBase.
        Prefs.putString("servers_url", listServer.url("/api/iphone/").toString());
    }

    @After
    public void stopTheListServer() throws Exception {
        listServer.shutdown();
    }

    private void answerWithTheList() throws Exception {
        // Each enqueue answers exactly one request. A request with nothing queued waits, which the
        // closing-while-loading test relies on.
        listServer.enqueue(new MockResponse().setBody(new String(Files.readAllBytes(Paths.get(LIST_FILE)))));
    }

    /** Runs the looper until the app's network call has been answered and applied. */
    private static void await(Launch launch, BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms of looper time plus 10 ms of real sleep, about two seconds of
        // wall time, give the background call time to finish. The final assert fails the test if
        // it never did.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            launch.idle(50);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Launch openServers(Launch launch) throws InterruptedException {
        launch.activity.findViewById(R.id.servers_button).performClick();
        launch.idle(100);
        assertEquals("serversFragment", launch.screen());
        // The loading dialog is captured before the wait. It may be null when nothing was shown,
        // and the wait condition allows for that.
        Dialog loading = ShadowDialog.getLatestDialog();
        SwipeRefreshLayout swipe = launch.activity.findViewById(R.id.swipe_refresh);
        // Done once the loading dialog is gone and the pull-to-refresh spinner has stopped,
        // whichever of the two the screen used.
        await(launch, () -> !(loading != null && loading.isShowing()) && !swipe.isRefreshing());
        return launch;
    }

    private static List<String> row(Launch launch, int position) {
        ViewGroup item = (ViewGroup) ((RecyclerView) launch.activity.findViewById(R.id.servers_reyclerview)).getChildAt(position);
        List<String> texts = new ArrayList<>();
        // Column order for row comparisons: country, protocol, address with port, speed, ping.
        for (int id : new int[] {R.id.tv_country_name, R.id.tv_protocol, R.id.tv_ip_address, R.id.tv_speed, R.id.tv_ping}) {
            texts.add(text(launch, item, id));
        }
        return texts;
    }

    /**
     * Searches inside one row, unlike AppTestBase.text, which searches the whole activity.
     */
    private static String text(Launch launch, View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    private static int rows(Launch launch) {
        // Counts the adapter's items, not the children that are laid out.
        return ((RecyclerView) launch.activity.findViewById(R.id.servers_reyclerview)).getAdapter().getItemCount();
    }

    /**
     * Pulls to refresh. Robolectric runs view animations itself and never tells the view that its
     * animation ended, which is where SwipeRefreshLayout calls its listener after the gesture; so
     * the listener that the screen set is called as the layout would.
     */
    private static void pull(Launch launch) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = launch.activity.findViewById(R.id.swipe_refresh);
        // mListener is the layout's private field that holds the listener the screen registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void fetchesStoresAndShowsTheListThenShowsItFromTheStore() throws Exception {
        answerWithTheList();
        Launch launch = openServers(startAtHome());

        // After the first fetch the screen shows both servers from the list file, and the store
        // holds the same two.
        assertEquals(2, rows(launch));
        // The first row shows the protocol uppercased, the address joined to port 1194, a speed of
        // 25000000 as "25.00 Mbps", and the ping in ms.
        assertEquals(Arrays.asList("Japan", "UDP", "192.0.2.10:1194", "25.00 Mbps", "12 ms"), row(launch, 0));
        assertEquals(2, ServerDbHelper.getInstance(launch.activity).loadServers().size());

        // On leaving and reopening, the list comes from the store, so the server still sees only
        // one request.
        launch.nav().navigateUp();
        launch.idle(100);
        openServers(launch);
        assertEquals(2, rows(launch));
        assertEquals("a second opening makes no request", 1, listServer.getRequestCount());

        // A pull always fetches, so one more answer is queued first; the wait is for the second
        // request and for refreshing to end.
        answerWithTheList();
        pull(launch);
        await(launch, () -> listServer.getRequestCount() == 2 && !((SwipeRefreshLayout) launch.activity.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertEquals(2, rows(launch));
    }

    @Test
    public void failedFetchesLeaveTheListAndCloseTheDialog() throws Exception {
        // A 500 answer leaves the list empty once the first wait ends.
        listServer.enqueue(new MockResponse().setResponseCode(500));
        Launch launch = openServers(startAtHome());
        assertEquals(0, rows(launch));

        // Next the connection is dropped at start. The pull shows the loading dialog, which closes
        // after the failure, and neither failure writes to the store.
        listServer.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        pull(launch);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(launch, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, listServer.getRequestCount());
        assertEquals(0, rows(launch));
        assertTrue(ServerDbHelper.getInstance(launch.activity).loadServers().isEmpty());
    }

    @Test
    public void closingWhileTheListLoadsClosesTheDialog() {
        Launch launch = startAtHome(); // the list server has no answer queued, so the fetch waits
        launch.activity.findViewById(R.id.servers_button).performClick();
        launch.idle(100);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // Closing the app while the request is still waiting must dismiss the loading dialog.
        launch.close();
        assertFalse(loading.isShowing());
    }

    @Test
    public void choosingAServerTakesItHome() throws Exception {
        answerWithTheList();
        Launch launch = openServers(startAtHome());
        // While unpaid, the servers screen puts a native banner into its container.
        assertTrue("the native banner shows while unpaid",
                ((ViewGroup) launch.activity.findViewById(R.id.native_banner_ad_container)).getChildCount() > 0);

        ((RecyclerView) launch.activity.findViewById(R.id.servers_reyclerview)).getChildAt(1).performClick();
        launch.idle(100);

        // Picking the second row returns home and stores that server in the preferences: its
        // address, country, ping and protocol, and a config whose remote line names its address
        // and port 443.
        assertEquals("homeFragment", launch.screen());
        assertEquals("Korea Republic of", text(launch, R.id.sever_name));
        assertEquals("192.0.2.20", Prefs.getString("ip_address", ""));
        assertEquals("Korea Republic of", Prefs.getString("country", ""));
        assertEquals("35", Prefs.getString("ping", ""));
        assertEquals("tcp", Prefs.getString("protocol", ""));
        assertTrue(Prefs.getString("configdata", "").contains("remote 192.0.2.20 443"));
    }

    @Test
    public void savingKeepsStarredServersAndReplacesTheRest() {
        // Uses a new store object directly, not the shared getInstance one, and needs no screen.
        ServerDbHelper store = new ServerDbHelper(RuntimeEnvironment.getApplication());
        store.saveServers(Arrays.asList(server("starred", true), server("old", false)));
        // The second save drops the unstarred "old" row; the starred row stays and comes before
        // the newly saved one.
        store.saveServers(Arrays.asList(server("new", false)));

        List<String> names = new ArrayList<>();
        for (ServerInfo saved : store.loadServers()) {
            names.add(saved.hostName + (saved.starred ? "*" : ""));
        }
        assertEquals(Arrays.asList("starred*", "new"), names);
        assertFalse(names.contains("old"));
    }

    private static ServerInfo server(String hostName, boolean starred) {
        // Only the name and the star are set; every other field keeps ServerInfo's defaults.
        ServerInfo server = new ServerInfo();
        server.hostName = hostName;
        server.starred = starred;
        return server;
    }
}
