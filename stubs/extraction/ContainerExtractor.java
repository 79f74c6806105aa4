// Stands for an internal of ExoPlayer/media3 extractors (not served by any registry): one media container extractor.
package extraction;

public interface ContainerExtractor {
}
