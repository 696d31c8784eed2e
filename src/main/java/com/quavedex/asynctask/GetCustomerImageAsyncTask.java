/*
 * Downloads a customer's profile picture, saves it to external storage under a fixed file name and
 * opens ZoomInZoomOut on that file. The customer id is looked up locally from the DTO's
 * identifier. The picture bytes are decoded into a bitmap, written out through UploadFile, and the
 * customer image button is tagged as having a picture. onPostExecute dismisses the blocking dialog
 * and starts the viewer with the path, which is null when any step fails.
 */
package com.quavedex.asynctask;

import android.app.Activity;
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
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.UploadFile;

import java.io.File;
import java.net.HttpURLConnection;

/*
 * This class fetches all the customerImage details. 
 */

public class GetCustomerImageAsyncTask extends AsyncTask<CustomerDTO, Integer, String> {
    ProgressDialog progressDialog;
    Context context;
    /**
     * context must be an Activity that holds the custImgBtn view, since doInBackground casts it to
     * find that button.
     */
    public GetCustomerImageAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(context, "", "Loading...", true, false);
    }

    @Override
    protected void onPostExecute(String path) {
        progressDialog.dismiss();
        Intent intentObject = new Intent(context, ZoomInZoomOut.class);
        intentObject.putExtra("image", path);
        context.startActivity(intentObject);
    }

    @Override
    protected String doInBackground(CustomerDTO... params) {
        Operation operation;
        Log.e("-->@@id", " " + params[0].getId());
        // The server id comes from the local database through the customer's identifier, not from
        // the DTO's own id, and the picture is requested as a byte array.
        operation = CustomerAPI.getIconpic(DatabaseOperations.getCustomerId(params[0].getIdentifier()),"ByteArray");
        try {
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
        } catch (RuntimeException e) {
            return null;
        }
        // Only a 200 with a body is decoded; any other status returns null.
        if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
			if(operation.getRawResponseBytes() != null){
			byte[] newData = operation.getRawResponseBytes();
            Bitmap bitmap = null;
			Log.e("-->@@byteArray", " " + operation.getRawResponseBytes());
            bitmap = BitmapFactory.decodeByteArray(newData, 0, newData.length);
            System.out.println("************************ file got is:" + bitmap);
            Log.e("-->@@customerBitMap", " " + bitmap);
            if (bitmap != null) {
                Log.e("-->@@custImgId", " " + R.id.custImgBtn);
                // The file name is the button's resource id number followed by .jpg, so every
                // customer's picture uses the same name.
                UploadFile.convertBitmapToGivenFileName(context, bitmap, R.id.custImgBtn + ".jpg");
                ((ImageButton) ((Activity)context).findViewById(R.id.custImgBtn)).setTag(R.id.custImgBtn, "hasPic");
                // The saved file is then found by name in the external storage root.
                File folder = new File(Environment.getExternalStorageDirectory().toString());
                // falls back to the folder itself when the image file is not found
                File path = folder;
                // listFiles() can return null, for example when storage is unavailable, which is
                // treated as an empty listing.
                File[] listed = folder.listFiles();
                for (File files : listed != null ? listed : new File[0]) {
                    if (files.getName().equals(R.id.custImgBtn + ".jpg")) {
                        path = files;
                        break;
                    }
                }
                System.out.println("^^^^^^^^^^^^^^^^^path...." + path.getAbsolutePath());
                return path.toString();
            }
			}
        }
        return null;
    }

}
