/*
 * Builds the dependency-injection graph as a tree of nested components: the application component
 * creates retained components, each retained component creates activity components, and each
 * activity component creates fragment components, while view-model components come from the
 * retained level. Inner classes read their enclosing instances' fields, so all levels share one
 * ApplicationContextModule and every activity under a retained component shares its lifecycle
 * object. Each builder needs its one input set non-null before build(), which otherwise throws.
 * Both activity and fragment factories map the SharedViewModel class name to the activity
 * component's cached provider.
 */
package com.obvenex.touch.vpn;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvenex.touch.vpn.ui.activity.ControllerActivity;
import com.obvenex.touch.vpn.ui.fragment.HomeFragment;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModelAssistedFactory;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModelAssistedFactoryFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponent extends AppComponentBase {
  /**
   * Supplies the Application to every nested component through
   * ApplicationContextModule_ProvideApplicationFactory; set once at construction.
   */
  private final ApplicationContextModule applicationModule;



  private AppComponent(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;

  }

  /**
   * Entry point used by BaseApplication; the module must be set before build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public void injectMyApp(MyApp myApp) {
    
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private ApplicationContextModule applicationModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder setApplicationModule(ApplicationContextModule module) {
      // Rejects null right away, so a null module fails here rather than at build().
      Preconditions.checkNotNull(module);
      this.applicationModule = module;
      return this;
    }

    public AppComponentBase build() {
      // Throws if setApplicationModule was never called, because the field starts null.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponent(applicationModule);
    }
  }

  /**
   * Holds no state, so each build() returns a fresh retained component.
   */
  private final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  /**
   * Owns one lifecycle object shared by every activity component it builds.
   */
  private final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * The field holds a MemoizedSentinel placeholder until first use. Any other value means the
     * instance has been created.
     */
    private volatile Object singleton = new MemoizedSentinel();

    private ActivityRetainedComponentImpl() {

    }

    // Double-checked lazy creation of the retained instance
    private Object getSingletonInstance() {
      // Reads the volatile field once so the path after creation takes no lock.
      Object localInstance = singleton;
      if (localInstance instanceof MemoizedSentinel) {
        // Locks on the sentinel itself, the one object every racing first caller reads, so only
        // one of them creates the instance.
        synchronized (localInstance) {
          // Re-read inside the lock: another thread may have finished creation while this one
          // waited.
          localInstance = singleton;
          if (localInstance instanceof MemoizedSentinel) {
            localInstance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // Fails if the field no longer holds the sentinel and holds an object other than the
            // one just created.
            DoubleCheck.reentrantCheck(singleton, localInstance);
            // The volatile write makes the new instance visible to later unlocked reads.
            singleton = localInstance;
          }
        }
      }
      return localInstance;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because after getSingletonInstance the field can only contain the object
      // from the lifecycle factory.
      return (ActivityRetainedLifecycle) getSingletonInstance();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder();
    }

    private final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      private Activity activity;

      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
        setActivity(activity);
        return this;
      }

      public ActivityComponentBuilder setActivity(Activity activity) {
          Preconditions.checkNotNull(activity);
          this.activity = activity;
          return this;
      }

      @Override
      public ActivityComponentBase build() {
        // Throws if activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    private final class ActivityComponentImpl extends ActivityComponentBase {
      private volatile Provider<SharedViewModelAssistedFactory> sharedViewModelProvider;
      private final Activity activity;

      private ActivityComponentImpl(Activity activityParam) {

        this.activity = activityParam;
      }

      private Set<ViewModelProvider.Factory> getViewModelFactories() {
        // Wraps the single activity-level factory; a new factory is built on every call.
        return Collections.<ViewModelProvider.Factory>singleton(createViewModelFactory());
      }

      private Map<String, Provider<i.m.a.b<? extends ViewModel>>> getViewModelFactoryMap() {
        // Keys by the fully qualified SharedViewModel class name; the raw cast lets the
        // assisted-factory provider fit the map's wider value type.
        return Collections.<String, Provider<i.m.a.b<? extends ViewModel>>>singletonMap("com.obvenex.touch.vpn.ui.viewmodel.SharedViewModel", (Provider) getSharedViewModelProvider());
      }

      private ViewModelProvider.Factory createViewModelFactory() {
        // Combines the activity, the Application from the shared module, and the key-to-provider
        // map into one factory.
        return i.m.a.e.a(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), getViewModelFactoryMap());
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder();
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Passes the Application, no view-model keys, a builder for view-model components tied to
        // this retained component, the activity factory set, and an empty fragment-factory set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), Collections.<String>emptySet(), new ActivityRetainedComponentImpl.ViewModelComponentBuilder(), getViewModelFactories(), Collections.<ViewModelProvider.Factory>emptySet());
      }

      @Override
      public void inject(ControllerActivity controllerActivity) {

      }

      private Provider<SharedViewModelAssistedFactory> getSharedViewModelProvider() {
        // Creates the provider on the first call and reuses it afterwards; id 0 selects the
        // SharedViewModel factory.
        Object obj = sharedViewModelProvider;
        if(obj == null) {
          obj = new SharedViewModelProvider<>(0);
          sharedViewModelProvider = (Provider<SharedViewModelAssistedFactory>) obj;
        }
        return (Provider<SharedViewModelAssistedFactory>) obj;
      }

      /**
       * The id decides what get() returns; only id 0 is defined.
       */
      private final class SharedViewModelProvider<T> implements Provider<T> {
        private final int id;



        SharedViewModelProvider(int id) {

          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          if (id == 0) {
            // No caching at this level: each get() calls newInstance again.
            return (T) SharedViewModelAssistedFactoryFactory.newInstance();
          } else {
            // Any other id ends in an AssertionError carrying that id.
            throw new AssertionError(id);
          }
        }
      }

      private final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;


        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
          setFragment(fragment);
          return this;
        }

        public FragmentComponentBuilder setFragment(Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentBase build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      /**
       * Per-fragment component; it sees its own fragment and the enclosing activity component's
       * members.
       */
      private final class FragmentComponentImpl extends FragmentComponentBase {
        private final Fragment fragment;

        private FragmentComponentImpl(Fragment fragmentParam) {

          this.fragment = fragmentParam;


        }

        private Set<ViewModelProvider.Factory> getFragmentViewModelFactories() {
          return Collections.<ViewModelProvider.Factory>singleton(createFragmentFactory());
        }

        private ViewModelProvider.Factory createFragmentFactory() {
          // Same map as the activity factory, but with the fragment as owner.
          return i.m.a.f.a(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), getViewModelFactoryMap());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Unlike the activity version, supplies both the activity factory set and a fragment
          // factory set; the view-model builder is created on the enclosing retained component.
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), Collections.<String>emptySet(), getActivityRetainedComponent().new ViewModelComponentBuilder(), getViewModelFactories(), getFragmentViewModelFactories());
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {

        }
      }

      /**
       * Exposes the enclosing retained component so fragment code can create a
       * ViewModelComponentBuilder on it.
       */
      final ActivityRetainedComponentImpl getActivityRetainedComponent() {
        return ActivityRetainedComponentImpl.this;
      }
    }

    /**
     * Collects the SavedStateHandle a view-model component needs; build() throws if it was never
     * set.
     */
    private final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      private SavedStateHandle owner;

      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle owner) {
        setOwner(owner);
        return this;
      }

      public ViewModelComponentBuilder setOwner(SavedStateHandle owner) {
          Preconditions.checkNotNull(owner);
          this.owner = owner;
          return this;
      }

      @Override
      public ViewModelComponentBase build() {
        Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
        return new ViewModelComponentImpl(owner);
      }
    }

    private final class ViewModelComponentImpl extends ViewModelComponentBase {



      private ViewModelComponentImpl(SavedStateHandle owner) {

      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Returns an empty map on every call, so no view model is resolved through this component.
        return Collections.<String, Provider<ViewModel>>emptyMap();
      }
    }
  }
}
