/*
 * Lets the component returned by generatedComponent() inject dependencies into a HomeFragment.
 */
package com.obvenex.touch.vpn.ui.fragment;

public interface HomeFragmentInjector
{
    void injectHomeFragment(HomeFragment homeFragment);
}
