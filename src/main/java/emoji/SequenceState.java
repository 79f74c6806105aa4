/*
 * Tracks a walk through a TrieNode tree while reading codepoints: current node, last matched node,
 * last codepoint and depth; reset returns to the root with state 1.
 */
package emoji;

import flat.FlatTable;

import java.nio.ByteBuffer;

public final class SequenceState {
    public int state = 1;
    public final TrieNode root;
    public TrieNode current;
    public TrieNode lastMatched;
    public int lastCodepoint;
    public int depth;

    public SequenceState(TrieNode root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.depth = 0;
    }

    public final boolean isEmojiPresentation() {
        FlatTable table = this.current.entry.resolveTable();
        int offset = table.offset(6);
        // Slot 6 is a byte flag; when absent or zero, presentation depends only on whether the
        // last codepoint was the selector.
        if (offset == 0 || ((ByteBuffer) table.buffer).get(offset + table.position) == 0) {
            // 65039 is the emoji presentation selector U+FE0F
            return this.lastCodepoint == 65039;
        }
        return true;
    }
}
