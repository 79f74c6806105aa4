package t9;

/**
 * String helper of the compiled code: e(prefix, text) is prefix followed by text (the joining step of
 * an indent-each-line transform, HistoryAction's default opcode).
 */
public final class a_2 {
    private a_2() {
    }

    public static String e(String prefix, String text) {
        return prefix + text;
    }
}
