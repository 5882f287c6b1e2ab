// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves. It holds only the members this app's bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    // View tag key holding the binding of a root view: outside the framework's (0x01) and the app's (0x7f)
    // resource packages, so it is no resource id of this app.
    private static final int BINDING_TAG_KEY = 0x7e000001;

    private final View root;
    private final FieldListener[] listeners;
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            rebindPending = false;
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object component, View root, int localFieldCount) {
        this.root = root;
        this.listeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Runs this binding's own bindings directly, with no guard against re-entry and no rebind
     * callbacks, unlike the library, which hands the call to a containing binding and turns a
     * nested call into a rebind request.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Schedules one executePendingBindings on the main thread; a contained binding asks its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else if (!rebindPending) {
            rebindPending = true;
            // Posts to a main-looper handler, unlike the library, which on newer API levels
            // schedules the rebind as a Choreographer frame callback.
            new Handler(Looper.getMainLooper()).post(rebind);
        }
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Observes the given observable in slot localFieldId instead of the previous one; true when it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = listeners[localFieldId];
        if (old != null && old.target == observable) {
            return false;
        }
        if (old != null) {
            old.target.removeOnPropertyChangedCallback(old);
            listeners[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        // The listener holds this binding strongly, so the observable keeps the binding reachable,
        // unlike the library, whose listeners refer to the binding weakly.
        listeners[localFieldId] = new FieldListener(localFieldId, observable);
        observable.addOnPropertyChangedCallback(listeners[localFieldId]);
        return true;
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    /**
     * Finds the views of a binding layout: the root (tag "layout/..._0") is index 0, a view tagged "binding_N"
     * is index N, a view whose id is in viewsWithIds is that index, and an included layout's binding is stored
     * at its index in includes.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int count,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null || !bindInclude(component, child, bindings, includes, index)) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Binds child when it is the root of a layout included in the view at parentIndex. */
    private static boolean bindInclude(DataBindingComponent component, View child, Object[] bindings,
                                       IncludedLayouts includes, int parentIndex) {
        String[] names = includes.names[parentIndex];
        if (names == null || !(child.getTag() instanceof String)) {
            return false;
        }
        for (int k = 0; k < names.length; k++) {
            if (child.getTag().equals("layout/" + names[k] + "_0")) {
                bindings[includes.bindingIndexes[parentIndex][k]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    public static class IncludedLayouts {
        final String[][] names;
        final int[][] bindingIndexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            names = new String[bindingCount][];
            bindingIndexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] names, int[] bindingIndexes, int[] layoutIds) {
            this.names[index] = names;
            this.bindingIndexes[index] = bindingIndexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
