/*
 * Uploads a timestamped copy of the sync queue database from the public Downloads folder as a
 * tenant attachment, then sends an email notification that points to the uploaded path.
 * doInBackground builds the file path from the time passed in, and sendFiles runs the upload and
 * then the notification in that order. onPostExecute reports the outcome on the UI thread through
 * the isSent and isErrorOccurred flags. The caller must show progressDialog before execute, since
 * onPostExecute dismisses it.
 */
package com.quavedex.coordinator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.NotificationAPI;
import com.quavedex.bridge.framework.rest.client.TenantattachmentAPI;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.NotificationDTO;
import com.quavedex.utils.BridgeCoreAPI;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UnSyncedQueueNotification extends AsyncTask<Void, Void, Void> {

	Context context;
	Activity activity;
	ProgressDialog progressDialog;
	/**
	 * isSent becomes true only when the upload and the notification both return 200 with a result.
	 * isErrorOccurred marks an exception escaping background work. Both stay false when the file
	 * is missing, which ends in "Mail Not Sent".
	 */
	boolean isSent = false;
	boolean isErrorOccurred = false;
	/**
	 * Used as a file name suffix: time 42 gives ".../Coo Sync Backup/SYNC_QUEUE_DB_42" under
	 * Downloads.
	 */
	long time;

	public UnSyncedQueueNotification(Activity activity,ProgressDialog progressDialog, long time) {
		this.activity = activity;
		this.context = activity.getBaseContext();
		this.progressDialog = progressDialog;
		this.time = time;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			List<String> fileName = new ArrayList<>();
			fileName.add("Coo Sync Backup"+"/"+"SYNC_QUEUE_DB");

			for (String fName : fileName) {
				String userPath = path + "/" + fName + "_" + time;
				sendFiles(userPath);
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			isErrorOccurred = true;
		}
		return null;
	}

	private void sendFiles(String userPath) {
		File file = new File(userPath);
		if (file.exists()) {
			Operation<AttachmentDTO> responce = TenantattachmentAPI.createTenantAttachment(BridgeCoreAPI.currTenant,file);
			BridgeCoreAPI.coreAPI.dooNowOrThrow(responce);

			// Any other status, or a null result, leaves isSent false without setting the error
			// flag.
			if (responce.getResult() != null && responce.getStatus() == HttpURLConnection.HTTP_OK) {
				AttachmentDTO attachment = responce.getResult();
				if (attachment.getPath() != null) {
					Log.e("-->@@Path", attachment.getPath());
					// The attachment path in the notification is the uploaded path with "/file"
					// appended.
					Operation<String> notficationResponce = NotificationAPI.sendNotification(getNotificationDTO((attachment.getPath()+ "/" + "file")));
					BridgeCoreAPI.coreAPI.dooNowOrThrow(notficationResponce);

					if (notficationResponce.getResult() != null && notficationResponce.getStatus() == HttpURLConnection.HTTP_OK) {
						isSent = true;
					}
				}
			}
		} else {
			Log.e("-->@@FNE", "File does not exists");
		}
	}

	private NotificationDTO getNotificationDTO(String userPath) {
		String msgText = "";
		// MSG_TEXT stays empty unless the tenant name, tenant login and user name are all set; the
		// message text includes the current time.
		if(BridgeCoreAPI.currentTenantName !=null && BridgeCoreAPI.currentTenantLogin !=null && BridgeCoreAPI.currUserName !=null){
			msgText = ", user named as "+BridgeCoreAPI.currUserName +" of "+BridgeCoreAPI.currentTenantLogin+" tenant,not able "
					+ "to sync data on "+Calendar.getInstance().getTime()+".Databases are attached with this mail.";
		}

		String emailId = context.getResources().getString(R.string.emailId);
		String messageCode = context.getResources().getString(R.string.messageCode);

		List<String> toUser = new ArrayList<String>();
		toUser.add("sync.admin@mail.example");
		toUser.add("sync.team@company.example");

		List<String> bcc = new ArrayList<String>();
		NotificationDTO dto = new NotificationDTO();
		dto.setFromUser(emailId);
		dto.setMessageFormat("email");
		dto.setMessageSubject("Coordinator Sync_Queue_DB not able to synced");
		dto.setNotificationCode(messageCode);
		dto.setParam("MSG_TEXT", msgText);
		dto.setProcessCode("string");
		dto.setStatus(true);
		dto.setToUsers(toUser);
		dto.addAttachmentPath(userPath);
		Log.e("-->@@userPath",userPath);
		return dto;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The dialog is dismissed first, whatever the outcome.
		progressDialog.dismiss();
		if (isErrorOccurred) {
			String msg = context.getResources().getString(R.string.emailErrorMsg);
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		}

		// After an exception isSent is still false, so the error toast is followed by "Mail Not
		// Sent".
		if (isSent) {
			Toast.makeText(context, "Mail Sent", Toast.LENGTH_LONG).show();
			// The app's local queue database file is deleted only after a successful send.
			File file = new File("/data/data/com.quavedex.coordinator/databases/SYNC_QUEUE_DB");

			if (file.exists()) {
				file.delete();
			}
		} else {
			Toast.makeText(context, "Mail Not Sent", Toast.LENGTH_LONG).show();
		}
	}
}
