/*
 * Downloads the first attachment image of a customer asset, saves it as a file and opens
 * ZoomInZoomOut on that file's path. A blocking dialog covers the download and is dismissed in
 * onPostExecute before the viewer starts.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAssetAttachmentAPI;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.UploadFile;

/*
 * This class fetches all the customerAsset details. 
 */

public class GetCustomerAssetAsyncTask extends
        AsyncTask<Object, Integer, String> {

    Context context;
    ProgressDialog progressDialog;

    public GetCustomerAssetAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(context, "", "Loading...", true,
                false);
    }

    @Override
    protected void onPostExecute(String path) {
        // The dialog is dismissed and the viewer started whatever the result was.
        progressDialog.dismiss();
        Intent intentObject = new Intent(context, ZoomInZoomOut.class);
        intentObject.putExtra("image", path);
        context.startActivity(intentObject);

    }

    @Override
    protected String doInBackground(Object... params) {

        Operation<Object> operation;
        // Both branches build the same request; a third parameter only changes the log output.
        if (params.length > 2) {
            System.out
                    .println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& got i as:"
                            + params[2]);
			operation = CustomerAssetAttachmentAPI.getCustomerAssetAttachment(
                    ((CustomerAssetDTO) params[0]).getId(),
                    ((CustomerAssetDTO) params[0]).getAttachmentList().get(0).getId());
        } else {
            operation = CustomerAssetAttachmentAPI.getCustomerAssetAttachment(
                    ((CustomerAssetDTO) params[0]).getId(),
                    ((CustomerAssetDTO) params[0]).getAttachmentList().get(0).getId());
        }
        BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
        // The raw response bytes are decoded directly as an image; BitmapFactory returns null for
        // bytes it cannot decode.
        byte[] newData = operation.getRawResponseBytes();
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeByteArray(newData, 0, newData.length);
        System.out.println("************************ file got is:" + bitmap);

        // The picture is saved to a file whose path goes to ZoomInZoomOut as the "image" extra; a
        // picture that cannot be decoded gives a null extra.
        return bitmap != null ? UploadFile.convertBitmapToFile(context, bitmap).getAbsolutePath() : null;
    }

}
