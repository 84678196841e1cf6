/*
 * Drives the app's two screens in Robolectric and checks what they leave behind: the
 * "call_settings" preferences and the DbHelper database, both opened on the same application
 * context the app uses, plus the shadowed alarms, toasts, dialogs, logs and started activities.
 * setUpDevice runs before each test so that a default ringtone exists and can be played, and open
 * then builds FG_video_activite through its whole start-up. The alarm and secondsAhead helpers
 * read the alarm that a start scheduled and how far ahead of now it fires.
 */
package com.telvolor.girlfirendvideoprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.DbHelper;

/** What the app does, each through the real activity. Native graphics decode files as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FG_video_activiteTest
{
	/**
	 * The device's default ringtone in every test; opening the screen is expected to copy this URI
	 * into "ringtone_uri".
	 */
	static final Uri DEFAULT_TONE = Uri.parse("content://media/internal/audio/media/1");

	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Same file name and mode as PrefsManager uses, so tests can seed and read exactly what the
	 * app reads; seeding uses commit so the values are written before the activity opens.
	 */
	SharedPreferences prefs = context.getSharedPreferences("call_settings", Context.MODE_PRIVATE);
	/**
	 * Built on the same application context with DbHelper's fixed database name, so it reads and
	 * writes the rows the screens see.
	 */
	DbHelper db = new DbHelper(context);

	@Before
	public void setUpDevice()
	{
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, DEFAULT_TONE);
		// Gives the player behind the default tone media data to work with, with a duration of
		// 60000 ms, so a Ringtone made from this URI can play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, DEFAULT_TONE), new ShadowMediaPlayer.MediaInfo(60000, 0));
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
	}

	FG_video_activite open()
	{
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views and listeners are ready before a test clicks anything.
		return Robolectric.buildActivity(FG_video_activite.class).setup().get();
	}

	void saveCallDetails(String name, String number, String imagePath)
	{
		// Only name, number and image_path are filled and the other columns stay NULL;
		// AUTOINCREMENT ids grow in insertion order, which is what DbHelper's "ORDER BY id DESC"
		// relies on to find the newest row.
		db.getWritableDatabase().execSQL("INSERT INTO call_details (name, number, image_path) VALUES (?, ?, ?)",
			new Object[] {name, number, imagePath});
	}

	ScheduledAlarm alarm()
	{
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	long secondsAhead(ScheduledAlarm alarm)
	{
		// Rounding to whole seconds absorbs the milliseconds spent between scheduling and this
		// read; a trigger 9,987 ms ahead counts as 10.
		return Math.round((alarm.getTriggerAtMs() - Calendar.getInstance().getTimeInMillis()) / 1000.0);
	}

	@Test
	public void openShowsTheScreenAndResetsTheCallSettings()
	{
		// Values other than the defaults, so the checks below prove that opening overwrites them
		// with "off" and "lolipop".
		prefs.edit().putString("vibration", "on").putString("call_style", "other").commit();
		FG_video_activite activity = open();

		// The package's launch intent must resolve to this screen.
		assertEquals(FG_video_activite.class.getName(),
			context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
		for (int id : new int[] {R.id.ImageView10, R.id.ImageView08, R.id.ImageView09, R.id.ImageView11, R.id.new_video})
		{
			assertNotNull(activity.<ImageView>findViewById(id).getDrawable());
		}
		String words = "";
		// Each option's text is joined with a trailing comma, so the expected string below ends in
		// one.
		for (TextView option : new TextView[] {activity.nowText, activity.sec10Text, activity.sec30Text, activity.min1Text,
			activity.min5Text, activity.min10Text, activity.min15Text, activity.min20Text, activity.min30Text, activity.clockText})
		{
			words += option.getText() + ",";
		}
		assertEquals("Now,10 s,30 s,1 min,5 min,10 min,15 min,20 min,30 min,Clock,", words);
		assertEquals("Start", ((TextView) activity.startLayout.getChildAt(0)).getText().toString());
		// Joining both texts lets one check show that no countdown is shown before Start is
		// pressed.
		assertEquals("", activity.countDownLabel.getText().toString() + activity.countDownTimeText.getText());
		assertTrue(activity.findViewById(R.id.ad_video_one) instanceof AdView);
		// The reset writes the device's default ringtone set in setUpDevice, not a fixed string.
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
		// The saved image path becomes selectedPath unchanged, without any check that the file
		// exists.
		assertEquals("/sdcard/asha.png", activity.selectedPath);
	}

	@Test
	public void changedDataLoadsTheLastCallNumbersRowOnce()
	{
		saveCallDetails("Asha", "555", "/sdcard/asha.png");
		saveCallDetails("Bina", "777", "/sdcard/bina.png");
		// With the flag set and "555" as the last number, the row for that number is expected
		// instead of the newest row, which belongs to "777".
		prefs.edit().putBoolean("data_changed", true).putString("last_call_number", "555").commit();

		assertEquals("Asha", open().contactEditText.getText().toString());
		// The first open is expected to clear the flag, so the second open below falls back to the
		// newest row, Bina's.
		assertFalse(prefs.getBoolean("data_changed", true));
		assertEquals("Bina", open().contactEditText.getText().toString());
	}

	@Test
	public void openWithoutSavedDetailsLeavesTheImagePathUnselected()
	{
		FG_video_activite activity = open();

		// Matches the default that PrefsManager.getImagePath returns when no path was saved.
		assertEquals("not_select", activity.selectedPath);
		assertEquals("", activity.contactEditText.getText().toString());
	}

	@Test
	public void tappingAPictureChoosesThatCaller()
	{
		FG_video_activite activity = open();
		activity.previewImage2.performClick();
		activity.startLayout.performClick();
		// Advancing the main looper by one second lets posted work run, such as the toast and the
		// first countdown update.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		assertEquals("Fake Video selected for call successfuly", ShadowToast.getTextOfLatestToast());
		assertEquals("Riya will fake call you after: ", activity.countDownLabel.getText().toString());
		// The second preview stands for caller id 2, which start stores with the call date;
		// getLastCallerId reads it back.
		assertEquals(2, db.getLastCallerId());
	}

	@Test
	public void choosingADelayHighlightsOnlyThatOption()
	{
		FG_video_activite activity = open();
		activity.sec30Layout.performClick();
		// Choosing a second delay checks that the first one goes back to the unselected look,
		// while delaySeconds keeps only the last choice.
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
		// Choosing 10 s puts the alarm 10 s ahead, and its PendingIntent opens the call screen.
		assertEquals(10, secondsAhead(alarm));
		assertEquals(FG_reject_video_call.class.getName(),
			shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// With no preview tapped, the stored caller id is 1, shown as "Priya" in the label.
		assertEquals(1, db.getLastCallerId());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Priya will fake call you after: ", activity.countDownLabel.getText().toString());
		// One second after start, 9 of the 10 seconds are left, formatted as hours, minutes and
		// seconds.
		assertEquals("00:00:09", activity.countDownTimeText.getText().toString());
		// Ten more seconds take the clock past the alarm time, after which both countdown texts
		// are expected to be empty.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("", activity.countDownLabel.getText().toString() + activity.countDownTimeText.getText());
	}

	@Test
	public void startWithAnUsedCallDateIsLoggedAndStillSetsTheAlarm()
	{
		// The call dates of this second and the next are taken already.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = Calendar.getInstance().getTimeInMillis();
		// Call dates are stored to the second and date is the table's primary key, so these two
		// rows occupy the dates a start in this or the next second would use.
		db.insertCallDate(format.format(now), "4");
		db.insertCallDate(format.format(now + 1000), "4");
		FG_video_activite activity = open();
		activity.startLayout.performClick();

		assertEquals(2, secondsAhead(alarm()));
		// Expected: exactly one entry under this tag, trailing space included, and an alarm 2 s
		// ahead.
		assertEquals(1, ShadowLog.getLogsForTag("CALL-DATE insertion ").size());
	}

	@Test
	public void theAlarmOpensTheCallWithTheChosenCallerAndItsRingtone()
	{
		FG_video_activite activity = open();
		activity.previewImage3.performClick();
		activity.sec10Layout.performClick();
		activity.startLayout.performClick();
		// The call screen is built from the intent saved in the alarm's PendingIntent, the same
		// intent the alarm would launch.
		FG_reject_video_call call = Robolectric.buildActivity(FG_reject_video_call.class,
			shadowOf(alarm().operation).getSavedIntent()).setup().get();

		ImageView caller = call.findViewById(R.id.caller_image);
		// Caller id 3 selects CALLER_IMAGES[3 - 1], which is img9; no image path was saved, so
		// decodeFile returns null and the picture list is used.
		assertEquals(R.drawable.img9, shadowOf(caller.getDrawable()).getCreatedFromResId());
		assertTrue(call.ringtone.isPlaying());
		call.findViewById(R.id.reject_call).performClick();
		assertFalse(call.ringtone.isPlaying());
		// Rejecting stops the ringtone and finishes the call screen.
		assertTrue(call.isFinishing());
	}

	@Test
	public void theCallShowsThePickedImage() throws Exception
	{
		File file = new File(context.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// A 7 by 3 image, so a width of 7 can only come from this file and not from a bundled
			// caller picture.
			Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		prefs.edit().putString("image_path", file.getPath()).commit();
		// Opened without the alarm's intent, since the call screen takes the image path from the
		// preferences alone.
		FG_reject_video_call call = Robolectric.setupActivity(FG_reject_video_call.class);

		ImageView caller = call.findViewById(R.id.caller_image);
		assertEquals(7, ((BitmapDrawable) caller.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aClockTimeSetsTheDelayUntilThatTime()
	{
		FG_video_activite activity = open();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		// The allowed difference is 5 s; hour + 23 (mod 24) is an hour before now, so the expected
		// 23 hours show that a past time counts as the same time on the next day, for example
		// 13:20 chosen at 14:20 gives 82,800 s.
		assertEquals(2 * 3600, pickTimeAndStart(activity, (hour + 2) % 24), 5);
		assertEquals(23 * 3600, pickTimeAndStart(activity, (hour + 23) % 24), 5);
	}

	long pickTimeAndStart(FG_video_activite activity, int hour)
	{
		activity.clockLayout.performClick();
		// Tapping the Clock option is expected to open a TimePickerDialog, the most recent dialog
		// shown.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, Calendar.getInstance().get(Calendar.MINUTE));
		picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		activity.startLayout.performClick();
		return secondsAhead(alarm());
	}

	@Test
	public void thirtyMinutesSetsTheAlarmThatFarAhead()
	{
		FG_video_activite activity = open();
		activity.min30Layout.performClick();
		activity.startLayout.performClick();

		// 30 minutes is 30 × 60 = 1,800 s.
		assertEquals(1800, secondsAhead(alarm()));
	}

	@Test
	public void pickingAnImageSavesItsPath()
	{
		// Registering the provider under the "media" authority routes the screen's query for the
		// picked image URI to RowProvider, which answers with the DATA column seeded here.
		Robolectric.setupContentProvider(RowProvider.class, "media");
		RowProvider.row.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/me.png");
		FG_video_activite activity = open();
		Intent picker = pick(activity, R.id.select_image);

		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
		// A cancelled pick leaves the default path in place.
		assertEquals("not_select", activity.selectedPath);
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/5")));
		assertEquals("/sdcard/DCIM/me.png", activity.selectedPath);
		assertEquals("/sdcard/DCIM/me.png", prefs.getString("image_path", null));
	}

	@Test
	public void pickingAContactFillsItsName()
	{
		// The same provider, this time under the contacts authority, answers the lookup of the
		// picked contact with its display name.
		Robolectric.setupContentProvider(RowProvider.class, ContactsContract.AUTHORITY);
		RowProvider.row.put(ContactsContract.Data.DISPLAY_NAME, "Asha");
		FG_video_activite activity = open();
		Intent picker = pick(activity, R.id.select_contact);

		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, picker.getData());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
		assertEquals("", activity.contactEditText.getText().toString());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/3")));
		assertEquals("Asha", activity.contactEditText.getText().toString());
	}

	@Test
	public void pickingARingtoneSavesItAndSilentOrCancelKeepsIt()
	{
		Uri tone = Uri.parse("content://media/internal/audio/media/2");
		// The second tone gets media data too, as setUpDevice gives the first one.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, tone), new ShadowMediaPlayer.MediaInfo(60000, 0));
		FG_video_activite activity = open();
		Intent picker = pick(activity, R.id.select_tone);

		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		assertEquals(tone.toString(), prefs.getString("ringtone_uri", null));
		// A result with no picked URI, as for a silent choice, and a cancelled pick below must
		// both keep the saved tone.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
		assertEquals(tone.toString(), prefs.getString("ringtone_uri", null));
		shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
		assertEquals(tone.toString(), prefs.getString("ringtone_uri", null));
	}

	Intent pick(FG_video_activite activity, int control)
	{
		activity.findViewById(control).performClick();
		// The click starts the picker for a result; receiveResult later answers it by matching
		// this intent.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/** A picker's content: one row holding the values put in row, by column. */
	public static class RowProvider extends ContentProvider
	{
		/**
		 * Static so tests can fill in values without a reference to the provider instance
		 * Robolectric creates; columns not found here come back as null.
		 */
		static final Map<String, String> row = new HashMap<String, String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			// The cursor has the requested columns in their requested order and exactly one row,
			// built from the seeded values.
			MatrixCursor cursor = new MatrixCursor(projection);
			MatrixCursor.RowBuilder values = cursor.newRow();
			for (String column : projection)
			{
				values.add(row.get(column));
			}
			return cursor;
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
		{
			return 0;
		}
	}

	@Test
	public void backClosesTheScreen()
	{
		FG_video_activite activity = open();
		activity.onBackPressed();

		// Back is expected to finish the screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void formatTimeShowsHoursMinutesSecondsWithinADay()
	{
		FG_video_activite activity = open();

		// 125 s is 2 min 5 s, giving "00:02:05".
		assertEquals("00:02:05", activity.formatTime(125));
		// 90000 s is 25 h; hours wrap at a day, so 90000 − 86400 = 3600 s gives "01:00:00".
		assertEquals("01:00:00", activity.formatTime(90000));
	}
}
