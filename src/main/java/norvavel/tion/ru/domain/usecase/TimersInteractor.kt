/*
 * Decides which stored breezer timers are running now or start next, merges timer data read from a
 * device into local records, and passes saves and deletes on to TimersRepository. Time checks
 * compare only each timer's hour and minute with the current clock, and a window whose end hour is
 * below its start hour runs past midnight. findActiveTimer, findWaitingTimer and syncTimers change
 * the entities they receive, and syncTimers also writes each one back in the background.
 */
package norvavel.tion.ru.domain.usecase

import android.annotation.SuppressLint
import norvavel.tion.ru.data.ble.model.TimersInfoFromDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.repository.TimersRepository
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState
import norvavel.tion.ru.utils.Utils
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import javax.inject.Inject

class TimersInteractor @Inject constructor(private val timersRepository: TimersRepository) {

    /**
     * Runs a new getAll query on each read; nothing is held in this class.
     */
    val localTimers: Single<List<TimerEntity>>?
        get() = timersRepository.getAll()

    /**
     * Upsert keyed by name and MAC address: the lookup runs at call time, then a new timer is
     * inserted with its row id dropped via ignoreElement, while an existing match is updated with
     * the passed entity.
     */
    fun saveTimer(timerEntity: TimerEntity?): Completable {
        val timer = getTimerByNameAndAddress(
            name = timerEntity?.name,
            macAddress = timerEntity?.breezerMacAddress
        )
        return if (timer == null) {
            timersRepository.insert(timerEntity)?.ignoreElement()!!
        } else {
            timersRepository.update(timerEntity!!)!!
        }
    }

    fun getTimerByNameAndAddress(name: String? , macAddress: String?): TimerEntity? {
        return timersRepository.getTimerByMacAddressAndName(
            name = name, macAddress = macAddress)
    }

    /**
     * When several enabled timers are active, the last one in list order wins; disabled timers
     * have timerStatus cleared as a side effect, and null means none is active.
     */
    fun findActiveTimer(list: ArrayList<TimerEntity>): TimerEntity? {
        var activeTimer: TimerEntity? = null
        for (entity in list) {
            if (entity == null) continue
            if (!entity.isEnabled) {
                entity.timerStatus = null
                continue
            }
            if (timerIsActive(entity)) activeTimer = entity
        }
        return activeTimer
    }

    /**
     * Returns the enabled timer with the nearest upcoming start, keeping the earlier list entry on
     * ties because the comparison is strict. Example: at 14:30 with starts 15:00 and 08:00, the
     * first pass picks 15:00, 30 minutes ahead.
     */
    fun findWaitingTimer(list: List<TimerEntity>): TimerEntity? {
        var minDate = Long.MAX_VALUE
        var nearWaitingTimer: TimerEntity? = null
        val now = Calendar.getInstance()

        for (entity in list) {
            if (!entity.isEnabled) {
                entity.timerStatus = null
                continue
            }

            if (timerIsActive(entity)) continue

            val startToday = Calendar.getInstance()
            startToday[HOUR_OF_DAY] = entity.hoursStart
            startToday[MINUTE] = entity.minutesStart

            if (startToday.after(now)) {
                val diff = startToday.timeInMillis - now.timeInMillis
                if (minDate > diff) {
                    minDate = diff
                    nearWaitingTimer = entity
                }
            }
        }

        // Ни один таймер не запустится сегодня — ищем ближайший на завтра
        if (nearWaitingTimer == null) {
            // Example: at 22:00 with starts 07:00 and 06:30, nothing is left today, so 06:30
            // tomorrow wins at 8.5 hours ahead. Unlike the first pass, active timers are not
            // skipped here.
            for (entity in list) {

                if (!entity.isEnabled) continue

                val startTomorrow = Calendar.getInstance()
                startTomorrow[HOUR_OF_DAY] = entity.hoursStart
                startTomorrow[MINUTE] = entity.minutesStart
                startTomorrow.add(DAY_OF_YEAR, 1)

                if (startTomorrow.after(now)) {
                    val diff = startTomorrow.timeInMillis - now.timeInMillis
                    if (minDate > diff) {
                        minDate = diff
                        nearWaitingTimer = entity
                    }
                }
            }
        }

        return nearWaitingTimer
    }

