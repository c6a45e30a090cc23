/*
 * Implements the database gateway by forwarding each call to a DAO on the database instance
 * obtained through the Application. No state is kept beyond that Application reference. Device
 * methods first convert a CompositeBluetoothDevice to its row form with
 * MapperCompositeBluetoothDevice. Timer, client, article and IQ timer methods pass entities to the
 * DAOs unchanged. Some timer and client methods return RxJava Single, Completable or Flowable
 * objects straight from the DAO. The other methods return plain values or nothing, so callers get
 * their results directly.
 */
package norvavel.tion.ru.data.gateway.db;

import android.app.Application;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.MapperCompositeBluetoothDevice;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.ArticleEntity;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.presentation.controlDevice.IqTimerEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoomDbGateway implements IDbGateway {

    /**
     * The database is looked up again from this context on every call rather than being cached in
     * a field.
     */
    private final Application application;

    @Inject
    public RoomDbGateway(Application application) {
        this.application = application;
    }

    @Override
    public void clearClientInfo() {
        TionDatabase.getInstance(application).clientDao().clearTable();
    }
    @Override
    public boolean containsRealDevice() {
        // True when the device table has at least one row of any type; the full list is loaded and
        // only its size is checked.
        return TionDatabase.getInstance(application).deviceDao().getAll().size() > 0;
    }

    @Override
    public void deleteAllTimers() {
        TionDatabase.getInstance(application).timerDao().deleteAll();
    }

    @Override
    public void deleteDevice(@NonNull CompositeBluetoothDevice device) {
        // The composite device is mapped to its row form first, and the DAO deletes that mapped
        // row.
        TionDatabase.getInstance(application).deviceDao().delete(MapperCompositeBluetoothDevice.map(device));
    }

    @Nullable
    @Override
    public Completable deleteTimer(@NotNull TimerEntity timerEntity) {
        // The DAO's Completable is returned unchanged, so the caller decides when and on which
        // scheduler to subscribe.
        return TionDatabase.getInstance(application).timerDao().delete(timerEntity);
    }

    @Nullable
    @Override
    public void deleteTimerByMacAddress(@NotNull String macAddress) {
        TionDatabase.getInstance(application).timerDao().deleteByMacAddress(macAddress);
    }

    @Nullable
    @Override
    public Single<List<TimerEntity>> getAllTimers() {
        return TionDatabase.getInstance(application).timerDao().getAll();
    }

    @Override
    public Flowable<List<ClientEntity>> getClient() {
        return TionDatabase.getInstance(application).clientDao().getClient();
    }

    @Override
    public DeviceEntity getDeviceByAddress(@NonNull String address) {
        return TionDatabase.getInstance(application).deviceDao().getDeviceByAddress(address);
    }

    @Override
    public DeviceEntity getDeviceByName(@NonNull String name) {
        return TionDatabase.getInstance(application).deviceDao().getDeviceByName(name);
    }

    @Nullable
    @Override
    public DeviceEntity getDeviceByType(@NotNull String type) {
        return TionDatabase.getInstance(application).deviceDao().getDeviceByType(type);
    }

    @NotNull
    @Override
    public IqTimerEntity getIqDeviceTimer(@NotNull String macAddress) {
        return TionDatabase.getInstance(application).iqTimerDao().get(macAddress);
    }

    @Override
    public List<ArticleEntity> getReadArticles() {
        return TionDatabase.getInstance(application).articleDao().getAll();
    }

    @Override
    public List<DeviceEntity> getSavedDevices() {
        // Returns raw rows; GetSavedDevicesRepository maps them to composite devices and decides
        // what an empty list means.
        return TionDatabase.getInstance(application).deviceDao().getAll();
    }

    @Nullable
    @Override
    public TimerEntity getTimerByMacAddressAndName(String macAddress, String timerName) {
        // Passes both the MAC address and the timer name to the DAO, unlike getTimerByName, which
        // passes only the name.
        return TionDatabase.getInstance(application).timerDao().getTimerByMacAddressAndName(macAddress, timerName);
    }

    @Nullable
    @Override
    public TimerEntity getTimerByName(@NotNull String timerName) {
        return TionDatabase.getInstance(application).timerDao().getTimerByName(timerName);
    }

    @Nullable
    @Override
    public List<TimerEntity> getTimersByMacAddressOfDevice(@NotNull String macAddress) {
        return TionDatabase.getInstance(application).timerDao().getTimersByMacAddressOfDevice(macAddress);
    }

    @Nullable
    @Override
    public Single<List<TimerEntity>> getTimersByMacAddressOfDeviceRx(@NotNull String macAddress) {
        // Rx counterpart of getTimersByMacAddressOfDevice: it wraps the result in a Single instead
        // of returning the list directly.
        return TionDatabase.getInstance(application).timerDao().getTimersByMacAddressOfDeviceRx(macAddress);
    }

    @Override
    public void insertArticle(@NonNull ArticleEntity articleDbModel) {
        TionDatabase.getInstance(application).articleDao().insert(articleDbModel);
    }

    @Nullable
    @Override
    public Single<Long> insertTimer(@Nullable TimerEntity timerEntity) {
        return TionDatabase.getInstance(application).timerDao().insert(timerEntity);
    }

    @Override
    public void removeIqTimerEntity(@NotNull String macAddress) {
        TionDatabase.getInstance(application).iqTimerDao().remove(macAddress);
    }

    @Override
    public void saveClient(@NonNull ClientEntity clientDbModel) {
        // The client table is cleared before the insert, so after this call it holds only the
        // newly saved client instead of gaining one more row per fetch.
        clearClientInfo();
        TionDatabase.getInstance(application).clientDao().insert(clientDbModel);
    }

    @Override
    public void saveDevice(@NonNull CompositeBluetoothDevice device) {
        TionDatabase.getInstance(application).deviceDao().insert(MapperCompositeBluetoothDevice.map(device));
    }

    @Override
    public void saveIqTimerEntity(@NotNull IqTimerEntity iqTimerEntity) {
        TionDatabase.getInstance(application).iqTimerDao().insert(iqTimerEntity);
    }

    @Override
    public void updateDevice(@NonNull CompositeBluetoothDevice device) {
        // Full update from the mapped row, unlike updateDeviceNightModeState, which maps the
        // device through mapToNightModeStateUpdate.
        TionDatabase.getInstance(application).deviceDao().update(MapperCompositeBluetoothDevice.map(device));
    }

    @Override
    public void updateDeviceNightModeState(@NonNull CompositeBluetoothDevice device) {
        // Uses a separate mapping for the night mode update; which fields end up in the row is
        // decided by that mapper.
        TionDatabase.getInstance(application).deviceDao().update(MapperCompositeBluetoothDevice.mapToNightModeStateUpdate(device));
    }

    @Nullable
    @Override
    public Completable updateTimer(@NotNull TimerEntity timerEntity) {
        return TionDatabase.getInstance(application).timerDao().update(timerEntity);
    }
}
