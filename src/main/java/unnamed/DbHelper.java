package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved call details (id, name, number, ringtone, vibration, audio, call style, image path)
 * and the call dates, each with the id of the caller chosen for it.
 */
public class DbHelper extends SQLiteOpenHelper
{
	public DbHelper(Context context)
	{
		super(context, "fake_call.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE call_details (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT,"
			+ " ringtone TEXT, vibration TEXT, audio TEXT, call_style TEXT, image_path TEXT)");
		db.execSQL("CREATE TABLE call_date (date TEXT PRIMARY KEY, caller_id TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/** The newest saved call-details row, empty when there is none. */
	public List<String> getCallDetails()
	{
		return readRow(getReadableDatabase().rawQuery("SELECT * FROM call_details ORDER BY id DESC LIMIT 1", null));
	}

	/** The newest call-details row saved for the number, empty when there is none. */
	public List<String> getCallDetailsByNumber(String number)
	{
		return readRow(getReadableDatabase().rawQuery(
			"SELECT * FROM call_details WHERE number = ? ORDER BY id DESC LIMIT 1", new String[] {number}));
	}

	/** Throws SQLiteConstraintException when the date is saved already. */
	public void insertCallDate(String date, String callerId)
	{
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("caller_id", callerId);
		getWritableDatabase().insertOrThrow("call_date", null, values);
	}

	/** The caller id saved with the newest call date, 1 when there is none. */
	public int getLastCallerId()
	{
		List<String> row = readRow(getReadableDatabase().rawQuery("SELECT caller_id FROM call_date ORDER BY date DESC LIMIT 1", null));
		return row.isEmpty() ? 1 : Integer.parseInt(row.get(0));
	}

	private List<String> readRow(Cursor cursor)
	{
		List<String> row = new ArrayList<String>();
		if (cursor.moveToFirst())
		{
			for (int i = 0; i < cursor.getColumnCount(); i++)
			{
				row.add(cursor.getString(i));
			}
		}
		cursor.close();
		return row;
	}
}
