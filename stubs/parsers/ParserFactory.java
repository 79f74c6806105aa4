// Stands for an internal of ExoPlayer/media3 extractors (not served by any registry): the factory of subtitle parsers
// an extractor uses; defaultInstance is the shared one (it supports no format here).
package parsers;

public interface ParserFactory {
    ParserFactory defaultInstance = new ParserFactory() {
    };
}
