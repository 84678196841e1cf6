/*
 * Keeps the call settings in one shared instance backed by the private "call_settings" preferences
 * file. init must run before any getter or setter, because preferences stays null until then and
 * each accessor dereferences it. Getters return a default when a key is absent, for example
 * "not_select" for the image path and "default" for the ringtone. Every setter writes through
 * apply, so a later read in the same process sees the value at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the call settings in the app's SharedPreferences, where the call screen reads them when
 * the alarm fires. BaseActivity hands it the context in onCreate.
 */
public class PrefsManager
{
	private static final PrefsManager instance = new PrefsManager();
	private SharedPreferences preferences;

	public static PrefsManager getInstance()
	{
		return instance;
	}

	public void init(Context context)
	{
		// Taking the application context keeps the stored preferences from holding on to the
		// activity that called init; later calls, one per screen, open the same file again.
		preferences = context.getApplicationContext().getSharedPreferences("call_settings", Context.MODE_PRIVATE);
	}

	public boolean isDataChanged()
	{
		return preferences.getBoolean("data_changed", false);
	}

	public void setDataChanged(boolean dataChanged)
	{
		preferences.edit().putBoolean("data_changed", dataChanged).apply();
	}

	public String getLastCallNumber()
	{
		return preferences.getString("last_call_number", "");
	}

	public String getImagePath()
	{
		return preferences.getString("image_path", "not_select");
	}

	public void setImagePath(String imagePath)
	{
		putString("image_path", imagePath);
	}

	public String getRingtoneUri()
	{
		return preferences.getString("ringtone_uri", "default");
	}

	public void setRingtoneUri(String ringtoneUri)
	{
		putString("ringtone_uri", ringtoneUri);
	}

	public void setVibration(String vibration)
	{
		putString("vibration", vibration);
	}

	public void setAudio(String audio)
	{
		putString("audio", audio);
	}

	public void setCallStyle(String callStyle)
	{
		putString("call_style", callStyle);
	}

	private void putString(String key, String value)
	{
		preferences.edit().putString(key, value).apply();
	}
}
