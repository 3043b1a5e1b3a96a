/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
 * The component the build tool would generate for binding adapters; this app declares none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
