/*
 * Fetches the first attachment of a member's first bank detail from the bridge API, decodes it,
 * and saves it as a JPEG named R.id.passbookImg + ".jpg". It then stores that file's path in the
 * Member table's BankDocImage column and opens ZoomInZoomOut with the path. The work runs in
 * doInBackground between a progress dialog shown in onPreExecute and dismissed in onPostExecute.
 * Any exception there yields null, which is still passed to the viewer as the "image" extra.
 */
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
import com.quavedex.bridge.framework.rest.client.MemberBankAttachmentAPI;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.UploadFile;

import java.io.File;

public class GetPassbookImageAsynTask extends
		AsyncTask<MemberDTO, Integer, String> {

	ProgressDialog progressDialog;
	Context context;

	public GetPassbookImageAsynTask(Context context) {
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
		intent.putExtra("image", result);
		context.startActivity(intent);
	}

	@Override
	protected String doInBackground(MemberDTO... params) {
		try {
		// Needs a non-empty bank detail list and attachment list; otherwise List.get throws, and
		// the catch at the end returns null.
		Operation<Object> bankOp = MemberBankAttachmentAPI.getMemberBankAttachment(
				params[0].getiE().getPerson()
						.getPersonBankDetailList().get(0).getId(),
				params[0].getiE()
						.getPerson().getPersonBankDetailList().get(0)
						.getAttachmentList().get(0).getId());
		BridgeCoreAPI.coreAPI.dooNowOrThrow(bankOp);
		byte[] arrayOfByte = bankOp.getRawResponseBytes();
		Bitmap finalImage = BitmapFactory.decodeByteArray(arrayOfByte, 0,
				arrayOfByte.length);
		System.out.println("************************ file got is:"
				+ finalImage);
		if (finalImage != null) {
			// The same value R.id.passbookImg names the file and is used as the key of the
			// "hasPic" tag on the button found in the activity, so context must be an Activity.
			UploadFile.convertBitmapToGivenFileName(context, finalImage,
					R.id.passbookImg + ".jpg");
			((ImageButton) ((Activity) context).findViewById(R.id.passbookImg)).setTag(
					R.id.passbookImg, "hasPic");
			File imageFile = new File(Environment
					.getExternalStorageDirectory().toString());
			// If listFiles returns null because the root cannot be listed, the loop throws and the
			// outer catch returns null.
			for (File check : imageFile.listFiles()) {
				if (check.getName().equals(R.id.passbookImg + ".jpg")) {
					imageFile = check;
					ContentValues values = new ContentValues();
					values.put("BankDocImage",
							check.toString());
					// Updates the Member rows whose Identifier equals the member's identifier;
					// when no row matches, nothing changes.
					DBConfig.sdbInitialSetUp.update(
							"Member",
							values,
							"Identifier=?",
							new String[] { String.valueOf(params[0].getIdentifier()) });
					break;
				}
			}
			System.out.println("^^^^^^^^^^^^^^^^^path...."
					+ imageFile.getAbsolutePath());
			// If no listed file matched, this is the path of the storage root directory.
			return imageFile.getAbsolutePath();
		} else {
			return null;
		}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
