package androidx.lifecycle;

/**
 * Hand-on for the short name under which the code uses MutableLiveData (about two hundred
 * lines): the shortened members hand on to the real ones. g posts a value from any thread, j sets
 * it on the main thread, d observes for an owner's lifetime, h observes until removed.
 */
public class H_2<T> extends MutableLiveData<T> {
    public H_2() {
        super();
    }

    public H_2(T value) {
        super(value);
    }

    public final void g(T value) {
        postValue(value);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void h(Observer<? super T> observer) {
        observeForever(observer);
    }
}
