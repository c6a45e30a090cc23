/*
 * Lists the three air-quality levels, declared worst first: BAD, MEDIUM, GOOD.
 */
package norvavel.tion.ru.data.constants.air_quality

enum class AirQuality {
    BAD,
    MEDIUM,
    GOOD
}
