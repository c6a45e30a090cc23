// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.commands.Command;

/**
 * Passes command batches to the navigator, or queues them while no navigator is set.
 */
class CommandBuffer implements NavigatorHolder {

    private Navigator navigator;
    private final List<Command[]> pending = new ArrayList<>();
    private boolean replaying;

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        if (replaying) {
            return;
        }
        // Replays the queued batches in order; batches sent while replaying join the end of the
        // queue, and replay stops if the navigator is removed meanwhile.
        replaying = true;
        try {
            while (this.navigator != null && !pending.isEmpty()) {
                Command[] batch = pending.remove(0);
                this.navigator.applyCommands(batch);
            }
        } finally {
            replaying = false;
        }
    }

    @Override
    public void removeNavigator() {
        this.navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null && !replaying) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
