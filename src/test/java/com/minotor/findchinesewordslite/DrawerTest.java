/*
 * Checks the drawer of the launched screen. On launch it shows the placeholder texts, and the
 * toolbar menu button opens it. The leaderboard item shows a coming-soon toast and closes the
 * drawer, and the about and homepage items start their screens. A newly started screen shows the
 * same anonymous user. drawFrames advances the main looper and redraws, so the drawer animation
 * settles before its state is read.
 */
package com.minotor.findchinesewordslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** The drawer's animation moves on as the screen draws. */
    private static void drawFrames(Drawer screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms give one second of looper time, each followed by a draw of the
        // whole window.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void menuButtonOpensTheDrawerAndEachItemDoesItsPart() throws Exception {
        Drawer screen = (Drawer) Launcher.launch();
        assertEquals("Ad", screen.mAdView.getText().toString());
        assertEquals("Anonymous", screen.usernameView.getText().toString());

        // The toolbar's only button is the menu button.
        screen.mToolbar.getTouchables().get(0).performClick();
        drawFrames(screen);
        assertTrue(screen.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        screen.mNavigationView.getMenu().performIdentifierAction(R.id.menu_leaderboard, 0);
        assertEquals(screen.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        // The leaderboard item starts no activity, yet the drawer still closes, which the
        // following frames let finish.
        assertNull(shadowOf(screen).getNextStartedActivity());
        drawFrames(screen);
        assertFalse(screen.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        screen.mNavigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAbout.class.getName(), about.getComponent().getClassName());
        screen.mNavigationView.getMenu().performIdentifierAction(R.id.menu_homepage, 0);
        assertEquals(Start.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The next screen's drawer finds the signed-in user, who has no name.
        Drawer next = Launcher.start(about);
        assertEquals("Anonymous", next.usernameView.getText().toString());
    }
}
