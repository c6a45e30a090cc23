/*
 * Pairs a device type with a timer entity as two read-only properties.
 */
package norvavel.tion.ru.presentation.controlDevice

import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.source.db.entity.TimerEntity

class DeviceTimer(val deviceType: DeviceType, val timerEntity: TimerEntity)
