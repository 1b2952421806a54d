/*
 * Home-screen activity that wires its menu entries to stage activities, keeps the header showing
 * the current user, and drives sign-in and sign-out. In onResume it registers authStateListener
 * and posts one notification at once; the listener either shows the signed-in user through
 * showUser or, when nobody is signed in, signs in anonymously. The sign-out entry signs out of
 * Firebase and Google and then launches the sign-in screen with request code 1. onActivityResult
 * handles that result, and on a first sign-in it writes a User document to the Firestore "user"
 * collection. firestore and the listener are created in onCreate, and the listener is removed
 * again in onPause.
 */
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
import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpSignOutContinuation;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.SignOutContinuation;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.ads.internal.MobileAdsClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignOutCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CompleteListenerEntry;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.WhenAllCounter;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.AuthStateNotifier;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.MainThreadDispatcher;
import com.google.firebase.auth.internal.UserMetadata;
import com.google.firebase.auth.internal.UserProfile;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.model.ResourcePath;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * auth, avatarView, usernameView and setupDrawer are used without being declared here, so they
 * come from Drawer; this class also serves as the click listener for every menu TextView.
 */
public class Start extends Drawer implements View.OnClickListener {

    /**
     * Default Firestore database, assigned in onCreate; both user-document writes read it, so they
     * depend on onCreate having already run.
     */
    public FirebaseFirestore firestore;
    /**
     * Built in onCreate but only active between onResume, which adds it to auth, and onPause,
     * which removes it, so auth changes are handled only while the activity is in the foreground.
     */
    public FirebaseAuth.AuthStateListener authStateListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the sign-out branch of onClick passes to
        // startActivityForResult, so only the sign-in screen's result is handled here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Signed in", Toast.LENGTH_SHORT).show();
                // After RESULT_OK the current user is expected to be set; the cast to
                // FirebaseUserImpl lets profile and metadata fields be read directly.
                FirebaseUser currentUser = auth.currentUser;
                FirebaseUserImpl signedInUser = (FirebaseUserImpl) currentUser;
                UserProfile profile = signedInUser.profile;
                String username = profile.displayName;
                String useremail = profile.email;
                // A missing photo becomes an empty string, so the User document always gets a
                // string rather than null.
                String userphoto = currentUser.getPhotoUrl()==null ? "" : currentUser.getPhotoUrl().toString();
                String userid = signedInUser.profile.uid;
                // The defaults differ on purpose: with no metadata, 0 never equals 1, so the
                // first-sign-in test fails and nothing is written. With metadata whose creation
                // and last sign-in are both 1000, the test passes and a document is created.
                long creationTimestamp = 0L;
                long lastSignInTimestamp = 1L;
                UserMetadata metadata = signedInUser.metadata;
                if (metadata != null) {
                    creationTimestamp = metadata.creationTimestamp;
                    lastSignInTimestamp = metadata.lastSignInTimestamp;
                }
                Log.d("finds", "[Start]username:"+ username + ",useremail:"+ useremail + ",userphoto:"+ userphoto+ ",userid:"+ userid+", creationTimestamp:"+creationTimestamp + ", lastSignInTimestamp:"+lastSignInTimestamp);
                // 首次登录，创建一个新用户
                if (creationTimestamp == lastSignInTimestamp) {
                    // Each call here writes the same shape as the anonymous path in onCreate, but
                    // with the account's real name, email and photo.
                    User user = new User(userid, username, useremail, userphoto, 0,0);
                    FirebaseFirestore db = this.firestore;
                    Preconditions.checkNotNull("user", "Provided collection path must not be null.");
                    // The Firestore client is configured before the collection reference is built
                    // from the path "user".
                    db.ensureClientConfigured();
                    // The document id is the auth uid, so each account maps to one document;
                    // OVERWRITE replaces any existing document with this fresh User.
                    Task<Void> writeTask = new CollectionReference(ResourcePath.fromString("user"), db).document(userid).set(user, SetOptions.OVERWRITE);
                    OnSuccessListener<Void> successListener = result -> Log.d("finds", "[Start]User document successfully written!");
                    // Both listeners run on the main thread and only log; a failed write is not
                    // retried and the user is not told.
                    writeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                    OnFailureListener failureListener = e -> Log.w("finds", "[Start]Error writing document", e);
                    writeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled sign-in closes the activity. Any other result code falls through
                // with no action.
                Toast.makeText(this, "Sign in canceled", Toast.LENGTH_SHORT).show();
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
            AuthUI authUi = AuthUI.getInstance();
            // The Google client's apiClient executes a SignOutCall; the result becomes a void task
            // that then runs IdpSignOutContinuation.
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this);
            GoogleApiClient apiClient = signInClient.apiClient;
            Preconditions.checkNotNull(apiClient, "client must not be null");
            Task googleSignOutTask = PendingResultUtil.toVoidTask(apiClient.execute(new SignOutCall(apiClient))).continueWith(new IdpSignOutContinuation(authUi));
            // Two tasks make up sign-out: disabling auto sign-in for this activity and the Google
            // sign-out above.
            Collection<Task> collection = Arrays.asList(authUi.disableAutoSignIn(this), googleSignOutTask);
            Task signOutTask;
            if (collection.isEmpty()) {
                signOutTask = Tasks.forResult(null);
            } else {
                // Every task is checked for null before any counter is created, so a null task
                // throws before anything is combined.
                for (Task task : collection) {
                    if (task == null) {
                        throw new NullPointerException("null tasks are not accepted");
                    }
                }
                // The combined task completes once the counter has been counted down size times,
                // one per input task; with the two tasks here, it finishes after both sign-outs
                // finish, whatever their outcome.
                TaskImpl<Void> combinedTask = new TaskImpl<>();
                int size = collection.size();
                WhenAllCounter completionCounter = new WhenAllCounter(size, combinedTask);
                for (Task task : collection) {
                    Tasks.countDownOnCompletion(task, completionCounter);
                }
                signOutTask = combinedTask;
            }
            // SignOutContinuation runs only after both sign-outs end. The sign-in intent below is
            // built and started at once, without waiting for them.
            signOutTask.continueWith(new SignOutContinuation(authUi));

