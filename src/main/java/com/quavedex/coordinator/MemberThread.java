/*
 * A worker thread that sets up its own message loop and, for each message delivered to its
 * handler, waits count minutes, fetches one page of custom members from the server and writes that
 * page to the local database. The page is set by start and range, and the request asks only for
 * the attribute paths listed in the includeAttributes parameter. Nothing here sends a message. A
 * caller has to start the thread and then post to mHandler once run has assigned it.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.List;

public class MemberThread extends Thread{
    /**
     * Assigned only inside run, on this thread, so it stays null until the started thread reaches
     * that point; posting earlier fails.
     */
    Handler mHandler;
    MemberThread memberThread;
    Context context;
    /**
     * count is the delay in minutes before fetching, while start and range are passed straight to
     * getCustomizeMember as the page bounds.
     */
    int start, range, count;

    public MemberThread(int count, Context context,int start,int range) {
        this.context = context;
        this.start = start;
        this.range = range;
        this.count = count;
    }

    public void run() {

        // Prepare gives this thread a message queue, and the no-argument Handler below binds to
        // it; without it that Handler constructor throws.
        Looper.prepare();
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Stagger the threads: each one waits count minutes before fetching its page
                int status = 0 ;
                try {
                    // Example: count 3 gives 180000 ms, a three-minute wait. An interrupt only
                    // prints the trace, and the fetch still goes ahead.
                    Thread.sleep(60000*count);

                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
                Log.d("-->@@@@ThreadCount",""+count);
                Log.d("-->@@@@start",start+"--"+range);
                Log.d("-->@@@@thread","Thread "+count+ "is running");
                Operation<List<CustomMemberDTO>> memberListOperation = MemberManagementAPI.getCustomizeMember(null,start, range, null, null);
                memberListOperation.addRequestHeader("Accept-Encoding", "application/gzip");
                // Restricts the response to these fields, including nested iE.person and
                // distributionNodeDTO paths; a field missing here arrives unset in the written
                // DTOs.
                memberListOperation.addUriParam(BridgeCoreAPI.includeAttributes, "aliasId,notes,createdDateTime,updatedDateTime,iconpic,id,identifier,memberWorkStatusHistoryList,memberWorkProductivityList,iE.id,iE.caretakerTenant,iE.iESkillList,iE.iEProfessionalHistoryList,iE.person.id,iE.person.personAddresses.address.addressLine1,iE.person.personContacts,iE.person.personBankDetailList,iE.person.personIdentifierList," +
                        "iE.person.personEducationList,iE.person.personFamilyList,iE.person.personProfile,distributionNodeDTO.id,distributionNodeDTO.name,distributionNodeDTO.manager,distributionNodeDTO.majorType,distributionNodeDTO.dNAssetList,distributionNodeDTO.distributionNodeServingGridList,iE.person.personAddresses.address.addressLine2,iE.person.personAddresses.address.country,iE.person.personAddresses.address.city,iE.person.personAddresses.address.state,iE.person.personAddresses.address.pinCode");

                // Runs the request synchronously on this thread, so the handler blocks until it
                // returns; status and result are read only afterwards.
                BridgeCoreAPI.coreAPI.dooNowOrThrow(memberListOperation);
                Log.d("-->@@@@afterntwkOP","Thread "+count+ "is completed");
                status = memberListOperation.getStatus();
                System.out.println("status"+status+"   "+start);

                List<CustomMemberDTO>  mDTOList=memberListOperation.getResult();
                // The null check guards only the log line; the write below runs whether or not a
                // list came back.
                if(mDTOList != null){
                    Log.i("MemberDB", "Before Inserting member");
                }
                DataBaseOperations.writeCustomMemberToDB(context, mDTOList);
                Log.i("MemberDB", "After Inserting member");
            }
        };

        // Blocks here processing messages until the looper quits; each further message repeats the
        // wait, fetch and write for the same page.
        Looper.loop();

    }


}
