package com.minotor.findchinesewordslite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.h;
import b.b.k.k;
import b.b.k.r;
import b.b.k.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import d.b.a.j;
import d.b.a.n.p.c.i;
import d.b.a.n.p.c.l;
import d.b.a.r.e_2;
import d.e.b.a.a.d_2;
import d.e.d.l.l0.k0;
import d.e.d.l.s;

/**
 * Base for screens with a navigation drawer, toolbar and banner ad. Subclasses have to call
 * setupDrawer after setContentView so the views exist.
 */
public abstract class Drawer extends h{

    @BindView
    public DrawerLayout mDrawerLayout;
    @BindView
    public NavigationView mNavigationView;
    @BindView
    public Toolbar mToolbar;
    @BindView
    public AdView mAdView;

    public TextView usernameView;
    public ImageView avatarView;

    public FirebaseAuth auth;


    public void setupDrawer() {

        // Must come first, because every @BindView field below is null until binding runs.
        ButterKnife.a(this);

        //把Toolbar设为ActionBar
        k delegate = (k) k();
        // Installs mToolbar as the action bar. It throws if the theme already provides a window
        // action bar.
        if (delegate.d_4 instanceof Activity) {
            delegate.j();
            b.b.k.a_2 oldActionBar = delegate.i_2;
            if (oldActionBar instanceof u) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (oldActionBar != null) {
                oldActionBar.f();
            }
            if (mToolbar != null) {
                Object host = delegate.d_4;
                r toolbarActionBar = new r(mToolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g_3);
                delegate.i_2 = toolbarActionBar;
                delegate.f.setCallback(toolbarActionBar.c);
            } else {
                delegate.i_2 = null;
                delegate.f.setCallback(delegate.g_3);
            }
            delegate.b();
        }

        // Uses the toolbar's action bar just set up, showing the home button as the drawer icon.
        b.b.k.a_2 y = l();
        y.c(true);
        y.a(R.drawable.ic_dehaze_white_24dp);
        y.d(true);

        View headerView = mNavigationView.h_2.c.getChildAt(0);
        usernameView = headerView.findViewById(R.id.header_username);
        avatarView = headerView.findViewById(R.id.avatar_imageView);

        auth = FirebaseAuth.getInstance();
        // With no signed-in user, the header keeps its layout defaults for name and avatar.
        s user = auth.f;
        if (user != null ){
            //用Glide加载头像
            e_2 options = new e_2().b(l.c,new i()).a(R.drawable.ic_account_circle_black_24px);
            j requestManager = d.b.a.b_2.b(avatarView.getContext());
            Uri photoUrl = user.h();
            d.b.a.i requestBuilder = new d.b.a.i(requestManager.b_4, requestManager, Drawable.class, requestManager.c);
            requestBuilder.G = photoUrl;
            requestBuilder.J = true;
            requestBuilder.a(options).a(avatarView);
            String name = ((k0) user).c.d_4;
            // A user with no display name is shown as anonymous.
            if (name != null ){
                usernameView.setText(name);
            } else {
                usernameView.setText(R.string.anonymous);
            }
        }

        mNavigationView.setNavigationItemSelectedListener(menuItem -> {
            Intent intent;
            switch (menuItem.getItemId()) {
                case R.id.menu_leaderboard:
                    menuItem.setChecked(true);
                    Toast.makeText(this, R.string.coming_soon,Toast.LENGTH_SHORT).show();
                    break;
                case R.id.menu_about:
                    menuItem.setChecked(true);
                    intent = new Intent(this, ActivityAbout.class);
                    startActivity(intent);
                    break;
                case R.id.menu_homepage:
                    menuItem.setChecked(true);
                    intent = new Intent(this, Start.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Closes the drawer after any item, including ones with no action.
            mDrawerLayout.a(false);
            return true;
        });

        //add AdMob
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //打开左侧抽屉
                View drawerView = mDrawerLayout.a(8388611);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.b(8388611));
                }
                mDrawerLayout.a(drawerView, true);
                break;
            default:
                break;
        }
        // Falls through to the default handling even after opening the drawer.
        return super.onOptionsItemSelected(item);
    }

    public void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
