/*
 * Provides lowercasing that does not depend on the device locale and maps null to an empty string,
 * plus two shared CollectionFactory instances.
 */
package util;

import java.util.Locale;

public abstract class StringUtil {
    public static final CollectionFactory listFactory = new CollectionFactory(0);
    public static final CollectionFactory identityMapFactory = new CollectionFactory(1);

    public static String lowerCase(String str) {
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String trimLowerCase(String str) {
        return lowerCase(str).trim();
    }
}
