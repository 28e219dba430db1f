package d.c.a.a.h.b;

/** Stand-in for MPAndroidChart's ILineDataSet (decompiled name kept); no member is called. */
public interface e_2 {
}
