// Stands for an internal of Firestore (not served by any registry): enum ordinal helpers.
package enumsupport;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(Object value) {
        return ((Enum<?>) value).ordinal();
    }

    public static boolean isSame(Object value, int ordinal) {
        return value instanceof Enum && ((Enum<?>) value).ordinal() == ordinal;
    }
}
