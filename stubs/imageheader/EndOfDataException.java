// Stands for an internal of Glide (image header parser) (not served by any registry): thrown when the bytes run out.
package imageheader;

public class EndOfDataException extends Exception {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
