/*
 * Full-screen dialog that shows the air quality reading of one Bluetooth device: the overall
 * level, the PM value and, when the device supports it, the VOC value. onCreate first opens a
 * dependency scope holding the device taken from the arguments, so that the presenter, built
 * through presenterProvider, can receive it. The presenter then drives the display by calling the
 * show methods below. Each parameter block is wrapped in an AirQualityParameterView once the
 * layout is bound, and the accept button asks the presenter to close the dialog. The scope is
 * closed again in onDestroy.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.air_quality.AirQuality;
import norvavel.tion.ru.data.constants.air_quality.AirQualityParamsValues;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class AirQualityFaqDialogFragment
    extends MvpAppCompatDialogFragment
    implements IAirQualityFaqView {

  @InjectPresenter
  AirQualityFaqPresenter presenter;
  @Inject
  Provider<AirQualityFaqPresenter> presenterProvider;
  @BindView(R.id.air_quality_title_text)
  TextView titleView;
  @BindView(R.id.air_quality_subtitle_text)
  TextView subtitleView;
  @BindView(R.id.air_quality_description_text)
  TextView descriptionView;
  @BindView(R.id.air_quality_pm_layout)
  View pmParamView;
  @BindView(R.id.air_quality_voc_layout)
  View vocParamView;

  /**
   * Wrappers around the PM and VOC layouts. They exist only after onViewCreated, so the view must
   * be created before the presenter's show calls arrive.
   */
  private AirQualityParameterView pmParams;
  private AirQualityParameterView vocParams;

  /**
   * The arguments must carry a parcelable under "ble_device", because injectDependencies reads it
   * in onCreate and binds it for the presenter.
   */
  public static void show(FragmentManager manager, Bundle arguments) {
    AirQualityFaqDialogFragment dialogFragment = new AirQualityFaqDialogFragment();
    dialogFragment.setArguments(arguments);
    dialogFragment.show(manager, AirQualityFaqDialogFragment.class.getSimpleName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_air_quality_faq_dialog, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before initParamViews, which wraps the pmParamView and vocParamView fields
    // that are filled in here.
    ButterKnife.bind(this, view);
    // Sets the enter and exit animation of this dialog's window.
    getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    initParamViews();
  }

  private void initParamViews() {
    pmParams = new AirQualityParameterView(pmParamView);
    pmParams.initPmParamView();

    vocParams = new AirQualityParameterView(vocParamView);
    vocParams.initVocParamView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate because Moxy creates or restores the presenter there,
    // through providePresenter, which needs presenterProvider to be set already.
    injectDependencies();
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
  }

  private void injectDependencies() {
    // The AIR_QUALITY child scope under APP_SCOPE holds the module installed here. The presenter
    // is bound as a singleton in it, so every provider call during the scope's life returns the
    // same instance.
    final Scope appScope = Toothpick.openScopes("APP_SCOPE", "AIR_QUALITY");
    appScope.installModules(new Module() {
      {
        bind(AirQualityFaqPresenter.class).singletonInScope();

        final Bundle arguments = getArguments();
        // Relies on the arguments set by show; the device stored here is the one the presenter
        // receives through its constructor.
        CompositeBluetoothDevice compositeBluetoothDevice = arguments.getParcelable("ble_device");
        bind(CompositeBluetoothDevice.class).toInstance(compositeBluetoothDevice);
      }
    });
    Toothpick.inject(this, appScope);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closing the AIR_QUALITY scope drops the scoped presenter singleton and the device binding,
    // so the next dialog opened gets a fresh scope with its own device.
    closeScope();
  }

  private void closeScope() {
    Toothpick.closeScope("AIR_QUALITY");
  }

  @ProvidePresenter
  AirQualityFaqPresenter providePresenter() {
    return presenterProvider.get();
  }

  @OnClick(R.id.air_quality_accept_button)
  void onAcceptButtonClicked() {
    presenter.onAcceptButtonClicked();
  }

  @Override
  public void showFaqCloses() {
    dismiss();
  }

  @Override
  public void showAirQualityDescription(boolean isVocSupported) {
    // Picks the description text: the VOC-based one when the device supports VOC, otherwise the
    // PM-based one.
    int descriptionStringRes;
    if (isVocSupported) {
      descriptionStringRes = R.string.air_quality_description_by_voc_param;
    } else {
      descriptionStringRes = R.string.air_quality_description_by_pm_param;
    }
    descriptionView.setText(descriptionStringRes);
  }

  @Override
  public void showAirQualityInfo(AirQuality airQuality) {
    // Maps the AirQuality constant to the AirQualityParamsValues constant of the same name, which
    // carries the text resources. The two enums must share constant names, or valueOf throws
    // IllegalArgumentException.
    final AirQualityParamsValues airQualityParamsValue = AirQualityParamsValues.valueOf(airQuality.name());
    titleView.setText(airQualityParamsValue.getTitleText());
    subtitleView.setText(airQualityParamsValue.getSubtitleText());
  }

  @Override
  public void showPmParam(Integer pmParam, AirQuality pmAirQuality) {
    // A null PM reading hides the whole PM block instead of showing a value.
    if (pmParam == null) {
      pmParams.setViewVisibility(false);
      return;
    }
    pmParams.setViewVisibility(true);
    pmParams.setParamValue(pmParam);
    final AirQualityParamsValues airQualityParamsValue = AirQualityParamsValues.valueOf(pmAirQuality.name());
    pmParams.setParamIconColor(airQualityParamsValue.getIconColor());
    pmParams.setParamDescription(airQualityParamsValue.getPmText());
  }

  @Override
  public void showVocParam(Float vocParam, AirQuality vocAirQuality, boolean isVocSupported) {
    // Visibility here depends only on the support flag, unlike showPmParam, which checks the
    // reading itself.
    if (!isVocSupported) {
      vocParams.setViewVisibility(false);
      return;
    }
    vocParams.setViewVisibility(true);
    vocParams.setParamValue(vocParam);
    final AirQualityParamsValues airQualityParamsValue = AirQualityParamsValues.valueOf(vocAirQuality.name());
    vocParams.setParamIconColor(airQualityParamsValue.getIconColor());
    vocParams.setParamDescription(airQualityParamsValue.getVocText());
  }

}
