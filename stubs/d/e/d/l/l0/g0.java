package d.e.d.l.l0;

/**
 * Stand-in for Firebase Auth's user profile: b the uid, d_4 the name, g the email.
 */
public final class g0 {

    public final String b;
    public final String d_4;
    public final String g;
    public final String photoUrl;

    public g0(String uid, String name, String email, String photoUrl) {
        this.b = uid;
        this.d_4 = name;
        this.g = email;
        this.photoUrl = photoUrl;
    }
}
