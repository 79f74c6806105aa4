// Stands for an internal of media3 (not served by any registry): told about data source transfers.
package media;

public interface DataListener {
    void onTransferred(DataSource source, int bytes);
}
