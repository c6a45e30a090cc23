package norvavel.tion.ru.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;

import norvavel.tion.ru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a stand-in: the README's start command (`mvn -q test -Dtest=StartApp`). Starts the app under
 * Robolectric from its manifest's launcher intent, walks a first run (terms of use ticked and
 * accepted, tutorial skipped) to the main screen, and prints each screen it reaches: the activity,
 * its fragments and dialogs, and the texts they show. The start path calls no server, so no stub
 * server runs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (Intent next = launcher; next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() == null) {
                System.out.println("(asks the system: " + next.getAction() + ")");
                continue;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(type, next).setup().get();
            run(7000);
            print(screen);
            Fragment terms = screen.getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment");
            if (terms != null) {
                tap(terms.requireView(), R.id.check_box_terms);
                tap(terms.requireView(), R.id.btn_accept);
            }
            if (screen.findViewById(R.id.btn_skip) != null) tap(screen.getWindow().getDecorView(), R.id.btn_skip);
        }
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        run(3000);
    }

    private static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void print(FragmentActivity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        fragments(activity.getSupportFragmentManager(), "  ", out);
        texts(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void fragments(FragmentManager fm, String indent, StringBuilder out) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            out.append(indent).append(f instanceof DialogFragment ? "dialog " : "fragment ")
                    .append(f.getClass().getSimpleName()).append('\n');
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
            }
            fragments(f.getChildFragmentManager(), indent + "  ", out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("    | ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
