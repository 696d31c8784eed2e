package com.quavedex.utils;

import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.IECouponIssueAPI;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;

import java.util.List;

/**
 * Each call blocks on get(), so it must not run on the main thread. A failed get leaves the
 * unexecuted operation, and its result is returned.
 */
public class CouponOps {

    /**
     * This method is used to create the Coupon.
     * @param couponIssue coupon issue to be created
     * @return the created coupon issue
     */
    public IECouponIssueDTO createCoupon(IECouponIssueDTO couponIssue) {
        Operation<IECouponIssueDTO> createCoupon = IECouponIssueAPI.createIECouponIssue(couponIssue);
        AsyncTask<Operation, Integer, Operation> asyncTask = new CouponAsyncTask();
        try {
            createCoupon = asyncTask.execute(createCoupon).get();
        } catch (Exception e) {
            System.out.println(e);
        }
        return createCoupon.getResult();
    }
    /**
     * This method is used to update the Coupon.
     * @param ieCouponIssuesList coupon issues to be updated
     * @return the updated coupon issues
     */
    public List<IECouponIssueDTO> updateCouponIssue(List<IECouponIssueDTO> ieCouponIssuesList)
    {
        Operation<List<IECouponIssueDTO>> updateCoupon = IECouponIssueAPI.updateIECouponIssues(ieCouponIssuesList);
        AsyncTask<Operation, Integer, Operation> asyncTask = new CouponAsyncTask();
        try {
            updateCoupon = asyncTask.execute(updateCoupon).get();
        } catch (Exception e) {
            System.out.println(e);
        }
        return updateCoupon.getResult();
    }
    /**
     * This method is used to get the couponlist based on criteria
     * @param criteria filter criteria for the coupon issues
     * @return the matching coupon issues
     */
    public List<IECouponIssueDTO> getCouponIssues(String criteria) {
        Operation<List<IECouponIssueDTO>> couponOperation = IECouponIssueAPI.getIECouponIssue(criteria, null, null, null, null);
        AsyncTask<Operation, Integer, Operation> asyncTask = new CouponAsyncTask();
        try {
            couponOperation = asyncTask.execute(couponOperation).get();
        } catch (Exception e) {
            System.out.println(e);
        }
        return couponOperation.getResult();
    }
    /**
     * Runs an operation through the core API in the background.
     */
    private static class CouponAsyncTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... params) {
            // Calls doo, where ContractOps uses dooNowOrThrow.
            return BridgeCoreAPI.coreAPI.doo(params[0]);
        }

        @Override
        protected void onPostExecute(Operation operation) {
            super.onPostExecute(operation);
        }
    }

}
