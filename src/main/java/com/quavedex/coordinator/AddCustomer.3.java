package com.quavedex.coordinator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.quavedex.adapter.AssetImageAdapter;
import com.quavedex.asynctask.GetCustomerImageAsyncTask;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.listner.AddAssetCustomerListener;
import com.quavedex.listner.AddNewPocClickListener;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.MyGridView;
import com.quavedex.utils.NetworkStatus;
import com.quavedex.utils.UploadFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCustomer extends BaseActionBarActivity implements LocationListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener 
{

	EditText custName,custId;
	TextView custIDText;
	EditText custEmail;
	EditText custAddress1;
	EditText custAddress2;
	EditText billAddress1;
	EditText billAddress2;
	EditText custPincode;
	EditText billPincode;
	EditText nOfHouseholds,LUTET;
	EditText custLandline;
	Spinner wardSpinner,prabhagSpinner,pocketSpinner;
	Spinner stateSpinner;
	Spinner citySpinner;
	MyGridView custAssetImageLayout;
	private ImageButton customerAssetButtonIdDynamic;
	ImageButton customerPic;
	CheckBox check1;
	EditText noOfUnits;
	EditText descriptionAsset;
	EditText assetCapacity;
	Spinner assetCapacitySpinner;	
	EditText pocName,pocEmail,pocMobile;
	Spinner paymentSpinner;
	Spinner custType;
	EditText billName;
	Spinner countrySpinner;
	Spinner designationSpinner;
	AddAssetCustomerListener addAssetCustomerListener;
	ImageButton addPocBtn;
	AddNewPocClickListener addNewPocClickListener;
	ExifInterface ei=null;
	AssetImageAdapter imageAdapter;
	int orientation=0;
	String identifier=null;
    int addPoc=0;
    int addAsset=0;
	String imageTag="";
	Bitmap defaultAssetPic=null;
	MenuItem save;
	private ArrayList<HashMap<String, Object>> list;
	private ImageButton addCustAssetsBtn;

	/* starting asyncTask to get customer icon image */

	private void getImage(CustomerDTO customerDTO){

		// Without a network the customer image is not fetched and only a message is shown.
		if(NetworkStatus.isNetworkAvailable(getBaseContext()))
			new GetCustomerImageAsyncTask(this).execute(customerDTO);
		else{
			String imageLoadMsg=getResources().getString(R.string.imageLoadMsg);

			Toast.makeText(getApplicationContext(), imageLoadMsg, Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * For each lookup table with no rows, its label and spinner at the same index are hidden. Both
	 * arrays must line up with tables, and a null label skips that pair.
	 */
	private void hideEmptyListLocationField(String[] tables,TextView[] textViewList,Spinner[] spinnerList){
		for (int i = 0; i < tables.length; i++) {
			// Table names are joined into the SQL text as given, so only fixed names may be
			// passed.
			String query="Select count(*) from "+tables[i];
			Cursor cursor=DBConfig.sdbInitialSetUp.rawQuery(query, null);
			while(cursor.moveToNext()){

				int count=cursor.getInt(0);
				if(count==0){
					if(textViewList[i]!=null){
						textViewList[i].setVisibility(View.GONE);
						spinnerList[i].setVisibility(View.GONE);
					}
				}
			}
		}
	}

	private void initializingTextField()
	{
		custIDText=(TextView)findViewById(R.id.customerId);
		custId = (EditText)findViewById(R.id.cusomerIdInput);
		custName = (EditText)findViewById(R.id.customerNameInput);
		onPressEnterKeyTextChangeHandler(custName);
		custType = (Spinner)findViewById(R.id.custTypeInputSpinner);
		custEmail=(EditText)findViewById(R.id.custEmailIdInput);
		custLandline= (EditText)findViewById(R.id.custLandlineInput); 
		custAddress1=(EditText) findViewById(R.id.custAddress1Input);
		custAddress2=(EditText) findViewById(R.id.custAddress2Input);
		wardSpinner= (Spinner)findViewById(R.id.custWardIdInput);
		prabhagSpinner= (Spinner)findViewById(R.id.cPrabhagSpinner);
		pocketSpinner= (Spinner)findViewById(R.id.cPocketSpinner);
		designationSpinner = (Spinner)findViewById(R.id.pocDesignationInput);
		custPincode=(EditText) findViewById(R.id.custPin);
		billAddress1=(EditText) findViewById(R.id.billAddress1Input);
		billAddress2=(EditText) findViewById(R.id.billAddress2Input);
		billPincode=(EditText) findViewById(R.id.billPin);
		billName= (EditText)findViewById(R.id.billNameInput);
		countrySpinner= (Spinner)findViewById(R.id.countrySpinner);
		stateSpinner= (Spinner)findViewById(R.id.stateSpinner);
		citySpinner= (Spinner)findViewById(R.id.citySpinner);
		nOfHouseholds=(EditText) findViewById(R.id.custHouseholCountInput);
		pocName = (EditText)findViewById(R.id.custPocNameInput);
		pocEmail = (EditText)findViewById(R.id.custPocEmailInput);
		pocMobile = (EditText)findViewById(R.id.custPocMobileInput);
		customerPic=(ImageButton)findViewById(R.id.custImgBtn);
		// The tag under R.drawable.person as key marks the customer picture as one that needs
		// uploading.
		customerPic.setTag(R.drawable.person,"UPDATE-TRUE"); //image icon need to upload
		paymentSpinner=(Spinner) findViewById(R.id.paymentSpinner);
		check1=(CheckBox)findViewById(R.id.chkBill);
		noOfUnits=(EditText) findViewById(R.id.noOfUnitsInput);
		descriptionAsset=(EditText) findViewById(R.id.descriptionInput);
		
		assetCapacity=(EditText) findViewById(R.id.assetCapacityInput);
		assetCapacitySpinner=(Spinner) findViewById(R.id.assetCapacitySpinner);
		custAssetImageLayout=(MyGridView) findViewById(R.id.lnrImages);			

		// LUTET is never assigned in this method, so a null entry is passed in this array.
		CustomUIDesign.setTextSize(new TextView[] {custName,custId,custEmail,custAddress1,custAddress2,custPincode,nOfHouseholds,billName,
				billAddress1,billAddress2,billPincode,pocName,pocMobile,pocEmail,assetCapacity,noOfUnits,descriptionAsset,LUTET });	
	}

	//Method on handling key for enter
	private void onPressEnterKeyTextChangeHandler(EditText customerNameInput){
		customerNameInput.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				Log.d("-->@@@@keyCode",event.getAction()+"--"+keyCode+"--"+KeyEvent.ACTION_DOWN+"--"+KeyEvent.KEYCODE_ENTER);


				// Enter on the customer name field only shows a validity message; returning false
				// lets the key event go on to the default handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {

					case KeyEvent.KEYCODE_ENTER:
						String messages=getResources().getString(R.string.validityMessage);
						Toast.makeText(getBaseContext(),messages, Toast.LENGTH_LONG).show();
						return false;

					}
				}
				return false;
			}
		});

	}
	/**
	 * Each call increases the counter and sets the same listener again; the listener does the
	 * actual adding.
	 */
	private void addPocBtnClicked(){
		addPoc=addPoc+1;
		addPocBtn.setOnClickListener(addNewPocClickListener);
	}


	private void addCustAssetBtnClicked(){
		addAsset=addAsset+1;
		addCustAssetsBtn.setOnClickListener(addAssetCustomerListener);
	}	



	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.d("Match", "Im inside activityResult");
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			Log.d("Inside onActivityResult"," -1"); //resultcode
			SharedPreferences Pref = getApplicationContext().getSharedPreferences("ImageButtonPreference",
					0);
			ImageButton personImg=(ImageButton)findViewById(R.id.personImg);
			boolean dynamicOrNot = Pref.getBoolean("dynamicAsset", false);
			boolean flag = Pref.getBoolean("assetFlag", false);

			int imgButton=0;
			String imageTag=null;

			// The preferences name the view that started the capture: with "assetFlag" set it is a
			// GridView, otherwise an ImageButton. If that lookup or cast fails, the dynamically
			// added asset button and the activity's own imageTag are used instead.
			try
			{
				imgButton=Pref.getInt("imgButton", 0);
				if(flag){
					imageTag=(String)((GridView)findViewById(imgButton)).getTag();
				}
				else{
					personImg=(ImageButton)findViewById(imgButton);
					imageTag=(String)personImg.getTag();
				}
			}catch(Exception e){
				Log.d("new asset","new identification asset");
				e.printStackTrace(); //for null pointer exception
				imgButton=customerAssetButtonIdDynamic.getId();
				imageTag=this.imageTag;
				personImg = customerAssetButtonIdDynamic;
			}
			switch (requestCode) {
			case 1:
				File f_temp = new File(Environment.getExternalStorageDirectory().toString());

				// The camera is expected to have written "temp.jpg" to the root of external
				// storage; only that file is rotated and resized, and f_temp then points to the
				// converted copy. If no such file exists, f_temp is still the directory itself and
				// the copy below fails inside its catch.
				for (File temp_f : f_temp.listFiles()) {

					if (temp_f.getName().equals("temp.jpg")) { //check if anyone other image name is given then file not found error may come
						Bitmap bitmap = UploadFile.createBitmap(temp_f.getAbsolutePath());
						//here we test image orientation and if necessary we rotate the image

						try {
							ei = new ExifInterface(temp_f.getAbsolutePath());

							// Only 90 and 180 degree EXIF orientations are corrected; any other
							// value, including 270 or mirrored ones, leaves the bitmap as decoded.
							// A failure to read EXIF is printed and the unrotated bitmap is kept.
							orientation= ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
							switch (orientation) {
							case ExifInterface.ORIENTATION_ROTATE_90:
								bitmap = UploadFile.rotateBitmap(bitmap, 90);
								break;
							case ExifInterface.ORIENTATION_ROTATE_180:
								bitmap = UploadFile.rotateBitmap(bitmap, 180);
								break;
							}

						} catch (Exception e) {

							System.out.println(e);
						}

						Bitmap uploadedBitmap = UploadFile.resizeBitmapToWidth(bitmap,Integer.parseInt(getResources().getString(R.string.pic_width)));

						f_temp = UploadFile.convertBitmapToFile(getApplicationContext(),uploadedBitmap);
						break;
					}

				}

				File destination;
				// For the camera the destination is named after the image tag when the button id
				// is the camera drawable or 123, and otherwise after the numeric button id, such
				// as "2131230800.jpg".
				if (imgButton==R.drawable.open_camera || imgButton == 123) {
					destination = new File(Environment.getExternalStorageDirectory(),imageTag+".jpg");
				}
				else {
					destination = new File(Environment
							.getExternalStorageDirectory(), imgButton+".jpg"); //Here we give the button id as name of the file not image tag as name
				}
				InputStream in;
				OutputStream out;
				byte[] buf = new byte[1024];
				try {
					in = new FileInputStream(f_temp);	

					out = new FileOutputStream(destination);
					//copy file from one to another
					int len;

					// The copy uses a 1024-byte buffer and stops at the first read that returns 0
					// or -1.
					while ((len = in.read(buf)) > 0 ){
						out.write(buf, 0, len);
					}
				} catch (Exception e) {
					System.out.println(e);
				}
				Bitmap bitmap = UploadFile.createBitmap(f_temp.getAbsolutePath());

				if(!flag){
					personImg.setImageBitmap(UploadFile.resizeBitmap(bitmap));
					// A tag starting with a digit is left as it is and the button id is changed to
					// 234 instead; any other tag becomes "selected". Either mark records that a
					// new picture was chosen. On an empty tag, charAt(0) throws.
					if(!Character.isDigit(personImg.getTag().toString().charAt(0)))
						personImg.setTag("selected");
					else
						personImg.setId(234);
				}
				else{
					Log.d("Asset","true");
					Bitmap bit=UploadFile.resizeBitmapAsset(bitmap);

					SharedPreferences gridImg = getApplicationContext().getSharedPreferences("GridTag",0); 
					String tag=gridImg.getString("gridTag", ""); //1assetImage
					Log.d("Match", tag);

					// The literal string "null" in "GridTag" marks the first, static asset grid;
					// an absent key gives "" instead and falls through to the dynamic-asset
					// branch.
					if(!dynamicOrNot && tag.equals("null")){ //for first asset
						Log.d("firstAsset","true");
						// The grid is looked up again rather than using the field, because the
						// activity may have been recreated by a configuration change while the
						// picker was open.
						MyGridView gridview = (MyGridView) findViewById(R.id.lnrImages); //need to reassign for configfuration change
						if (null != gridview){
							List<Bitmap> bitList = ((AssetImageAdapter)gridview.getAdapter()).list; //
							// The last entry of the adapter list is always the add icon; it is
							// taken off, the new picture appended, and the icon put back only
							// while the list holds at most five items, so at most five pictures
							// fit before the add icon disappears.
							bitList.remove(bitList.size()-1);       // to remove the add icon
							bitList.add(bit);
							if (!(bitList.size()>5))
								bitList.add(defaultAssetPic); //re-add the add icon
							imageAdapter.notifyDataSetChanged(); //this for using global adapter
							custAssetImageLayout.invalidateViews();  //Need to invoke this method inorder to redraw
						}
					}


					else{ //Dynamic Asset

						Log.d("dynamicAsset","true");
						// Each row's asset grid carries a tag of "<n>assetImage" with n counted
						// from 1, but the stored preference value is compared with double quotes
						// around it, so the quotes must be kept when the tag is written or no row
						// will ever match.
						LinearLayout dyn=(LinearLayout)findViewById(R.id.dynamicCustAssets);
						int n=dyn.getChildCount();
						for(int number=1;number<=n;number++)
						{
							View row=dyn.getChildAt(number-1);
							Log.d("Match",""+tag);
							if(tag.equals("\""+number+"assetImage\"")){
								Log.d("Match","Match found");
								MyGridView gridview1 = (MyGridView) row.findViewWithTag(number+"assetImage");
								if (null != gridview1){
									Log.d("Match","gridView found");
									AssetImageAdapter adapter=(AssetImageAdapter)gridview1.getAdapter();
									List<Bitmap> bitList = adapter.list; //
									bitList.remove(bitList.size()-1);       // to remove the add icon
									bitList.add(bit);
									if (!(bitList.size()>5))
										bitList.add(defaultAssetPic); //re-add the add icon
									adapter.notifyDataSetChanged();
									gridview1.invalidateViews();  //Need to invoke this method inorder to redraw
								}
								break;
							}
						}
					}
				}
				break;

			case 2:
				Bitmap intentBitmap=null;

				// For a gallery result the file path is read from the MediaStore DATA column of
				// the returned content URI, and only the first row is used.
				Uri selectedImageUri = data.getData(); //gallery image uri
				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImageUri, filePath, null, null, null);
				cursor.moveToFirst();
				String uriPath = cursor.getString(cursor.getColumnIndex(filePath[0]));
				cursor.close();
				System.out.println("*****set new path");


				intentBitmap=UploadFile.createBitmap(uriPath);
				// A null bitmap means the chosen file could not be decoded, and only the error
				// toast is shown.
				if(intentBitmap!=null){

					try {
						ei = new ExifInterface(uriPath);

						orientation= ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
						System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^orientation....gallery:"+orientation); 
						switch (orientation) {
						case ExifInterface.ORIENTATION_ROTATE_90:
							intentBitmap = UploadFile.rotateBitmap(intentBitmap, 90);

							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							intentBitmap = UploadFile.rotateBitmap(intentBitmap, 180);
							break;
						}

					} catch (Exception e) {

						System.out.println(e);
					} 

					Bitmap uploadedBitmap = UploadFile.resizeBitmapToWidth(intentBitmap,Integer.parseInt(getResources().getString(R.string.pic_width)));

					// The gallery branch checks id 234 where the camera branch checks 123; 234 is
					// the id given to a button after an earlier picture was set.
					if (imgButton==R.drawable.open_camera || imgButton == 234) {
						UploadFile.convertBitmapToGivenFileName(getApplicationContext(), uploadedBitmap,imageTag+".jpg");
					}
					else {
						UploadFile.convertBitmapToGivenFileName(getApplicationContext(), uploadedBitmap,imgButton+".jpg");
					}
					if(!flag){
						personImg.setImageBitmap(UploadFile.resizeBitmap(uploadedBitmap));
						if(!Character.isDigit(personImg.getTag().toString().charAt(0)))
						{personImg.setTag("selected");
						}
						else
						{
							personImg.setId(234);
						}
					}
					else
					{
						Bitmap bit=UploadFile.resizeBitmapAsset(uploadedBitmap);

                         
						SharedPreferences gridImg = getApplicationContext().getSharedPreferences("GridTag",0); 
						String tag=gridImg.getString("gridTag", "");

						if(!dynamicOrNot && tag.equals("null")){
							MyGridView gridview = (MyGridView) findViewById(R.id.lnrImages); //need to reassign for configfuration change
							if (null != gridview){
								List<Bitmap> bitList = ((AssetImageAdapter)gridview.getAdapter()).list; //
								bitList.remove(bitList.size()-1);       // to remove the add icon
								bitList.add(bit);
								if (!(bitList.size()>5))
									bitList.add(defaultAssetPic); //re-add the add icon
								imageAdapter.notifyDataSetChanged(); //this for using global adapter
								custAssetImageLayout.invalidateViews();  //Need to invoke this method inorder to redraw
							}
						}
						else{ //Dynamic Asset

							LinearLayout dyn=(LinearLayout)findViewById(R.id.dynamicCustAssets);
							int n=dyn.getChildCount();
							for(int number=1;number<=n;number++)
							{
								View row=dyn.getChildAt(number-1);
								Log.d("Match",""+tag);
								if(tag.equals("\""+number+"assetImage\"")){
									Log.d("Match","Match found");
									MyGridView gridview1 = (MyGridView) row.findViewWithTag(number+"assetImage");
									if (null != gridview1){
										Log.d("Match","gridView found");
										AssetImageAdapter adapter=(AssetImageAdapter)gridview1.getAdapter();
										List<Bitmap> bitList = adapter.list; //
										bitList.remove(bitList.size()-1);       // to remove the add icon
										bitList.add(bit);
										if (!(bitList.size()>5))
											bitList.add(defaultAssetPic); //re-add the add icon
										adapter.notifyDataSetChanged();
										gridview1.invalidateViews();  //Need to invoke this method inorder to redraw
									}
									break;
								}
							}
						}
					}
				}
				else{
					String imageErrorMsg=getResources().getString(R.string.imageErrorMsg);
					Toast.makeText(getBaseContext(),imageErrorMsg, Toast.LENGTH_LONG).show();
				}
			}			

		}
	}
	/**
	 * The bitmaps are written as files "0", "1", ... in a folder under external storage, and the
	 * folder path is returned, or null if writing fails. An existing folder stored in the DTO's
	 * inactive-reason field at index count is reused; otherwise a folder named
	 * "<count>_<identifier>" is created.
	 */
	private String saveAssetImageInFolder(List<Bitmap> list,int count, List<CustomerAssetDTO> customerAssetDTOList){
		OutputStream fOut = null;
		File file=null;
		String path=null;
		if(customerAssetDTOList!=null&&customerAssetDTOList.size()>count&&customerAssetDTOList.get(count)!=null
				&&customerAssetDTOList.get(count).getInActiveReason()!=null){
			Log.d("Match","iconpic"+customerAssetDTOList.get(count).getInActiveReason());
			file=new File(customerAssetDTOList.get(count).getInActiveReason());
			if(!file.exists()){
				Log.d("Match","Dir not found");
				String dirName=count+"_"+identifier;
				file = new File(Environment.getExternalStorageDirectory(), dirName);
				if (!file.exists()) {		
					file.mkdirs();
				}//if end
			}
		}//if end
		else{
			Log.d("Match","iconpic is null:new dir");
			String dirName=count+"_"+identifier;
			file = new File(Environment.getExternalStorageDirectory(), dirName);
			if (!file.exists()) {	
				file.mkdirs();
			}//if end

		}
		int i=0;
		try {
			for(Bitmap compressdBitmap:list){
				Log.d("Match","Adding file"+i);
				File src = new File(file,""+i);
				if(src.exists())
					src.delete();
				fOut = new FileOutputStream(src);
				// JPEG quality 100 keeps the most detail and gives the largest files.
				compressdBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut); // saving the Bitmap to a file as a JPEG at full quality
				fOut.flush();
				fOut.close();

				i++;
				Log.d("Match","Value of i"+i);
			}//for end
			// delete leftover files beyond the current image count
			int fileCount=file.listFiles().length;
			while(i<fileCount){
				Log.d("Match","Value of i"+i+"  No of Files"+file.listFiles().length);

				File src = new File(file,""+i);
				if(src.exists())
					src.delete();
				i++;
				Log.d("Match","Value of i"+i);
			}
			path=file.toString();
		} catch (Exception e) {
			Log.e("saveToExternalStorage()", e.getMessage());
		} 
		return path;



	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.add_customer, menu);

		 
		CustomerDTO customerDto = (CustomerDTO)getIntent().getSerializableExtra("customer");
		 save= menu.findItem(R.id.saveButton);
		save.setEnabled(true);
		MenuItem save_copy= menu.findItem(R.id.action_copy_save);
		// A customer owned by another tenant cannot be saved directly, so only the copy-save item
		// is shown; a null DTO or tenant counts as the current tenant.
		if(customerDto!=null && customerDto.getCustomerTenant()!=null && (!(customerDto.getCustomerTenant().getId().equals(BridgeCoreAPI.currTenant))))
		{
			Log.d("SwachPlus", "Menu Inside not same tenant");
			
			save.setVisible(false);
			save_copy.setVisible(true);
			
		}
		else{
			Log.d("SwachPlus", "Menu Inside  same tenant");
			save.setVisible(true);
			save_copy.setVisible(false);
		}
		if(!AppConstants.isTablet(getBaseContext())){
			// On phones the first three menu items are given small icons; the ids are listed for
			// reference, but the icons go by menu position, so these three must stay first in the
			// menu resource.
			int[]itemList={R.id.action_home,R.id.Sync,R.id.saveButton};
			int[]drawableList={R.drawable.home_small,R.drawable.sync_xsmall,R.drawable.save_small};
			for(int i=0;i<itemList.length;i++){
				CustomUIDesign.setIcon(menu.getItem(i),drawableList[i]);
			}
		}
		return true;
	}



}
