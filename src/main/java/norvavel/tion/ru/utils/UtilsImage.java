/*
 * Image helpers that read a photo's EXIF rotation from a content URI, resolve a content URI to a
 * file path through MediaStore, and shrink large image files into new JPEG files in the app's
 * external pictures directory. On older platform levels, getDegreesForRotation gets its file path
 * from getRealPathFromUri. resizeImage writes its output through createTempImageFile. Errors are
 * caught and replaced with neutral results: 0 degrees, the URI's own path, or the original file.
 */
package norvavel.tion.ru.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public final class UtilsImage {

    /**
     * The name combines a "JPEG_" prefix with a timestamp to the second. createTempFile adds its
     * own unique part, so two calls in the same second still get different files.
     */
    private static File createTempImageFile(@NonNull Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Maps only the three pure rotation orientations to 90, 180 or 270. Normal, missing, flipped
     * or transposed orientations give 0, and so does any exception while opening or parsing.
     */
    public static int getDegreesForRotation(@NonNull Context context, @NonNull Uri imageUri) {
        ExifInterface ei;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            // Level 24 and up reads the EXIF data from the opened stream. Older levels build the
            // ExifInterface from a file path resolved through MediaStore.
            if (Build.VERSION.SDK_INT > 23) {
                ei = new ExifInterface(in);
            } else {
                ei = new ExifInterface(getRealPathFromUri(context, imageUri));
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Asks the provider for the DATA column and returns the first row's value. Any exception, such
     * as a null cursor or a missing column, falls back to the URI's raw path component.
     */
    public static String getRealPathFromUri(@NonNull Context context, @NonNull Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return contentUri.getPath();
        } finally {
            // Runs on both the success and the fallback path, so the cursor is released either
            // way.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Returns either the original file or a new downsampled JPEG copy. The input file is never
     * modified, and any failure returns the original file.
     */
    public static File resizeImage(@NonNull File file, @NonNull Context context) {
        String filePath = file.getPath();
        Bitmap bitmapInput;
        Bitmap bitmapOutput;
        int precisionResize = 1;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the image dimensions into options without allocating pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // Finds the smallest whole factor n with width*height/n² at or below 1,200,000.
            // Example: 4000x3000 gives 12,000,000 at n=1, 3,000,000 at n=2, about 1,333,333 at n=3
            // and 750,000 at n=4, so the loop stops at 4. If the bounds decode fails, both
            // dimensions are -1, their product is 1, and the loop does not run.
            while (options.outWidth * options.outHeight * (1 / Math.pow(precisionResize, 2)) > 1200000) {
                precisionResize++;
            }
            // A factor of 1 means the image already fits, so the original file is returned.
            if (precisionResize > 1) {
                // Steps back one factor, so the 4000x3000 example decodes with inSampleSize 3
                // rather than 4.
                precisionResize--;
                // A fresh Options object clears inJustDecodeBounds so that this decode produces
                // real pixels.
                options = new BitmapFactory.Options();
                options.inSampleSize = precisionResize;
                bitmapInput = BitmapFactory.decodeFile(filePath, options);
                File tempFile = createTempImageFile(context);
                FileOutputStream os;
                try {
                    os = new FileOutputStream(tempFile.getPath());
                    bitmapOutput = bitmapInput;
                } catch (Exception e) {
                    e.printStackTrace();
                    return file;
                }
                try {
                    // Writes the bitmap at JPEG quality 80. The finally block closes the stream
                    // even if compression throws.
                    bitmapOutput.compress(Bitmap.CompressFormat.JPEG, 80, os);
                } finally {
                    os.close();
                }
                return tempFile;
            } else {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

}
