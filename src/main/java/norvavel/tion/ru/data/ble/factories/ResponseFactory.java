/*
 * Reassembles a response that arrives in up to three byte chunks into one array, and strips the
 * leading one-byte frame marker from a received packet.
 */
package norvavel.tion.ru.data.ble.factories;

/***
 * Класс-фабрика, собирающая полный ответ на комманду, если он состоит из нескольких частей.
 * Этот ответ далее можно использовать для создания объекта класса команды
 */
public class ResponseFactory {

    /**
     * Null or empty parts count as zero length and are skipped, and the rest are laid end to end
     * in argument order. Parts of lengths 3, 0 and 2 give a 5-byte array; all three null give an
     * empty array.
     */
    public static byte[] getFullCommand(byte[] firstPart, byte[] secondPart, byte[] thirdPart){
        final int firstPartLen = firstPart == null ? 0 : firstPart.length;
        final int secondPartLen = secondPart == null ? 0 : secondPart.length;
        final int thirdPartLen = thirdPart == null ? 0 : thirdPart.length;
        final byte[] fullResponseArr = new byte[firstPartLen + secondPartLen + thirdPartLen];

        if (firstPartLen > 0) {
            System.arraycopy(firstPart, 0, fullResponseArr, 0, firstPartLen);
        }
        if (secondPartLen > 0) {
            System.arraycopy(secondPart, 0, fullResponseArr, firstPartLen, secondPartLen);
        }
        if (thirdPartLen > 0){
            System.arraycopy(thirdPart, 0, fullResponseArr, firstPartLen + secondPartLen, thirdPartLen);
        }
        return fullResponseArr;
    }

    /**
     * Drops only the first byte, so {0x80, 1, 2} becomes {1, 2}. An empty input makes a negative
     * array size and throws.
     */
    public static byte[] removeFrameIdFromPackage(byte[] rawResponse) {
        byte[] processedBuffer = new byte[rawResponse.length - 1];
        System.arraycopy(rawResponse, 1, processedBuffer, 0, rawResponse.length - 1);
        return processedBuffer;
    }

}
