package com.obvenex.touch.vpn;

/**
 * Constants only. THEME_ATTRS holds a single attribute resource id.
 */
public final class ThemeAttrs {
  // Attribute resource ids
  public static final int[] THEME_ATTRS = {2130968977};
}
