// Stand-in (stubs/) for androidx.hilt's fragment-scoped view-model factory, which the registry does
// not serve: the same map-backed factory as e, owned by the fragment.
package i.m.a;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class f {
    private f() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, Application application,
            Map<String, Provider<b<? extends ViewModel>>> factories) {
        return new e(fragment, fragment.getArguments(), factories);
    }
}
