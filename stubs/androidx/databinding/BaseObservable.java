// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves. It holds only the members this app calls; Observable and CallbackRegistry are the real
// databinding-common classes.
package androidx.databinding;

public class BaseObservable implements Observable {
    /**
     * Built eagerly here, while the library's BaseObservable creates its registry lazily on the
     * first added callback and keeps it transient.
     */
    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            });

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every callback that all properties changed (property id 0). */
    public void notifyChange() {
        callbacks.notifyCallbacks(this, 0, null);
    }

    public void notifyPropertyChanged(int propertyId) {
        callbacks.notifyCallbacks(this, propertyId, null);
    }
}
