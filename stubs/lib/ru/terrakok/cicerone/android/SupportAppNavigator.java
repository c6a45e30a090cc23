// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone.android;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Navigator for a FragmentActivity: a screen key becomes an activity when
 * {@link #createActivityIntent} gives an intent, otherwise a fragment from {@link #createFragment}
 * shown in the container. The fragment chain is the FragmentManager back stack, one entry per
 * screen above the root, named by its screen key.
 */
public abstract class SupportAppNavigator implements Navigator {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    /** Screen keys of the back stack entries, oldest first, as they will be once committed. */
    private final List<String> chain = new ArrayList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // Runs what is still queued, so the back stack read below is the real one. When called
        // from inside a transaction of this FragmentManager it cannot run them, and the committed
        // entries are read as they are.
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Left as is.
        }
        chain.clear();
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            chain.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            forward((Forward) command);
        } else if (command instanceof Replace) {
            replace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            back();
        }
    }

    private void forward(Forward command) {
        String key = command.getScreenKey();
        Object data = command.getTransitionData();
        Intent intent = createActivityIntent(activity, key, data);
        if (intent != null) {
            activity.startActivity(intent);
            return;
        }
        Fragment fragment = createFragment(key, data);
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId),
                fragment, transaction);
        transaction.replace(containerId, fragment)
                .addToBackStack(key)
                .commit();
        chain.add(key);
    }

    private void replace(Replace command) {
        String key = command.getScreenKey();
        Object data = command.getTransitionData();
        Intent intent = createActivityIntent(activity, key, data);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        Fragment fragment = createFragment(key, data);
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        FragmentTransaction transaction;
        if (!chain.isEmpty()) {
            // The current screen is a back stack entry: drop it and push the new one in its place.
            fragmentManager.popBackStack();
            chain.remove(chain.size() - 1);
            transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId),
                    fragment, transaction);
            transaction.replace(containerId, fragment)
                    .addToBackStack(key)
                    .commit();
            chain.add(key);
        } else {
            // The current screen is the root: swap it without a back stack entry.
            transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId),
                    fragment, transaction);
            transaction.replace(containerId, fragment)
                    .commit();
        }
    }

    private void backTo(BackTo command) {
        String key = command.getScreenKey();
        if (key == null) {
            backToRoot();
            return;
        }
        int index = chain.lastIndexOf(key);
        if (index < 0) {
            // The screen is not in the chain (for example the root, which has no entry).
            backToRoot();
            return;
        }
        popEntries(chain.size() - 1 - index);
    }

    private void backToRoot() {
        popEntries(chain.size());
    }

    private void popEntries(int n) {
        for (int i = 0; i < n; i++) {
            fragmentManager.popBackStack();
            chain.remove(chain.size() - 1);
        }
    }

    private void back() {
        if (!chain.isEmpty()) {
            fragmentManager.popBackStack();
            chain.remove(chain.size() - 1);
        } else {
            exit();
        }
    }

    /** Leaves the chain's root: finishes the activity. */
    protected void exit() {
        activity.finish();
    }

    /**
     * Called for a Forward or Replace whose key gives neither an intent nor a fragment. Throws by
     * default; override to handle it otherwise.
     */
    protected void unknownScreen(Command command) {
        throw new IllegalArgumentException("No screen for command " + command);
    }

    /** Hook to set animations on the transaction that shows nextFragment; does nothing by default. */
    protected void setupFragmentTransactionAnimation(Command command,
                                                     Fragment currentFragment,
                                                     Fragment nextFragment,
                                                     FragmentTransaction fragmentTransaction) {
    }

    /** The intent that starts the activity for this key, or null if the key is a fragment. */
    protected abstract Intent createActivityIntent(Context context, String screenKey, Object data);

    /** The fragment for this key, or null if there is none. */
    protected abstract Fragment createFragment(String screenKey, Object data);
}
