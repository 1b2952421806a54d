package com.minotor.findchinesewordslite;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.data.model.User;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;

import d.e.b.a.d.n.c_2;
import d.e.b.a.d.o.p;
import d.e.b.a.g.a.lb2;
import d.e.b.a.g.c.k;
import d.e.b.a.l.d0;
import d.e.b.a.l.d_2;
import d.e.b.a.l.e_2;
import d.e.b.a.l.i;
import d.e.b.a.l.l;
import d.e.b.b.u.u;
import d.e.d.l.l0.a0;
import d.e.d.l.l0.g0;
import d.e.d.l.l0.k0;
import d.e.d.l.l0.m0;
import d.e.d.l.s;
import d.e.d.l.w0;
import d.e.d.p.g;
import d.e.d.p.j;
import d.e.d.p.q;
import d.e.d.p.w.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Start extends Drawer implements View.OnClickListener {

    public g firestore;
    public FirebaseAuth.a_2 authStateListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in the sign-out branch; other
        // request codes are ignored here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Signed in", Toast.LENGTH_SHORT).show();
                s currentUser = auth.f;
                k0 signedInUser = (k0) currentUser;
                g0 profile = signedInUser.c;
                String username = profile.d_4;
                String useremail = profile.g;
                String userphoto = currentUser.h()==null ? "" : currentUser.h().toString();
                String userid = signedInUser.c.b;
                long creationTimestamp = 0L;
                long lastSignInTimestamp = 1L;
                m0 metadata = signedInUser.j;
                if (metadata != null) {
                    creationTimestamp = metadata.c;
                    lastSignInTimestamp = metadata.b;
                }
                Log.d("finds", "[Start]username:"+ username + ",useremail:"+ useremail + ",userphoto:"+ userphoto+ ",userid:"+ userid+", creationTimestamp:"+creationTimestamp + ", lastSignInTimestamp:"+lastSignInTimestamp);
                // 首次登录，创建一个新用户
                if (creationTimestamp == lastSignInTimestamp) {
                    // Both timestamps come from the same metadata, so equality marks the first
                    // sign-in; the defaults 0 and 1 differ, so a missing metadata never creates a
                    // document.
                    User user = new User(userid, username, useremail, userphoto, 0,0);
                    g db = this.firestore;
                    u.b("user", "Provided collection path must not be null.");
                    db.a();
                    // The document id is the auth uid, so each account maps to exactly one
                    // document in "user"; writing again with the same id replaces it rather than
                    // adding a duplicate.
                    d.e.b.a.l.g<Void> writeTask = new d.e.d.p.b_2(n.b("user"), db).a(userid).a(user, q.c);
                    e_2<Void> successListener = result -> Log.d("finds", "[Start]User document successfully written!");
                    // Success and failure listeners only log; a failed write is not retried and
                    // the user stays signed in.
                    writeTask.a(i.a, successListener);
                    d_2 failureListener = e -> Log.w("finds", "[Start]Error writing document", e);
                    writeTask.a(i.a, failureListener);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Sign in canceled", Toast.LENGTH_SHORT).show();
                // Cancelling the sign-in screen closes this activity instead of leaving it open
                // with no signed-in user.
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int i = v.getId();
        if (i == R.id.select_stage_2) {
            intent = new Intent(this, ActivityStageTwo.class);
        } else if (i == R.id.select_stage_3) {
            intent = new Intent(this, ActivityStageThree.class);
        } else if (i == R.id.select_stage_4) {
            intent = new Intent(this, ActivityStageFour.class);
        } else if (i == R.id.select_stage_5) {
            intent = new Intent(this, ActivityStageFive.class);
        } else if (i == R.id.select_stage_6) {
            intent = new Intent(this, ActivityStageSix.class);
        } else if (i == R.id.select_stage_7) {
            intent = new Intent(this, ActivityStageSeven.class);
        } else if (i == R.id.easy_6) {
            intent = new Intent(this, ActivityEasySix.class);
        } else if (i == R.id.easy_7) {
            intent = new Intent(this, ActivityEasySeven.class);
        } else if (i == R.id.user_bio) {
            Toast toast = Toast.makeText(this, R.string.coming_soon, Toast.LENGTH_SHORT);
            toast.show();
            return;
        } else if (i == R.id.leaderboard) {
            Toast toast = Toast.makeText(this, R.string.coming_soon, Toast.LENGTH_SHORT);
            toast.show();
            return;
        } else if (i == R.id.about) {
            intent = new Intent(this, ActivityAbout.class);
        } else if (i == R.id.sign_out) {
            // Sign out of Firebase and Google, then show the sign-in screen again
            d.d.a.a.e_2 authUi = d.d.a.a.e_2.b();
            c_2 signInClient = a.a.a.a.a_2.a(this);
            d.e.b.a.d.n.d_2 apiClient = signInClient.g_3;
            p.a(apiClient, "client must not be null");
            // The Google sign-out task is chained through a continuation bound to authUi, so it
            // runs alongside the auth UI sign-out below.
            d.e.b.a.l.g googleSignOutTask = d.e.b.a.d.o.q.a(apiClient.b(new k(apiClient))).a(new d.d.a.a.c_2(authUi));
            Collection<d.e.b.a.l.g> collection = Arrays.asList(authUi.a(this), googleSignOutTask);
            d.e.b.a.l.g signOutTask;
            // The list always holds two tasks, so this branch is never taken; it keeps the empty
            // case returning a completed task.
            if (collection.isEmpty()) {
                signOutTask = p.d(null);
            } else {
                // All tasks are checked for null before any listener is attached, so a null task
                // fails early with no partial wiring.
                for (d.e.b.a.l.g task : collection) {
                    if (task == null) {
                        throw new NullPointerException("null tasks are not accepted");
                    }
                }
                d0<Void> combinedTask = new d0<>();
                int size = collection.size();
                // The counter is sized to the task count (2 here) and completes combinedTask only
                // after every task has finished.
                l completionCounter = new l(size, combinedTask);
                for (d.e.b.a.l.g task : collection) {
                    p.a(task, completionCounter);
                }
                signOutTask = combinedTask;
            }
            // The sign-in screen below is launched straight away, without waiting for signOutTask
            // to finish.
            signOutTask.a(new d.d.a.a.d_2(authUi));

            d.d.a.a.e_2 authUiForSignIn = d.d.a.a.e_2.b();
            d.d.a.a.e_2.c_2 intentBuilder = authUiForSignIn.new c_2(null);
            // Credential saving and hints are both turned off for the sign-in screen.
            intentBuilder.e = false;
            intentBuilder.f = false;
            intentBuilder.b = R.drawable.icon_launcher;
            d.d.a.a.e_2.b_2[] providers = new d.d.a.a.e_2.b_2[2];
            providers[0] = new d.d.a.a.e_2.b_2.c_2().a();
            d.d.a.a.e_2.b_2.b_3 googleBuilder = new d.d.a.a.e_2.b_2.d_2();
            // Default Google options are built only when the builder has none yet; setting them
            // twice throws below.
            if (!googleBuilder.a_5.containsKey("extra_google_sign_in_options")) {
                List<String> scopeNames = Collections.emptyList();
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
                p.a(defaultOptions);
                ArrayList defaultScopes = defaultOptions.c;
                HashSet scopeSet = new HashSet<>(defaultScopes);
                boolean serverAuthCodeRequested = defaultOptions.f;
                boolean forceCodeForRefreshToken = defaultOptions.g;
                boolean idTokenRequested = defaultOptions.e;
                String serverClientId = defaultOptions.h;
                Account account = defaultOptions.d_4;
                String hostedDomain = defaultOptions.i;
                Map<Integer, d.e.b.a.b.a.e.c.a_2> extensions = GoogleSignInOptions.a(defaultOptions.j);
                String logSessionId = defaultOptions.k;
                for (String scopeName : scopeNames) {
                    Scope scope = new Scope(scopeName);
                    scopeSet.add(scope);
                }
                // When both scopes are present, only one of the pair is kept.
                if (scopeSet.contains(GoogleSignInOptions.p_2) && scopeSet.contains(GoogleSignInOptions.o)) {
                    scopeSet.remove(GoogleSignInOptions.o);
                }
                if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
                    scopeSet.add(GoogleSignInOptions.n);
                }
                ArrayList scopeList = new ArrayList<>(scopeSet);
                GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, idTokenRequested,
                        serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
                        logSessionId);
                Bundle providerParams = googleBuilder.a_5;
                String[] reservedKeys = {"extra_google_sign_in_options"};
                // Only one key is reserved, so this loop runs once.
                for (int index = 0; index < reservedKeys.length; index++) {
                    if (providerParams.containsKey(reservedKeys[index])) {
                        throw new IllegalStateException("Cannot overwrite previously set sign-in options.");
                    }
                }
                p.a(options);
                ArrayList optionScopes = options.c;
                HashSet optionScopeSet = new HashSet<>(optionScopes);
                boolean optionServerAuthCodeRequested = options.f;
                boolean optionForceCodeForRefreshToken = options.g;
                String optionServerClientId = options.h;
                Account optionAccount = options.d_4;
                String optionHostedDomain = options.i;
                Map<Integer, d.e.b.a.b.a.e.c.a_2> optionExtensions = GoogleSignInOptions.a(options.j);
                String optionLogSessionId = options.k;
                optionScopeSet.add(GoogleSignInOptions.m);
                String webClientId = d.d.a.a.e_2.g.getString(d.d.a.a.q.default_web_client_id);
                // The web client id resource must not be empty, because the ID token request below
                // depends on it.
                p.c(webClientId);
                // A server client id already set in the options has to match the web client id; a
                // different one is rejected.
                p.a(optionServerClientId == null || optionServerClientId.equals(webClientId),
                        "two different server client ids provided");
                Bundle targetParams = googleBuilder.a_5;
                if (optionScopeSet.contains(GoogleSignInOptions.p_2) && optionScopeSet.contains(GoogleSignInOptions.o)) {
                    optionScopeSet.remove(GoogleSignInOptions.o);
                }
                if (optionAccount == null || !optionScopeSet.isEmpty()) {
                    optionScopeSet.add(GoogleSignInOptions.n);
                }
                ArrayList optionScopeList = new ArrayList<>(optionScopeSet);
                // These stored options always request an ID token (the true argument) and use
                // webClientId as the server client id.
                targetParams.putParcelable("extra_google_sign_in_options",
                        new GoogleSignInOptions(3, optionScopeList, optionAccount, true,
                                optionServerAuthCodeRequested, optionForceCodeForRefreshToken, webClientId,
                                optionHostedDomain, optionExtensions, optionLogSessionId));
            }
            String providerId = googleBuilder.b;
            Bundle googleParams = googleBuilder.a_5;
            providers[1] = new d.d.a.a.e_2.b_2(providerId, googleParams, null);
            List<d.d.a.a.e_2.b_2> providerList = Arrays.asList(providers);
            a.a.a.a.a_2.a(providerList, "idpConfigs cannot be null", new Object[0]);
            // Guest sign-in cannot be the only provider; with two providers here this check never
            // fails.
            if (providerList.size() == 1 && providerList.get(0).b.equals("anonymous")) {
                throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            }
            intentBuilder.a.clear();
            for (d.d.a.a.e_2.b_2 provider : providerList) {
                // Adding the same provider twice throws; the list is cleared first so repeated
                // clicks start from an empty list.
                if (intentBuilder.a.contains(provider)) {
                    String message = "Each provider can only be set once. " + provider.b + " was set twice.";
                    throw new IllegalArgumentException(message);
                }
                intentBuilder.a.add(provider);
            }
            // If the list ends up empty, it falls back to the default provider built the same way
            // as providers[0].
            if (intentBuilder.a.isEmpty()) {
                intentBuilder.a.add(new d.d.a.a.e_2.b_2.c_2().a());
            }
            d.e.d.d_2 firebaseApp = authUiForSignIn.a_5;
            // The app is checked before its context and name are read.
            firebaseApp.a();
            Context appContext = firebaseApp.a;
            d.e.d.d_2 namedApp = authUiForSignIn.a_5;
            namedApp.a();
            String appName = namedApp.b;
            List<d.d.a.a.e_2.b_2> selectedProviders = intentBuilder.a;
            int theme = intentBuilder.c;
            int logo = intentBuilder.b;
            boolean credentialsEnabled = intentBuilder.e;
            boolean hintsEnabled = intentBuilder.f;
            boolean alwaysShowProviders = intentBuilder.d_4;
            d.d.a.a.a_2 customLayout = intentBuilder.g;
            startActivityForResult(KickoffActivity.a(appContext,
                    new d.d.a.a.t.a.b_2(appName, selectedProviders, theme, logo, null, null, credentialsEnabled,
                            hintsEnabled, false, alwaysShowProviders, null, customLayout)), 1);
            // The sign-out branch launches its own activity and returns, so the shared
            // startActivity call is skipped.
            return;
        } else {
            return;
        }
        // This is reached only by branches that set intent; all the others return first.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        auth = FirebaseAuth.getInstance();
        setupDrawer();
        // Set up the onclick listener for the textviews
        TextView select_stage2 = findViewById(R.id.select_stage_2);
        TextView select_stage3 = findViewById(R.id.select_stage_3);
        TextView select_stage4 = findViewById(R.id.select_stage_4);
        TextView select_stage5 = findViewById(R.id.select_stage_5);
        TextView select_stage6 = findViewById(R.id.select_stage_6);
        TextView select_stage7 = findViewById(R.id.select_stage_7);
        TextView easy_6 = findViewById(R.id.easy_6);
        TextView easy_7 = findViewById(R.id.easy_7);
        TextView user_bio = findViewById(R.id.user_bio);
        TextView leaderboard = findViewById(R.id.leaderboard);
        TextView about = findViewById(R.id.about);
        TextView sign_out = findViewById(R.id.sign_out);
        select_stage2.setOnClickListener(this);
        select_stage3.setOnClickListener(this);
        select_stage4.setOnClickListener(this);
        select_stage5.setOnClickListener(this);
        select_stage6.setOnClickListener(this);
        select_stage7.setOnClickListener(this);
        easy_6.setOnClickListener(this);
        easy_7.setOnClickListener(this);
        user_bio.setOnClickListener(this);
        leaderboard.setOnClickListener(this);
        about.setOnClickListener(this);
        sign_out.setOnClickListener(this);

        // Get the firestore database instance.
        d.e.d.d_2 instance = d.e.d.d_2.e();
        if (instance == null) {
            throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
        }
        u.b(instance, "Provided FirebaseApp must not be null.");
        instance.a();
        j firestoreComponent = instance.d_4.a(j.class);
        u.b(firestoreComponent, "Firestore component is not present.");
        // "(default)" selects the project's default Firestore database.
        firestore = firestoreComponent.a("(default)");

        // A null current user means nobody is signed in, so the listener signs in anonymously and
        // creates a profile document on the first sign-in.
        authStateListener = firebaseAuth -> {
            s user1 = firebaseAuth.f;
            if (user1 != null) {
                String username;
                Uri userphoto;
                // Anonymous users have no profile name, so a fixed label is shown.
                if (user1.i()) {
                    Log.d("finds", "sign In Anonymously");
                    username = "Anonymous";
                    userphoto = user1.h();
                } else {
                    Toast.makeText(this, "You're signed in.", Toast.LENGTH_SHORT).show();
                    k0 signedInUser = (k0) user1;
                    Log.d("finds", "用户名："+signedInUser.c.d_4);
                    userphoto = user1.h();
                    username = signedInUser.c.d_4;
                }
                showUser(username, userphoto);
            } else {
                Log.d("finds", "[Start]需要退出清空操作");
                // After sign-out this listener runs again with a null user, so the device falls
                // back to a fresh anonymous account.
                d.e.b.a.l.g<d.e.d.l.e_2> task = auth.b();
                d.e.b.a.l.c_2<d.e.d.l.e_2> onCompleteListener = task1 -> {
                    if (task1.d()) {
                        Log.d("finds", "sign In Anonymously: success");
                        k0 anonymousUser = (k0) auth.f;
                        String userid = anonymousUser.c.b;
                        long creationTimestamp = 0L;
                        long lastSignInTimestamp = 1L;
                        m0 metadata = anonymousUser.j;
                        if (metadata != null) {
                            creationTimestamp = metadata.c;
                            lastSignInTimestamp = metadata.b;
                        }
                        Log.d("finds", "[Start]username:Anonymous,useremail:no email,userphoto:,userid:" + userid + ", creationTimestamp:"+creationTimestamp + ", lastSignInTimestamp:"+lastSignInTimestamp);
                        // Same first-sign-in test as in onActivityResult; the anonymous profile
                        // gets placeholder email and photo.
                        if (creationTimestamp == lastSignInTimestamp) {
                            User user = new User(userid, "Anonymous", "no email", "",0,0);
                            g db = this.firestore;
                            u.b("user", "Provided collection path must not be null.");
                            db.a();
                            d.e.b.a.l.g<Void> writeTask = new d.e.d.p.b_2(n.b("user"), db).a(userid).a(user, q.c);
                            e_2<Void> successListener = result -> Log.d("finds", "[Start]Anonymous user document successfully written!");
                            writeTask.a(i.a, successListener);
                            d_2 failureListener = e -> Log.w("finds", "[Start]Error writing anonymous user document", e);
                            writeTask.a(i.a, failureListener);
                        }
                    } else {
                        Log.w("finds", "signInAnonymously:failure", task1.a());
                        Toast.makeText(Start.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                    }
                };
                d0 taskImpl = (d0) task;
                d.e.b.a.l.s completeListenerEntry = new d.e.b.a.l.s<>(i.a, onCompleteListener);
                taskImpl.b.a(completeListenerEntry);
                // 将侦听器与活动的生命周期绑定。
                d0.a_2.b(this).a(completeListenerEntry);
                taskImpl.f();
            }
        };

        //广告
        String ad_app_id = getResources().getString(R.string.app_ad_id);
        lb2 adsClient = lb2.a();
        adsClient.a(this, ad_app_id, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed while paused, so auth changes in the background do not update
        // this UI.
        if (authStateListener != null) auth.d_4.remove(authStateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added again, and a call is posted so it runs with the current state even
        // if no auth change happens.
        auth.d_4.add(authStateListener);
        a0 dispatcher = auth.o;
        w0 notifyListener = new w0(auth, authStateListener);
        dispatcher.b.post(notifyListener);
    }

    public final void showUser(String username, Uri userphoto) {
        // The placeholder avatar is shown while the photo loads, or when the photo Uri is null.
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.drawable.ic_account_circle_black_24px);
        Glide.with(avatarView.getContext()).load(userphoto).apply(options).into(avatarView);
        usernameView.setText(username);
    }
}
