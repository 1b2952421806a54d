/*
 * Shared activity base that wires the navigation drawer, the toolbar, a header with the signed-in
 * user's avatar and name, and a banner ad. Subclasses call setupDrawer after setContentView,
 * because binding and the header lookups need the layout's views. The toolbar's home button opens
 * the drawer through onOptionsItemSelected, and drawer items show a toast or start the about or
 * start activity. openUrl opens any URL with an ACTION_VIEW intent.
 */
package com.minotor.findchinesewordslite;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.FirebaseUserImpl;

public abstract class Drawer extends AppCompatActivity {

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.adView)
    public AdView mAdView;

    public TextView usernameView;
    public ImageView avatarView;

    public FirebaseAuth auth;


    public void setupDrawer() {

        // Fills the four @BindView fields through Drawer_ViewBinding; it must run before anything
        // below touches them.
        ButterKnife.bind(this);

        //把Toolbar设为ActionBar
        // Installs mToolbar as the action bar. It throws if the theme already provides a window
        // action bar.
        setSupportActionBar(mToolbar);

        // The action bar exists once the toolbar is installed, so this is non-null here; the home
        // button shows a menu icon instead of the back arrow, and its clicks arrive as
        // android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_dehaze_white_24dp);
        actionBar.setHomeButtonEnabled(true);

        View headerView = mNavigationView.getHeaderView(0);
        usernameView = headerView.findViewById(R.id.header_username);
        avatarView = headerView.findViewById(R.id.avatar_imageView);

        auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.currentUser;
        // With no signed-in user, the header keeps the layout's own defaults; with a user, a
        // missing display name falls back to the anonymous label.
        if (user != null ){
            //用Glide加载头像
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.ic_account_circle_black_24px);
            Uri photoUrl = user.getPhotoUrl();
            Glide.with(avatarView.getContext()).load(photoUrl).apply(options).into(avatarView);
            String name = ((FirebaseUserImpl) user).profile.displayName;
            if (name != null ){
                usernameView.setText(name);
            } else {
                usernameView.setText(R.string.anonymous);
            }
        }

        // Returning true marks the item as selected; the drawer closes for every item, including
        // unknown ids.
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
            mDrawerLayout.closeDrawers();
            return true;
        });

        //add AdMob
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //打开左侧抽屉
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
        // The home click opens the drawer and is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app can handle the URL.
     */
    public void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
