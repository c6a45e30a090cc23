/*
 * Callback for components that handle a back press and report a boolean result.
 */
package norvavel.tion.ru.presentation.common.ui;

public interface BackButtonListener {

    boolean onBackPressed();

}
