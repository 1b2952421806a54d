package d.d.a.a;

/**
 * Stand-in for FirebaseUI Auth's string ids; the resource itself is the app's setting.
 */
public final class q {

    public static final int default_web_client_id = R.string.default_web_client_id;
}
