/*
 * Reads one glyph record out of a flat binary metadata buffer, located by its index in the
 * metadata list. resolveTable finds the record's table inside the list's vector and points a
 * per-thread GlyphTable view at it; codepointAt and toString each call it before reading fields
 * through that view. Every call moves the same per-thread object, so a table returned by
 * resolveTable is only meaningful until the next resolveTable call on that thread.
 */
package emoji;

import flat.FlatTable;

import glyph.GlyphListTable;
import glyph.GlyphTable;

import java.nio.ByteBuffer;

import app.binding.ItemLanguageBinding;

public final class GlyphEntry {
    /**
     * One reusable view per thread, so resolving an entry does not allocate a table object on
     * every field read.
     */
    public static final ThreadLocal<GlyphTable> threadBuffer = new ThreadLocal<>();
    public volatile int hashCache = 0;
    /**
     * Position of this record in the metadata list's table vector.
     */
    public final int index;
    public final ItemLanguageBinding metadata;

    public GlyphEntry(ItemLanguageBinding metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    /**
     * Field slot 16 is an int vector: the int stored at the field is a relative offset, and adding
     * 4 skips the length prefix. Example: field at 100 holding 20 gives data at 124, so position 2
     * reads the int at 132. Returns 0 when offset returns 0.
     */
    public final int codepointAt(int position) {
        FlatTable table = resolveTable();
        int offset = table.offset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int fieldPosition = offset + table.position;
            return buffer.getInt(position * 4 + (buffer.getInt(fieldPosition) + fieldPosition + 4));
        }
        return 0;
    }

    // Points a per-thread table view at this entry inside the metadata list
    public final GlyphTable resolveTable() {
        ThreadLocal<GlyphTable> threadLocal = threadBuffer;
        GlyphTable threadLocalBuffer = threadLocal.get();
        if (threadLocalBuffer == null) {
            threadLocalBuffer = new GlyphTable();
            threadLocal.set(threadLocalBuffer);
        }
        FlatTable list = (GlyphListTable) metadata.metadataList;
        // Slot 6 of the list is the vector of per-entry tables; each element is a 4-byte relative
        // offset.
        int offset = list.offset(6);
        if (offset != 0) {
            int fieldPosition = offset + list.position;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(fieldPosition) + fieldPosition + 4;
            int elementPosition = this.index * 4 + vectorStart;
            // Adding the stored offset to the element's own position gives the absolute table
            // start.
            int tablePosition = ((ByteBuffer) list.buffer).getInt(elementPosition) + elementPosition;
            ByteBuffer byteBuffer = (ByteBuffer) list.buffer;
            threadLocalBuffer.buffer = byteBuffer;
            if (byteBuffer != null) {
                threadLocalBuffer.position = tablePosition;
                // The vtable lies at the table start minus the signed int stored there, and its
                // first short is the vtable size.
                int vtableStart = threadLocalBuffer.vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
                threadLocalBuffer.vtableSize = ((ByteBuffer) threadLocalBuffer.buffer).getShort(vtableStart);
                return threadLocalBuffer;
            }
            // Without a backing buffer the view is reset to zero positions.
            threadLocalBuffer.position = 0;
            threadLocalBuffer.vtableStart = 0;
            threadLocalBuffer.vtableSize = 0;
        }
        return threadLocalBuffer;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append(", id:");
        FlatTable table = resolveTable();
        // Slot 4 holds the id, printed in hex, or 0 when offset returns 0.
        int idOffset = table.offset(4);
        builder.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) table.buffer).getInt(idOffset + table.position) : 0));
        builder.append(", codepoints:");
        FlatTable table2 = resolveTable();
        int limit = 0;
        int offset = table2.offset(16);
        if (offset != 0) {
            int fieldPosition = offset + table2.position;
            // Unlike codepointAt this does not add 4, because the int at the vector start is its
            // length, used as the loop limit.
            int vectorPosition = ((ByteBuffer) table2.buffer).getInt(fieldPosition) + fieldPosition;
            limit = ((ByteBuffer) table2.buffer).getInt(vectorPosition);
        }
        int i = 0;
        while (i < limit) {
            builder.append(Integer.toHexString(codepointAt(i)));
            builder.append(" ");
            i++;
        }
        return builder.toString();
    }
}
