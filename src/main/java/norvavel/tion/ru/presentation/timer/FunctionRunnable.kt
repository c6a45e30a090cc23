/*
 * Wraps a lambda as a Runnable that calls it and ignores its result.
 */
package norvavel.tion.ru.presentation.timer

private class FunctionRunnable(
    private val function: () -> Any
) : Runnable {
    override fun run() {
        function()
    }
}
