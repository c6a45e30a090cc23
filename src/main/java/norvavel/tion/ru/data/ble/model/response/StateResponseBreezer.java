/*
 * Plain mutable holder for state values, with one getter and one setter per field and no logic
 * between them. Every field is a boxed Integer, so it reads as null until its setter is called,
 * and setters store whatever they are given, null included, without range checks.
 */
package norvavel.tion.ru.data.ble.model.response;

public class StateResponseBreezer {
    /**
     * Boxed Integer rather than int, so a caller can tell a value never set (null) from a real
     * zero, but must check for null before unboxing, since assigning a null getter result to an
     * int throws NullPointerException.
     */
    private Integer maxFanSpeed;
    private Integer currentMaxOfHeater;
    private Integer currentTypeOfTest;
    private Integer statusPower;
    private Integer statusSound;
    private Integer statusLight;
    private Integer statusCmdSource;
    private Integer statusFilterChangeRequired;
    private Integer statusCo2Autocontrol;
    private Integer statusHeaterState;
    private Integer statusHeaterExist;
    private Integer flapState;
    private Integer targetTemperature;
    private Integer ventSpeed;
    private Integer incomeAirTemp;
    private Integer outcomeAirTemp;
    private Integer electronicInsideTemp;
    private Integer electricWorkTime;
    private Integer ventWorkTime;
    private Integer filterWorkTime;
    private Integer deviceWorkTime;
    /**
     * errors and errorArr are each a single Integer; nothing in this class splits them into
     * separate codes.
     */
    private Integer errors;
    private Integer errorArr;
    /**
     * The three temperature presets and the three fan presets are separate fields with no array
     * behind them, so first, second and third must each be set on its own.
     */
    private Integer firstPresetTemp;
    private Integer secondPresetTemp;
    private Integer thirdPresetTemp;
    private Integer firstPresetFan;
    private Integer secondPresetFan;
    private Integer thirdPresetFan;


    /**
     * Getters return the stored reference as is; none supplies a default for an unset field.
     */
    public Integer getCurrentMaxOfHeater() {
        return currentMaxOfHeater;
    }

    public Integer getCurrentTypeOfTest() {
        return currentTypeOfTest;
    }

    public Integer getDeviceWorkTime() {
        return deviceWorkTime;
    }

    public Integer getElectricWorkTime() {
        return electricWorkTime;
    }

    public Integer getElectronicInsideTemp() {
        return electronicInsideTemp;
    }

    public Integer getErrorArr() {
        return errorArr;
    }

    public Integer getErrors() {
        return errors;
    }

    public Integer getFilterWorkTime() {
        return filterWorkTime;
    }

    public Integer getFirstPresetFan() {
        return firstPresetFan;
    }

    public Integer getFirstPresetTemp() {
        return firstPresetTemp;
    }

    public Integer getFlapState() {
        return flapState;
    }

    public Integer getIncomeAirTemp() {
        return incomeAirTemp;
    }

    public Integer getMaxFanSpeed() {
        return maxFanSpeed;
    }

    public Integer getOutcomeAirTemp() {
        return outcomeAirTemp;
    }

    public Integer getSecondPresetFan() {
        return secondPresetFan;
    }

    public Integer getSecondPresetTemp() {
        return secondPresetTemp;
    }

    public Integer getStatusCmdSource() {
        return statusCmdSource;
    }

    public Integer getStatusCo2Autocontrol() {
        return statusCo2Autocontrol;
    }

    public Integer getStatusFilterChangeRequired() {
        return statusFilterChangeRequired;
    }

    public Integer getStatusHeaterExist() {
        return statusHeaterExist;
    }

    public Integer getStatusHeaterState() {
        return statusHeaterState;
    }

    public Integer getStatusLight() {
        return statusLight;
    }

    public Integer getStatusPower() {
        return statusPower;
    }

    public Integer getStatusSound() {
        return statusSound;
    }

    public Integer getTargetTemperature() {
        return targetTemperature;
    }

