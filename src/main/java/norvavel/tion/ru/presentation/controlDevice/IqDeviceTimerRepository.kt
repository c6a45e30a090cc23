/*
 * Saves, reads and removes a per-device timer record through IDbGateway, keyed by MAC address.
 */
package norvavel.tion.ru.presentation.controlDevice

import android.app.Application
import norvavel.tion.ru.domain.gateway.IDbGateway
import javax.inject.Inject

class IqDeviceTimerRepository @Inject constructor(
	application: Application,
	private val dbGateway: IDbGateway
) {
	fun saveDeviceTimer(macAddress: String, initialTimer: Int) {
		// The record is stamped in milliseconds since the epoch at save time, so it holds both the
		// moment the timer was set and its chosen length.
		val timeStamp = System.currentTimeMillis()

		val timerEntity = IqTimerEntity(
			macAddress = macAddress,
			setUpTimestamp = timeStamp,
			initialTimer = initialTimer,
		)

		dbGateway.saveIqTimerEntity(timerEntity)
	}

	fun getDeviceTimer(macAddress: String): IqTimerEntity =
		dbGateway.getIqDeviceTimer(macAddress)

	fun removeDeviceTimer(macAddress: String) =
		dbGateway.removeIqTimerEntity(macAddress)

}
