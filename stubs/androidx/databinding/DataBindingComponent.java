// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry serves here).
package androidx.databinding;

/** Supplies binding adapters to the generated bindings; this app uses none. */
public interface DataBindingComponent {
}
