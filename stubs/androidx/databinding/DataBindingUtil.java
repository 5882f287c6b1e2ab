// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves. It holds only the members this app calls; the layout-to-binding map is the app's own
// DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attach) {
        View view = inflater.inflate(layoutId, parent, attach);
        // Attached, inflate returns the parent: the new layout is its last child.
        if (attach && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        // Creates a new mapper on every call, unlike the library, which keeps one shared static
        // mapper.
        return (T) new DataBinderMapperImpl().getDataBinder(component, root, layoutId);
    }
}
