/*
 * Settles a member update response. On 200 the returned member is passed to
 * DataBaseOperations.updateMemberWithPlatformId and the operation is not retried; any other status
 * is retried later, and the exception argument is not consulted.
 */
package com.quavedex.contract;

import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.member.DataBaseOperations;

import java.net.HttpURLConnection;

public class updateDatTimeHandler implements ResponseHandler<MemberDTO> {

    @Override
    public TryAgain handleResponse(Operation<MemberDTO> operation, OperationExecutionException e) {
        if (operation.getStatus() == HttpURLConnection.HTTP_OK) {
            Log.i("member handler", "Result 200 OK");
            DataBaseOperations.updateMemberWithPlatformId(operation.getResult());
            return TryAgain.NEVER;
        }
        return TryAgain.LATER;
    }
}
