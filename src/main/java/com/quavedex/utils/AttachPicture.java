/*
 * Shows an "Add Photo" dialog that starts the camera or the gallery for a result. Before that, it
 * records in the ImageButtonPreference file which button, and which kind of asset picture, the
 * result belongs to. The calling activity receives request code 1 for a camera shot written to
 * temp.jpg and 2 for a gallery pick.
 */
package com.quavedex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.quavedex.coordinator.AddMember;

import java.io.File;

public class AttachPicture extends Activity {
	public static final String IMG_BUTTON_PREF = "ImageButtonPreference";
	Activity activity;
	String imageTag="";
	Gson gson = new Gson();

	/**
	 * context must be an Activity, and an AddMember for assetFlag 1 with a holder, or the casts
	 * throw ClassCastException.
	 */
	public void selectImage(final Context context, final int imgButtonId,
			final int assetFlag, final ImageButton imgHolder,
			boolean assetParticipantIdentificationFlag) {
		final CharSequence[] options = { "Take Photo", "Choose from Gallery",
				"Cancel" };
		activity = ((Activity) context);

		Log.d("-->@@imageId", ""+imgButtonId);
		SharedPreferences imgButtonPreference = context
				.getSharedPreferences(IMG_BUTTON_PREF, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = imgButtonPreference.edit();
		
		
		// Here imgButton is stored as a String tag, elsewhere as an int id; SharedPreferences
		// throws ClassCastException when the value is read as the other type.
		if(assetFlag == 1 && imgHolder != null){
			System.out.println("image tag**** = "+imageTag);
			prefEditor.putString("imgButton", imageTag);
			((AddMember)context).setIdentificationTag(imageTag,imgHolder);
		}else{
		
		prefEditor.putInt("imgButton", imgButtonId);
		// The asset keys are cleared for other pictures, so a picture after an asset photo is not
		// taken for an asset's.
		if (assetParticipantIdentificationFlag) {
			prefEditor.putBoolean("assetFlag", true);
			// assetFlag 3 marks a dynamic asset; any other value stores dynamicAsset false.
			if (assetFlag == 3) {
				prefEditor.putBoolean("dynamicAsset", true);

			} else {
				prefEditor.putBoolean("dynamicAsset", false);
			}

		} else {
			prefEditor.putBoolean("assetFlag", false);
			prefEditor.putBoolean("dynamicAsset", false);
		}
		}
		// commit writes synchronously, so the keys are saved before the picker opens.
		prefEditor.commit();
		AlertDialog.Builder builder = new AlertDialog.Builder(
				context);
		builder.setTitle("Add Photo");
		builder.setItems(options, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (options[item].equals("Take Photo")) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File f = new File(Environment
							.getExternalStorageDirectory(),
							"temp.jpg");
					Uri imageUri;
					// From API 23 a FileProvider URI with authority packageName + ".provider" is
					// used, which needs such a provider whose paths cover temp.jpg.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
						imageUri = FileProvider
								.getUriForFile(
										activity,
										activity.getPackageName()
												+ ".provider",
										f);

						activity.grantUriPermission(
								activity.getPackageName(),
								imageUri,
								Intent.FLAG_GRANT_WRITE_URI_PERMISSION
										| Intent.FLAG_GRANT_READ_URI_PERMISSION);
					} else {
						imageUri = Uri.fromFile(f);
					}
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							imageUri);
					activity.startActivityForResult(intent, 1);
				} else if (options[item]
						.equals("Choose from Gallery")) {
					Intent intent = new Intent(
							Intent.ACTION_PICK);
					intent.setType("image/*");
					activity.startActivityForResult(intent,
							2);
				} else if (options[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();

	}
	
	/**
	 * Call this before selectImage with assetFlag 1, or the stored tag is the field's earlier
	 * value.
	 */
	public void setIdentificationTag(String tag){
		imageTag = tag;
	}


}
