package d.a.b.a;

/** Stand-in for a shrinker-outlined helper (decompiled name kept): a StringBuilder starting with s. */
public final class a_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
