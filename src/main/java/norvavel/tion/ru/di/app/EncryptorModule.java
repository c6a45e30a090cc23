/*
 * Chooses the IEncryptor implementation by the Android API level of the running device.
 */
package norvavel.tion.ru.di.app;

import android.os.Build;

import norvavel.tion.ru.utils.encryptor.EncryptorPostApiLevelM;
import norvavel.tion.ru.utils.encryptor.EncryptorPreApiLevelM;
import norvavel.tion.ru.utils.encryptor.IEncryptor;

import toothpick.config.Module;

public class EncryptorModule extends Module {

    public EncryptorModule() {
        // Devices on Marshmallow (API 23) or later get EncryptorPostApiLevelM; older devices get
        // EncryptorPreApiLevelM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bind(IEncryptor.class).to(EncryptorPostApiLevelM.class);
        } else {
            bind(IEncryptor.class).to(EncryptorPreApiLevelM.class);
        }
    }
}
