/*
 * Creates or updates members on the server from the calling thread. Each method builds a
 * MemberManagementAPI operation and runs it through MemberAsyncTask, which shows a non-cancelable
 * wait dialog and sends the request in the background. The method then blocks on get() for the
 * finished operation and reads its result.
 */
package com.quavedex.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.MemberDTO;

import java.util.ArrayList;
import java.util.List;

public class MemberOps {

	public MemberDTO createMember(MemberDTO memberDTO, Context context) {
		System.out.println("inside member oopsss.....");
		// The member is created without a password (no X-PASS header), and the boolean argument
		// is passed as true.
		Operation<MemberDTO> operation = MemberManagementAPI.createMember(true, null, memberDTO);
		MemberAsyncTask memberAsyncTask = new MemberAsyncTask(context);
		try {
			// get() waits until doInBackground returns; if it throws, the exception is only
			// printed and operation still holds the original request object, whose result is then
			// returned.
			operation = memberAsyncTask.execute(operation).get();
		} catch (Exception e) {
			System.out.println(e);
		}

		return operation.getResult();
	}

	/**
	 * @category updates an existing member
	 */
	public MemberDTO updateMember(MemberDTO memberDTO, Context context) {
		// The single member is wrapped in a list because the update call takes many; the first
		// returned member is given back, or null when the result is null or empty.
		List<MemberDTO> memberDTOList = new ArrayList<MemberDTO>();
		memberDTOList.add(memberDTO);
		Operation<List<MemberDTO>> operation = MemberManagementAPI.updateMembers(memberDTOList);
		MemberAsyncTask memberAsyncTask = new MemberAsyncTask(context);
		try {
			operation = memberAsyncTask.execute(operation).get();
		} catch (Exception e) {
			System.out.println(e);
		}
		List<MemberDTO> list = operation.getResult();

		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Raw Operation types let one task serve both the single-member create and the list-based
	 * update.
	 */
	private static class MemberAsyncTask extends AsyncTask<Operation, Integer, Operation> {

		ProgressDialog pDialog;
		Context context;

		public MemberAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			System.out.println("inside preexecute...");
			// The dialog is not cancelable. It is dismissed in onPostExecute, or in onCancelled if
			// the task is cancelled.
			pDialog = ProgressDialog.show(context, "", "Please wait..", true, false);

			super.onPreExecute();
		}

		@Override
		protected Operation doInBackground(Operation... params) {
			System.out.println("inside background...");
			// Sends the request off the UI thread and returns what dooNowOrThrow returns, which
			// the waiting caller then reads its result from.
			return BridgeCoreAPI.coreAPI.dooNowOrThrow(params[0]);

		}

		@Override
		protected void onPostExecute(Operation result) {
			pDialog.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			pDialog.dismiss();
			super.onCancelled();
		}

	}
}
