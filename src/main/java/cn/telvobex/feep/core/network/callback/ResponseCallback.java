/*
 * A base listener that leaves onCompleted to subclasses and supplies a default onFailure that
 * toasts. The owner is only stored here and read back through getOwner by whoever delivers the
 * results.
 */
package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.RequestError;

/**
 * The usual response listener: a failure shows its message unless the subclass handles it. Made
 * with an owner (the screen or view it reports to), it hears nothing once that screen is gone.
 */
public abstract class ResponseCallback<T> implements ResponseListener<T> {

    private final Object owner;

    public ResponseCallback() {
        // The no-argument form gives a null owner, so nothing ties this listener to a screen.
        this(null);
    }

    public ResponseCallback(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    @Override
    public void onFailure(RequestError error) {
        // A null error or a null message falls back to the generic string resource instead of
        // showing an empty toast.
        if (error != null && error.errorMessage() != null) {
            ToastUtils2.show(error.errorMessage());
        } else {
            ToastUtils2.showToast(R.string.core_http_failure);
        }
    }
}
