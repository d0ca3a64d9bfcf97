package com.obvenex.touch.vpn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import k.a.c.c;

/**
 * Wraps its context and injects on first attach; getContext returns the wrapper, so it is null
 * before attach.
 */
public abstract class InjectableFragment extends Fragment implements k.a.c.b {
	private ContextWrapper contextWrapper;
	private volatile k.a.b.c.d.f componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	InjectableFragment() {
	}

	InjectableFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * The wrapper is built only while null, so injection follows only the first attach.
	 */
	private void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = k.a.b.c.d.f.b(super.getContext(), this);
			injectIfNeeded();
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(k.a.b.c.d.f.c(inflater, this));
	}

	@CallSuper
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return k.a.b.c.c.a.b(this);
	}

	public final k.a.b.c.d.f getComponentManager() {
		// componentManager is volatile and re-checked under the lock, so it is created at most
		// once across threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager. This method can be overridden by subclasses to provide a
	 * custom implementation.
	 */
	protected k.a.b.c.d.f createComponentManager() {
		return new k.a.b.c.d.f(this);
	}

	protected void injectIfNeeded() {
		if (!injected) {
			// Set before the call, so an injection that throws is not retried.
			injected = true;
			((HomeFragmentInjector) d()).injectHomeFragment((HomeFragment) k.a.c.d.a(this));
		}
	}

	@Override
	public final Object d() {
		return getComponentManager().d();
	}

	@CallSuper
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A repeated attach must use the activity the existing wrapper was built on, otherwise the
		// check fails.
		c.c(contextWrapper == null || k.a.b.c.d.f.e(contextWrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");

		initContextWrapper();
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
	}

	@Override
	public Context getContext() {
		return contextWrapper;
	}
}
