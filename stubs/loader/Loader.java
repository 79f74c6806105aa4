// Stands for an internal of Glide (model loaders) (not served by any registry): loads data for a model.
package loader;

public interface Loader {
    boolean handles(Object model);
}
