package comroidapp.baselib.util;

/**
 * A lazily created instance: create() runs once, on the first get().
 */
public abstract class Singleton<T> {

    private T instance;

    protected abstract T create();

    public final T get() {
        synchronized (this) {
            if (instance == null) {
                instance = create();
            }
            return instance;
        }
    }
}
