/*
 * Binds the activity_drawer_main layout: its DrawerLayout root, the navigation view, and a nested
 * binding for the included app bar layout. inflate passes the layout root to bind, which resolves
 * each id and returns an instance or throws a NullPointerException naming the missing id.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.alronix.camera.R;

public final class ActivityDrawerMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A binding rather than a view, built from the included layout's root so that its children are
   * reached through it.
   */
  @NonNull
  public final AppBarDrawerMainBinding appBarDrawerMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityDrawerMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarDrawerMainBinding appBarDrawerMain, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarDrawerMain = appBarDrawerMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_drawer_main;
      // Looked up as a plain View because it is handed to AppBarDrawerMainBinding.bind, which does
      // the child lookups inside the included layout.
      View appBarDrawerMain = rootView.findViewById(id);
      if (appBarDrawerMain == null) {
        break missingId;
      }
      AppBarDrawerMainBinding binding_appBarDrawerMain = AppBarDrawerMainBinding.bind(appBarDrawerMain);

      // The drawer is the root view itself, so no lookup is needed and id is not reassigned.
      // drawerLayout and rootView end up as the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityDrawerMainBinding((DrawerLayout) rootView, binding_appBarDrawerMain,
          drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
