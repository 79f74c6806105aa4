// Stands for an internal of ExoPlayer/media3 extractors (not served by any registry): makes the extractors to try.
package extraction;

public interface ExtractorsProvider {
    ContainerExtractor[] createExtractors();
}
