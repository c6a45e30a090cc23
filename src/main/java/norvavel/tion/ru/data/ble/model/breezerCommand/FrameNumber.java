package norvavel.tion.ru.data.ble.model.breezerCommand;

/**
 * Where a frame sits within a message that is split across several frames.
 */
public enum FrameNumber {
    /**
     * Both first and last frame
     */
    SINGLE, MIDDLE, FIRST, LAST
}
