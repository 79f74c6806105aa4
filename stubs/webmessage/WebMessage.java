// Stands for an internal of androidx.webkit (not served by any registry): a message posted from a page (text or array buffer).
package webmessage;

public class WebMessage {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessage(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessage(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
