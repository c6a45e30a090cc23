/*
 * String encryption contract; both implementations shown return null when an operation fails.
 */
package norvavel.tion.ru.utils.encryptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IEncryptor {
    @Nullable
    String decrypt(@NonNull String encrypted);

    @Nullable
    String encrypt(@NonNull String notEncrypted);
}
