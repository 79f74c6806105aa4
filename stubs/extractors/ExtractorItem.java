// Stands for an internal of ExoPlayer/media3 extractors (not served by any registry): one extractor entry.
package extractors;

public interface ExtractorItem {
}