            AuthUI authUiForSignIn = AuthUI.getInstance();
            // The sign-in screen is configured with credential saving and hints turned off and the
            // launcher icon as its logo.
            AuthUI.SignInIntentBuilder intentBuilder = authUiForSignIn.new SignInIntentBuilder();
            intentBuilder.enableCredentials = false;
            intentBuilder.enableHints = false;
            intentBuilder.logo = R.drawable.icon_launcher;
            // Two providers are offered: email in slot 0 and Google in slot 1.
            AuthUI.IdpConfig[] providers = new AuthUI.IdpConfig[2];
            providers[0] = new AuthUI.IdpConfig.EmailBuilder().build();
            AuthUI.IdpConfig.Builder googleBuilder = new AuthUI.IdpConfig.GoogleBuilder();
            // Google sign-in options are built only when the builder's params do not already hold
            // them.
            if (!googleBuilder.params.containsKey("extra_google_sign_in_options")) {
                // Starts from DEFAULT_SIGN_IN and copies its fields; scopeNames is empty, so the
                // loop below adds no scopes.
                List<String> scopeNames = Collections.emptyList();
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                Preconditions.checkNotNull(defaultOptions);
                ArrayList defaultScopes = defaultOptions.scopes;
                HashSet scopeSet = new HashSet<>(defaultScopes);
                boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
                boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
                boolean idTokenRequested = defaultOptions.idTokenRequested;
                String serverClientId = defaultOptions.serverClientId;
                Account account = defaultOptions.account;
                String hostedDomain = defaultOptions.hostedDomain;
                Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
                String logSessionId = defaultOptions.logSessionId;
                for (String scopeName : scopeNames) {
                    Scope scope = new Scope(scopeName);
                    scopeSet.add(scope);
                }
                // When both games scopes are present, the lite one is dropped.
                if (scopeSet.contains(GoogleSignInOptions.SCOPE_GAMES) && scopeSet.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
                    scopeSet.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
                }
                // The open-id scope is added when an ID token is requested and there is either no
                // account or at least one scope.
                if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
                    scopeSet.add(GoogleSignInOptions.SCOPE_OPEN_ID);
                }
                ArrayList scopeList = new ArrayList<>(scopeSet);
                GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, idTokenRequested,
                        serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
                        logSessionId);
                Bundle providerParams = googleBuilder.params;
                // Setting the options key a second time is rejected with IllegalStateException.
                String[] reservedKeys = {"extra_google_sign_in_options"};
                for (int index = 0; index < reservedKeys.length; index++) {
                    if (providerParams.containsKey(reservedKeys[index])) {
                        throw new IllegalStateException("Cannot overwrite previously set sign-in options.");
                    }
                }
                Preconditions.checkNotNull(options);
                ArrayList optionScopes = options.scopes;
                HashSet optionScopeSet = new HashSet<>(optionScopes);
                boolean optionServerAuthCodeRequested = options.serverAuthCodeRequested;
                boolean optionForceCodeForRefreshToken = options.forceCodeForRefreshToken;
                String optionServerClientId = options.serverClientId;
                Account optionAccount = options.account;
                String optionHostedDomain = options.hostedDomain;
                Map<Integer, GoogleSignInOptionsExtensionParcelable> optionExtensions = GoogleSignInOptions.extensionsByType(options.extensions);
                String optionLogSessionId = options.logSessionId;
                // The email scope is always added to the options that get stored.
                optionScopeSet.add(GoogleSignInOptions.SCOPE_EMAIL);
                // The web client id comes from resources and must be non-empty; any server client
                // id already in the options must equal it, or checkArgument throws.
                String webClientId = AuthUI.applicationContext.getString(R.string.default_web_client_id);
                Preconditions.checkNotEmpty(webClientId);
                Preconditions.checkArgument(optionServerClientId == null || optionServerClientId.equals(webClientId),
                        "two different server client ids provided");
                Bundle targetParams = googleBuilder.params;
                if (optionScopeSet.contains(GoogleSignInOptions.SCOPE_GAMES) && optionScopeSet.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
                    optionScopeSet.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
                }
                // The open-id scope is added whenever there is no account or the scope set is
                // non-empty.
                if (optionAccount == null || !optionScopeSet.isEmpty()) {
                    optionScopeSet.add(GoogleSignInOptions.SCOPE_OPEN_ID);
                }
                ArrayList optionScopeList = new ArrayList<>(optionScopeSet);
                // The stored options always request an ID token and use the web client id as
                // server client id.
                targetParams.putParcelable("extra_google_sign_in_options",
                        new GoogleSignInOptions(3, optionScopeList, optionAccount, true,
                                optionServerAuthCodeRequested, optionForceCodeForRefreshToken, webClientId,
                                optionHostedDomain, optionExtensions, optionLogSessionId));
            }
            String providerId = googleBuilder.providerId;
            Bundle googleParams = googleBuilder.params;
            // The Google provider is rebuilt from the builder's id and the params that now hold
            // the sign-in options.
            providers[1] = new AuthUI.IdpConfig(providerId, googleParams);
            List<AuthUI.IdpConfig> providerList = Arrays.asList(providers);
            Preconditions.checkNotNull(providerList, "idpConfigs cannot be null");
            // A list whose only provider is anonymous is refused.
            if (providerList.size() == 1 && providerList.get(0).providerId.equals("anonymous")) {
                throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            }
            // The list is cleared first, then each provider is added; adding the same provider
            // twice throws IllegalArgumentException.
            intentBuilder.providers.clear();
            for (AuthUI.IdpConfig provider : providerList) {
                if (intentBuilder.providers.contains(provider)) {
                    String message = "Each provider can only be set once. " + provider.providerId + " was set twice.";
                    throw new IllegalArgumentException(message);
                }
                intentBuilder.providers.add(provider);
            }
            // If the list ended up empty, email is added as the default provider.
            if (intentBuilder.providers.isEmpty()) {
                intentBuilder.providers.add(new AuthUI.IdpConfig.EmailBuilder().build());
            }
            // The context and app name are read only after checkNotDeleted, which throws if the
            // FirebaseApp was deleted.
            FirebaseApp firebaseApp = authUiForSignIn.app;
            firebaseApp.checkNotDeleted();
            Context appContext = firebaseApp.applicationContext;
            FirebaseApp namedApp = authUiForSignIn.app;
            namedApp.checkNotDeleted();
            String appName = namedApp.name;
            List<AuthUI.IdpConfig> selectedProviders = intentBuilder.providers;
            int theme = intentBuilder.theme;
            int logo = intentBuilder.logo;
            boolean credentialsEnabled = intentBuilder.enableCredentials;
            boolean hintsEnabled = intentBuilder.enableHints;
            boolean alwaysShowProviders = intentBuilder.alwaysShowProviderChoice;
            AuthMethodPickerLayout customLayout = intentBuilder.authMethodPickerLayout;
            // Launches the sign-in flow with request code 1, and its result comes back to
            // onActivityResult.
            startActivityForResult(KickoffActivity.createIntent(appContext,
                    new FlowParameters(appName, selectedProviders, theme, logo, null, null, credentialsEnabled,
                            hintsEnabled, false, alwaysShowProviders, null, customLayout)), 1);
            return;
        } else {
            return;
        }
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
        FirebaseApp instance = FirebaseApp.getInstance();
        if (instance == null) {
            throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
        }
        Preconditions.checkNotNull(instance, "Provided FirebaseApp must not be null.");
        instance.checkNotDeleted();
        FirestoreMultiDbComponent firestoreComponent = instance.components.get(FirestoreMultiDbComponent.class);
        Preconditions.checkNotNull(firestoreComponent, "Firestore component is not present.");
        firestore = firestoreComponent.get("(default)");

        // When a user exists, an anonymous one is labelled "Anonymous" and a named one gets a
        // toast plus its profile display name; both paths end in showUser. When no user exists, an
        // anonymous sign-in is started.
        authStateListener = firebaseAuth -> {
            FirebaseUser user1 = firebaseAuth.currentUser;
            if (user1 != null) {
                String username;
                Uri userphoto;
                if (user1.isAnonymous()) {
                    Log.d("finds", "sign In Anonymously");
                    username = "Anonymous";
                    userphoto = user1.getPhotoUrl();
                } else {
                    Toast.makeText(this, "You're signed in.", Toast.LENGTH_SHORT).show();
                    FirebaseUserImpl signedInUser = (FirebaseUserImpl) user1;
                    Log.d("finds", "用户名："+signedInUser.profile.displayName);
                    userphoto = user1.getPhotoUrl();
                    username = signedInUser.profile.displayName;
                }
                showUser(username, userphoto);
            } else {
                Log.d("finds", "[Start]需要退出清空操作");
                // Every time the listener sees no user, a new anonymous sign-in request is
                // started.
                Task<AuthResult> task = auth.signInAnonymously();
                OnCompleteListener<AuthResult> onCompleteListener = task1 -> {
                    if (task1.isSuccessful()) {
                        Log.d("finds", "sign In Anonymously: success");
                        // On success, the same first-sign-in test as in onActivityResult decides
                        // whether to write a document, here with fixed values "Anonymous", "no
                        // email" and an empty photo.
                        FirebaseUserImpl anonymousUser = (FirebaseUserImpl) auth.currentUser;
                        String userid = anonymousUser.profile.uid;
                        long creationTimestamp = 0L;
                        long lastSignInTimestamp = 1L;
                        UserMetadata metadata = anonymousUser.metadata;
                        if (metadata != null) {
                            creationTimestamp = metadata.creationTimestamp;
                            lastSignInTimestamp = metadata.lastSignInTimestamp;
                        }
                        Log.d("finds", "[Start]username:Anonymous,useremail:no email,userphoto:,userid:" + userid + ", creationTimestamp:"+creationTimestamp + ", lastSignInTimestamp:"+lastSignInTimestamp);
                        // Missing metadata leaves 0 and 1, which never match, so no document is
                        // written in that case.
                        if (creationTimestamp == lastSignInTimestamp) {
                            User user = new User(userid, "Anonymous", "no email", "",0,0);
                            FirebaseFirestore db = this.firestore;
                            Preconditions.checkNotNull("user", "Provided collection path must not be null.");
                            db.ensureClientConfigured();
                            Task<Void> writeTask = new CollectionReference(ResourcePath.fromString("user"), db).document(userid).set(user, SetOptions.OVERWRITE);
                            OnSuccessListener<Void> successListener = result -> Log.d("finds", "[Start]Anonymous user document successfully written!");
                            writeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                            OnFailureListener failureListener = e -> Log.w("finds", "[Start]Error writing anonymous user document", e);
                            writeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                        }
                    } else {
                        // A failed anonymous sign-in is logged and shown as a toast; the header is
                        // not updated.
                        Log.w("finds", "signInAnonymously:failure", task1.getException());
                        Toast.makeText(Start.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                    }
                };
                // The completion listener is added straight to the task's listener list and runs
                // on the main thread.
                TaskImpl taskImpl = (TaskImpl) task;
                CompleteListenerEntry completeListenerEntry = new CompleteListenerEntry<>(TaskExecutors.MAIN_THREAD, onCompleteListener);
                taskImpl.listeners.add(completeListenerEntry);
                // 将侦听器与活动的生命周期绑定。
                TaskImpl.LifecycleBinding.of(this).bind(completeListenerEntry);
                // flush delivers the listener right away if the task has already completed.
                taskImpl.flush();
            }
        };

        //广告
        String ad_app_id = getResources().getString(R.string.app_ad_id);
        MobileAdsClient adsClient = MobileAdsClient.getInstance();
        adsClient.initialize(this, ad_app_id, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener stops auth callbacks while paused; the null check covers a pause
        // before the listener exists.
        if (authStateListener != null) auth.authStateListeners.remove(authStateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the listener is added, an AuthStateNotifier posted to the main-thread handler runs
        // it once with the current state. For example, resuming with no user triggers an anonymous
        // sign-in even though auth did not change.
        auth.authStateListeners.add(authStateListener);
        MainThreadDispatcher dispatcher = auth.dispatcher;
        AuthStateNotifier notifyListener = new AuthStateNotifier(auth, authStateListener);
        dispatcher.handler.post(notifyListener);
    }

    /**
     * Loads the photo circle-cropped into the drawer avatar, showing the account-circle
     * placeholder while it loads; a null Uri, which an anonymous user may have, leaves the
     * placeholder in place. The name goes into the drawer's username view.
     */
    public final void showUser(String username, Uri userphoto) {
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.drawable.ic_account_circle_black_24px);
        Glide.with(avatarView.getContext()).load(userphoto).apply(options).into(avatarView);
        usernameView.setText(username);
    }
}
