/*
 * Toothpick factory that resolves the Application from the given scope, which getTargetScope
 * returns unchanged, and passes it to the EncryptorPreApiLevelM constructor. It reports no scope
 * or singleton annotation, so the result is not cached.
 */
package norvavel.tion.ru.utils.encryptor;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class EncryptorPreApiLevelM__Factory implements Factory<EncryptorPreApiLevelM> {
  @Override
  public EncryptorPreApiLevelM createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(android.app.Application.class);
    EncryptorPreApiLevelM encryptorPreApiLevelM = new EncryptorPreApiLevelM(application);
    
    return encryptorPreApiLevelM;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
