// Stands for an internal of Glide (model loaders) (not served by any registry): builds a model loader.
package loader;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
