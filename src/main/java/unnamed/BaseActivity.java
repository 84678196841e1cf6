package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's screens. It hands PrefsManager the context before a screen reads its
 * settings.
 */
public class BaseActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PrefsManager.getInstance().init(this);
	}
}
