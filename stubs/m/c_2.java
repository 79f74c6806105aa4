// Stands for an internal of Cloud Firestore (LocalSerializer under a compiled name) (not served by any registry): b(record) decodes a stored document.
package m;

public class c_2 {
    public s5.k_2 b(u5.b_2 record) {
        return new s5.k_2(java.util.Arrays.hashCode(record.bytes));
    }
}
