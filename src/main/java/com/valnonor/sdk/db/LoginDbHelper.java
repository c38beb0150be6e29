/*
 * Opens the SQLite database and creates the userlogin table, whose auto-numbered rows hold a
 * username and a password.
 */
package com.valnonor.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户数据表结构，保存用户登录帐号信息
 */
public class LoginDbHelper extends SQLiteOpenHelper {

	public LoginDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
						 int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// "if not exists" makes this harmless when the table is already there, and onUpgrade
		// leaves stored rows untouched when the version changes.
		db.execSQL("create table if not exists userlogin("
				+ "_id integer primary key autoincrement,"
				+ "username TEXT,"
				+ "password TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
