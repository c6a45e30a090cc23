package norvavel.tion.ru.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a stand-in: the README's start command (`mvn -q test -Dtest=StartApp`). Starts the app under
 * Robolectric with the tests' host setup (AppTest: the manifest's providers, the key store) from its
 * manifest's launcher intent, walks a first run (terms of use ticked and accepted, tutorial skipped)
 * to the main screen, and prints each screen it reaches: the activity, its fragments and dialogs,
 * and the texts they show. The start path calls no server, so no stub server runs.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        FragmentActivity screen = null;
        for (Intent next = launcher; next != null; next = shadowOf(app()).getNextStartedActivity()) {
            if (next.getComponent() == null) {
                System.out.println("(asks the system: " + next.getAction() + ")");
                continue;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = (FragmentActivity) Robolectric.buildActivity(type, next).setup().get();
            settle(7000);
            print(screen);
            Fragment terms = screen.getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment");
            if (terms != null) {
                tap(terms.requireView(), R.id.check_box_terms);
                tap(terms.requireView(), R.id.btn_accept);
            }
            if (screen.findViewById(R.id.btn_skip) != null) tap(screen.getWindow().getDecorView(), R.id.btn_skip);
        }
        if (!(screen instanceof MainActivity)) throw new AssertionError("the first run ended on " + screen);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle(3000);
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
        for (String line : visibleText(view).split("\n")) {
            if (!line.isEmpty()) out.append("    | ").append(line).append('\n');
        }
    }
}
