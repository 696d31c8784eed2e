package com.quavedex.coordinator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.listner.AddAssetButtonClickListener;
import com.quavedex.listner.AddFamilyMemberClickLisetner;
import com.quavedex.listner.AddIdentificationButtonClickListner;
import com.quavedex.listner.AddProductivityButtonClickListener;
import com.quavedex.listner.AddSkillButtonClickListner;
import com.quavedex.listner.AddStatusButtonClickListener;
import com.quavedex.listner.AddWorkTypeButtonClickListner;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomCalendar;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.UploadFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddMember extends BaseActionBarActivity {
	ExifInterface ei = null;
	TextView dob, ageAsDate, firstDoj, assetIssueDateInput;
	ImageButton addButton, addStatus, addAssestButton, addFamilyButton,
			identificationButtonIdDynamic, addWorkButton, addSkillsButton,
			addProductivityButton;
	int addClick = 0, addStatusClick = 0, addAssetClick = 0, addFamilyClick = 0,
			addSkill = 0, addWork = 0, addProductivity = 0;
	private static final int CAMERA_REQUEST = 1;
	private static final int GALLERY_IMAGE_REQUEST = 2;
	
	String imageTag = "";
	int orientation = 0;

	AddStatusButtonClickListener addStatusButtonClickListener;

	AddIdentificationButtonClickListner identificationButtonClickListner;
	AddAssetButtonClickListener assetButtonClickListener;
	AddFamilyMemberClickLisetner familyMemberClickLisetner;
	AddWorkTypeButtonClickListner workTypeButtonClickListner;
	AddSkillButtonClickListner skillButtonClickListner;
	AddProductivityButtonClickListener productivityButtonClickListener;
	MemberDTO extras;

	private void addIdentificationButtonClicked() {
		addClick++;
		addButton.setOnClickListener(identificationButtonClickListner);
	}

	private void addStatusButtonClicked() {
		addStatusClick++;
		addStatus.setOnClickListener(addStatusButtonClickListener);
	}

	private void addSkillsButtonClicked() {
		addSkill++;
		addSkillsButton.setOnClickListener(skillButtonClickListner);

	}

	private void addWorkTypeButtonClicked() {
		addWork++;
		addWorkButton.setOnClickListener(workTypeButtonClickListner);

	}

	private void assestButtonClicked() {
		addAssetClick++;
		addAssestButton.setOnClickListener(assetButtonClickListener);

	}

	private void familyButtonClicked() {
		addFamilyClick++;
		addFamilyButton.setOnClickListener(familyMemberClickLisetner);

	}

	private void addProductivityButtonClicked() {
		addProductivity++;
		addProductivityButton.setOnClickListener(productivityButtonClickListener);

	}

	public void showDatePickerDialogDOB(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, dob);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogDOJ(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, firstDoj);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogAAOD(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, ageAsDate);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogWF(View v, TextView text) {
		CustomCalendar newFragment = new CustomCalendar(this, text);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogWT(View v, TextView text) {
		CustomCalendar newFragment = new CustomCalendar(this, text);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogAssetIssue(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, assetIssueDateInput);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled or failed pick just logs and leaves the button
		// and its stored image unchanged.
		if (resultCode == RESULT_OK) {
			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("ImageButtonPreference",
							AddMember.this.MODE_PRIVATE);
			int buttonId = -1;
			String btnTag = null;
			ImageButton imgbtn;
			// The button that started the capture is looked up by the id saved under "imgButton";
			// if that id no longer finds a view, or the view has no tag, the dynamic
			// identification button and imageTag are used instead.
			try {
				buttonId = prefs.getInt("imgButton", 0);
				imgbtn = (ImageButton) findViewById(buttonId);
				btnTag = (String) imgbtn.getTag();
			} catch (Exception e) {
				Log.d("new identification", "new identification");
				imgbtn = identificationButtonIdDynamic;
				btnTag = this.imageTag;
				buttonId = imgbtn.getId();
			}

			switch (requestCode) {
			case CAMERA_REQUEST:
				File imgFile = new File(Environment.getExternalStorageDirectory()
						.toString());
				// stays the storage directory when no temp.jpg is found
				File fImg = imgFile;
				// Only a file named exactly temp.jpg in the storage root is taken; if none exists,
				// fImg stays the directory itself and the copy below fails inside its try.
				for (File temp : imgFile.listFiles()) {
					if (temp.getName().equals("temp.jpg")) {
						Log.e("-->@@path", temp.getName() + "--"
								+ temp.getAbsolutePath() + "--" + temp.getPath());
						Bitmap bmp = UploadFile.createBitmap(temp
								.getAbsolutePath());

						try {

							ei = new ExifInterface(temp.getAbsolutePath());

							orientation = ei
									.getAttributeInt(ExifInterface.TAG_ORIENTATION,
											ExifInterface.ORIENTATION_NORMAL);

							// Only 90 and 180 degree EXIF rotations are corrected; 270 and
							// mirrored orientations fall to the default and the bitmap is kept as
							// decoded.
							switch (orientation) {
							case ExifInterface.ORIENTATION_ROTATE_90:
								bmp = UploadFile
										.rotateBitmap(bmp, 90);
								break;
							case ExifInterface.ORIENTATION_ROTATE_180:
								bmp = UploadFile
										.rotateBitmap(bmp, 180);
								break;

							default:
								break;
							}

						} catch (Exception ex) {
							Log.i("Error", ex.getMessage());
						}

						// pic_width must hold a plain integer string, or parseInt throws outside
						// any try and the result is lost.
						Bitmap resized = UploadFile.resizeBitmapToWidth(
								bmp,
								Integer.parseInt(getResources().getString(
										R.string.pic_width)));
						fImg = UploadFile.convertBitmapToFile(
								getApplicationContext(), resized);

						break;
					}

				}
				File destination;
				// Buttons whose id was already replaced by 123, or that still carry the
				// open_camera drawable id, are saved under their tag name; all others under their
				// numeric id, e.g. id 42 gives "42.jpg".
				if (buttonId == R.drawable.open_camera || buttonId == 123) {

					destination = new File(Environment.getExternalStorageDirectory(),
							btnTag + ".jpg");
				} else {
					destination = new File(Environment.getExternalStorageDirectory(),
							buttonId + ".jpg");
				}

				// The raw bytes of the resized file are copied to the destination name in
				// 1024-byte chunks; a read of 0 or -1 ends the loop.
				FileInputStream fis;
				try {
					fis = new FileInputStream(fImg);
					FileOutputStream fos = new FileOutputStream(destination);
					byte[] buffer = new byte[1024];
					int len;
					while ((len = fis.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
				} catch (Exception e1) {
					Log.d("Error", e1.getMessage());
				}
				Log.i("abs path:", fImg.getAbsolutePath());
				imgbtn.setImageBitmap(UploadFile.resizeBitmap(UploadFile
						.createBitmap(fImg.getAbsolutePath())));
				// A tag that starts with a digit marks the button by moving its id to 123, so the
				// next pick is saved under the tag name; any other tag is replaced by "selected".
				// An empty tag makes charAt(0) throw.
				if (!(Character.isDigit(imgbtn.getTag().toString()
						.charAt(0))))
					imgbtn.setTag("selected");
				else
					imgbtn.setId(123);
				break;

			case GALLERY_IMAGE_REQUEST:

				Uri uri = data.getData();
				Log.e("-->@@URI", data.getData().toString() + "--"
						+ data.getData().getPath());
				Bitmap bitmap = null;
				String path = "";
				String[] filePath = {MediaStore.Images.Media.DATA};

				// On API 19 and later the picked content is decoded straight from the URI stream,
				// because the DATA column may not give a file path there.
				if(Build.VERSION.SDK_INT >= 19){
					path=uri.getPath();
					try
					{
						InputStream image_stream = this.getContentResolver().openInputStream(uri);
						bitmap = BitmapFactory.decodeStream(image_stream);
						image_stream.close();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {

				Cursor cursor = getContentResolver().query(uri, filePath, null,
						null, null);

				// If the cursor has several rows, the last row decides path and bitmap.
				while (cursor.moveToNext()) {
					Log.e("-->@@cursorPath",
							cursor.getColumnName(0) + "--"
									+ cursor.getString(0));
					int column_index = 0;
					try {
						column_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					} catch (Exception e) {
						e.printStackTrace();
					}
					path = cursor.getString(column_index);
					if (path != null) {

						bitmap = UploadFile.createBitmap(path);
					}
				}

				cursor.close();

			}
				// A null path from the DATA column falls back to decoding the URI stream, the same
				// as the API 19 branch.
				if(path == null){
					path=uri.getPath();
					try
					{
						InputStream image_stream = this.getContentResolver().openInputStream(uri);
					    bitmap = BitmapFactory.decodeStream(image_stream);
					    image_stream.close();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {

					// The EXIF reader is given the URI path, which for content URIs is not a file
					// path; any failure only logs and leaves the bitmap unrotated.
					ei = new ExifInterface(path);

					orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);

					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						bitmap = UploadFile.rotateBitmap(bitmap, 90);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						bitmap = UploadFile.rotateBitmap(bitmap, 180);
						break;

					default:
						break;
					}

				} catch (Exception e) {
					Log.d("Error", e.getMessage());
				}
				// If decoding failed, bitmap is still null when it reaches the resize.
				Bitmap resized = UploadFile.resizeBitmapToWidth(
						bitmap,
						Integer.parseInt(getResources().getString(
								R.string.pic_width)));

				if (buttonId == R.drawable.open_camera || buttonId == 123) {

					UploadFile.convertBitmapToGivenFileName(
							getApplicationContext(), resized, btnTag + ".jpg");
				} else {
					UploadFile.convertBitmapToGivenFileName(
							getApplicationContext(), resized, buttonId
									+ ".jpg");
				}
				imgbtn.setImageBitmap(UploadFile.resizeBitmap(resized));
				if (!(Character.isDigit(imgbtn.getTag().toString().charAt(0))))
					imgbtn.setTag("selected");
				else
					imgbtn.setId(123);

				break;
			}
		} else {
			Log.d("Error", "Something gone wrong in Attach pic");
		}

	}

	/**
	 * Internal storage is used whenever external storage is not mounted read-write; a read-only
	 * mount also counts as not mounted.
	 */
	private Uri getUri() {
		String state = Environment.getExternalStorageState();
		if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
			return MediaStore.Images.Media.INTERNAL_CONTENT_URI;

		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	}

	public static Uri handleImageUri(Uri uri) {
		if(uri.getPath().contains("content")) {
			Pattern pattern = Pattern.compile("(content://media/.*\\d)");
			Matcher matcher = pattern.matcher(uri.getPath());
			if(matcher.find())
				return Uri.parse(matcher.group(1));
			else
				throw new IllegalArgumentException("Cannot handle this URI");
		}
		return uri;
	}


	@Override
		public boolean onCreateOptionsMenu(Menu menu) {

			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.add_member, menu);
			MenuItem item = menu.findItem(R.id.saveButton);

			// Saving is hidden only when the member has a caretaker tenant different from the
			// current tenant; new members (extras null) can always be saved.
			if (extras != null
					&& extras.getiE().getCaretakerTenant() != null
					&& !extras.getiE().getCaretakerTenant().getId()
							.equals(BridgeCoreAPI.currTenant)) {
				Log.d("SwachPlus",
						"Menu Inside not same tenant"
								+ extras.getiE().getCaretakerTenant().getId()
								+ "$$" + BridgeCoreAPI.currTenant);
				item.setVisible(false);
			} else {
				Log.d("SwachPlus", "Menu Inside  same tenant");
				item.setVisible(true);
			}

			if (!AppConstants.isTablet(this.getBaseContext())) {
				// Icons are set by menu position, not by the ids listed, so the first two items in
				// add_member must be home and save in that order.
				int[] menuResIds = new int[] {R.id.action_home,
						R.id.saveButton};
				int[] iconResIds = new int[] {R.drawable.home_small,
						R.drawable.save_small};
				int i = 0;
				for (int resId:menuResIds) {
					MenuItem item1 = menu.getItem(i);
					CustomUIDesign.setIcon(item1, iconResIds[i]);
					i++;
				}
			}

			return true;
		}

}
