package d.c.a.a.d;

/** Stand-in for MPAndroidChart's YAxis (decompiled name kept): H = axis minimum. */
public final class a_2 {
    public float H;
}
