/*
 * Shows the about screen inside the drawer layout, prints the version label and opens one of three
 * fixed web pages when a link view is tapped.
 */
package com.minotor.findchinesewordslite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ActivityAbout extends Drawer implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        setupDrawer();

        // Setting on click listener
        TextView facebook = findViewById(R.id.facebook);
        TextView twitter = findViewById(R.id.twitter);
        TextView privacyPolicy = findViewById(R.id.privacy_policy);

        facebook.setOnClickListener(this);
        twitter.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);

        TextView version = findViewById(R.id.version);
        // The version text is the localized label followed directly by the literal version number,
        // with no separator added.
        version.setText(String.format("%s%s",getString(R.string.version),"0.0.3"));
    }

    @Override
    public void onClick(View v) {
        String url = null;
        switch (v.getId()) {
            case R.id.facebook:
                url = "https://social.example/studio.page";
                break;
            case R.id.twitter:
                url = "https://microblog.example/StudioAccount";
                break;
            case R.id.privacy_policy:
                url = "https://sites.example/privacy/games";
                break;
            // Any other view id returns here, so openUrl is only reached with one of the three
            // assigned addresses.
            default:
                return;
        }
        openUrl(url);
    }

}
