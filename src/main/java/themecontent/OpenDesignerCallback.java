/*
 * Opens the designer screen for a designer that is passed in, sending it as a Parcelable extra
 * under key_designer; a null designer does nothing.
 */
package themecontent;

import android.content.Intent;
import android.os.Parcelable;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenDesignerCallback extends Lambda<Unit> implements Function1<Designer, Unit> {
    public final ThemeContentActivity activity;

    public OpenDesignerCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Designer designer) {
        onValue(designer);
        return Unit.INSTANCE;
    }

    public final void onValue(Designer designer) {
        if (designer != null) {
            int stateFlag = DesignerActivity.stateFlag;
            Intent intent = new Intent(this.activity, DesignerActivity.class);
            // The cast picks the Parcelable overload of putExtra, so Designer must implement
            // Parcelable, otherwise the cast throws ClassCastException.
            intent.putExtra("key_designer", (Parcelable) designer);
            this.activity.startActivity(intent);
        }
    }
}
