package d.c.a.a.f;

/** Stand-in for MPAndroidChart's IFillFormatter (decompiled name kept): where the fill under a line ends, in data units. */
public interface d_2 {
    float a(d.c.a.a.h.b.e_2 dataSet, d.c.a.a.h.a.d_2 provider);
}
