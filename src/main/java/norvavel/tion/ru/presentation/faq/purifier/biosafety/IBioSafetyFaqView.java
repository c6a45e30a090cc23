/*
 * Declares the calls a biosafety FAQ screen accepts. The annotations make three of them run once
 * and keep the two condition calls for replay when a view reattaches.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IBioSafetyFaqView extends MvpView {

    @OneExecution
    void showFilterReplacement();

    @OneExecution
    void showFilterOrder(String url);

    @OneExecution
    void showFaqCloses();

    @AddToEndSingle
    void showNegativeFaqCondition();

    @AddToEndSingle
    void showPositiveFaqCondition();
}
