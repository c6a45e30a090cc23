/*
 * Reads one snapshot of the injected device's air quality when the first view attaches and pushes
 * it to the view. It sends the overall level, the PM reading, and the VOC reading with a flag
 * saying whether this device type measures VOC, followed by the matching description text. The
 * values are not refreshed later, and the only other action closes the dialog.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.air_quality.AirQuality;
import norvavel.tion.ru.data.wrappers.device.DeviceWrapper;

import javax.inject.Inject;

import moxy.MvpPresenter;

public class AirQualityFaqPresenter extends MvpPresenter<IAirQualityFaqView> {

  private final CompositeBluetoothDevice compositeDevice;
  /**
   * Set in onFirstViewAttach and read by showParams, so it is null before the first attach.
   */
  private Device device;

  @Inject
  public AirQualityFaqPresenter(CompositeBluetoothDevice compositeDevice) {
    this.compositeDevice = compositeDevice;
  }

  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    device = compositeDevice.getDevice();
    showAirQuality();
    showDescription();
  }

  private void showAirQuality() {
    DeviceWrapper deviceWrapper = new DeviceWrapper(device);
    showParams(deviceWrapper.getAirQuality(), deviceWrapper.getPmAirQuality(), deviceWrapper.getVocAirQuality());
  }

  private void showDescription() {
    // The VOC support flag depends on the device type, looked up through the device logic factory;
    // showParams computes the same flag again.
    boolean isVocSupported = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType()).isVocSupported();
    getViewState().showAirQualityDescription(isVocSupported);
  }

  private void showParams(AirQuality airQuality, AirQuality pmAirQuality, AirQuality vocAirQuality) {
    boolean isVocSupported = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType()).isVocSupported();
    getViewState().showAirQualityInfo(airQuality);
    // The reading may be null, in which case the view hides the PM block.
    getViewState().showPmParam(device.getPmValue(), pmAirQuality);
    getViewState().showVocParam(device.getVocValue(), vocAirQuality, isVocSupported);
  }

  public void onAcceptButtonClicked() {
    getViewState().showFaqCloses();
  }
}
