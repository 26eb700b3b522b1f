// Stand-in for the data-binding runtime (not served on Maven Central): the binding type the
// generated mappers return; the app has no binding layouts, so none is ever made.
package androidx.databinding;

/**
 * Empty in this stub; the runtime's class offers getRoot() and executePendingBindings().
 */
public abstract class ViewDataBinding {
}
