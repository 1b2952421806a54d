/*
 * Reaches the about screen through the launcher's about button. Checks its version text, that
 * tapping the version starts nothing, and that each of three items starts a view intent for its
 * own page.
 */
package com.minotor.findchinesewordslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndEachItemOpensItsPage() throws Exception {
        Activity start = Launcher.launch();
        start.findViewById(R.id.about).performClick();
        ActivityAbout about = Launcher.start(shadowOf(start).getNextStartedActivity());

        TextView version = about.findViewById(R.id.version);
        assertEquals("Version: 0.0.3", version.getText().toString());
        version.performClick();
        assertNull(shadowOf(about).getNextStartedActivity());

        int[] items = {R.id.facebook, R.id.twitter, R.id.privacy_policy};
        String[] pages = {"https://social.example/studio.page", "https://microblog.example/StudioAccount",
                "https://sites.example/privacy/games"};
        // items and pages are parallel arrays, so index i pairs a view id with the address its
        // click must open; each click's intent is popped before the next one.
        for (int i = 0; i < items.length; i++) {
            about.findViewById(items[i]).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
    }
}
