/*
 * Downloads one page of members, from offset to offset + count, and saves it to the local database
 * on a background thread. Back on the UI thread it counts this page as finished in the
 * "preferName" preferences. The task that finds the finished count equal to the stored total also
 * sets the data-load-done flag. A failed request skips the database write, but the page is still
 * counted, so the flag can be set even when some pages were never saved.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.List;

/**
 * One page of the member download started by GetAllMemberAsyncTask: fetches members offset ..
 * offset+count from the server and writes them to the local database (the work of MemberThread,
 * run as a task on the thread pool). The last task to finish marks the load as done in the
 * "preferName" preferences.
 */
public class MemberAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Preference keys shared with the code that starts the tasks: the expected total, the running
     * count of finished tasks, and the completion flag.
     */
    String COUNT_OF_THREAD = "countofThreads";
    String COUNT_OF_THREAD_EXECUTED = "countofThreadsExCmpd";
    String IS_DATALOAD_DONE = "isDataLoadDone";
    int index, offset, count, governFlag;
    Context context;
    String tenantLogin;

    public MemberAsyncTask(int index, Context context, int offset, int count, String tenantLogin, int governFlag) {
        this.index = index;
        this.context = context;
        this.offset = offset;
        this.count = count;
        this.tenantLogin = tenantLogin;
        this.governFlag = governFlag;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Log.d("-->@@@@start", offset + "--" + count);
        // Asks the member API for count members starting at offset; the null arguments leave the
        // other query options unset.
        Operation<List<CustomMemberDTO>> memberListOperation = MemberManagementAPI.getCustomizeMember(null, offset, count, null, null);
        memberListOperation.addRequestHeader("Accept-Encoding", "application/gzip");
        // Sends the requested member attributes as one comma-separated value under the
        // BridgeCoreAPI.includeAttributes parameter.
        memberListOperation.addUriParam(BridgeCoreAPI.includeAttributes, "aliasId,notes,createdDateTime,updatedDateTime,iconpic,id,identifier,memberWorkStatusHistoryList,memberWorkProductivityList,iE.id,iE.caretakerTenant,iE.iESkillList,iE.iEProfessionalHistoryList,iE.person.id,iE.person.personAddresses.address.addressLine1,iE.person.personContacts,iE.person.personBankDetailList,iE.person.personIdentifierList," +
                "iE.person.personEducationList,iE.person.personFamilyList,iE.person.personProfile,distributionNodeDTO.id,distributionNodeDTO.name,distributionNodeDTO.manager,distributionNodeDTO.majorType,distributionNodeDTO.dNAssetList,distributionNodeDTO.distributionNodeServingGridList,iE.person.personAddresses.address.addressLine2,iE.person.personAddresses.address.country,iE.person.personAddresses.address.city,iE.person.personAddresses.address.state,iE.person.personAddresses.address.pinCode");
        try {
            // Runs the request synchronously on this worker thread. Any exception ends the task
            // with nothing written, and onPostExecute still runs.
            BridgeCoreAPI.coreAPI.dooNowOrThrow(memberListOperation);
        } catch (Exception e) {
            return null;
        }
        List<CustomMemberDTO> mDTOList = memberListOperation.getResult();
        // A null result writes nothing; the page is still counted in onPostExecute.
        if (mDTOList != null) {
            DataBaseOperations.writeCustomMemberToDB(context, mDTOList);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute always runs on the UI thread, so reading and updating the counter never
        // overlap between tasks. For example, with a stored total of 2, the finishing tasks read
        // 0, 1 and 2, and only the third sets the flag.
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
        int totalThreadCount = sharedPreferences.getInt(COUNT_OF_THREAD, 0);
        int executedThreads = sharedPreferences.getInt(COUNT_OF_THREAD_EXECUTED, 0);
        // COUNT_OF_THREAD holds one less than the number of tasks, so the last one sees them equal.
        if (executedThreads == totalThreadCount) {
            // commit() writes synchronously. The flag is stored before the counter is incremented,
            // in a separate edit.
            sharedPreferences.edit().putBoolean(IS_DATALOAD_DONE, true).commit();
        }
        sharedPreferences.edit().putInt(COUNT_OF_THREAD_EXECUTED, executedThreads + 1).commit();
    }
}
