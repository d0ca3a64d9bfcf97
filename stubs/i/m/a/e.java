// Stand-in (stubs/) for androidx.hilt's activity-scoped view-model factory, which the registry does
// not serve: creates the asked view model from the map entry keyed by its class name.
package i.m.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class e extends AbstractSavedStateViewModelFactory {
    private final Map<String, Provider<b<? extends ViewModel>>> factories;

    e(SavedStateRegistryOwner owner, Bundle defaultArgs, Map<String, Provider<b<? extends ViewModel>>> factories) {
        super(owner, defaultArgs);
        this.factories = factories;
    }

    /**
     * Application is ignored here; androidx.hilt uses it for that fallback.
     */
    public static ViewModelProvider.Factory a(Activity activity, Application application,
            Map<String, Provider<b<? extends ViewModel>>> factories) {
        Bundle args = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        return new e((ComponentActivity) activity, args, factories);
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Provider<b<? extends ViewModel>> provider = factories.get(modelClass.getName());
        if (provider == null) {
            // A class with no map entry throws here, whereas androidx.hilt's factory hands it to a
            // fallback SavedStateViewModelFactory.
            throw new IllegalStateException("No view model factory for " + modelClass.getName());
        }
        return modelClass.cast(provider.get().create(handle));
    }
}
