// Stand-in (stubs/) for the assisted view-model factory type of androidx.hilt's lifecycle
// integration, which the registry does not serve: creates one view model with its SavedStateHandle.
package i.m.a;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface b<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
