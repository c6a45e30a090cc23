/*
 * Gives screens access to a navigation Router and to shared views for transitions.
 */
package norvavel.tion.ru.presentation.common.ui;

import android.view.View;

import androidx.collection.ArrayMap;

import ru.terrakok.cicerone.Router;

public interface RouterProvider {
    Router getRouter();

    void setSharedElemsForTransition(ArrayMap<String, View> elems);
}
