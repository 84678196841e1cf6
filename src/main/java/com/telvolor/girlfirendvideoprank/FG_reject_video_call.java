package com.telvolor.girlfirendvideoprank;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.BaseActivity;
import unnamed.DbHelper;
import unnamed.PrefsManager;

/**
 * The fake incoming video call that FG_video_activite's alarm opens. It shows the caller and
 * rings until the user rejects the call.
 */
public class FG_reject_video_call extends BaseActivity
{
	// The callers' pictures by caller id, as FG_video_activite.loadPreviewImages shows them.
	public static final int[] CALLER_IMAGES = {R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img11, R.drawable.girl12};

	public Ringtone ringtone;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fg_reject_video_call);
		PrefsManager prefs = PrefsManager.getInstance();

		// The picture picked on the first screen, else the picture of the chosen caller.
		ImageView callerImage = findViewById(R.id.caller_image);
		Bitmap pickedImage = BitmapFactory.decodeFile(prefs.getImagePath());
		if (pickedImage != null)
		{
			callerImage.setImageBitmap(pickedImage);
		}
		else
		{
			callerImage.setImageResource(CALLER_IMAGES[new DbHelper(this).getLastCallerId() - 1]);
		}

		ringtone = RingtoneManager.getRingtone(this, Uri.parse(prefs.getRingtoneUri()));
		if (ringtone != null)
		{
			ringtone.play();
		}

		findViewById(R.id.reject_call).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (ringtone != null)
				{
					ringtone.stop();
				}
				finish();
			}
		});
	}
}
