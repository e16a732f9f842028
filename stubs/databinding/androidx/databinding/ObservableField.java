// Stand-in for androidx.databinding:databinding-runtime (ObservableField).
package androidx.databinding;

/**
 * Holds one value and tells its callbacks when set changes it.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
