/*
 * Loads the firmware image for a device type from the app assets into fixed-size byte chunks, then
 * hands them out one at a time. init must run first; after that, hasChunk and getNextChunk step
 * through the chunks in order. getOffset and getProgress are derived from the index of the chunk
 * last returned. The total byte count from the read is kept separately, because the last chunk is
 * always a full-size array.
 */
package norvavel.tion.ru.domain.firmware;

import android.app.Application;

import norvavel.tion.ru.data.constants.device.DeviceType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

public class FirmwareUpdateFileReader {
    private static final int BUFFER_SIZE = 1000;
    private ArrayList<byte[]> chunks;

    /**
     * Index of the chunk last returned; -1 means none has been handed out yet.
     */
    private int chunkIndex = -1;
    private int size;
    private Application application;

    @Inject
    FirmwareUpdateFileReader(Application application) {
        this.application = application;
        chunks = new ArrayList<>();
    }

    private String fileNameFor(DeviceType deviceType) {
        switch (deviceType) {
            case BR_4S:
                return "firmware_4S.bin";
            default:
                return "firmware_lite.bin";

        }
    }

    public byte[] getNextChunk() {
        chunkIndex++;
        return chunks.get(chunkIndex);
    }

    /**
     * Call after getNextChunk, so the result is the start of the chunk just returned: index 0
     * gives 0, and index 2 gives 2000.
     */
    public int getOffset() {
        return chunkIndex * BUFFER_SIZE;
    }

    public int getProgress() {
        // Integer percentage of chunks already sent; with 3 chunks, index 1 gives 1*100/3 = 33.
        return chunkIndex * 100 / chunks.size();
    }

    public int getSize() {
        return size;
    }

    public boolean hasChunk() {
        return chunks.size() > chunkIndex + 1;
    }

    public void init(DeviceType deviceType) {
        chunks.clear();
        try (InputStream is = application.getAssets().open(fileNameFor(deviceType))) {
            chunks.add(new byte[BUFFER_SIZE]);
            int readBytes;
            int totalReadBytes = 0;
            int filled = 0;
            // A read can fill only part of the array, so the next read resumes at the filled
            // position. For 2500 bytes this gives three arrays, and the last holds 500 bytes
            // followed by zeros.
            while ((readBytes = is.read(chunks.get(chunks.size() - 1), filled, BUFFER_SIZE - filled)) != -1) {

                totalReadBytes += readBytes;
                filled += readBytes;
                // A new array is added only after the current one is full.
                if (filled == BUFFER_SIZE) {
                    chunks.add(new byte[BUFFER_SIZE]);
                    filled = 0;
                }
            }
            // If the file length is an exact multiple of BUFFER_SIZE, the loop leaves an untouched
            // trailing array, and this removes it.
            if (filled == 0)
                chunks.remove(chunks.size() - 1);
            size = totalReadBytes;
            chunkIndex = -1;

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
