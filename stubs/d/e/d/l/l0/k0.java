package d.e.d.l.l0;

import android.net.Uri;

import d.e.d.l.s;

/**
 * Stand-in for Firebase Auth's user: c its profile, j its sign-in times.
 */
public final class k0 extends s {

    public final g0 c;
    public final m0 j;
    private final boolean anonymous;

    public k0(g0 profile, m0 metadata, boolean anonymous) {
        this.c = profile;
        this.j = metadata;
        this.anonymous = anonymous;
    }

    @Override
    public Uri h() {
        return c.photoUrl == null ? null : Uri.parse(c.photoUrl);
    }

    @Override
    public boolean i() {
        return anonymous;
    }
}
