/*
 * Holds two fixed int arrays of attribute resource ids, built once in static initializers and
 * exposed as public static fields.
 */
package app.install;

public abstract class AttrIds {

    /**
     * Fifteen entries in ascending order. Callers index into the array by position, so reordering
     * it changes what each index refers to.
     */
    public static final int[] primaryAttrs;

    static {
        int[] iArr = new int[15];
        iArr[0] = 2130969620;
        iArr[1] = 2130969621;
        iArr[2] = 2130969622;
        iArr[3] = 2130969623;
        iArr[4] = 2130969631;
        iArr[5] = 2130969632;
        iArr[6] = 2130969633;
        iArr[7] = 2130969634;
        iArr[8] = 2130969638;
        iArr[9] = 2130969640;
        iArr[10] = 2130969641;
        iArr[11] = 2130969643;
        iArr[12] = 2130969644;
        iArr[13] = 2130969645;
        iArr[14] = 2130969646;
        primaryAttrs = iArr;
    }

    /**
     * Thirteen entries, also ascending, with no value shared with primaryAttrs.
     */
    public static final int[] secondaryAttrs;

    static {
        int[] iArr = new int[13];
        iArr[0] = 2130969617;
        iArr[1] = 2130969618;
        iArr[2] = 2130969619;
        iArr[3] = 2130969624;
        iArr[4] = 2130969625;
        iArr[5] = 2130969626;
        iArr[6] = 2130969627;
        iArr[7] = 2130969628;
        iArr[8] = 2130969629;
        iArr[9] = 2130969630;
        iArr[10] = 2130969636;
        iArr[11] = 2130969637;
        iArr[12] = 2130969642;
        secondaryAttrs = iArr;
    }

}
