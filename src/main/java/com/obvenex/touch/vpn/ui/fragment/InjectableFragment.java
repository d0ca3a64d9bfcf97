/*
 * Supplies a Hilt-style base Fragment that lazily builds one FragmentComponentManager and gets
 * injected from the component it generates. On the first onAttach it wraps the host context, then
 * injects itself exactly once through HomeFragmentInjector. The layout inflater and the default
 * ViewModel factory are routed through the same manager, and getContext hands out the wrapper
 * instead of the raw host context.
 */
package com.obvenex.touch.vpn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
	/**
	 * Stays null until the first onAttach; later attaches reuse it, and getContext returns it.
	 */
	private ContextWrapper contextWrapper;
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Set before the inject call, so injection runs at most once per instance even if attach
	 * repeats.
	 */
	private boolean injected = false;

	InjectableFragment() {
	}

	InjectableFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	private void initContextWrapper() {
		// Only the first attach builds the wrapper and triggers injection.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injectIfNeeded();
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wrapping the inflater's context ties inflated views to this fragment's component
		// manager.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@CallSuper
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	public final FragmentComponentManager getComponentManager() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the lock ensures only one is created.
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
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectIfNeeded() {
		if (!injected) {
			// The casts assume the generated component implements HomeFragmentInjector and that
			// this instance is a HomeFragment.
			injected = true;
			((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@CallSuper
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The first attach passes because contextWrapper is still null; a later attach to a
		// different activity fails the check.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
		// Returns null until onAttach has run.
		return contextWrapper;
	}
}
