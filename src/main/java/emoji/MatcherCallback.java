/*
 * Decides whether a text range matches a GlyphEntry and exposes a result object.
 */
package emoji;

public interface MatcherCallback {
    Object getResult();

    boolean matches(CharSequence charSequence, int start, int end, GlyphEntry glyphEntry);
}