    /**
     * Example: window 22:00 to 06:00 at 02:15; start hour 22 exceeds end hour 6, so the end moves
     * to tomorrow 06:00, and since 2 is at most 6 now also moves to tomorrow 02:15, which lies
     * between them, so the timer is active. At 23:00 now stays today and is also inside.
     */
    fun timerIsActive(entity: TimerEntity): Boolean {
        val now = Calendar.getInstance()
        Utils.trimCalendarToHoursMinutes(now)

        val beginningOfTimerPeriod = Calendar.getInstance()
        Utils.trimCalendarToHoursMinutes(beginningOfTimerPeriod)
        beginningOfTimerPeriod.set(HOUR_OF_DAY, entity.hoursStart)
        beginningOfTimerPeriod.set(MINUTE, entity.minutesStart)

        val endOfTimerPeriod = Calendar.getInstance()
        Utils.trimCalendarToHoursMinutes(endOfTimerPeriod)
        endOfTimerPeriod.set(HOUR_OF_DAY, entity.hoursEnd)
        endOfTimerPeriod.set(MINUTE, entity.minutesEnd)

        val isEndTimerAfterBeginningInNextDay =
            beginningOfTimerPeriod.get(HOUR_OF_DAY) > endOfTimerPeriod.get(HOUR_OF_DAY)
        if (isEndTimerAfterBeginningInNextDay)
            endOfTimerPeriod.add(DAY_OF_YEAR, 1)

        if (isEndTimerAfterBeginningInNextDay) {
            if (now.get(HOUR_OF_DAY) <= endOfTimerPeriod.get(HOUR_OF_DAY)) {
                now.add(DAY_OF_YEAR, 1)
            }
        }

        // The start is inclusive and the end exclusive.
        return (now.after(beginningOfTimerPeriod) || now == beginningOfTimerPeriod)
                && now.before(endOfTimerPeriod)
    }

    /**
     * Fire-and-forget save on the IO scheduler; completion and errors are ignored and the
     * subscription is not kept, so it cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    private fun updateTimer(entity: TimerEntity) {
        timersRepository.update(entity)?.subscribeOn(Schedulers.io())?.subscribeWith(object : CompletableObserver {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * A device timer whose id equals idTimerStart overwrites the start time, and one equal to
     * idTimerEnd overwrites the end time. isEnabled takes the last matching non-null timerIsOn,
     * and breezer state is copied only when its airIntake is set. Every non-null local timer is
     * then saved, matched or not.
     */
    fun syncTimers(localTimersList: ArrayList<TimerEntity>, timersInfoFromDevice: TimersInfoFromDevice?) {
        if (timersInfoFromDevice == null) return
        for (localTimer in localTimersList) {
            for (timerInfoFromDevice in timersInfoFromDevice.timers) {
                if (localTimer == null) continue
                if (localTimer.idTimerStart != null && localTimer.idTimerStart == timerInfoFromDevice.id) {
                    localTimer.hoursStart = timerInfoFromDevice.hours
                    localTimer.minutesStart = timerInfoFromDevice.minutes
                    if (timerInfoFromDevice.timerIsOn != null)
                        localTimer.isEnabled = timerInfoFromDevice.timerIsOn!!
                    if (timerInfoFromDevice.breezerState.airIntake != null)
                        localTimer.startBreezerState = timerInfoFromDevice.breezerState
                }
                if (localTimer.idTimerEnd != null && localTimer.idTimerEnd == timerInfoFromDevice.id) {
                    localTimer.hoursEnd = timerInfoFromDevice.hours
                    localTimer.minutesEnd = timerInfoFromDevice.minutes
                    if (timerInfoFromDevice.timerIsOn != null)
                        localTimer.isEnabled = timerInfoFromDevice.timerIsOn!!
                    if (timerInfoFromDevice.breezerState.airIntake != null)
                        localTimer.endBreezerState = timerInfoFromDevice.breezerState
                }
            }
            if (localTimer != null) {
                updateTimer(localTimer)
            }
        }
    }

    fun deleteTimerByMac(macAddress: String) {
        timersRepository.deleteByMacAddress(macAddress)
    }

    fun deleteTimer(timerEntity: TimerEntity?): Completable? {
        return timersRepository.delete(timerEntity!!)
    }

    fun deleteAllTimers() {
        timersRepository.deleteAll()
    }

    /**
     * BR_4S allows 6 timers; every other type allows 2.
     */
    fun getMaxCountOfTimersByDeviceType(type: DeviceType) = when (type) {
        DeviceType.BR_4S -> 6
        else -> 2
    }

    /**
     * Snapshots the device's current power, heater, indication, fan speed, temperature and air
     * intake into a timer state.
     */
    fun map(deviceModel: Device): BreezerForTimerState {
        return BreezerForTimerState(
            breezerIsOn = deviceModel.isEnable,
            heaterIsOn = deviceModel.isHeaterEnabled,
            soundIsOn = deviceModel.isSoundIndicationEnabled,
            lightIsOn = deviceModel.isLightIndicationEnabled,
            fanSpeed = deviceModel.speedFan,
            temperature = deviceModel.heaterTemperature,
            airIntake = deviceModel.airIntake
        )
    }

    /**
     * macAddress must be non-null; the !! throws otherwise, as in the Rx variant below.
     */
    fun getTimersByMacAddressOfDevice(macAddress: String?): List<TimerEntity>? {
        return timersRepository.getTimersByMacAddressOfDevice(macAddress!!)
    }

    fun getTimersByMacAddressOfDeviceRx(macAddress: String?): Single<List<TimerEntity>>? {
        return timersRepository.getTimersByMacAddressOfDeviceRx(macAddress!!)
    }
}
