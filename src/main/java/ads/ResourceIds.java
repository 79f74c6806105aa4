/*
 * Holds two fixed int arrays of resource ids, created once when the class initializes and exposed
 * as public static fields.
 */
package ads;

public abstract class ResourceIds {
    public static final int[] attrIds;
    public static final int[] styleIds;

    static {
        attrIds = new int[]{2130969024, 2130969025, 2130969026, 2130969027, 2130969239,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969606};
        styleIds = new int[]{2130970031};
    }
}
