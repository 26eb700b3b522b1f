// Stand-in for the data-binding runtime (not served on Maven Central): the component type the
// generated mappers take.
package androidx.databinding;

public interface DataBindingComponent {
}
