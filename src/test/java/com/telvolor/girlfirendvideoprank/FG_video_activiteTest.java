package com.telvolor.girlfirendvideoprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import unnamed.DbHelper;

/** The app's jobs, each through the real activity. Native graphics decode files as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FG_video_activiteTest
{
	static final Uri DEFAULT_TONE = Uri.parse("content://media/internal/audio/media/1");

	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = context.getSharedPreferences("call_settings", Context.MODE_PRIVATE);
	DbHelper db = new DbHelper(context);

	@Before
	public void setUpDevice()
	{
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, DEFAULT_TONE);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, DEFAULT_TONE), new ShadowMediaPlayer.MediaInfo(60000, 0));
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
	}

	FG_video_activite open()
	{
		return Robolectric.buildActivity(FG_video_activite.class).setup().get();
	}

	void saveCallDetails(String name, String number, String imagePath)
	{
		db.getWritableDatabase().execSQL("INSERT INTO call_details (name, number, image_path) VALUES (?, ?, ?)",
			new Object[] {name, number, imagePath});
	}

	ScheduledAlarm alarm()
	{
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	long secondsAhead(ScheduledAlarm alarm)
	{
		return Math.round((alarm.getTriggerAtMs() - Calendar.getInstance().getTimeInMillis()) / 1000.0);
	}

	@Test
	public void openShowsTheScreenAndResetsTheCallSettings()
	{
		prefs.edit().putString("vibration", "on").putString("call_style", "other").commit();
		FG_video_activite activity = open();

		assertEquals(FG_video_activite.class.getName(),
			context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
		for (int id : new int[] {R.id.ImageView10, R.id.ImageView08, R.id.ImageView09, R.id.ImageView11, R.id.new_video})
		{
			assertNotNull(activity.<ImageView>findViewById(id).getDrawable());
		}
		String words = "";
		for (TextView option : new TextView[] {activity.nowText, activity.sec10Text, activity.sec30Text, activity.min1Text,
			activity.min5Text, activity.min10Text, activity.min15Text, activity.min20Text, activity.min30Text, activity.clockText})
		{
			words += option.getText() + ",";
		}
		assertEquals("Now,10 s,30 s,1 min,5 min,10 min,15 min,20 min,30 min,Clock,", words);
		assertEquals("Start", ((TextView) activity.startLayout.getChildAt(0)).getText().toString());
		assertEquals("", activity.countDownLabel.getText().toString() + activity.countDownTimeText.getText());
		assertTrue(activity.findViewById(R.id.ad_video_one) instanceof AdView);
		assertEquals(DEFAULT_TONE.toString(), prefs.getString("ringtone_uri", null));
		assertEquals("off", prefs.getString("vibration", null));
		assertEquals("no_audio", prefs.getString("audio", null));
		assertEquals("lolipop", prefs.getString("call_style", null));
	}

	@Test
	public void openFillsTheSavedCallDetails()
	{
		saveCallDetails("Asha", "555", "/sdcard/asha.png");
		FG_video_activite activity = open();

		assertEquals("Asha", activity.contactEditText.getText().toString());
		assertEquals("/sdcard/asha.png", activity.selectedPath);
	}

	@Test
	public void changedDataLoadsTheLastCallNumbersRowOnce()
	{
		saveCallDetails("Asha", "555", "/sdcard/asha.png");
		saveCallDetails("Bina", "777", "/sdcard/bina.png");
		prefs.edit().putBoolean("data_changed", true).putString("last_call_number", "555").commit();

		assertEquals("Asha", open().contactEditText.getText().toString());
		assertFalse(prefs.getBoolean("data_changed", true));
		assertEquals("Bina", open().contactEditText.getText().toString());
	}

	@Test
	public void openWithoutSavedDetailsLeavesTheImagePathUnselected()
	{
		FG_video_activite activity = open();

		assertEquals("not_select", activity.selectedPath);
		assertEquals("", activity.contactEditText.getText().toString());
	}

	@Test
	public void tappingAPictureChoosesThatCaller()
	{
		FG_video_activite activity = open();
		activity.previewImage2.performClick();
		activity.startLayout.performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		assertEquals("Fake Video selected for call successfuly", ShadowToast.getTextOfLatestToast());
		assertEquals("Riya will fake call you after: ", activity.countDownLabel.getText().toString());
		assertEquals(2, db.getLastCallerId());
	}

	@Test
	public void choosingADelayHighlightsOnlyThatOption()
	{
		FG_video_activite activity = open();
		activity.sec30Layout.performClick();
		activity.sec10Layout.performClick();

		assertEquals(R.drawable.rounded_blue, shadowOf(activity.sec10Layout.getBackground()).getCreatedFromResId());
		assertEquals(context.getColor(R.color.white), activity.sec10Text.getCurrentTextColor());
		assertEquals(R.drawable.rounded_black, shadowOf(activity.sec30Layout.getBackground()).getCreatedFromResId());
		assertEquals(context.getColor(R.color.unselect), activity.sec30Text.getCurrentTextColor());
		assertEquals(10, activity.delaySeconds);
	}

	@Test
	public void startSetsTheAlarmAndCountsDown()
	{
		FG_video_activite activity = open();
		activity.sec10Layout.performClick();
		activity.startLayout.performClick();

		ScheduledAlarm alarm = alarm();
		assertEquals(10, secondsAhead(alarm));
		assertEquals(FG_reject_video_call.class.getName(),
			shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertEquals(1, db.getLastCallerId());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Priya will fake call you after: ", activity.countDownLabel.getText().toString());
		assertEquals("00:00:09", activity.countDownTimeText.getText().toString());
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("", activity.countDownLabel.getText().toString() + activity.countDownTimeText.getText());
	}

	@Test
	public void startWithAnUsedCallDateIsLoggedAndStillSetsTheAlarm()
	{
		// The call dates of this second and the next are taken already.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = Calendar.getInstance().getTimeInMillis();
		db.insertCallDate(format.format(now), "4");
		db.insertCallDate(format.format(now + 1000), "4");
		FG_video_activite activity = open();
		activity.startLayout.performClick();

		assertEquals(2, secondsAhead(alarm()));
		assertEquals(1, ShadowLog.getLogsForTag("CALL-DATE insertion ").size());
	}

	@Test
	public void theAlarmOpensTheCallWithTheChosenCallerAndItsRingtone()
	{
		FG_video_activite activity = open();
		activity.previewImage3.performClick();
		activity.sec10Layout.performClick();
		activity.startLayout.performClick();
		FG_reject_video_call call = Robolectric.buildActivity(FG_reject_video_call.class,
			shadowOf(alarm().operation).getSavedIntent()).setup().get();

		ImageView caller = call.findViewById(R.id.caller_image);
		assertEquals(R.drawable.img9, shadowOf(caller.getDrawable()).getCreatedFromResId());
		assertTrue(call.ringtone.isPlaying());
		call.findViewById(R.id.reject_call).performClick();
		assertFalse(call.ringtone.isPlaying());
		assertTrue(call.isFinishing());
	}

	@Test
	public void theCallShowsThePickedImage() throws Exception
	{
		File file = new File(context.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		prefs.edit().putString("image_path", file.getPath()).commit();
		FG_reject_video_call call = Robolectric.setupActivity(FG_reject_video_call.class);

		ImageView caller = call.findViewById(R.id.caller_image);
		assertEquals(7, ((BitmapDrawable) caller.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void backClosesTheScreen()
	{
		FG_video_activite activity = open();
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void formatTimeShowsHoursMinutesSecondsWithinADay()
	{
		FG_video_activite activity = open();

		assertEquals("00:02:05", activity.formatTime(125));
		assertEquals("01:00:00", activity.formatTime(90000));
	}
}
