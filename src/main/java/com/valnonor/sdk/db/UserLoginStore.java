/*
 * Stores login accounts in the userlogin table through one shared instance, which the first
 * getInstance call creates. Each method opens the database, runs one statement and then closes it,
 * so no call order is required between methods.
 */
package com.valnonor.sdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnonor.sdk.domain.ValnonorUserInfo;

public class UserLoginStore {

	private LoginDbHelper dbHelper = null;

	private static UserLoginStore instance;

	private UserLoginStore(Context context) {
		dbHelper = new LoginDbHelper(context, "userlogin.db", null, 1);
	}

	/**
	 * Only the first call's context builds the helper; contexts passed in later calls are ignored.
	 */
	public static UserLoginStore getInstance(Context context) {
		if (instance == null) {
			instance = new UserLoginStore(context);
		}
		return instance;
	}

	/**
	 * Returns an object with null fields when the table has no rows.
	 */
	public ValnonorUserInfo getLastUser() {
		ValnonorUserInfo userInfo = new ValnonorUserInfo();
		String sql = "select * from  userlogin";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery(sql, null);
			// The select has no ORDER BY, so "last" is whichever row SQLite returns last.
			if (cursor.moveToLast()) {
				String username = cursor.getString(cursor.getColumnIndex("username"));
				String password = cursor.getString(cursor.getColumnIndex("password"));
				userInfo.username = username;
				userInfo.password = password;
			}
			cursor.close();
		}
		db.close();
		return userInfo;
	}

	public void deleteUser(String username) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Removes every row with this username, including duplicates.
			db.execSQL("delete from userlogin where username=?", new String[] {username});
		}
		db.close();
	}

	/**
	 * Duplicate usernames are not rejected, so the same name can end up in several rows.
	 */
	public void insertUser(String username, String password) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.execSQL("insert into userlogin(username,password) values(?,?)", new Object[] { username, password });
		}
		db.close();
	}

	public boolean hasUser(String username) {
		boolean result = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from userlogin where username=?",
					new String[]{username});
			// True when at least one row matches the username.
			result = cursor.moveToNext();
			cursor.close();
		}
		db.close();
		return result;
	}

}
