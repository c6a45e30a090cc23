/*
 * Passes each timer operation straight to IDbGateway and adds no logic or caching of its own.
 * delete, update, insert and the two list queries return the gateway's Completable or Single.
 * deleteAll, deleteByMacAddress and the lookups by name, by MAC and name, and the plain list by
 * MAC run and return directly.
 */
package norvavel.tion.ru.data.repository;

import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.domain.repository.ITimersRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TimersRepository implements ITimersRepository
{
	private final IDbGateway dbGateway;

	@Inject
	public TimersRepository(@NotNull IDbGateway dbGateway)
	{
		this.dbGateway = dbGateway;
	}

	@Nullable
	@Override
	public Completable delete(@NotNull TimerEntity timer)
	{
		return dbGateway.deleteTimer(timer);
	}

	@Override
	public void deleteAll()
	{
		dbGateway.deleteAllTimers();
	}

	@Override
	public void deleteByMacAddress(@NotNull String macAddress)
	{
		dbGateway.deleteTimerByMacAddress(macAddress);
	}

	@Nullable
	@Override
	public Single<List<TimerEntity>> getAll()
	{
		return dbGateway.getAllTimers();
	}

	@Nullable
	@Override
	public TimerEntity getTimerByMacAddressAndName(String macAddress, String name)
	{
		return dbGateway.getTimerByMacAddressAndName(macAddress, name);
	}

	@Nullable
	@Override
	public TimerEntity getTimerByName(@NotNull String name)
	{
		return dbGateway.getTimerByName(name);
	}

	/**
	 * This is the direct form of the query, while getTimersByMacAddressOfDeviceRx returns the same
	 * lookup wrapped in a Single.
	 */
	@Nullable
	@Override
	public List<TimerEntity> getTimersByMacAddressOfDevice(@NotNull String macAddress)
	{
		return dbGateway.getTimersByMacAddressOfDevice(macAddress);
	}

	@Nullable
	@Override
	public Single<List<TimerEntity>> getTimersByMacAddressOfDeviceRx(@NotNull String macAddress)
	{
		return dbGateway.getTimersByMacAddressOfDeviceRx(macAddress);
	}

	/**
	 * The timer is annotated as nullable and goes to the gateway unchanged, and the Long in the
	 * Single comes from the gateway.
	 */
	@Nullable
	@Override
	public Single<Long> insert(@Nullable TimerEntity timer)
	{
		return dbGateway.insertTimer(timer);
	}

	@Nullable
	@Override
	public Completable update(@NotNull TimerEntity timer)
	{
		return dbGateway.updateTimer(timer);
	}
}
