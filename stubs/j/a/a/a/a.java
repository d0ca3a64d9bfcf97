// Stand-in (stubs/) for a main-thread executor library that the registry does not serve: runs each
// task on the main looper.
package j.a.a.a;

import android.os.Handler;
import android.os.Looper;

public final class a {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Runnable task) {
        handler.post(task);
    }
}
