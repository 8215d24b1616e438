/*
 * Holds four packed color space ids, each made of a high 32-bit part and a low index, plus an
 * equality test on them.
 */
package ui.color;

public final class ColorSpaces {
    public static final ColorSpaceTag tag;
    public static final long spaceIdA;
    public static final long spaceIdB;
    public static final long spaceIdC;
    public static final long spaceIdD;
    static {
        tag = new ColorSpaceTag();
        // & binds tighter than |, so each id is (high << 32) | index. For example, spaceIdB is
        // 3·2^32 + 1 = 12884901889.
        spaceIdA = 3L << 32 | 0xFFFFFFFFL & 0;
        spaceIdB = 3L << 32 | 0xFFFFFFFFL & 1;
        spaceIdC = 3L << 32 | 0xFFFFFFFFL & 2;
        spaceIdD = (4L << 32) | 0xFFFFFFFFL & 3;
    }
    public static final boolean sameId(long id1, long id2) {
        return id1 == id2;
    }

    public static final class ColorSpaceTag{}


}
