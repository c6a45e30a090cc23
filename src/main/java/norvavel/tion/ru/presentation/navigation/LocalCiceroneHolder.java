/*
 * Lazily creates and keeps one Cicerone per container tag, so every call with the same tag returns
 * the same instance and router.
 */
package norvavel.tion.ru.presentation.navigation;

import java.util.HashMap;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class LocalCiceroneHolder {

    private HashMap<String, Cicerone<Router>> ciceroneMap = new HashMap<>();

    public Cicerone<Router> getCicerone(String containerTag) {
        Cicerone<Router> cicerone;
        if (!ciceroneMap.containsKey(containerTag)) {
            cicerone = Cicerone.create();
            ciceroneMap.put(containerTag, cicerone);
        }
        return ciceroneMap.get(containerTag);
    }
}
