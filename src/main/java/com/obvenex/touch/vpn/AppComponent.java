package com.obvenex.touch.vpn;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0;
import androidx.lifecycle.w;
import androidx.lifecycle.z;

import com.obvenex.touch.vpn.ui.activity.ControllerActivity;
import com.obvenex.touch.vpn.ui.fragment.HomeFragment;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModelAssistedFactory;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModelAssistedFactoryFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Hand-built component tree. Application scope creates retained scopes, which create activity
 * scopes, which create fragment scopes.
 */
public final class AppComponent extends AppComponentBase {
  private final k.a.b.c.e.a applicationModule;



  private AppComponent(k.a.b.c.e.a applicationModuleParam) {
    this.applicationModule = applicationModuleParam;

  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * No fields are injected into MyApp, so this is a no-op.
   */
  @Override
  public void injectMyApp(MyApp myApp) {
    
  }

  @Override
  public k.a.b.c.b.b b() {
    // Every call returns a fresh builder, and each build() gives a new retained component.
    return new ActivityRetainedComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private k.a.b.c.e.a applicationModule;

    private AppComponentBuilder() {
    }

    /**
     * The module set last is the one the built component uses.
     */
    public AppComponentBuilder setApplicationModule(k.a.b.c.e.a module) {
      k.b.c.b(module);
      this.applicationModule = module;
      return this;
    }

    public AppComponentBase build() {
      k.b.c.a(applicationModule, k.a.b.c.e.a.class);
      return new AppComponent(applicationModule);
    }
  }

  private final class ActivityRetainedComponentBuilder implements k.a.b.c.b.b {

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  private final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * The field holds a k.b.b placeholder until first use. Any other value means the instance has
     * been created.
     */
    private volatile Object singleton = new k.b.b();

    private ActivityRetainedComponentImpl() {

    }

    // Double-checked lazy creation of the retained instance
    private Object getSingletonInstance() {
      Object localInstance = singleton;
      if (localInstance instanceof k.b.b) {
        // Locks on the placeholder object itself, which is replaced once creation finishes.
        synchronized (localInstance) {
          // Re-read under the lock so two racing threads do not both create an instance.
          localInstance = singleton;
          if (localInstance instanceof k.b.b) {
            localInstance = k.a.b.c.d.c.a();
            k.b.a.a(singleton, localInstance);
            singleton = (Object) localInstance;
          }
        }
      }
      return (Object) localInstance;
    }

    @Override
    public k.a.b.a a() {
      return (k.a.b.a) getSingletonInstance();
    }

    @Override
    public k.a.b.c.b.a b() {
      return new ActivityComponentBuilder();
    }

    private final class ActivityComponentBuilder implements k.a.b.c.b.a {
      private Activity activity;

      @Override
      public k.a.b.c.b.a a(Activity activity) {
        setActivity(activity);
        return this;
      }

      public ActivityComponentBuilder setActivity(Activity activity) {
          k.b.c.b(activity);
          this.activity = activity;
          return this;
      }

      @Override
      public ActivityComponentBase build() {
        k.b.c.a(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    private final class ActivityComponentImpl extends ActivityComponentBase {
      /**
       * Created lazily on first request and then reused from this field.
       */
      private volatile m.a.a<SharedViewModelAssistedFactory> sharedViewModelProvider;
      private final Activity activity;

      private ActivityComponentImpl(Activity activityParam) {

        this.activity = activityParam;
      }

      private Set<b0.b> getViewModelFactories() {
        return Collections.<b0.b>singleton(createViewModelFactory());
      }

      private Map<String, m.a.a<i.m.a.b<? extends z>>> getViewModelFactoryMap() {
        // The key is the view model's class name as a literal string, so renaming that class does
        // not update it.
        return Collections.<String, m.a.a<i.m.a.b<? extends z>>>singletonMap("com.obvenex.touch.vpn.ui.viewmodel.SharedViewModel", (m.a.a) ((Object) getSharedViewModelProvider()));
      }

      private b0.b createViewModelFactory() {
        return i.m.a.e.a(activity, k.a.b.c.e.b.a(applicationModule), getViewModelFactoryMap());
      }

      @Override
      public k.a.b.c.b.c c() {
        return new FragmentComponentBuilder();
      }

      @Override
      public k.a.b.c.c.a.c a() {
        // At activity level the fragment factory set is empty. Only the activity-scoped factory is
        // supplied.
        return k.a.b.c.c.b.a(k.a.b.c.e.b.a(applicationModule), Collections.<String>emptySet(), new ActivityRetainedComponentImpl.ViewModelComponentBuilder(), getViewModelFactories(), Collections.<b0.b>emptySet());
      }

      @Override
      public void inject(ControllerActivity controllerActivity) {

      }

      private m.a.a<SharedViewModelAssistedFactory> getSharedViewModelProvider() {
        Object obj = sharedViewModelProvider;
        if(obj == null) {
          obj = new SharedViewModelProvider<>(0);
          sharedViewModelProvider = (m.a.a<SharedViewModelAssistedFactory>) obj;
        }
        return (m.a.a<SharedViewModelAssistedFactory>) obj;
      }

      /**
       * Only id 0 is defined, and it maps to the SharedViewModel factory. Any other id throws
       * AssertionError.
       */
      private final class SharedViewModelProvider<T> implements m.a.a<T> {
        private final int id;



        SharedViewModelProvider(int id) {

          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          if (id == 0) {
            return (T) SharedViewModelAssistedFactoryFactory.newInstance();
          } else {
            throw new AssertionError(id);
          }
        }
      }

      private final class FragmentComponentBuilder implements k.a.b.c.b.c {
        private Fragment fragment;


        @Override
        public k.a.b.c.b.c a(Fragment fragment) {
          setFragment(fragment);
          return this;
        }

        public FragmentComponentBuilder setFragment(Fragment fragment) {
            k.b.c.b(fragment);
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentBase build() {
          k.b.c.a(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      private final class FragmentComponentImpl extends FragmentComponentBase {
        private final Fragment fragment;

        private FragmentComponentImpl(Fragment fragmentParam) {

          this.fragment = fragmentParam;


        }

        private Set<b0.b> getFragmentViewModelFactories() {
          return Collections.<b0.b>singleton(createFragmentFactory());
        }

        private b0.b createFragmentFactory() {
          return i.m.a.f.a(fragment, k.a.b.c.e.b.a(applicationModule), getViewModelFactoryMap());
        }

        @Override
        public k.a.b.c.c.a.c a() {
          // Passes the activity's factories together with this fragment's own, so both scopes are
          // available to fragment view models.
          return k.a.b.c.c.b.a(k.a.b.c.e.b.a(applicationModule), Collections.<String>emptySet(), getActivityRetainedComponent().new ViewModelComponentBuilder(), getViewModelFactories(), getFragmentViewModelFactories());
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {

        }
      }

      final ActivityRetainedComponentImpl getActivityRetainedComponent() {
        return ActivityRetainedComponentImpl.this;
      }
    }

    private final class ViewModelComponentBuilder implements k.a.b.c.b.d {
      private w owner;

      @Override
      public k.a.b.c.b.d a(w owner) {
        setOwner(owner);
        return this;
      }

      public ViewModelComponentBuilder setOwner(w owner) {
          k.b.c.b(owner);
          this.owner = owner;
          return this;
      }

      @Override
      public ViewModelComponentBase build() {
        k.b.c.a(owner, w.class);
        return new ViewModelComponentImpl(owner);
      }
    }

    /**
     * The owner is accepted but unused. This scope contributes an empty map.
     */
    private final class ViewModelComponentImpl extends ViewModelComponentBase {



      private ViewModelComponentImpl(w owner) {

      }

      @Override
      public Map<String, m.a.a<z>> a() {
        return Collections.<String, m.a.a<z>>emptyMap();
      }
    }
  }
}
