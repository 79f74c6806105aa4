// Stands for an internal of the Koin/DI machinery (no registry serves it under this name): a factory that
// ViewModelFactoryLambda's case 10 asks for its single instance, kept in cached once made.
package jb;

public abstract class SingletonFactory {
    public Object cached;

    public abstract Object create(app.binding.BannerBinding binding);
}
