/*
 * Gives the view ids that the screens' code uses a second home as plain int fields, grouped by
 * screen. Each field is set from the R.id field of the same name, so a lookup through ViewIds and
 * one through R.id find the same view. The class holds no behaviour.
 */
package com.obvenex.touch.vpn;

/**
 * The ids of the views that the screens look up, each the R.id of that view.
 */
public final class ViewIds {
  // AboutFragment
  public static final int close_button = R.id.close_button;
  // AdSubscriptionFragment
  public static final int subs_frag_parent = R.id.subs_frag_parent;
  /**
   * appbar_title and appbar_back belong to the subscription screen's app bar; ServersFragment uses
   * the differently spelled appbarTitle and backButton.
   */
  public static final int appbar_title = R.id.appbar_title;
  public static final int appbar_back = R.id.appbar_back;
  public static final int first_plan_button = R.id.first_plan_button;
  public static final int second_plan_button = R.id.second_plan_button;
  public static final int third_plan_button = R.id.third_plan_button;
  public static final int fourth_plan_button = R.id.fourth_plan_button;
  // ServersFragment
  public static final int appbarTitle = R.id.appbarTitle;
  public static final int backButton = R.id.backButton;
  // HomeFragment
  public static final int drawer_layout = R.id.drawer_layout;
  public static final int nav_view = R.id.nav_view;
  public static final int menu_button = R.id.menu_button;
  public static final int premium_button = R.id.premium_button;
  public static final int servers_button = R.id.servers_button;
  public static final int connect_button = R.id.connect_button;
  /**
   * The name must match the id in the layout as spelled; HomeTest reads the chosen server's name
   * through R.id.sever_name.
   */
  public static final int sever_name = R.id.sever_name;
  public static final int status_text = R.id.status_text;
  /**
   * HomeTest checks which of these three layouts is visible for each reported connection state.
   */
  public static final int vpn_idle_state = R.id.vpn_idle_state;
  public static final int vpn_connecting_state = R.id.vpn_connecting_state;
  public static final int vpn_connected_state = R.id.vpn_connected_state;
  public static final int home_download_speed = R.id.home_download_speed;
  public static final int home_upload_speed = R.id.home_upload_speed;
  public static final int btn_disconnect_yes = R.id.btn_disconnect_yes;
  public static final int btn_disconnect_no = R.id.btn_disconnect_no;
  public static final int btn_exit_yes = R.id.btn_exit_yes;
  public static final int btn_exit_no = R.id.btn_exit_no;

  /**
   * A private constructor with no factory means the class is never instantiated.
   */
  private ViewIds() {
  }
}
