/*
 * Holds the sign-in options for a parcel; unlike Play services, which writes each field in its own
 * tagged format, extensions included, and has a CREATOR, this writes a plain sequence without
 * extensions and cannot be read back.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Sign-In's options: the scopes asked for and whether an ID token is wanted,
 * for which server client.
 */
public class GoogleSignInOptions implements Parcelable {

    public static final Scope SCOPE_EMAIL = new Scope("email");
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    /** The default options: the user's profile, no ID token. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(new Scope("profile"))), null, false, false, false, null, null,
            Collections.emptyMap(), null);

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    /** Whether an ID token is requested. */
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    /** The server client id. */
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
                               String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionsByType(
            List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new TreeMap<>();
        for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
            byType.put(extension.type, extension);
        }
        return byType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        // Scopes go as one space-joined string, where Play services writes them as a typed list.
        dest.writeString(TextUtils.join(" ", scopes));
        dest.writeParcelable(account, flags);
        dest.writeBooleanArray(new boolean[]{idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken});
        dest.writeString(serverClientId);
        dest.writeString(hostedDomain);
        dest.writeString(logSessionId);
    }
}
