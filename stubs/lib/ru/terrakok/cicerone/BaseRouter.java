// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Base of every router: it sends command batches to its command buffer.
 */
public abstract class BaseRouter {

    private final CommandBuffer commandBuffer = new CommandBuffer();

    protected BaseRouter() {
    }

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    /**
     * Sends one batch of commands: applied now if a navigator is set, otherwise kept until one is.
     */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
