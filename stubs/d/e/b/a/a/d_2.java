package d.e.b.a.a;

/**
 * Stand-in for AdMob's ad request, made by its builder a_2.
 */
public final class d_2 {

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
