// Stand-in for shared helpers that the app's compiled code calls under the shortened name
// com.google.android.gms.internal.ads.a_2 (small outlined helpers, not Google Mobile Ads features).
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Locale;

public final class a_2 {
    private a_2() {
    }

    /** Inflates a layout with the parent's context. */
    public static View e(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** The entry that many places from the end of the list: f(1, list) is the last. */
    public static Object f(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }

    /** One step of a generated hashCode: (hash + text.hashCode()) * multiplier. */
    public static int d(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** The text in lower case by the given locale. */
    public static String l(Locale locale, String text, Locale lowerCaseLocale, String what) {
        return text.toLowerCase(lowerCaseLocale);
    }

    /** The start of a message built from three parts. */
    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The null check of a parameter whose enum value the compiled code holds as a number, where 0 stands for null. */
    public static void q(int value, String parameterName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameterName);
        }
    }

    // Firestore's compiled names (app.firestore.FirestoreValueDecoder): a = the default behaviour for
    // pending server timestamps, w(case) = the name of a value type case.
    public static final Object a = enumsupport.ServerTimestampBehavior.NONE;

    public static String w(Object valueTypeCase) {
        return String.valueOf(valueTypeCase);
    }
}
