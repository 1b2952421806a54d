/*
 * Checks the start screen against auth and Firestore objects whose fields the tests read and set
 * directly. Launch signs in anonymously, stores one user document and sets the ads app id. Menu
 * items start their screens or show a coming-soon toast. Sign-out starts the sign-in flow and then
 * signs in anonymously again under a new uid. A sign-in result stores only a first-time user, and
 * a cancel closes Start.
 */
package com.minotor.findchinesewordslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.common.data.model.User;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.ads.internal.MobileAdsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserMetadata;
import com.google.firebase.auth.internal.UserProfile;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static User document(Start start, String uid) {
        // Documents are keyed by collection and uid joined with a slash, and a missing one comes
        // back null.
        return (User) start.firestore.documents.get("user/" + uid);
    }

    private static String uid(Start start) {
        return ((FirebaseUserImpl) start.auth.currentUser).profile.uid;
    }

    @Test
    public void launchSignsInAnonymouslyStoresTheUserAndInitializesAds() throws Exception {
        // Clearing the app id first shows that launching is what sets it.
        MobileAdsClient.getInstance().appId = null;
        Start start = (Start) Launcher.launch();

        assertTrue(start.auth.currentUser.isAnonymous());
        assertEquals("Anonymous", start.usernameView.getText().toString());
        User user = document(start, uid(start));
        assertEquals(uid(start), user.uid);
        assertEquals("Anonymous", user.name);
        assertEquals("no email", user.email);
        assertEquals("", user.photo);
        // Exactly one document exists after launch, the anonymous user's.
        assertEquals(1, start.firestore.documents.size());
        assertEquals(start.getString(R.string.app_ad_id), MobileAdsClient.getInstance().appId);
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        Start start = (Start) Launcher.launch();
        Object[][] items = {{R.id.select_stage_2, ActivityStageTwo.class}, {R.id.select_stage_3, ActivityStageThree.class},
                {R.id.select_stage_4, ActivityStageFour.class}, {R.id.select_stage_5, ActivityStageFive.class},
                {R.id.select_stage_6, ActivityStageSix.class}, {R.id.select_stage_7, ActivityStageSeven.class},
                {R.id.easy_6, ActivityEasySix.class}, {R.id.easy_7, ActivityEasySeven.class},
                {R.id.about, ActivityAbout.class}};
        // Each click's started intent is popped before the next, so every item is checked against
        // its own screen.
        for (Object[] item : items) {
            start.findViewById((Integer) item[0]).performClick();
            assertEquals(((Class<?>) item[1]).getName(),
                    shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
        for (int comingSoon : new int[]{R.id.user_bio, R.id.leaderboard}) {
            // The toast record is reset so that each coming-soon check sees only its own toast.
            ShadowToast.reset();
            start.findViewById(comingSoon).performClick();
            assertEquals(start.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(start).getNextStartedActivity());
        }
    }

    @Test
    public void signOutOpensTheSignInScreenAndSignsInAnonymouslyAgain() throws Exception {
        Start start = (Start) Launcher.launch();
        String firstUid = uid(start);

        start.findViewById(R.id.sign_out).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(start).getNextStartedActivityForResult();
        // Request code 1 is the code the result test later feeds back into onActivityResult.
        assertEquals(1, signIn.requestCode);
        assertEquals(KickoffActivity.class.getName(), signIn.intent.getComponent().getClassName());
        FlowParameters params = signIn.intent.getParcelableExtra("extra_flow_params");
        assertEquals(R.drawable.icon_launcher, params.logo);
        // There are two providers, email-password first and Google second; Google's options ask
        // for an ID token for the web client id, plus the email and OpenID scopes.
        assertEquals(2, params.providers.size());
        assertEquals("password", params.providers.get(0).providerId);
        AuthUI.IdpConfig google = params.providers.get(1);
        assertEquals("google.com", google.providerId);
        GoogleSignInOptions options = google.params.getParcelable("extra_google_sign_in_options");
        assertTrue(options.idTokenRequested);
        assertEquals(start.getString(R.string.default_web_client_id), options.serverClientId);
        assertTrue(options.scopes.contains(GoogleSignInOptions.SCOPE_EMAIL));
        assertTrue(options.scopes.contains(GoogleSignInOptions.SCOPE_OPEN_ID));

        // Running the looper completes the new anonymous sign-in, which gets a fresh uid and a
        // second document, while the first document is kept.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.auth.currentUser.isAnonymous());
        assertNotEquals(firstUid, uid(start));
        assertEquals("Anonymous", document(start, uid(start)).name);
        assertEquals(2, start.firestore.documents.size());
    }

    @Test
    public void signInResultStoresAFirstSignInAndCancelClosesStart() throws Exception {
        Start start = (Start) Launcher.launch();
        // Equal metadata values make this a first sign-in, in contrast to the returning case below
        // with 5 and 9.
        start.auth.currentUser = new FirebaseUserImpl(new UserProfile("mei-1", "Mei", "mei@example.com", "https://example.com/mei.png"),
                new UserMetadata(5L, 5L), false);
        // Calling onActivityResult directly with OK and no data takes the success path; idling the
        // looper then lets the write land.
        start.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        User user = document(start, "mei-1");
        assertEquals("Mei", user.name);
        assertEquals("mei@example.com", user.email);
        assertEquals("https://example.com/mei.png", user.photo);

        // A returning user's document is left as it is.
        start.auth.currentUser = new FirebaseUserImpl(new UserProfile("lin-2", "Lin", "lin@example.com", null), new UserMetadata(5L, 9L), false);
        start.onActivityResult(1, Activity.RESULT_OK, null);
        // No document is written for the returning user, not even a new one.
        assertNull(document(start, "lin-2"));

        // The sign-in screen's stand-in signs nobody in and reports a cancel.
        start.findViewById(R.id.sign_out).performClick();
        Intent signIn = shadowOf(start).getNextStartedActivityForResult().intent;
        // Starting the sign-in intent runs that screen, which finishes at once; its result code is
        // then fed back to Start.
        Activity screen = Launcher.start(signIn);
        assertTrue(screen.isFinishing());
        shadowOf(start).receiveResult(signIn, shadowOf(screen).getResultCode(), null);
        assertEquals("Sign in canceled", ShadowToast.getTextOfLatestToast());
        // A cancel shows a toast and finishes Start itself.
        assertTrue(start.isFinishing());
    }
}
