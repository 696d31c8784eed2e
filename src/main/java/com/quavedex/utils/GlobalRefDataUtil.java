/*
 * Supplies global reference data lists in two ways: static DatabaseOperations.getGlobalRefData
 * lookups keyed by a ref class code with an optional parent class and data code, or server
 * requests built with GlobalRefDataAPI and TenantCouponDenominationAPI. A server call builds an
 * Operation, runs it on a fresh GetGRDsTask and blocks on get() until the background call returns.
 * The operation's result is then cast to a list of DTOs. Failures are wrapped in RuntimeException.
 * The parent lookups return only the first entry of the list.
 */
package com.quavedex.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.GlobalRefDataAPI;
import com.quavedex.bridge.framework.rest.client.TenantCouponDenominationAPI;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class GlobalRefDataUtil {

    Context context;
    DatabaseOperations databaseOperations;

    public GlobalRefDataUtil(Context context) {
        this.context = context;
        this.databaseOperations = new DatabaseOperations(context);
    }


    /**
     * Fetches one ref class from the server: only the first argument of getAllGlobalRefData is set
     * and the other five are null.
     */
    public List<GlobalRefDataDTO> getGRDsForRefClass(String refClassCode){

        Operation operation = GlobalRefDataAPI.getAllGlobalRefData(refClassCode, null, null, null, null, null);
        // A new task is built for every call because an AsyncTask instance can be executed only
        // once.
        GetGRDsTask task = new GetGRDsTask();
        try {
            // get() blocks the calling thread until doInBackground returns, then yields the
            // completed operation.
            operation = task.execute(operation).get();
        } catch (Exception e){
            System.out.println(e);
            // Restores the interrupt flag that throwing InterruptedException cleared, so code
            // further up can still see it.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new RuntimeException(e);
        }
        // If execute or get throws, the failure is rethrown rather than returning the unsent
        // request's result.
        return (List<GlobalRefDataDTO>)operation.getResult();
    }

    /**
     * Follows the same blocking flow but passes the parent class, the child class and the parent's
     * data code as the first three arguments.
     */
    private List<GlobalRefDataDTO> getChildGRDsForParent(String parentRefClassCode, String childRefClassCode, String parentDataCode){

        Operation operation = GlobalRefDataAPI.getAllGlobalRefData(parentRefClassCode, childRefClassCode, parentDataCode, null, null, null);
        GetGRDsTask task = new GetGRDsTask();
        try {
            operation = task.execute(operation).get();
        } catch (Exception e){
            System.out.println(e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new RuntimeException(e);
        }
        return (List<GlobalRefDataDTO>)operation.getResult();
    }

    /**
     * Calls getGlobalRefData with the child's data code in third place; getStateOfCity and
     * getCountryOfState read the first entry of the list this returns.
     */
    private List<GlobalRefDataDTO> getParentGRDsForChild(String parentRefClassCode, String childRefClassCode, String childDataCode){

        Operation operation = GlobalRefDataAPI.getGlobalRefData(parentRefClassCode, childRefClassCode, childDataCode,null, null, null);
        GetGRDsTask task = new GetGRDsTask();
        try {
            operation = task.execute(operation).get();
        } catch (Exception e){
            System.out.println(e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new RuntimeException(e);
        }
        return (List<GlobalRefDataDTO>)operation.getResult();
    }

    // Runs the given operation off the main thread; callers block on get() for the result.
    private class GetGRDsTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... operations) {
            // Only operations[0] is sent, and every caller passes exactly one operation.
            Operation response = BridgeCoreAPI.coreAPI.dooNowOrThrow(operations[0]);
            // A non-OK status is only printed and the response is still returned, so callers cast
            // its result whatever the status.
            if(response.getStatus() != HttpURLConnection.HTTP_OK){
                System.out.println("errrrrrror");
            }
            return response;
        }
    }




    /**
     * These lookups pass the ref class code, an optional parent class, that parent's data code and
     * the caller's parentCode to the static DatabaseOperations.getGlobalRefData.
     */
    public List<GlobalRefDataDTO> getIdentifierTypes(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.PERSON_IDENTIFIER", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getPersonRelationshipTypes(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.PERSON_RELATIONSHIP_TYPE", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getGender(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.GENDER", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getBloodGroups(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.BLOOD_GROUP", null, null, parentCode);
    }
    public List<GlobalRefDataDTO> getLifeStatus(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.LIFE_STATUS", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getCountries(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.COUNTRY", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getStates(String countryCode, String parentCode)
    {
        // States are narrowed to one country by naming GREF.COUNTRY as the parent class and
        // countryCode as its data code; getCities does the same with GREF.STATE.
        return DatabaseOperations.getGlobalRefData("GREF.STATE", "GREF.COUNTRY", countryCode, parentCode);
    }

    public List<GlobalRefDataDTO> getCities(String stateCode, String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.CITY", "GREF.STATE", stateCode, parentCode);
    }

    public List<GlobalRefDataDTO> getStateCodes(String countryCode, String parentCode) {
        return DatabaseOperations.getGlobalRefData("GREF.STATE_TIN_CODE", "GREF.STATE", countryCode, parentCode);
    }

    public List<GlobalRefDataDTO> getIEWorkType(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.WORK_TYPE", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getIESkillType()
    {
        // Skill types and contact person types come from the server through getGRDsForRefClass,
        // not from DatabaseOperations.
        return getGRDsForRefClass("GREF.SKILL_TYPE");
    }

    public List<GlobalRefDataDTO> getMemberWorkStatusType(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.MEMBER_WORK_STATUS", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getIEProficiencyLevel(String parentCode)
    {
        return DatabaseOperations.getGlobalRefData("GREF.PROFICIENCY_LEVEL", null, null, parentCode);
    }

    public List<GlobalRefDataDTO> getContactPersonTypes()
    {
        return getGRDsForRefClass("GREF.CONTACT_PERSON_TYPE");
    }

    public GlobalRefDataDTO getStateOfCity(String cityGRDDataCode)
    {
        // get(0) throws IndexOutOfBoundsException when the server returns no parent state.
        return getParentGRDsForChild("GREF.STATE", "GREF.CITY", cityGRDDataCode).get(0);
    }

    public GlobalRefDataDTO getCountryOfState(String stateGRDDataCode)
    {
        return getParentGRDsForChild("GREF.COUNTRY", "GREF.STATE", stateGRDDataCode).get(0);
    }

    public List<TenantCouponDenominationDTO> getDenominations() {
        // Reuses GetGRDsTask because the task only forwards an Operation, and the result is cast
        // to TenantCouponDenominationDTO instead.
        Operation operation = TenantCouponDenominationAPI.getTenantCouponDenomination(null,null,null,null,null);
        GetGRDsTask task = new GetGRDsTask();
        try {
            operation = task.execute(operation).get();
        } catch (Exception e){
            System.out.println(e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new RuntimeException(e);
        }
        return (List<TenantCouponDenominationDTO>)operation.getResult();
    }
}
