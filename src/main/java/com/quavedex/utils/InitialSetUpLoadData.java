package com.quavedex.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled initialDataSetup.db from the app assets into the app's databases folder and
 * returns the target path. The path is returned even if the copy failed or was skipped.
 */
public class InitialSetUpLoadData extends AsyncTask<String, Void, String> {
	private Context context;
	String dbNew = "/data/data/com.quavedex.coordinator/databases/initialDataSetup.db";

	public InitialSetUpLoadData(Context context) {
		this.context = context;		

	}

	@Override
	protected String doInBackground(String... params) {		
		
			// The folder and file paths are fixed to the com.quavedex.coordinator package
			// directory.
			File folder = new File("/data/data/com.quavedex.coordinator/databases/");
			// The bundled database is copied only when the databases folder does not exist yet
			if(!folder.exists())
			{
				folder.mkdirs();
				try {
					InputStream is = context.getAssets().open("initialDataSetup.db");
					
					OutputStream fos = new FileOutputStream("/data/data/com.quavedex.coordinator/databases/initialDataSetup.db");
					byte[] buffer = new byte[1024];
					int length;
					// read returns -1 at end of stream; stopping at any count of 0 or less also
					// ends the loop.
					while ((length = is.read(buffer)) > 0) {
						fos.write(buffer, 0, length);

					}
					fos.flush();
					fos.close();
					
					is.close();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			return dbNew;
		
	}

}
