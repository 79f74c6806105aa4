// Stands for an internal of Firebase components (not served by any registry): a lazily set component value (kind tells what it holds).
package firebase;

public final class ComponentHolder {
    public final int kind;
    public volatile Object value;

    public ComponentHolder(int kind) {
        this.kind = kind;
    }
}
