// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves. It holds only the members this app calls: the app passes no component, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
