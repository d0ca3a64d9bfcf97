package com.obvenex.touch.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The host's part: starts the app as Android would, from the launcher intent that the manifest
 * declares (Robolectric has already created the manifest's Application), and runs its main looper.
 */
final class Launch {
    private static final long FRAME_MILLIS = 32;

    final ActivityController<? extends Activity> controller;
    final FragmentActivity activity;

    private Launch(ActivityController<? extends Activity> controller) {
        this.controller = controller;
        this.activity = (FragmentActivity) controller.get();
    }

    static Launch app() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return new Launch(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the activity, as leaving the app does. */
    void close() {
        controller.pause().stop().destroy();
    }

    NavController nav() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    /** The current screen's id name in the navigation graph. */
    String screen() {
        return activity.getResources().getResourceEntryName(nav().getCurrentDestination().getId());
    }

    /** Runs the main looper for the given time, drawing the window each frame as a display does. */
    void idle(long millis) {
        View window = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        for (long done = 0; done < millis; done += FRAME_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME_MILLIS, millis - done)));
            window.draw(new Canvas(frame));
        }
    }
}
