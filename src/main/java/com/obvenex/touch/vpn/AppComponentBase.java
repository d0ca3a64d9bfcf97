package com.obvenex.touch.vpn;

/**
 * No members. It combines ApplicationInjector with the application-scope interfaces that
 * AppComponent implements.
 */
public abstract class AppComponentBase implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
