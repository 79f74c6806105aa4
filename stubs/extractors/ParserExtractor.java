// Stands for an internal of ExoPlayer/media3 extractors (not served by any registry): a container extractor built
// from a parser factory and its flags.
package extractors;

import extraction.ContainerExtractor;
import parsers.ParserFactory;

public final class ParserExtractor implements ContainerExtractor, ExtractorItem {
    public final ParserFactory parserFactory;
    public final int flags;

    public ParserExtractor(ParserFactory parserFactory, int flags) {
        this.parserFactory = parserFactory;
        this.flags = flags;
    }
}