    public Integer getThirdPresetFan() {
        return thirdPresetFan;
    }

    public Integer getThirdPresetTemp() {
        return thirdPresetTemp;
    }

    public Integer getVentSpeed() {
        return ventSpeed;
    }

    public Integer getVentWorkTime() {
        return ventWorkTime;
    }

    /**
     * Setters only assign, and nothing ties related fields together, so for example setting
     * statusHeaterExist to 0 leaves statusHeaterState and currentMaxOfHeater as they were.
     */
    public void setCurrentMaxOfHeater(Integer currentMaxOfHeater) {
        this.currentMaxOfHeater = currentMaxOfHeater;
    }

    public void setCurrentTypeOfTest(Integer currentTypeOfTest) {
        this.currentTypeOfTest = currentTypeOfTest;
    }

    public void setDeviceWorkTime(Integer deviceWorkTime) {
        this.deviceWorkTime = deviceWorkTime;
    }

    public void setElectricWorkTime(Integer electricWorkTime) {
        this.electricWorkTime = electricWorkTime;
    }

    public void setElectronicInsideTemp(Integer electronicInsideTemp) {
        this.electronicInsideTemp = electronicInsideTemp;
    }

    public void setErrorArr(Integer errorArr) {
        this.errorArr = errorArr;
    }

    public void setErrors(Integer errors) {
        this.errors = errors;
    }

    public void setFilterWorkTime(Integer filterWorkTime) {
        this.filterWorkTime = filterWorkTime;
    }

    public void setFirstPresetFan(Integer firstPresetFan) {
        this.firstPresetFan = firstPresetFan;
    }

    public void setFirstPresetTemp(Integer firstPresetTemp) {
        this.firstPresetTemp = firstPresetTemp;
    }

    public void setFlapState(Integer flapState) {
        this.flapState = flapState;
    }

    public void setIncomeAirTemp(Integer incomeAirTemp) {
        this.incomeAirTemp = incomeAirTemp;
    }

    public void setMaxFanSpeed(Integer maxFanSpeed) {
        this.maxFanSpeed = maxFanSpeed;
    }

    public void setOutcomeAirTemp(Integer outcomeAirTemp) {
        this.outcomeAirTemp = outcomeAirTemp;
    }

    public void setSecondPresetFan(Integer secondPresetFan) {
        this.secondPresetFan = secondPresetFan;
    }

    public void setSecondPresetTemp(Integer secondPresetTemp) {
        this.secondPresetTemp = secondPresetTemp;
    }

    public void setStatusCmdSource(Integer statusCmdSource) {
        this.statusCmdSource = statusCmdSource;
    }

    public void setStatusCo2Autocontrol(Integer statusCo2Autocontrol) {
        this.statusCo2Autocontrol = statusCo2Autocontrol;
    }

    public void setStatusFilterChangeRequired(Integer statusFilterChangeRequired) {
        this.statusFilterChangeRequired = statusFilterChangeRequired;
    }

    public void setStatusHeaterExist(Integer statusHeaterExist) {
        this.statusHeaterExist = statusHeaterExist;
    }

    public void setStatusHeaterState(Integer statusHeaterState) {
        this.statusHeaterState = statusHeaterState;
    }

    public void setStatusLight(Integer statusLight) {
        this.statusLight = statusLight;
    }

    public void setStatusPower(Integer statusPower) {
        this.statusPower = statusPower;
    }

    public void setStatusSound(Integer statusSound) {
        this.statusSound = statusSound;
    }

    public void setTargetTemperature(Integer targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public void setThirdPresetFan(Integer thirdPresetFan) {
        this.thirdPresetFan = thirdPresetFan;
    }

    public void setThirdPresetTemp(Integer thirdPresetTemp) {
        this.thirdPresetTemp = thirdPresetTemp;
    }

    public void setVentSpeed(Integer ventSpeed) {
        this.ventSpeed = ventSpeed;
    }

    public void setVentWorkTime(Integer ventWorkTime) {
        this.ventWorkTime = ventWorkTime;
    }
}
