package com.obvenex.touch.vpn.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model that the activity and the home screen ask for. It holds no state yet.
 */
public final class SharedViewModel extends ViewModel {
}
