package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;

import d.e.b.a.b.a.e.c.a_2;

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

    public static final Scope m = new Scope("email");
    public static final Scope n = new Scope("openid");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope p_2 = new Scope("https://www.googleapis.com/auth/games");
    /** The default options: the user's profile, no ID token. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(new Scope("profile"))), null, false, false, false, null, null,
            Collections.emptyMap(), null);

    public final int version;
    public final ArrayList<Scope> c;
    public final Account d_4;
    /** Whether an ID token is requested. */
    public final boolean e;
    public final boolean f;
    public final boolean g;
    /** The server client id. */
    public final String h;
    public final String i;
    public final ArrayList<a_2> j;
    public final String k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.version = version;
        this.c = scopes;
        this.d_4 = account;
        this.e = idTokenRequested;
        this.f = serverAuthCodeRequested;
        this.g = forceCodeForRefreshToken;
        this.h = serverClientId;
        this.i = hostedDomain;
        this.j = new ArrayList<>(extensions.values());
        this.k = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, a_2> a(List<a_2> extensions) {
        Map<Integer, a_2> byType = new TreeMap<>();
        for (a_2 extension : extensions) {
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
        dest.writeString(TextUtils.join(" ", c));
        dest.writeParcelable(d_4, flags);
        dest.writeBooleanArray(new boolean[]{e, f, g});
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(k);
    }
}
