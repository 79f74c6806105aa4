// Stands for an internal of Cloud Firestore (MutableDocument under a compiled name) (not served by any registry): a = its key, d = its read time.
package s5;

public class k_2 {
    public Object a;
    public n_2 d;

    public k_2(Object key) {
        this.a = key;
    }
}
