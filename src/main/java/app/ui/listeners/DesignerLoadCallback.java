/*
 * Rx observer that shows a loaded Designer in its DesignerActivity. Each subscription is added to
 * the activity's disposables list so the activity can stop it, and each non-null result is passed
 * to showDesigner.
 */
package app.ui.listeners;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DesignerActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class DesignerLoadCallback implements io.reactivex.Observer<Object> {

    public DesignerLoadCallback(DesignerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        BaseActivity host = this.activity;
        // Throws if the callback was built with a null activity; the disposables list is created
        // lazily when the activity has none yet.
        Objects.requireNonNull(host);
        if (disposable != null) {
            if (host.disposables == null) {
                host.disposables = new ArrayList<>();
            }
            host.disposables.add(disposable);
        }
    }

    @Override
    public final void onNext(Object result) {
        // The cast throws ClassCastException if the stream emits anything other than a Designer.
        Designer designer = (Designer) result;
        if (designer != null) {
            this.activity.showDesigner(designer);
        }
    }

    public final DesignerActivity activity;
}
