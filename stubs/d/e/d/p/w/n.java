package d.e.d.p.w;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firestore's resource path: the segments of a slash-separated path.
 */
public final class n {

    public final List<String> segments;

    private n(List<String> segments) {
        this.segments = segments;
    }

    public static n b(String path) {
        return new n(Arrays.asList(path.split("/")));
    }

    @Override
    public String toString() {
        return TextUtils.join("/", segments);
    }
}
