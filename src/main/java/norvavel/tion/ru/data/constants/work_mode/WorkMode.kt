/*
 * Names the three operating modes: automatic, manual and night.
 */
package norvavel.tion.ru.data.constants.work_mode

enum class WorkMode {
    AUTO,
    MANUAL,
    NIGHT
}
