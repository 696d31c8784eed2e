/*
 * Builds a new identification row each time the add control is clicked, and appends it to the
 * supplied container. A row holds an ID proof spinner filled from GlobalRefDataUtil, an ID number
 * field, a camera button, an edit button and a trash button. Each click raises addClick, saves it
 * to shared preferences, and uses it as the prefix of every tag in the new row, so "3imageButton"
 * belongs to row 3. The camera button shows a photo already on external storage or held by the
 * intent's member, and otherwise hands the button to AttachPicture. The trash button removes its
 * row, deletes that row's image file, and renumbers the remaining rows' tags and image files from
 * 1 upward.
 */
package com.quavedex.listner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.asynctask.GetIdentifierAsyncTask;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.GlobalRefDataUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddIdentificationButtonClickListner implements View.OnClickListener {
	Context context;
	LinearLayout linearLayout;
	/**
	 * Row counter that starts at the constructor value. It goes up by one per added row and down
	 * by one per deleted row, and the inner click listeners read it through the field.
	 */
	int addClick;
	/**
	 * A single AttachPicture shared by every camera and edit button this listener creates. Each
	 * button sets its own tag on it just before calling selectImage.
	 */
	AttachPicture picture = new AttachPicture();
	MemberDTO memberDTO;
	Gson gson=new Gson();
	public AddIdentificationButtonClickListner(Context context,
			LinearLayout linearLayout, int addClick, MemberDTO memberDTO) {
		this.context = context;
		this.linearLayout = linearLayout;
		this.addClick = addClick;
		this.memberDTO = memberDTO;
	}

	final Type type = new TypeToken<List<GlobalRefDataDTO>>() {
	}.getType();

	@Override
	public void onClick(View v) {
		// The counter is raised before any view is built so that every tag in the new row carries
		// the new number. It is stored as a string under "addClick", and commit writes it before
		// the row is built.
		addClick++;
		System.out.println("in identification add click = " + addClick);
		SharedPreferences addNamePref = context.getSharedPreferences(
				"addIdentificationClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = addNamePref.edit();
		editor.putString("addClick", String.valueOf(addClick));
		editor.commit();
		// Row container. Its tag "<n>linearLayout" is what the trash handler parses, taking the
		// digits before the first 'l'.
		LinearLayout linearLayoutParent = new LinearLayout(context);
		LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsLinear.setMargins(0, 40, 0, 0);
		linearLayoutParent.setLayoutParams(paramsLinear);
		linearLayoutParent.setOrientation(LinearLayout.VERTICAL);
		linearLayoutParent.setTag(addClick + "linearLayout");

		LinearLayout linearLayoutChild1 = new LinearLayout(context);
		LinearLayout.LayoutParams paramstext = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramstext.setMargins(0, 30, 0, 0);
		linearLayoutChild1.setLayoutParams(paramstext);
		linearLayoutChild1.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild1.setTag(addClick + "linearLayoutChild1");

		LinearLayout linearLayoutChild2 = new LinearLayout(context);
		LinearLayout.LayoutParams paramsImageButton = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsImageButton.setMargins(0, 0, 0, 0);
		linearLayoutChild2.setLayoutParams(paramsImageButton);
		linearLayoutChild2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild2.setTag(addClick + "linearLayoutChild2");

		LinearLayout relativeLayout = new LinearLayout(context);
		LinearLayout.LayoutParams paramsTrash = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(paramsTrash);
		relativeLayout.setOrientation(LinearLayout.HORIZONTAL);
		relativeLayout.setTag(addClick + "relativeLayoutChild");

		final TextView textView = new TextView(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(params);
		params.setMargins(0, 30, 0, 0);
		// Views in one row share the number as their id: the label, the spinner, the edit text and
		// the trash button all get addClick. The code here therefore tells rows apart by tag, not
		// by id.
		textView.setId(addClick);
		textView.setTag(addClick + "IdProof");
		textView.setText("ID Proof");
		textView.setTextColor(context.getResources().getColor(R.color.TextView));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		TextView mandatoryTag = new TextView(context);

		mandatoryTag.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		mandatoryTag.setTag(addClick + "star");
		mandatoryTag.setTag("star");
		mandatoryTag.setText("*");
		mandatoryTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
		mandatoryTag.setTextColor(context.getResources().getColor(
				R.color.Mandatory_star));

		System.out.println(addClick + "identificationDynamicSpinner");
		final Spinner idproofSpinner = new Spinner(context,
				Spinner.MODE_DIALOG);
		idproofSpinner.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		idproofSpinner.setBackgroundResource(R.drawable.custom_spinner);
		idproofSpinner.setId(addClick);
		idproofSpinner.setTag(addClick + "identificationDynamicSpinner");
		
		readFromFile("identification");
		GlobalRefDataUtil dataUtil = new GlobalRefDataUtil(context);
		// The identifier types are always requested in English ("ENG"), passed as the Gson JSON of
		// a LanguageDTO.
		LanguageDTO languageDTO = new LanguageDTO();
		languageDTO.setLanguage("English");
		languageDTO.setLanguageCode("ENG");
		String langJson = gson.toJson(languageDTO);
		List<GlobalRefDataDTO> identifierArraylist = dataUtil.getIdentifierTypes(langJson);
		ArrayAdapter<GlobalRefDataDTO> spinnerArrayAdapter = new GRDListAdapter(
				context, R.layout.spinner_item, identifierArraylist);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner);
		idproofSpinner.setAdapter(spinnerArrayAdapter);
		idproofSpinner.setFocusable(true);
		idproofSpinner.setFocusableInTouchMode(true);
		idproofSpinner.requestFocus();
		Log.d("tag spinner >>>>>>", addClick + "identificationDynamicEditText");

		final TextView idNumberTextView = new TextView(context);
		idNumberTextView.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		idNumberTextView.setTag(addClick + "IdNum");
		idNumberTextView.setText("ID Number");
		idNumberTextView.setTextColor(context.getResources().getColor(
				R.color.TextView));
		idNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		TextView mandatoryTag1 = new TextView(context);
		mandatoryTag1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		mandatoryTag1.setTag(addClick + "star1");
		mandatoryTag1.setTag("star1");
		mandatoryTag1.setText("*");
		mandatoryTag1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
		mandatoryTag1.setTextColor(context.getResources().getColor(
				R.color.Mandatory_star));
		int textSize = CustomUIDesign.getDynamicTextViewSize();
		final EditText identificationDynamicEditText = new EditText(context);
		// The edit text has a 550-pixel base width and weight 4, and the camera button is 70x50
		// with weight 0.5. Within linearLayoutChild2 the weights share out any space left after
		// those base sizes.
		LinearLayout.LayoutParams editTextlayoutParams = new LinearLayout.LayoutParams(
				550,
				LayoutParams.WRAP_CONTENT);
		editTextlayoutParams.weight = 4;
		editTextlayoutParams.gravity = Gravity.BOTTOM;
		identificationDynamicEditText.setLayoutParams(editTextlayoutParams);
		identificationDynamicEditText.setId(addClick);
		identificationDynamicEditText.setTag(addClick
				+ "identificationDynamicEditText");
		identificationDynamicEditText.setPadding(10, 0, 0, -3);
		identificationDynamicEditText.setEms(10);

		identificationDynamicEditText.setTextSize(
				TypedValue.COMPLEX_UNIT_SP, textSize);
		identificationDynamicEditText
				.setBackgroundResource(R.drawable.cust_edittext);
		identificationDynamicEditText.setTextColor(Color.parseColor("#333333"));
		identificationDynamicEditText.setSingleLine(true);
		Log.d("tag spinner >>>>>>", addClick
				+ "identificationDynamicEditText");

		final ImageButton iButton = new ImageButton(context);
		LinearLayout.LayoutParams imageButtonlayoutParams = new LinearLayout.LayoutParams(
				70, 50);
		imageButtonlayoutParams.weight = (float) 0.5;
		imageButtonlayoutParams.gravity = Gravity.BOTTOM;
		iButton.setLayoutParams(imageButtonlayoutParams);
		// Every row's camera button gets the same id, the drawable resource id, so only its tag
		// "<n>imageButton" tells rows apart. That id is also what selectImage receives.
		iButton.setId(R.drawable.open_camera);
		System.out.println("iiiiimmmmmm cam = " + R.drawable.open_camera);
		iButton.setTag(addClick + "imageButton");
		iButton.setBackgroundColor(Color.TRANSPARENT);
		iButton.setImageResource(R.drawable.open_camera);
		iButton.setClickable(true);
		Log.d("tag spinner >>>>>>", addClick + "imageButton");

		iButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentParam = ((Activity) context).getIntent();
				final MemberDTO member = (MemberDTO) intentParam.getSerializableExtra("members");

				// The row number is recovered from the tag. For example, "3imageButton" has
				// "imageButton" at index 1, so the substring is "3" and tagNo becomes 3.
				String cameraImageId = iButton.getTag().toString();

				int index = cameraImageId.indexOf("imageButton");

				String idString = cameraImageId.substring(0, index);// get
																	// id from
																	// tag
				System.out
						.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% btn tag no:"
								+ iButton.getTag() + "    " + idString);
				final int tagNo = Integer.parseInt(idString);// tag no

				int id = iButton.getId();// id name with tag no

				System.out.println("^^^^^^^^^^^^^^id name:" + id);
				// The first lookup scans the external storage root for "<identifier>_<tagNo>.jpg",
				// built from the memberDTO given to the constructor. It runs only when storage
				// exists and both memberDTO and its identifier are non-null.
				boolean isPhotoFound = false;
				File sdcard = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath());
				if (sdcard.exists()
						&& memberDTO != null
						&& memberDTO.getIdentifier() != null) {
					for (File f : sdcard.listFiles()) {
						String nameOfFile = f.getName();
						if (nameOfFile.equals(memberDTO.getIdentifier() + "_"
								+ tagNo + ".jpg")) {
							isPhotoFound = true;
						}
					}
				}
				// A second scan finds the same file so its absolute path can be passed to
				// ZoomInZoomOut as the "image" extra.
				if (isPhotoFound == true) {
					Intent attach = new Intent(context, ZoomInZoomOut.class);
					sdcard = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath());
					for (File f : sdcard.listFiles()) {
						String nameOfFile = f.getName();
						if (nameOfFile.equals(memberDTO.getIdentifier() + "_"
								+ tagNo + ".jpg")) {
							sdcard = f;
							break;
						}
					}
					System.out.println("^^^^^^^^^^^^^^^^^path...."
							+ sdcard.getAbsolutePath());
					attach.putExtra("image", sdcard.getAbsolutePath());
					context.startActivity(attach);
				} else if (member != null) {
					// When the intent carries a "members" MemberDTO, the code asks the user before
					// loading only if its identifier list has an entry at index tagNo with an icon
					// picture. The size check guards get(tagNo): for example, tagNo 2 needs at
					// least 3 entries.
					if (member.getiE().getPerson().getPersonIdentifierList() != null
							&& member.getiE().getPerson()
									.getPersonIdentifierList().size() >= (tagNo + 1)
							&& member.getiE().getPerson()
									.getPersonIdentifierList().get(tagNo)
									.getIconpic() != null) {
						AlertDialog.Builder adb = new AlertDialog.Builder(
								(Activity) context);
						adb.setMessage(context.getResources().getString(
								R.string.displayingPhotoMessage));
						adb.setCancelable(false);
						adb.setPositiveButton(("Yes"),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										// online

										if (isNetworkAvailable()) {
											// When a network is connected, the member, the button
											// and the row number are passed to
											// GetIdentifierAsyncTask in that order inside one
											// Object array.
											Object[] obj = new Object[3];
											obj[0] = member;
											obj[1] = iButton;
											obj[2] = tagNo;
											new GetIdentifierAsyncTask(context)
													.execute(obj);

										} else {
											// With no connection the user only gets a toast, and
											// nothing is shown.
											if (isNetworkAvailable() == false) {
												Toast.makeText(
														context,
														"You are offline, Image cannot be loaded",
														Toast.LENGTH_SHORT)
														.show();
											} else {
												Intent attach = new Intent(
														context,
														ZoomInZoomOut.class);
												attach.putExtra(
														"image",
														member.getiE()
																.getPerson()
																.getPersonIdentifierList()
																.get(tagNo)
																.getIconpic());
												context.startActivity(attach);
											}
										}
									}

								});
						adb.setNegativeButton(("No"),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						adb.show();
					}
				} else {
					// With no member in the intent, the code looks for "<tag>.jpg" (for example
					// "3imageButton.jpg") on the storage root, ignoring case. If found, it opens
					// that file in ZoomInZoomOut. Otherwise it sets the row tag on AttachPicture
					// and calls selectImage for this button.
					File sdcard1 = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath());
					Log.d("-->@@cameraImageId", iButton.getId() + ".jpg");
					boolean isAlreadyAvailable = false;
					if (sdcard1.exists()) {
						for (File f : sdcard1.listFiles()) {
							String nameOfFile = f.getName();
							if (nameOfFile.equalsIgnoreCase(iButton.getTag()
									+ ".jpg")) {
								Intent attach = new Intent(context,
										ZoomInZoomOut.class);
								attach.putExtra("image", f.getAbsolutePath());
								((Activity) context).startActivity(attach);
								isAlreadyAvailable = true;
								break;
							}
						}
					}
					if (isAlreadyAvailable == false) {
						picture.setIdentificationTag(iButton.getTag()
								.toString());
						picture.selectImage(context, iButton.getId(),
								1,
								iButton, false);
					}
				}
			}
		});

		ImageButton imgEditButton = new ImageButton(context);
		LinearLayout.LayoutParams imgEditPameter = new LinearLayout.LayoutParams(
				50, 60);
		imgEditPameter.gravity = Gravity.BOTTOM;
		imgEditPameter.setMargins(0, 0, 41, 5);
		imgEditButton.setBackgroundColor(context.getResources().getColor(
				R.color.Background));

		imgEditButton.setImageResource(R.drawable.img_edit);
		imgEditButton.setClickable(true);
		imgEditButton.setTag(addClick + "imageEditBtn");
		imgEditButton.setId(R.drawable.img_edit);
		// The edit button skips both lookups and always calls selectImage for the row's camera
		// button, setting that button's tag first.
		imgEditButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				picture.setIdentificationTag(iButton.getTag().toString());
				picture.selectImage(context, iButton.getId(),
						1, iButton, false);
			}
		});

		ImageButton delImgBtn = new ImageButton(context);
		delImgBtn.setId(addClick);
		delImgBtn.setBackgroundResource(R.drawable.trash);
		LinearLayout.LayoutParams imgtrash = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imgtrash.setMargins(10, 0, 0, 5);
		imgtrash.gravity = Gravity.BOTTOM;
		delImgBtn.setLayoutParams(imgtrash);
		delImgBtn.setTag(addClick + "delImgBtn");

		// The order in which views are added here is relied on by the trash handler, which reads
		// children by index. In each row, child 0 holds the label and trash button, 1 is the
		// spinner, 2 holds the ID number label, and 3 holds the edit text, camera button and edit
		// button. Reordering these adds breaks the casts in that handler.
		relativeLayout.addView(textView);
		relativeLayout.addView(delImgBtn);
		linearLayoutChild1.addView(idNumberTextView);

		linearLayoutChild2.addView(identificationDynamicEditText);
		linearLayoutChild2.addView(iButton);
		linearLayoutChild2.addView(imgEditButton);
		linearLayoutParent.addView(relativeLayout);
		linearLayoutParent.addView(idproofSpinner);

		linearLayoutParent.addView(linearLayoutChild1);
		linearLayoutParent.addView(linearLayoutChild2);
		linearLayout.addView(linearLayoutParent);

		delImgBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trash button sits inside relativeLayout, which sits inside the row, so its
				// parent's parent is the row container being removed.
				addClick--;
				linearLayout
						.removeView((View) v.getParent().getParent());// removes
																		// the
																		// layout
																		// when
																		// delete
																		// button
																		// clicked

				String tagString = (String) ((View) v.getParent().getParent())
						.getTag();
				System.out
						.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ parent tagggg...."
								+ tagString);

				// For example, "4linearLayout" has its first 'l' at index 1, so idString is "4".
				String idString = tagString.substring(0,
						tagString.indexOf('l'));

				System.out
						.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ id from string..."
								+ idString);

				File fileToRename = null;
				int id = Integer.parseInt(idString);// tag no
				List<File> otherFileList = new ArrayList<File>();
				File fileFolder = new File(Environment
						.getExternalStorageDirectory().toString());
				String str = id + "imageButton.jpg";
				System.out
						.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^to find file:"
								+ str);
				// Every file on the storage root whose name contains "imageButton.jpg" is
				// examined. The exact match "<id>imageButton.jpg" is chosen for deletion, and the
				// rest are only collected for the printout below.
				for (File f : fileFolder.listFiles()) {
					if (f.getName().contains("imageButton.jpg")) {
						if (f.getName().equals(str)) {
							fileToRename = f;
						} else {
							otherFileList.add(f);
						}
					}
				}

				if (fileToRename != null && fileToRename.isFile()) {
					if (fileToRename.exists()) {
						fileToRename.delete();
						System.out
								.println("^^^^^^^^^^^^^^^^^^^^deleted file");
					}
				}

				// This sort compares names as strings, so "10imageButton.jpg" comes before
				// "2imageButton.jpg". The sorted list is only printed.
				Collections.sort(otherFileList, new Comparator<File>() {

					@Override
					public int compare(File lhs, File rhs) {

						return lhs.getName().compareTo(rhs.getName());
					}
				});

				for (File f : otherFileList) {
					System.out
							.println("^^^^^^^^^^^^^^^^^^^--------------"
									+ f.getName());
				}

					// The remaining rows are renumbered by their position, starting at 1. For
					// example, with rows 1, 2 and 3, deleting row 2 makes old row 3 become row 2:
					// its tags change to "2…" and 3imageButton.jpg is renamed to 2imageButton.jpg.
					// Because addClick was already decreased, the next add continues from the new
					// count.
					int totalTextView = linearLayout.getChildCount();
					System.out.println(totalTextView);
					// renumber the remaining rows and their images
					for (int i = 1; i <= totalTextView; i++) {
						LinearLayout linearLayoutChild = (LinearLayout) linearLayout
								.getChildAt(i - 1);
						LinearLayout relativeLayoutChild = (LinearLayout) linearLayoutChild
								.getChildAt(0);

						TextView textViewIdProofChild = (TextView) relativeLayoutChild
								.getChildAt(0);
						ImageButton delImageBtnChild = (ImageButton) relativeLayoutChild
								.getChildAt(1);
						Spinner idProofSpinnerChild = (Spinner) linearLayoutChild
								.getChildAt(1);
						LinearLayout linearLayoutChild2 = (LinearLayout) linearLayoutChild
								.getChildAt(2);
						TextView idNumber = (TextView) linearLayoutChild2
								.getChildAt(0);
						LinearLayout relativeLayoutidProofEditTextChild = (LinearLayout) linearLayoutChild
								.getChildAt(3);
						EditText idProofEditTextChild = (EditText) relativeLayoutidProofEditTextChild
								.getChildAt(0);
						ImageButton imageButtonChild = (ImageButton) relativeLayoutidProofEditTextChild
								.getChildAt(1);
						ImageButton imageEditButtonChild = (ImageButton) relativeLayoutidProofEditTextChild
								.getChildAt(2);

						// The old number is read from the row tag before that tag is overwritten,
						// because it names the row's current image file.
						String oldTag = (String) linearLayoutChild.getTag();
						int oldId = Integer.parseInt(oldTag.substring(0,
								oldTag.indexOf('l')));
						linearLayoutChild.setTag(i + "linearLayout");
						relativeLayoutChild.setTag(i
								+ "relativeLayoutChild");
						delImageBtnChild.setTag(i + "delImgBtn");

						textViewIdProofChild.setTag(i + "IdProof");
						idProofSpinnerChild.setTag(i
								+ "identificationDynamicSpinner");
						// The child at index 2 gets the tag "linearLayoutChild1", the same suffix
						// it received when it was built, even though the local variable is named
						// linearLayoutChild2.
						linearLayoutChild2.setTag(i
								+ "linearLayoutChild1");
						idNumber.setTag(i + "IdNum");
						relativeLayoutidProofEditTextChild.setTag(i
								+ "linearLayoutChild2");
						idProofEditTextChild.setTag(i
								+ "identificationDynamicEditText");
						imageButtonChild.setTag(i + "imageButton");
						imageEditButtonChild.setTag(i
								+ "imageEditBtn");
						
						// The image saved under this row's old number, if any, is renamed to
						// "<i>imageButton.jpg". Rows without an image keep none. The rename result
						// is only printed.
						File oldFile = new File(
								Environment.getExternalStorageDirectory(), oldId
										+ "imageButton.jpg");
						// Rows whose number did not change are skipped. Rows are handled in
						// ascending order, so each target name is already free: in the example
						// above, 2imageButton.jpg was deleted before 3imageButton.jpg is renamed
						// onto it.
						if(oldId != i && oldFile.exists()){
							File renameFile = new File(
									Environment.getExternalStorageDirectory(), i
											+ "imageButton.jpg");
							boolean result = oldFile.renameTo(
									renameFile);

							System.out
									.println("^^^^^^^^^^^^^^^^^^rename status....:"
											+ result);
						}
					}
				
			}
		});

	}

	/**
	 * Opens "<fileName>.json" from the app's private files and reads available() bytes in a single
	 * read. It decodes them as UTF-8 and returns null if any IOException occurs.
	 */
	private String readFromFile(String fileName) {
		String ret = "";
		Log.d("reading...", "Reading " + fileName + " file");
		try {
			FileInputStream inputStream = context.openFileInput(fileName + ".json");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			ret = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return ret;
	}

	/**
	 * Returns true only when an active network exists and reports itself connected. A null active
	 * network gives false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
