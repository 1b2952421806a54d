package com.minotor.findchinesewordslite;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import c.b.a_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public class Drawer_ViewBinding implements Unbinder {
  public Drawer target;

  public Drawer_ViewBinding(Drawer target, View source) {
    this.target = target;

    target.mDrawerLayout = a_2.a(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = a_2.a(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mToolbar = a_2.a(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdView = a_2.a(source, R.id.adView, "field 'mAdView'", AdView.class);
  }
}
