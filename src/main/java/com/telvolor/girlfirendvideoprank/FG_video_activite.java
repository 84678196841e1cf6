/*
 * Lets the user pick a delay or a clock time, a caller picture, a contact name, a ringtone and one
 * of five preview videos, then schedules an alarm that opens FG_reject_video_call after that delay
 * and shows a matching on-screen countdown. The chosen delay lives in delaySeconds, written by the
 * option buttons and the time picker and read by both scheduleFakeCall and startCountDown when
 * Start is pressed. Picker results come back through onActivityResult, routed by the pendingAction
 * string that openPickerOnClick records just before launching each picker. Image path, ringtone
 * URI and call settings are stored in PrefsManager, and a call record goes to DbHelper.
 */
package com.telvolor.girlfirendvideoprank;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.BaseActivity;
import unnamed.DbHelper;
import unnamed.PrefsManager;

public class FG_video_activite extends BaseActivity
{
	/**
	 * Option rows for each delay choice, the Start row and the countdown area; onCreate looks them
	 * all up before highlightOption or startCountDown can touch them.
	 */
	public LinearLayout startLayout,
		nowLayout,
		sec30Layout,
		sec10Layout,
		min1Layout,
		min5Layout,
		min10Layout,
		min15Layout,
		min20Layout,
		min30Layout,
		clockLayout,
		countDownLayout;

	/**
	 * Preview thumbnails; tapping the first to the fifth selects video 1 to 5.
	 */
	public ImageView
        previewImage1,
        previewImage2,
        previewImage3,
        previewImage4,
        previewImage5;
		
	public TextView
            nowText, 		sec10Text, 		sec30Text,
		    min1Text, 		min5Text, 		min10Text,
		    min15Text, 		min20Text, 		min30Text,
			clockText, 		countDownTimeText, 	countDownLabel;

	public AdView  adView;
    public EditText contactEditText;

	/**
	 * delaySeconds starts at 2, the same value the "now" option sets, so Start works before any
	 * option is tapped; selectedGirl starts at 1 for the same reason.
	 */
	public int
        selectedGirl = 1,
		delaySeconds=2,
		imageRequestCode,
		pickedMinute=32,
		pickedHour=13,
		pickedSeconds;

	/**
	 * Sentinel strings mark "nothing chosen yet"; pendingAction is overwritten before each picker
	 * launches and decides which branch of onActivityResult runs.
	 */
	public String
		pendingAction="not_selected",
		selectedPath="not_select",
		ringtoneUri="default";

	public PrefsManager prefs=PrefsManager.getInstance();
	public DbHelper dbHelper=new DbHelper(this);
	public CountDownTimer countDownTimer;

