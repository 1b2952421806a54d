package d.d.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import d.e.b.a.d.o.p;
import d.e.b.a.l.g;
import d.e.d.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI Auth's entry point: the sign-in screen's builder and providers, and
 * the credential part of sign-out.
 */
public final class e_2 {

    /** The application context. */
    public static Context g;
    private static e_2 instance;

    /** The Firebase app. */
    public final d_2 a_5;

    private e_2(d_2 app) {
        a_5 = app;
    }

    /** The instance of the default Firebase app. */
    public static e_2 b() {
        d_2 app = d_2.e();
        if (instance == null || instance.a_5 != app) {
            instance = new e_2(app);
            g = app.a;
        }
        return instance;
    }

    /** Forgets saved credentials: none are saved here, so the task is complete at once. */
    public g<Void> a(Context context) {
        return p.d(null);
    }

    /** Builds the sign-in screen's parameters. */
    public final class c_2 {
        /** The providers. */
        public final List<b_2> a = new ArrayList<>();
        /** The logo. */
        public int b;
        /** The theme. */
        public int c;
        /** Whether the provider choice is always shown. */
        public boolean d_4;
        /** Whether credentials are saved. */
        public boolean e = true;
        /** Whether hints are shown. */
        public boolean f = true;
        /** The custom layout, or null. */
        public a_2 g;

        public c_2(Object unused) {
        }
    }

    /** A sign-in provider: b its id, with its parameters. */
    public static final class b_2 implements Parcelable {
        public final String b;
        public final Bundle params;

        public b_2(String providerId, Bundle params, Object unused) {
            this.b = providerId;
            this.params = params;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && b.equals(((b_2) other).b);
        }

        @Override
        public int hashCode() {
            return b.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(b);
            dest.writeBundle(params);
        }

        /** Builds a provider: b its id, a_5 its parameters. */
        public static class b_3 {
            public final Bundle a_5 = new Bundle();
            public final String b;

            b_3(String providerId) {
                this.b = providerId;
            }

            public b_2 a() {
                return new b_2(b, a_5, null);
            }
        }

        /** Builds the email provider. */
        public static final class c_2 extends b_3 {
            public c_2() {
                super("password");
            }
        }

        /** Builds the Google provider. */
        public static final class d_2 extends b_3 {
            public d_2() {
                super("google.com");
            }
        }
    }
}
