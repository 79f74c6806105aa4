// Stands for an internal of Firestore (VectorValue) (not served by any registry): a vector of doubles.
package firestoretypes;

public final class VectorData {
    private final double[] values;

    public VectorData(double[] values) {
        this.values = values.clone();
    }

    public double[] toArray() {
        return values.clone();
    }
}
