/*
 * Toothpick factory that builds EncryptorPostApiLevelM with no dependencies. It uses the
 * requesting scope as the target and reports no scope or singleton annotation, so instances are
 * not cached.
 */
package norvavel.tion.ru.utils.encryptor;

import toothpick.Factory;
import toothpick.Scope;

public final class EncryptorPostApiLevelM__Factory implements Factory<EncryptorPostApiLevelM> {
  @Override
  public EncryptorPostApiLevelM createInstance(Scope scope) {
    EncryptorPostApiLevelM encryptorPostApiLevelM = new EncryptorPostApiLevelM();
    
    return encryptorPostApiLevelM;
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
