package d.c.a.a.h.a;

/** Stand-in for MPAndroidChart's LineDataProvider (decompiled name kept); no member is called. */
public interface d_2 {
}
