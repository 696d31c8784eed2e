/*
 * Fetches one identifier attachment for a member from the bridge API on a background thread,
 * decodes it into a bitmap, saves it through UploadFile and opens ZoomInZoomOut with a path from
 * the external storage root. The caller passes a MemberDTO as params[0], an ImageButton as
 * params[1] and, optionally, an Integer index as params[2]. With the index, the first attachment
 * of that identifier is fetched; without it, the first identifier's first attachment is used. A
 * progress dialog is shown in onPreExecute and dismissed in onPostExecute, which starts the viewer
 * even when the result is null.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageButton;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberidentifierAPI;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.UploadFile;

import java.io.File;

public class GetIdentifierAsyncTask extends AsyncTask<Object, Integer, String> {

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so both uses happen on the UI
	 * thread.
	 */
	ProgressDialog progressDialog;
	Context context;

	public GetIdentifierAsyncTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(context, "", "Loading...", true,
				false);
	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		Intent intent = new Intent(context, ZoomInZoomOut.class);
		// The result is null when the request threw or the bytes did not decode. When no file in
		// the storage root matched, it is the path of the root directory itself.
		intent.putExtra("image", result);
		context.startActivity(intent);
	}

	@Override
	protected String doInBackground(Object... params) {
		Operation<Object> getIdentiAttchOp = null;
		boolean handleMultipleButton = false;
		// A third argument holds the identifier index. List.get throws before any request is made
		// unless the index is within the identifier list and that identifier has at least one
		// attachment.
		if (params.length > 2) {
			System.out
					.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& got i as:"
							+ params[2]);
			Log.d("-->@@AttcImageId",
					((MemberDTO) params[0]).getiE()
							.getPerson().getPersonIdentifierList()
							.get((Integer) params[2])
							.getId()
							+ "--"
							+ ((MemberDTO) params[0])
									.getiE().getPerson()
									.getPersonIdentifierList()
									.get((Integer) params[2]).getAttachmentList()
									.get(0).getId());
			// Selects the file name used for saving and for the lookup further down.
			handleMultipleButton = true;
			getIdentiAttchOp = MemberidentifierAPI
					.getMemberIdentifierAttachment(((MemberDTO) params[0])
							.getiE().getPerson().getPersonIdentifierList()
							.get((Integer) params[2]).getId(),
							((MemberDTO) params[0])
									.getiE().getPerson()
									.getPersonIdentifierList()
									.get((Integer) params[2]).getAttachmentList()
									.get(0).getId());
		} else
			getIdentiAttchOp = MemberidentifierAPI
					.getMemberIdentifierAttachment(((MemberDTO) params[0])
							.getiE().getPerson().getPersonIdentifierList()
							.get(0).getId(),
							((MemberDTO) params[0])
									.getiE().getPerson()
									.getPersonIdentifierList().get(0)
									.getAttachmentList().get(0).getId());
		// Runs the request synchronously on this background thread; a failed call returns null,
		// so the viewer still opens and the dialog is dismissed.
		try {
			BridgeCoreAPI.coreAPI.dooNowOrThrow(getIdentiAttchOp);
		} catch (RuntimeException e) {
			return null;
		}
		// The raw bytes are read rather than a parsed result, because the payload is an image.
		byte[] byteArray = getIdentiAttchOp.getRawResponseBytes();
		// decodeByteArray returns null for bytes that are not a decodable image, and that case
		// returns null below.
		Bitmap finalImage = BitmapFactory.decodeByteArray(byteArray, 0,
				byteArray.length);
		System.out.println("************************ file got is:"
				+ finalImage);
		if (finalImage != null) {
			// imageFile starts as the storage root directory and is replaced only when a listed
			// file's name matches.
			File imageFile = new File(Environment
					.getExternalStorageDirectory().toString());
			ImageButton button = (ImageButton) params[1];
			if (handleMultipleButton) {
				// The bitmap is saved as index + "imageButton.jpg", so index 2 gives
				// "2imageButton.jpg". The lookup below instead matches button.getTag() + ".jpg".
				UploadFile.convertBitmapToGivenFileName(context,
						finalImage, params[2] + "imageButton.jpg");
				button.setId(123);
				// listFiles() returns null when the directory cannot be read, which is treated as
				// an empty listing.
				File[] listed = imageFile.listFiles();
				for (File check : listed != null ? listed : new File[0]) {
					if (check.getName().equals(button.getTag() + ".jpg")) {
						imageFile = check;
						break;
					}
				}
			} else {
				// Without an index, the bitmap is saved as the fixed number followed by ".jpg",
				// and the loop below searches the storage root for that same name.
				UploadFile.convertBitmapToGivenFileName(context,
						finalImage, 2131296740 + ".jpg");
				button.setTag("selected");
				File[] listed = imageFile.listFiles();
				for (File check : listed != null ? listed : new File[0]) {
					if (check.getName().equals(2131296740 + ".jpg")) {
						imageFile = check;
						break;
					}
				}
			}

			return imageFile.getAbsolutePath();
		} else {
			return null;
		}
	}
}
