/*
 * Declares the calls the air-quality FAQ screen accepts. The description, overall quality, PM and
 * VOC calls each keep only their latest call for replay to a newly attached view, while closing
 * the screen is delivered once.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import norvavel.tion.ru.data.constants.air_quality.AirQuality;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IAirQualityFaqView extends MvpView {

    @AddToEndSingle
    void showAirQualityDescription(boolean isVocSupported);

    @AddToEndSingle
    void showAirQualityInfo(AirQuality airQualityOverall);

    @AddToEndSingle
    void showPmParam(Integer pmValue, AirQuality airQualityByPm);

    @AddToEndSingle
    void showVocParam(Float vocValue, AirQuality airQualityByVoc, boolean isVocSupported);

    @OneExecution
    void showFaqCloses();
}
