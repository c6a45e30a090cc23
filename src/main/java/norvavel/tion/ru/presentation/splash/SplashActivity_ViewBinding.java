/*
 * Looks up the progress bar in the activity's view tree and stores it in progressView, and clears
 * that field again on unbind. The one-argument constructor uses the window's decor view as the
 * search root. findRequiredViewAsType fails if no view has that id or the view is not a
 * ProgressBar.
 */
package norvavel.tion.ru.presentation.splash;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view_splash, "field 'progressView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field drops the reference to the view.
        target.progressView = null;
    }
}
