/*
 * Writes a given list of custom member DTOs to the local database on its own thread, using the
 * context and list captured at construction.
 */
package com.quavedex.coordinator;

import android.content.Context;

import com.quavedex.bridge.platform.dto.CustomMemberDTO;
import com.quavedex.member.DataBaseOperations;

import java.util.List;

public class PersistMemberThread extends Thread  {

    Context context;
    List<CustomMemberDTO> memberDTOs;

    public PersistMemberThread(Context context, List<CustomMemberDTO> memberDTOs){

        this.context = context;
        this.memberDTOs=memberDTOs;
    }
    public void run(){
        DataBaseOperations.writeCustomMemberToDB(context, memberDTOs);
    }
}
