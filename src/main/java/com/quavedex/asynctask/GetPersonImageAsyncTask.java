package com.quavedex.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageButton;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.UploadFile;

import java.io.File;

/**
 * When clicked on thumbnail image on list view, it view magnify(zoom effect)
 * image. 
 * 
 * This class used for handling async call of Image
 */
public class GetPersonImageAsyncTask extends AsyncTask<MemberDTO, Integer, String> {
	/**
	 * Shown in onPreExecute and dismissed in onPostExecute, so it stays on screen for the whole
	 * download.
	 */
	ProgressDialog progressDialog;
	Context context;

	public GetPersonImageAsyncTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(context, "", "Loading...", true,
				false);
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the UI thread, so the dialog must be dismissed before the zoom screen is
		// started.
		progressDialog.dismiss();
		Intent intent = new Intent(context, ZoomInZoomOut.class);
		intent.putExtra("image", result);
		context.startActivity(intent);
	}

	@Override
	protected String doInBackground(MemberDTO... params) {
		Operation<Object> op = MemberManagementAPI.getIconpic(params[0].getId(),
				"ByteArray");
		try {
			BridgeCoreAPI.coreAPI.dooNowOrThrow(op);
		} catch (RuntimeException e) {
			return null;
		}
		String path = null;
		byte[] fileBytes = op.getRawResponseBytes();
		if (fileBytes == null)
			return null;
		// A null bitmap means the bytes could not be decoded; the task then returns null and
		// ZoomInZoomOut is started with a null "image" extra.
		Bitmap bitmap =  BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
		System.out.println("************************ file got is:" + bitmap);
		if (bitmap != null) {
			// The bitmap is written under a fixed file name, so each call overwrites the picture
			// left by the previous one.
			UploadFile.convertBitmapToGivenFileName(context,
					bitmap, "2131296955.jpg");
			((ImageButton) ((Activity) context).findViewById(R.id.personImg))
					.setTag(R.id.personImg, "hasPic");

			// The storage root is scanned by name below to find the file just written; listFiles()
			// returns null if the directory cannot be read, which is treated as an empty listing.
			File sdcard = new File(Environment.getExternalStorageDirectory()
					.toString());

			// falls back to the storage directory itself when the picture is not found
			File file = sdcard;
			// The database row is updated only when the file is found; otherwise file stays as the
			// storage root and that path is returned.
			File[] listed = sdcard.listFiles();
			for (File temp : listed != null ? listed : new File[0]) {
				if (temp.getName().equals("2131296955.jpg"))
					file = temp;
				else
					continue;
				ContentValues newPicValues = new ContentValues();
				newPicValues.put("ProfilePic", file.toString());
				// The Member row is matched on Identifier, not on the id used for the download.
				DBConfig.sdbInitialSetUp.update("Member", newPicValues,
						"Identifier=?", new String[] { String.valueOf(params[0].getIdentifier()) });
				break;
			}
			System.out.println("^^^^^^^^^^^^^^^^^path...."
					+ file.getAbsolutePath());
			path = file.getAbsolutePath();

			return path;
		} else {
			return null;
		}
	}
}
