/*
 * Fixed set of five constants; declaration order sets each ordinal() value.
 */
package norvavel.tion.ru.data;

public enum PurifierFaqType {

    MODE,
    CHILD_BLOCK,
    LIGHTS_SOUND,
    TIMER,
    FILTER

}
