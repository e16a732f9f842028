// Stand-in for androidx.databinding:databinding-runtime (DataBinderMapper).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Builds the binding class of a layout; the app's generated mapper extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this one depends on, asked for layouts it does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
