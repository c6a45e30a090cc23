/*
 * Composes a support feedback email whose body holds an optional user message, phone and app
 * details, and one line per listed Bluetooth device. It then offers the email through a chooser
 * limited to apps that handle mailto links. When no such app is installed, a short toast is shown
 * instead of the chooser.
 */
package norvavel.tion.ru.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class FeedbackEmailManager
{
	private Context context;
	/**
	 * Devices described in the body; the one-argument constructor sets an empty list, so no device
	 * section appears.
	 */
	private List<CompositeBluetoothDevice> devices;

	public FeedbackEmailManager (Context context)
	{
		this.context = context;
		devices = Collections.emptyList();
	}

	public FeedbackEmailManager (Context context, List<CompositeBluetoothDevice> devices)
	{
		this.context = context;
		this.devices = devices;
	}

	/**
	 * The mailto query only finds which packages handle email; every offered intent is a copy of
	 * the send intent pinned to one of those packages. The first copy is the chooser's main target
	 * and the rest become initial intents. NEW_TASK lets a non-activity context start the chooser.
	 */
	private Intent createEmailChooserIntent (Intent original, CharSequence chooserTitle)
	{
		Stack<Intent> intentStack = new Stack<>();
		Intent dummy = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@domain.com", null));
		List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(dummy, 0);

		for (ResolveInfo info : activities)
		{
			Intent intent = new Intent(original);

			intent.setPackage(info.activityInfo.packageName);
			intentStack.add(intent);
		}

		// No email apps found.
		if (intentStack.isEmpty())
		{
			throw new ActivityNotFoundException();
		}

		Intent chooserIntent = Intent.createChooser(intentStack.remove(0), chooserTitle);

		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentStack.toArray(new Parcelable[ intentStack.size() ]));
		chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return chooserIntent;
	}

	private String getPhoneInfo ()
	{
		return context.getString(R.string.feedback_client_phone_info, "2.11.1(2023_12_13_18)", "219", Utils
				.capsFirstLetter(Build.MANUFACTURER), Build.MODEL, Build.VERSION.RELEASE);
	}

	/**
	 * Returns an empty string for no devices. Otherwise each device's name, type and MAC address
	 * is formatted with a string resource, and the devices title is prepended once.
	 */
	private String getDevicesInfo ()
	{
		StringBuilder devicesBuilder = new StringBuilder();

		if (devices.isEmpty())
		{
			return devicesBuilder.toString();
		}

		for (CompositeBluetoothDevice device : devices)
		{
			devicesBuilder.append(context.getString(R.string.feedback_tion_device_info, device.getName(), device.getDeviceType(), device
					.getMacAddress()));
		}

		if (devicesBuilder.length() > 0)
		{
			devicesBuilder.insert(0, context.getString(R.string.feedback_devices_title));
		}

		return devicesBuilder.toString();
	}

	public void feedbackMail (@Nullable String message)
	{
		// A null message adds nothing; otherwise the message starts on its own line after the base
		// text.
		String text = message != null ? "\n" + message : "";

		final Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { context.getString(R.string.support_feedback_email) });
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_theme));
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_email_base_text) + text + "\n\n" + getPhoneInfo() + "\n" +
				getDevicesInfo());

		try
		{
			context.startActivity(createEmailChooserIntent(intent, context.getString(R.string.feedback_email_select_mail_client)));
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(context, context.getString(R.string.feedback_email_no_mail_client), Toast.LENGTH_SHORT).show();
		}
	}
}
