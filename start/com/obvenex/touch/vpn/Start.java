/*
 * Drives the app through Launch and reports what it shows. run optionally opens a list server,
 * starts the app, then alternates play, which performs one step and runs the looper, with show,
 * which prints the current screen. Steps reach views through find, which searches windows() (the
 * activity's decor view plus each showing dialog) as flattened by visible(). The fields launch,
 * lastToast and lastStarted carry state from one step to the next. restart replaces launch, so
 * every later step and report works on the new activity.
 */
package com.obvenex.touch.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.pixplicity.easyprefs.library.Prefs;

import listserver.ListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the app in Robolectric as Android would, lets the splash move on, then
 * plays the given steps, printing after each the screen that shows and its visible texts. The last
 * window is saved as target/start.png.
 *
 * <pre>mvn -q test -Dtest=Start [-Dlist=FILE] [-Dsteps='STEP;STEP;...']</pre>
 * list: a server-list file, served to the app by the list-server stand-in in stubs/.
 * Steps: click:TEXT-OR-ID, menu:ID (a drawer item), back, wait:MILLIS, restart, and allow or deny
 * (the user's answer to the system's VPN request).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Replaced on restart, and every helper reads the activity through this field, so no helper
     * should keep an older Launch.
     */
    private Launch launch;
    /**
     * Last toast text and last started intent already printed, so show does not repeat them after
     * each later step.
     */
    private String lastToast;
    private Intent lastStarted;

    @Test
    public void run() throws Exception {
        String list = System.getProperty("list", "");
        // Try-with-resources accepts a null resource, so with no list property nothing is served
        // and nothing is closed.
        try (ListServer server = list.isEmpty() ? null : ListServer.serve(Paths.get(list))) {
            if (server != null) {
                // Stored before Launch.app(), so the value is already there when the app starts.
                Prefs.putString("servers_url", server.url());
            }
            launch = Launch.app();
            // Launch.idle steps in 32 ms frames, so 1500 ms gives 47 frames, the last one of 28
            // ms.
            launch.idle(1500);
            show("start");
            // Splitting an empty property gives one empty string, which the blank check skips, as
            // it skips blank entries such as the middle one in "back; ;back".
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    play(step.trim());
                    show(step.trim());
                }
            }
            save(launch.activity.getWindow().getDecorView(), "target/start.png");
        }
    }

    private void play(String step) throws InterruptedException {
        // The argument is everything after the first colon, so "click:OK:x" gives "OK:x".
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            View view = find(arg);
            // The match may be a label inside a clickable row, so this walks up to the nearest
            // clickable ancestor; reaching the root's parent, which is not a View, ends the walk
            // with null.
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) {
                throw new IllegalArgumentException("Nothing to click for " + arg);
            }
            view.performClick();
        } else if (step.startsWith("menu:")) {
            NavigationView drawer = launch.activity.findViewById(R.id.nav_view);
            // Runs the item's action without opening the drawer; id() gives 0 for an unknown name.
            drawer.getMenu().performIdentifierAction(id(arg), 0);
        } else if (step.equals("back")) {
            launch.activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (step.equals("allow") || step.equals("deny")) {
            // Takes the pending startActivityForResult request and answers it with OK or CANCELED;
            // with no request pending, request is null and the next line fails.
            ShadowActivity.IntentForResult request = shadowOf(launch.activity).getNextStartedActivityForResult();
            shadowOf(launch.activity).receiveResult(request.intent,
                    step.equals("allow") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        } else if (step.equals("restart")) {
            // Pause, stop and destroy run before a fresh activity is built, so the old one does
            // not overlap the new one.
            launch.close();
            launch = Launch.app();
        } else if (!step.startsWith("wait:")) {
            throw new IllegalArgumentException("Unknown step " + step);
        }
        // Every step but wait gets 1500 ms afterwards. For wait:250 the loop runs three rounds (0,
        // 100, 200), which is 300 ms of looper time; a non-number after "wait:" throws
        // NumberFormatException.
        long wait = step.startsWith("wait:") ? Long.parseLong(arg) : 1500;
        // The app's network calls answer on other threads: give them time, then run the looper.
        for (long waited = 0; waited < wait; waited += 100) {
            launch.idle(100);
            // The real sleep gives background threads time to post their answers: 1500 ms of
            // looper time costs 15 × 20 ms = 300 ms of wall time, plus drawing.
            Thread.sleep(20);
        }
    }

    private int id(String name) {
        return launch.activity.getResources().getIdentifier(name, "id", launch.activity.getPackageName());
    }

    /** The view shown with the given text, or with the given id name, topmost window first. */
    private View find(String textOrId) {
        // Resolved once; it is 0 when no id of that name exists, and then only text can match.
        int id = id(textOrId);
        List<View> roots = windows();
        // Dialogs follow the activity in the list, so iterating backwards checks the topmost
        // window first. Within a window, visible() is depth-first, so an ancestor with the id wins
        // over its children.
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View view : visible(roots.get(i))) {
                if (view instanceof TextView && textOrId.contentEquals(((TextView) view).getText())) {
                    return view;
                }
                if (id != 0 && view.getId() == id) {
                    return view;
                }
            }
        }
        return null;
    }

    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        roots.add(launch.activity.getWindow().getDecorView());
        // The isShowing check drops any listed dialog that is no longer showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static List<View> visible(View root) {
        List<View> views = new ArrayList<>();
        // A hidden or fully clipped view drops its whole subtree, because its children are never
        // visited.
        if (root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            views.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    views.addAll(visible(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return views;
    }

    private void show(String step) {
        System.out.println("== " + step + " -> screen: " + launch.screen());
        for (View root : windows()) {
            List<String> texts = new ArrayList<>();
            for (View view : visible(root)) {
                if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    texts.add(((TextView) view).getText().toString());
                }
            }
            // The first root is always the activity's window; every other root prints as a dialog
            // line.
            System.out.println((root == launch.activity.getWindow().getDecorView() ? "   window: " : "   dialog: ") + String.join(" | ", texts));
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("   toast: " + toast);
            lastToast = toast;
        }
        // peek leaves the intent queued, so the same object comes back on later steps; comparing
        // by reference with lastStarted prints it only once.
        Intent started = shadowOf(launch.activity).peekNextStartedActivity();
        if (started != null && started != lastStarted) {
            System.out.println("   started: " + started + (started.getAction() == null ? " (the system's VPN request)" : ""));
            lastStarted = started;
        }
    }

    private static void save(View view, String file) throws Exception {
        // The window must already be laid out: a zero width or height makes createBitmap throw,
        // whereas Launch.idle clamps both to 1.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window saved as " + file);
    }
}
