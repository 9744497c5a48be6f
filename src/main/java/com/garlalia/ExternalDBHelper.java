package com.garlalia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in the app's assets. The first open copies the asset of that name
 * to the app's database path; every open after that, and getWritableDatabase, use that copy.
 */
public class ExternalDBHelper extends SQLiteOpenHelper {

	private final Context context;

	public ExternalDBHelper(Context context, String name) {
		// The shipped database has user_version 1, so the helper neither creates nor upgrades it.
		super(context, name, null, 1);
		this.context = context;
	}

	public SQLiteDatabase openDataBase() {
		File path = context.getDatabasePath(getDatabaseName());
		if (!path.exists()) {
			copyDataBase(path);
		}
		return SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private void copyDataBase(File path) {
		path.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(getDatabaseName());
				OutputStream out = new FileOutputStream(path)) {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot copy database " + getDatabaseName(), e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