	/**
	 * Treats time as a count of seconds, turns it into milliseconds and formats it in UTC, so the
	 * local zone adds no offset. For example, 90 gives "00:01:30". Values of a day or more wrap,
	 * so 86400 gives "00:00:00".
	 */
	public String formatTime(long time)
	{
		TimeZone tz = TimeZone.getTimeZone("UTC");
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		df.setTimeZone(tz);
		return df.format(new Date(time*1000));
	}
	public void showToast(String msg)
	{
		Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_LONG).show();
	}
	/**
	 * Fills the picture path and the contact field from the database, preferring the row for the
	 * last call number when prefs says the data changed. The flag is cleared after reloading so
	 * later calls read the default details again.
	 */
	@SuppressLint("LongLogTag")
	public void loadSavedData()
	{
		try
		{
			List<String> list = dbHelper.getCallDetails();
			if (prefs.isDataChanged())
			{
				// Reload the details for the last selected call number
				String lastCallNumber = prefs.getLastCallNumber(); 

				list = dbHelper.getCallDetailsByNumber(lastCallNumber);

				// clear the flag
				prefs.setDataChanged(false);
			}
			// Index 7 holds the image path and index 1 the contact text. A list too short for
			// these lookups throws and lands in the catch below.
			selectedPath = list.get(7);
			contactEditText.setText(list.get(1));

			selectedPath.equalsIgnoreCase("not_selecet");
		}
		catch(Exception e)
		{
			Log.e("Error loading data base ",""+e.getMessage());
			// On any failure the path falls back to the "not_select" sentinel, so a missing or
			// empty record leaves the screen usable.
			selectedPath="not_select";
		}
	}
	/**
	 * Must run after onCreate has looked up the five preview views; each decoded drawable is shown
	 * in the thumbnail of the same position.
	 */
	public void loadPreviewImages()
	{
		Bitmap bitmap7 = BitmapFactory.decodeResource(this.getResources(),R.drawable.img7);
		Bitmap bitmap8 = BitmapFactory.decodeResource(this.getResources(),R.drawable.img8);
		Bitmap bitmap9 = BitmapFactory.decodeResource(this.getResources(),R.drawable.img9);
		Bitmap bitmap11 = BitmapFactory.decodeResource(this.getResources(),R.drawable.img11);
		Bitmap bitmap12 = BitmapFactory.decodeResource(this.getResources(),R.drawable.girl12);

		previewImage1.setImageBitmap(bitmap7);
		previewImage2.setImageBitmap(bitmap8);
		previewImage3.setImageBitmap(bitmap9);
		previewImage4.setImageBitmap(bitmap11);
		previewImage5.setImageBitmap(bitmap12);
	}
    /**
     * Only stores the id; it takes effect when Start inserts the call record and when
     * startCountDown picks its label.
     */
    public void selectGirl(int girlId)
    {
        selectedGirl = girlId;
        showToast("Fake Video selected for call successfuly");
    }

	/**
	 * Computes the ring time from the wall clock as now plus delaySeconds, saves the picture path
	 * and a call record, then arms the alarm. For example, with delaySeconds 30 pressed at
	 * 10:00:00 the activity opens at 10:00:30.
	 */
	@SuppressLint("WrongConstant")
	public void scheduleFakeCall()
	{
		 // Time at which the call should ring
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, delaySeconds);

		String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		prefs.setImagePath(""+selectedPath);
        try
		{
		    // A constraint violation on this insert is only logged, so the alarm is still set when
		    // the record cannot be stored.
		    dbHelper.insertCallDate(""+timeStamp, ""+selectedGirl);
		}
		catch(SQLiteConstraintException error)
		{
		    Log.e("CALL-DATE insertion ","" +error.getMessage());
		}

        // Set the alarm here.
        int intentId = 12345;
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(FG_video_activite.this, FG_reject_video_call.class);
        // A fixed request code with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent made
        // with the same code and intent, so pressing Start again replaces the previous fake call
        // instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(FG_video_activite.this, intentId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // RTC_WAKEUP measures against the wall clock and wakes the device when the time comes.
        alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pendingIntent);
	}
	/**
	 * Shows the remaining time once per second for the same delaySeconds used by scheduleFakeCall,
	 * so both must be called without delaySeconds changing in between, as the Start listener does.
	 */
	public void startCountDown()
	{
			int countDownMillis = delaySeconds*1000;
			// Cancelling the old timer keeps two countdowns from writing over the same text views
			// after Start is pressed twice.
			if(countDownTimer!=null)
			{
				countDownTimer.cancel();
			}
			countDownTimer=new CountDownTimer(countDownMillis, 1000)
			{
				public void onTick(long millisUntilFinished)
				{
					// Remaining milliseconds are cut down to whole seconds before formatting, so
					// 9999 ms shows as 00:00:09.
					long time=millisUntilFinished/1000;
					String timeInterval= formatTime(time);
					countDownTimeText.setText(""+timeInterval);
					// Generic label first; any id outside the branches below keeps it.
					countDownLabel.setText("Getting fake Call After: ");

                    if(selectedGirl == 1)
                    {
                        countDownLabel.setText("Priya will fake call you after: ");
                    }
                    else if(selectedGirl == 2)
                    {
                        countDownLabel.setText("Riya will fake call you after: ");
                    }
                    else if(selectedGirl == 3)
                    {
                        countDownLabel.setText("Tasnim will fake call you after: ");
                    }
                    else if(selectedGirl == 4)
                    {
                        countDownLabel.setText("Nikita will fake call you after: ");
                    }
                    else if(selectedGirl == 5)
                    {
                        countDownLabel.setText("Kajal will fake call you after: ");
                    }
                    else if(selectedGirl == 6)
                    {
                        countDownLabel.setText("Avani will fake call you after: ");
                    }
				}
				// Clears the texts and the background so the area looks as it did when the screen
				// opened.
				public void onFinish()
				{
					countDownTimeText.setText("");
					countDownLabel.setText("");
					countDownLayout.setBackgroundResource(0);
				}
			}.start();
	}
	
	/**
	 * Each branch is chosen by pendingAction rather than by request code alone, so a result is
	 * only handled if its picker was the last one launched through openPickerOnClick.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(pendingAction.equalsIgnoreCase("select_tone") && data != null)	
		{
			// A picked URI is kept both in the field and in prefs; a null extra leaves the earlier
			// tone in place.
			Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if(ringtone!=null)
			{
				Ringtone alarmSound= RingtoneManager.getRingtone(this, ringtone);
				String toneName =alarmSound.getTitle(this);
				ringtoneUri=ringtone.toString();
				prefs.setRingtoneUri(ringtoneUri);
			}
		}
		if(pendingAction.equalsIgnoreCase("select_image"))
		{
			// The image branch also requires the request code it was launched with and RESULT_OK,
			// so a cancelled pick changes nothing.
			if (requestCode == imageRequestCode&&resultCode == RESULT_OK && data != null)
			{
				// Asks the media store for the DATA column to turn the returned content URI into a
				// file path for prefs.
				String[] filePathColumn = {MediaStore.Images.Media.DATA };
				Cursor cursor =getContentResolver().query(data.getData(),filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String cursorString = cursor.getString(columnIndex);
				cursor.close();
				selectedPath=cursorString;
				prefs.setImagePath(cursorString);
			}
		}
		if(pendingAction.equalsIgnoreCase("select_contact"))
		{
			if (data != null)
			{
		        // The loop writes the name from each row into the field, so when several rows come
		        // back the last one's name is what remains.
		        String[] projection = {   ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
		        Cursor mCursor = getContentResolver().query(data.getData(), projection,  null, null,null);
		        int nameIdx = mCursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
	            mCursor.moveToFirst();
		        do
		        {
		            String name = mCursor.getString(nameIdx);
		            contactEditText.setText(""+name);
		        } while (mCursor.moveToNext());
			}
		}
	}
	/**
	 * Binds a view to one picker. pendingAction is set at click time, not at bind time, because
	 * all three bindings share that single field.
	 */
	public void openPickerOnClick(int viewId, final String action, final Intent picker, final int requestCode)
	{
		findViewById(viewId).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				pendingAction = action;
				startActivityForResult(picker, requestCode);
			}
		});
	}
    @Override
    public void onBackPressed()
    {
        // Closes this screen directly; an armed alarm and its PendingIntent remain registered.
        finish();
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fg__act_new_video_act);

        // The banner that actually loads is the one declared in the layout, since adView is
        // reassigned from findViewById before loadAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);

        adView = this.findViewById(R.id.ad_video_one);
        adView.loadAd(adRequest);

        previewImage1 = findViewById(R.id.ImageView10);
        previewImage2 = findViewById(R.id.ImageView08);
        previewImage3 = findViewById(R.id.ImageView09);
        previewImage4 = findViewById(R.id.ImageView11);
        previewImage5 = findViewById(R.id.new_video);

        // Called only after the five preview views are assigned.
        loadPreviewImages();
		
		nowText = findViewById(R.id.now);
		sec10Text = findViewById(R.id.m_10s);
		sec30Text = findViewById(R.id.m_30s);
		min1Text = findViewById(R.id.m_1mis);
		min5Text = findViewById(R.id.m_5mins);
		min10Text = findViewById(R.id.m_10min);
		min15Text = findViewById(R.id.m_15min);
		min20Text = findViewById(R.id.m_20min);
		min30Text = findViewById(R.id.m_30min);
		clockText = findViewById(R.id.m_clock);
		
		startLayout = findViewById(R.id.RelativeLayout16);
		countDownLayout = findViewById(R.id.count_down_layout);
		
		// Starts the countdown area with no background; onFinish returns it to this state.
		countDownLayout.setBackgroundResource(0);
		nowLayout = findViewById(R.id.RelativeLayout27);
		sec10Layout = findViewById(R.id.RelativeLayout19);
		sec30Layout = findViewById(R.id.RelativeLayout23);
		min1Layout = findViewById(R.id.RelativeLayout17);
		min5Layout = findViewById(R.id.RelativeLayout24);
		min10Layout = findViewById(R.id.RelativeLayout37);
		min15Layout = findViewById(R.id.RelativeLayout36);
		min20Layout = findViewById(R.id.RelativeLayout32);
		min30Layout = findViewById(R.id.RelativeLayout39);
		clockLayout = findViewById(R.id.RelativeLayout31);
		
		countDownTimeText = findViewById(R.id.textView6);
		countDownLabel = findViewById(R.id.textView7);
		
		countDownLabel.setText("");
		countDownTimeText.setText("");
		
		contactEditText = findViewById(R.id.editText1);
		// Each picker's result is read by the branch of onActivityResult that its action names.
		imageRequestCode = 1;
		openPickerOnClick(R.id.select_image, "select_image", new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), imageRequestCode);
		openPickerOnClick(R.id.select_contact, "select_contact", new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 2);
		openPickerOnClick(R.id.select_tone, "select_tone", new Intent(RingtoneManager.ACTION_RINGTONE_PICKER), 3);
		
	
		// Getting default ringtone uri and its name
		Uri toneUri = null;
		try
		{
			toneUri = RingtoneManager.getActualDefaultRingtoneUri(FG_video_activite.this,RingtoneManager.TYPE_RINGTONE);
			Ringtone alarmSound = RingtoneManager.getRingtone(FG_video_activite.this,toneUri);
			String name = alarmSound.getTitle(this);
		}
		catch(NullPointerException error)
		{
			
		}
		try
		{
			// When no default ringtone is found, toneUri stays null, the call throws, and prefs
			// keeps whatever tone it held before.
			prefs.setRingtoneUri(""+toneUri.toString());
		}
		catch(NullPointerException error)
		{
			
		}
		// These call settings are reset to fixed values each time the screen is created.
		prefs.setVibration("off");
		
		prefs.setAudio("no_audio");
		prefs.setCallStyle("lolipop");
		// Start button
		
		startLayout.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View arg0) 
					{
					
						// Scheduling comes before the countdown so both read the same
						// delaySeconds.
						scheduleFakeCall();
						startCountDown();
					
					}
		});
		
		// call after  2s
		
		nowLayout.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View arg0) {
						// Each option highlights itself and sets the delay in seconds that Start
						// will use.
						highlightOption("now");

						delaySeconds = 2;
					}
		});
		
		// After sec 10 Onclick listener
		sec10Layout.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View arg0) 
					{
					
						highlightOption("sec10");
						delaySeconds = 10;
					}
		});
		
		// After sec 30 Onclick listener
		sec30Layout.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View arg0) 
					{
					
						highlightOption("sec30");
						delaySeconds = 30;
					}
		});
		
		// After min1 click listener
		min1Layout.setOnClickListener(new View.OnClickListener() 
		{
					@Override
					public void onClick(View arg0)
					{
				
						highlightOption("min1");
						delaySeconds = 60;
					}
		});
		
		// After min5Layout click listener
		min5Layout.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View arg0) 
					{
				
						highlightOption("min5");
						delaySeconds = 300;
					}
		});
		
		// After min10Layout click listener
		min10Layout.setOnClickListener(new View.OnClickListener() 
		{
					@Override
					public void onClick(View arg0) 
					{
					
						highlightOption("min10");
						delaySeconds = 600;
					}
		});
		
		// After min15Layout click listener
		min15Layout.setOnClickListener(new View.OnClickListener()
		{
					@Override
					public void onClick(View arg0) 
					{
					
						highlightOption("min15");
						delaySeconds = 900;
					}
		});
		
		// After min20Layout click listener
		min20Layout.setOnClickListener(new View.OnClickListener() 
		{
					@Override
					public void onClick(View arg0) 
					{
					
						highlightOption("min20");
						delaySeconds = 1200;
					}
		});
		
		// After min30Layout click listener
		min30Layout.setOnClickListener(new View.OnClickListener() 
		{
					@Override
					public void onClick(View arg0) 
					{
					
				
						highlightOption("min30");
						delaySeconds = 1800;
					}
		});

		// After clock click listener
		clockLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog opens on the current hour and minute in 24-hour form.
				highlightOption("clock");
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				final int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(v.getContext(), new TimePickerDialog.OnTimeSetListener()
				{
					@Override
					public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour)
					{
						pickedHour = hourOfDay;
						pickedMinute = minuteOfHour;
						// Three seconds are added to the current second; Calendar is lenient, so
						// 58 + 3 = 61 rolls into the next minute at second 1.
						pickedSeconds = new Date().getSeconds()+3;
						Calendar now = Calendar.getInstance();
						Calendar pickedTime = (Calendar) now.clone();
						pickedTime.set(Calendar.HOUR_OF_DAY, pickedHour);
						pickedTime.set(Calendar.MINUTE, pickedMinute);
						pickedTime.set(Calendar.SECOND, pickedSeconds);
						// If the picked time is already past, one day is added. Example: at
						// 14:30:20, picking 14:10 gives 14:10:23, which is not after now, so it
						// moves to tomorrow.
						if(pickedHour<=hour)
						{
							// A time already past today rings at that time tomorrow.
							if(!pickedTime.after(now))
							{
								pickedTime.add(Calendar.DATE, 1);
							}
						}
						// The delay is fixed here from the moment of picking. Example: at
						// 14:30:20, picking 15:00 gives 15:00:23, a delay of 1803 s. Start adds
						// that delay to the time Start is pressed, so waiting before pressing
						// Start shifts the ring time later.
						delaySeconds = (int) ((pickedTime.getTimeInMillis() - now.getTimeInMillis()) / 1000);
					}
				}, hour, minute, true);// 24 hour view
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();
			}
		});
		
	// This method checks that , is there any
	// saved call details in Db if , so , load them to UI
    loadSavedData();


    // Each thumbnail maps to the id whose label startCountDown shows.
    previewImage1.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            selectGirl(1);
        }
    });
    previewImage2.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            selectGirl(2);
        }
    });
    previewImage3.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            selectGirl(3);
        }
    });
    previewImage4.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            selectGirl(4);
        }
    });
        previewImage5.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            selectGirl(5);
        }
    });



} // End of activity create method
	
	/**
	 * Adds nothing to the base behaviour.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	  /**
     *
     * Highlights the delay option chosen by the user
     * and resets all other options.
     *
     * **/
	
	public void highlightOption(String optionName)
	{
		// Every option is first reset to its unselected look, then the named one is highlighted,
		// so exactly one row stands out; an unknown name leaves all rows unselected. The 30-minute
		// and clock rows reset to the round drawable while the rest use rounded_black.
		nowLayout.setBackgroundResource(R.drawable.rounded_black);
		nowText.setTextColor(getResources().getColor(R.color.unselect));
		
		sec10Text.setTextColor(getResources().getColor(R.color.unselect));
		sec30Text.setTextColor(getResources().getColor(R.color.unselect));
		min1Text.setTextColor(getResources().getColor(R.color.unselect));
		min5Text.setTextColor(getResources().getColor(R.color.unselect));
		min10Text.setTextColor(getResources().getColor(R.color.unselect));
		min15Text.setTextColor(getResources().getColor(R.color.unselect));
		min20Text.setTextColor(getResources().getColor(R.color.unselect));
		min30Text.setTextColor(getResources().getColor(R.color.unselect));
		clockText.setTextColor(getResources().getColor(R.color.unselect));
		
		sec10Layout.setBackgroundResource(R.drawable.rounded_black);
		sec30Layout.setBackgroundResource(R.drawable.rounded_black);
		min1Layout.setBackgroundResource(R.drawable.rounded_black);
		min5Layout.setBackgroundResource(R.drawable.rounded_black);
		min10Layout.setBackgroundResource(R.drawable.rounded_black);
		min15Layout.setBackgroundResource(R.drawable.rounded_black);
		min20Layout.setBackgroundResource(R.drawable.rounded_black);
		min30Layout.setBackgroundResource(R.drawable.round);
		clockLayout.setBackgroundResource(R.drawable.round);
		
		switch(optionName)
		{
			case "now":
			nowLayout.setBackgroundResource(R.drawable.rounded_blue);
			nowText.setTextColor(getResources().getColor(R.color.white));
			break;
			case "sec10":
			sec10Layout.setBackgroundResource(R.drawable.rounded_blue);
			sec10Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "sec30":
			sec30Layout.setBackgroundResource(R.drawable.rounded_blue);
			sec30Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "min1":
			min1Layout.setBackgroundResource(R.drawable.rounded_blue);
			min1Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "min5":
			min5Layout.setBackgroundResource(R.drawable.rounded_blue);
			min5Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "min10":
			min10Layout.setBackgroundResource(R.drawable.rounded_blue);
			min10Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "min15":
			min15Layout.setBackgroundResource(R.drawable.rounded_blue);
			min15Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "min20":
			min20Layout.setBackgroundResource(R.drawable.rounded_blue);
			min20Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "min30":
			min30Layout.setBackgroundResource(R.drawable.rounded_blue);
			min30Text.setTextColor(getResources().getColor(R.color.white));
			break;
			case "clock":
			clockLayout.setBackgroundResource(R.drawable.rounded_blue);
			clockText.setTextColor(getResources().getColor(R.color.white));
			break;
		}
		
	}
}
