/*
 * Keeps devices in the database reached through IDbGateway and keeps the single demo device as
 * JSON in shared preferences through PreferencesTion. saveDevice reads all saved rows and maps
 * them to CompositeBluetoothDevice. When the device is not a demo one, it deletes the demo row and
 * clears the demo state, then either numbers and inserts the device or updates the existing row.
 * Lookups and duplicate checks match by MAC address when one is given and by name when it is
 * empty. getDemoDevice restores the stored demo state or builds a default one, replacing zero
 * fields before passing it to the listener.
 */
package norvavel.tion.ru.data.repository;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.MapperCompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SavedDevicesRepository implements ISavedDevicesRepository
{
	/**
	 * Контекст приложения
	 */
	private final Application application;

	/**
	 * Шлюз к данным
	 */
	private final IDbGateway dbGateway;

	/**
	 * The SavedDevicesRepository__Factory builds this through the injected constructor, taking
	 * both arguments from its Toothpick scope.
	 */
	@Inject
	SavedDevicesRepository( final Application application, final IDbGateway dbGateway )
	{
		this.application = application;
		this.dbGateway = dbGateway;
	}

	/**
	 * Позволяет проверить сохраненный список устройств на наличие
	 * код устройства в списке сохраненных
	 *
	 * @param device  проверяемое устройство
	 * @param devices сохраненный список устройств
	 * @return если TRUE - устройство присутствует в списке сохранненных
	 */
	private boolean containsDevice(
			@NonNull final CompositeBluetoothDevice device,
			@NonNull final List<CompositeBluetoothDevice> devices )
	{
		// This false is returned only when the loop finds no match or an exception is thrown, so
		// both cases mean the device is absent.
		boolean containsDevice = false;
		try
		{
			for ( final CompositeBluetoothDevice savedDevice : devices )
			{
				// The key depends on the checked device: a non-empty MAC compares Bluetooth
				// addresses, and an empty one compares names. For example, a device with MAC ""
				// and name "A" matches any saved device named "A", whatever its address.
				if ( !device.getMacAddress().isEmpty() )
				{
					if ( savedDevice
							.getBluetoothDevice()
							.getAddress()
							.equals( device.getBluetoothDevice().getAddress() ) )
					{
						return true;
					}
				}
				else
				{
					if ( savedDevice.getName().equals( device.getName() ) )
					{
						return true;
					}
				}
			}
		}
		catch ( final Exception exception )
		{
			// при ошибке сравнения устройство считается отсутствующим
		}
		return containsDevice;
	}

	/**
	 * Функция позволяет проверить список сохраненных устройств на наличие устройств
	 * одного с проверяемым устройством типа, что бы назначить ему нужный суффикс с
	 * нумерацией
	 *
	 * @param context исходный контекст
	 * @param device  проверяемое устройства
	 * @param devices список сохраненных устройств
	 */
	private void assignDeviceName(
			@NonNull final Context context,
			@NonNull final CompositeBluetoothDevice device,
			@NonNull final List<CompositeBluetoothDevice> devices )
	{
		// The counter starts at 1 and adds one for each saved device of the same type with a
		// different MAC. For example, two saved 3S units with other addresses give the suffix "
		// #3", while a saved entry with the same MAC is not counted.
		int deviceCounter = 1;
		for ( final CompositeBluetoothDevice item : devices )
		{
			if ( item.getDeviceType().equals( device.getDeviceType() ) )
			{
				if ( !item.getMacAddress().equals( device.getMacAddress() ) )
				{
					deviceCounter++;
				}
			}
		}
		// A demo device gets the bare type name with no number suffix.
		if ( device.getDeviceType() == DeviceType.BR_DEMO )
		{
			device.setName( getNameByType( context, device.getDeviceType() ) );
		}
		else
		{
			device.setName( getNameByType( context, device.getDeviceType() ) + " #" + deviceCounter );
		}
	}

	/**
	 * Функция создает новое демо-устройство
	 *
	 * @return демо-устройство
	 */
	private Device createDemoDevice()
	{
		// getDemoDevice also restores the defaults 20, 25 and 200 when the stored fields are zero.
		final Device device = new Device();
		device.setAvailable( true );
		device.setConnected( true );
		device.setEnable( true );
		device.setAirIntake( Device.AirIntake.OPEN );
		device.setSpeedFan( 3 );
		device.setHeaterEnabled( true );
		device.setHeaterTemp( 15 );
		device.setResourceFiltersPercentage( 60 );
		device.setResourceFiltersInDays( 200 );
		device.setInputTemperature( 20 );
		device.setOutputTemperature( 25 );
		return device;
	}

	/**
	 * Функция позволяет удалить демо-устройство из списка сохраненных устройств
	 *
	 * @param devices список сохраненных устройств
	 */
	private void removeDemoDevice( @NonNull final List<CompositeBluetoothDevice> devices )
	{
		// Only the first BR_DEMO entry is deleted, and only in the database. The list keeps it,
		// and saveDevice goes on using that list.
		CompositeBluetoothDevice deviceToDelete = null;
		for ( final CompositeBluetoothDevice device : devices )
		{
			if ( device.getDeviceType() == DeviceType.BR_DEMO )
			{
				deviceToDelete = device;
				break;
			}
		}
		if ( deviceToDelete != null )
		{
			dbGateway.deleteDevice( deviceToDelete );
		}
	}

	@Override
	public DeviceEntity getDeviceByAddress( @NonNull final String macAddress, @NonNull final String name )
	{
		// An empty MAC selects the lookup by name, the same rule containsDevice uses.
		if ( !macAddress.isEmpty() )
		{
			return dbGateway.getDeviceByAddress( macAddress );
		}
		else
		{
			return dbGateway.getDeviceByName( name );
		}
	}

	@Override
	public DeviceEntity getDeviceByType( @NonNull final DeviceType type )
	{
		// The type goes to the gateway in its toString form, so stored rows must hold that same
		// text.
		return dbGateway.getDeviceByType( type.toString() );
	}

	@Override
	public void getSavedDevices( @NonNull final OnGetDevicesListener listener )
	{
		final List<DeviceEntity> devices = dbGateway.getSavedDevices();
		// An empty result goes to onNotSavedDevices, so onGetStoredDevicesSuccess never receives
		// an empty list.
		if ( devices.isEmpty() )
		{
			listener.onNotSavedDevices();
		}
		else
		{
			final List<CompositeBluetoothDevice> compositeBluetoothDevices =
					MapperCompositeBluetoothDevice.mapListToComposite( devices );
			listener.onGetStoredDevicesSuccess( compositeBluetoothDevices );
		}
	}

	@Override
	public void saveDevice( @NonNull final CompositeBluetoothDevice device )
	{
		final List<DeviceEntity> savedDevices = dbGateway.getSavedDevices();
		List<CompositeBluetoothDevice> converted = MapperCompositeBluetoothDevice.mapListToComposite(
				savedDevices );
		// The mapper's result is checked for null so the loops below always get a list.
		if ( converted == null )
		{
			converted = new ArrayList<>();
		}
		// Saving any real device deletes the demo row and writes a null demo state. Saving a demo
		// device leaves both as they are.
		if ( device.getDeviceType() != DeviceType.BR_DEMO )
		{
			removeDemoDevice( converted );
			// очистим настройки от демо-устройства
			saveDemoDevice( null );
		}
		// Only a device not matched by containsDevice is renamed with a numbered name and
		// inserted. A matched one is updated with the name it already carries.
		if ( !this.containsDevice( device, converted ) )
		{
			assignDeviceName( application, device, converted );
			dbGateway.saveDevice( device );
		}
		else
		{
			dbGateway.updateDevice( device );
		}
	}

	@Override
	public void updateDevice( @NonNull final CompositeBluetoothDevice device )
	{
		dbGateway.updateDevice( device );
	}

	@Override
	public void updateDeviceNightModeState( @NonNull final CompositeBluetoothDevice device )
	{
		dbGateway.updateDeviceNightModeState( device );
	}

	@Override
	public void getDemoDevice( @NonNull final OnGetDemoDeviceListener listener )
	{
		// This is null when nothing is stored or the stored JSON fails to parse.
		Device demoDevice = PreferencesTion.getDemoDeviceState( application );
		if ( demoDevice == null )
		{
			demoDevice = createDemoDevice();
		}
		// A zero in either temperature resets both to 20 and 25, so a stored state with zero
		// readings still shows the default values.
		if (
				( demoDevice.getInputTemperature() == 0 ) ||
				( demoDevice.getOutputTemperature() == 0 ) )
		{
			demoDevice.setInputTemperature( 20 );
			demoDevice.setOutputTemperature( 25 );
		}
		if ( demoDevice.getResourceFiltersInDays() == 0 )
		{
			demoDevice.setResourceFiltersInDays( 200 );
		}
		listener.onGetDemoDeviceSuccess( demoDevice );
	}

	@Override
	public void saveDemoDevice( final Device demoDevice )
	{
		// For a null argument Gson writes the JSON text null, which reads back as null, so
		// containsDemoDevice then returns false.
		PreferencesTion.saveDemoDeviceState( application, demoDevice );
	}

	@Override
	public boolean containsDemoDevice()
	{
		// The result is true only when the stored JSON parses to a non-null Device.
		final Device demoDevice = PreferencesTion.getDemoDeviceState( application );
		return demoDevice != null;
	}

	@Override
	public boolean containsRealDevice()
	{
		return dbGateway.containsRealDevice();
	}

	@Override
	public void deleteDevice( @NonNull final CompositeBluetoothDevice device )
	{
		dbGateway.deleteDevice( device );
	}

	/**
	 * Позволяет получить имя устройства
	 *
	 * @param context исходный контекст
	 * @param type    тип устройства
	 * @return наименование устройства
	 */
	public static String getNameByType( final Context context, final DeviceType type )
	{
		String name = "";
		// The names come from the context returned by LocaleUtils.wrapContextWithLocale, not from
		// the context that was passed in.
		final Context localizedContext = LocaleUtils.wrapContextWithLocale( context );
		switch ( type )
		{
			case BR_LITE:
			{
				name = localizedContext.getString( R.string.breezer_lite_name );
				break;
			}
			case BR_3S:
			{
				name = localizedContext.getString( R.string.breezer_3s_name );
				break;
			}
			case BR_4S:
			{
				name = localizedContext.getString( R.string.breezer_4s_name );
				break;
			}
			case BR_DEMO:
			{
				name = localizedContext.getString( R.string.breezer_demo_name );
				break;
			}
			case IQ_200:
			{
				name = localizedContext.getString( R.string.purifier_iq200_name );
				break;
			}
			case IQ_400:
			{
				name = localizedContext.getString( R.string.purifier_iq400_name );
				break;
			}
			// Any type without its own case gets the Lite name.
			default:
			{
				name = localizedContext.getString( R.string.breezer_lite_name );
				break;
			}
		}
		return name;
	}
}
