// Stands for an internal of Cloud Firestore (SQLiteRemoteDocumentCache under a compiled name) (not served by any registry): v = its serializer.
package f9;

public class n_2 {
    public final Object v;

    public n_2(m.c_2 serializer) {
        this.v = serializer;
    }
}
