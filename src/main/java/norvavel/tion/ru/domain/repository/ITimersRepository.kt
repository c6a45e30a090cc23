/*
 * Declares timer storage operations keyed by timer name and device MAC address, mixing direct
 * returns with RxJava Single and Completable.
 */
package norvavel.tion.ru.domain.repository

import norvavel.tion.ru.data.source.db.entity.TimerEntity
import io.reactivex.Completable
import io.reactivex.Single

interface ITimersRepository {
    /**
     * Emits a Long result; saveTimer in TimersInteractor keeps only completion from the matching
     * TimersRepository call.
     */
    fun insert(entity: TimerEntity?): Single<Long>?
    fun getTimerByMacAddressAndName(name: String?, macAddress: String?): TimerEntity
    fun getTimerByName(name: String): TimerEntity?
    fun getAll(): Single<List<TimerEntity>>?
    fun update(entity: TimerEntity): Completable?
    fun delete(entity: TimerEntity): Completable?
    fun deleteByMacAddress(macAddress: String)
    fun deleteAll()

    fun getTimersByMacAddressOfDevice(macAddress: String): List<TimerEntity>?
    fun getTimersByMacAddressOfDeviceRx(macAddress: String): Single<List<TimerEntity>>?
}
