// Stands for an internal of media3 (Format, under its compiled name) (not served by any registry): a media format (n = sample MIME type).
package androidx.media3.common;

public class b_2 {
    public final String n;

    public b_2(String sampleMimeType) {
        this.n = sampleMimeType;
    }
}
