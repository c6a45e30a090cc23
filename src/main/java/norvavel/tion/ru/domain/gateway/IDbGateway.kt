/*
 * Declares the storage operations for clients, saved Bluetooth devices, timers, read articles and
 * IQ timer entities. Return types mix plain values, nullable results and RxJava Single,
 * Completable and Flowable, so some calls return data directly while others deliver it through a
 * stream.
 */
package norvavel.tion.ru.domain.gateway

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice
import norvavel.tion.ru.data.source.db.entity.ArticleEntity
import norvavel.tion.ru.data.source.db.entity.DeviceEntity
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.domain.entity.ClientEntity
import norvavel.tion.ru.presentation.controlDevice.IqTimerEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IDbGateway {

    /**
     * Plain-value counterpart of getTimersByMacAddressOfDeviceRx; both look timers up by the
     * device's MAC address.
     */
    fun getTimersByMacAddressOfDevice(macAddress: String): MutableList<TimerEntity>?

    fun saveClient(clientEntity: ClientEntity)

    fun getClient(): Flowable<List<ClientEntity>>?

    fun clearClientInfo()

    fun saveDevice(device: CompositeBluetoothDevice)

    fun updateDevice(device: CompositeBluetoothDevice)

    fun getSavedDevices(): List<DeviceEntity>?

    fun getDeviceByType(type: String): DeviceEntity?

    fun getDeviceByAddress(address: String): DeviceEntity?

    fun containsRealDevice(): Boolean

    fun getDeviceByName(name: String): DeviceEntity?

    fun insertTimer(entity: TimerEntity?): Single<Long>?

    fun getTimerByMacAddressAndName(name: String?, macAddress: String?): TimerEntity?

    fun getTimerByName(name: String): TimerEntity?

    fun getAllTimers(): Single<List<TimerEntity>>?

    fun deleteTimerByMacAddress(macAddress: String)

    fun deleteTimer(entity: TimerEntity): Completable?

    fun deleteAllTimers()

    /**
     * Reports completion or failure through the Completable rather than a return value.
     */
    fun updateTimer(entity: TimerEntity): Completable?

    fun deleteDevice(device: CompositeBluetoothDevice)

    fun updateDeviceNightModeState(device: CompositeBluetoothDevice)

    fun insertArticle(entity: ArticleEntity)

    fun getReadArticles(): List<ArticleEntity>?

    fun saveIqTimerEntity(iqTimerEntity: IqTimerEntity)

    fun removeIqTimerEntity(macAddress: String)

    /**
     * Unlike the other lookups here it is declared non-null, so an implementation must return an
     * entity or throw even when none is stored.
     */
    fun getIqDeviceTimer(macAddress: String): IqTimerEntity

    fun getTimersByMacAddressOfDeviceRx(macAddress: String): Single<List<TimerEntity>>?
}
