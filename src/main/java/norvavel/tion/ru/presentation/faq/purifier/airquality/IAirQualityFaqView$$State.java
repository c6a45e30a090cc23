/*
 * Records each call on the air-quality FAQ view as a command object, then forwards the call to
 * every attached view, so that a view attaching later can be brought up to date by replaying the
 * queued commands. Each override builds a command from its arguments and hands it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each view in views and then calls afterApply. The nested command classes keep the
 * arguments in final fields and replay them through apply. The tag string and strategy class each
 * one passes to super decide how the queue treats repeated calls.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import norvavel.tion.ru.data.constants.air_quality.AirQuality;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IAirQualityFaqView$$State extends MvpViewState<IAirQualityFaqView> implements IAirQualityFaqView {
  @Override
  public void showAirQualityDescription(boolean isVocSupported) {
    ShowAirQualityDescriptionCommand showAirQualityDescriptionCommand = new ShowAirQualityDescriptionCommand(isVocSupported);
    // beforeApply runs before the no-view check, so the command is queued even while no view is
    // attached and is delivered once one attaches.
    viewCommands.beforeApply(showAirQualityDescriptionCommand);

    // With no view attached, afterApply is skipped, so a one-execution command such as the close
    // command stays queued until a view has received it.
    if (hasNotView()) {
      return;
    }

    for (IAirQualityFaqView view : views) {
      view.showAirQualityDescription(isVocSupported);
    }

    viewCommands.afterApply(showAirQualityDescriptionCommand);
  }

  @Override
  public void showAirQualityInfo(AirQuality airQualityOverall) {
    ShowAirQualityInfoCommand showAirQualityInfoCommand = new ShowAirQualityInfoCommand(airQualityOverall);
    viewCommands.beforeApply(showAirQualityInfoCommand);

    if (hasNotView()) {
      return;
    }

    for (IAirQualityFaqView view : views) {
      view.showAirQualityInfo(airQualityOverall);
    }

    viewCommands.afterApply(showAirQualityInfoCommand);
  }

  @Override
  public void showFaqCloses() {
    ShowFaqClosesCommand showFaqClosesCommand = new ShowFaqClosesCommand();
    viewCommands.beforeApply(showFaqClosesCommand);

    if (hasNotView()) {
      return;
    }

    for (IAirQualityFaqView view : views) {
      view.showFaqCloses();
    }

    viewCommands.afterApply(showFaqClosesCommand);
  }

  @Override
  public void showPmParam(Integer pm25, AirQuality airQuality) {
    ShowPmParamCommand showPmParamCommand = new ShowPmParamCommand(pm25, airQuality);
    viewCommands.beforeApply(showPmParamCommand);

    if (hasNotView()) {
      return;
    }

    for (IAirQualityFaqView view : views) {
      view.showPmParam(pm25, airQuality);
    }

    viewCommands.afterApply(showPmParamCommand);
  }

  @Override
  public void showVocParam(Float vocRaw, AirQuality airQuality, boolean isVocSupported) {
    ShowVocParamCommand showVocParamCommand = new ShowVocParamCommand(vocRaw, airQuality, isVocSupported);
    viewCommands.beforeApply(showVocParamCommand);

    if (hasNotView()) {
      return;
    }

    for (IAirQualityFaqView view : views) {
      view.showVocParam(vocRaw, airQuality, isVocSupported);
    }

    viewCommands.afterApply(showVocParamCommand);
  }

  public class ShowAirQualityDescriptionCommand extends ViewCommand<IAirQualityFaqView> {
    public final boolean isVocSupported;

    ShowAirQualityDescriptionCommand(boolean isVocSupported) {
      // Under AddToEndSingleStrategy, a new command replaces any queued command with the same tag.
      // For example, calls with true and then false leave one queued command holding false, and
      // only that one is replayed.
      super("showAirQualityDescription", AddToEndSingleStrategy.class);
      this.isVocSupported = isVocSupported;
    }

    @Override
    public void apply(IAirQualityFaqView mvpView) {
      mvpView.showAirQualityDescription(isVocSupported);
    }
  }

  public class ShowAirQualityInfoCommand extends ViewCommand<IAirQualityFaqView> {
    public final AirQuality airQualityOverall;

    ShowAirQualityInfoCommand(AirQuality airQualityOverall) {
      super("showAirQualityInfo", AddToEndSingleStrategy.class);
      this.airQualityOverall = airQualityOverall;
    }

    @Override
    public void apply(IAirQualityFaqView mvpView) {
      mvpView.showAirQualityInfo(airQualityOverall);
    }
  }

  public class ShowFaqClosesCommand extends ViewCommand<IAirQualityFaqView> {
    ShowFaqClosesCommand() {
      // OneExecutionStateStrategy drops the command from the queue after a view has run it, so a
      // view that attaches later does not close again.
      super("showFaqCloses", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IAirQualityFaqView mvpView) {
      mvpView.showFaqCloses();
    }
  }

  public class ShowPmParamCommand extends ViewCommand<IAirQualityFaqView> {
    public final Integer pmValue;

    public final AirQuality airQualityByPm;

    ShowPmParamCommand(Integer pmValue, AirQuality airQualityByPm) {
      super("showPmParam", AddToEndSingleStrategy.class);
      this.pmValue = pmValue;
      this.airQualityByPm = airQualityByPm;
    }

    @Override
    public void apply(IAirQualityFaqView mvpView) {
      mvpView.showPmParam(pmValue, airQualityByPm);
    }
  }

  public class ShowVocParamCommand extends ViewCommand<IAirQualityFaqView> {
    public final Float vocValue;

    public final AirQuality airQualityByVoc;

    public final boolean isVocSupported;

    ShowVocParamCommand(Float vocValue, AirQuality airQualityByVoc, boolean isVocSupported) {
      // All three values are stored in one command, so a later call replaces all three together
      // rather than one at a time.
      super("showVocParam", AddToEndSingleStrategy.class);
      this.vocValue = vocValue;
      this.airQualityByVoc = airQualityByVoc;
      this.isVocSupported = isVocSupported;
    }

    @Override
    public void apply(IAirQualityFaqView mvpView) {
      mvpView.showVocParam(vocValue, airQualityByVoc, isVocSupported);
    }
  }
}
