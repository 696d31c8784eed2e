package com.quavedex.coordinator;
import android.content.ContentValues;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddMember extends BaseActionBarActivity
{


    ImageButton personImage;
    ImageButton passbook;
    ImageButton cam;

    EditText assetSerialNumber;

    TextView assetIssueDateInput;


    Spinner equipmentSpinner;
    Spinner conditionSpinner;

    TenantAssetMasterDTO assetEquipment;
    TenantRefDataDTO assetCondition;


    LinearLayout dynamicIdentificationLayout;
    LinearLayout dynamicAssets;

    SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
    Date assetIssuedDate=null;
    Date dynamicIssueDate=null;

    TenantAssetMasterDTO dynamicEqipmentSpinner;
    TenantRefDataDTO dynamicConditionSpinner;

    Gson gson=new Gson();

    /**
     * Stores the captured images and identifier rows for an already saved member. Each picture is
     * recognised by its default-drawable tag having changed on its button, then found by file name
     * in the external storage root.
     */
    private void savePicsInDB(MemberDTO mdto ){

        ContentValues con;


        // The tag still equals the placeholder drawable string until a photo is taken, so an
        // unchanged button skips the file scan.
        if (!personImage.getTag().equals(getResources().getString(R.drawable.person )))
        {
            // saving pic from person image button

            con=new ContentValues();

            File files = new File(Environment.getExternalStorageDirectory().toString());
            Log.i("to find file:" , "2131296955.jpg" );
            // Only the first file whose name matches is used, and the loop stops there. No match
            // means no row is written at all.
            for (File temp : files.listFiles())
            {
                if (temp.getName().equals("2131296955.jpg"))
                {
                    con.put("Identifier",mdto.getIdentifier());
                    con.put("PicType","PersonImage");
                    con.put("Location", temp.toString());
                    // Update first and insert only when no row changed, so repeated saves keep one
                    // PersonImage row per identifier. The LIKE pattern wraps the identifier in %,
                    // so it also matches identifiers that contain it.
                    if (DBConfig.sdbInitialSetUp.update("IconPic",con,"identifier like ? and PicType like 'PersonImage'",new String[]{"%"+mdto.getIdentifier()+"%"}) ==0) {
                        DBConfig.sdbInitialSetUp.insert("IconPic",null,con);

                    }
                    // A fresh ContentValues is needed because the Member table takes only the
                    // ProfilePic column, not the IconPic columns set above.
                    con=new ContentValues();
                    con.put("ProfilePic", temp.toString());
                    DBConfig.sdbInitialSetUp.update("Member",con,"identifier like ?",new String[]{"%"+mdto.getIdentifier()+"%"});
                    break;


                }
            }

        }

        // The passbook image is saved only when the member has bank details, even if a photo was
        // taken.
        if (mdto.getiE().getPerson().getPersonBankDetailList()!= null )
        {

            if (!passbook.getTag().equals(getResources().getString(R.drawable.passbook )))
            {

                con= new ContentValues();

                File files=new File(Environment.getExternalStorageDirectory().toString());
                Log.i("to find file:" , "2131296949.jpg" );
                for (File temp : files.listFiles())
                {
                    if (temp.getName().equals("2131296949.jpg"))
                    {
                        con.put("Identifier",mdto.getIdentifier());
                        con.put("PicType","Passbook");
                        con.put("Location",temp.toString());
                        // This is the same update-or-insert as for the person image, keyed on the
                        // Passbook type.
                        if (DBConfig.sdbInitialSetUp.update("IconPic",con,"identifier like ? and PicType like 'Passbook' ",new String[]{"%"+mdto.getIdentifier()+"%"})==0) {
                            DBConfig.sdbInitialSetUp.insert("IconPic",null,con);
                        }
                        con=new ContentValues();
                        con.put("BankDocImage",temp.toString());
                        DBConfig.sdbInitialSetUp.update("Member",con,"identifier like ? ",new String[]{"%"+mdto.getIdentifier()+"%"});
                        break;
                    }
                }
            }
        }



        if (mdto.getiE().getPerson().getPersonIdentifierList() != null )
        {
            // All identifier rows for this member are deleted before reinserting, so the table
            // mirrors the current list. An empty list leaves the member with no identifier rows.
            DBConfig.sdbInitialSetUp.delete("Identifier","Identifier = ?", new String[]{String.valueOf(mdto.getIdentifier())});

            if (mdto.getiE().getPerson().getPersonIdentifierList().size() != 0){

                con= new ContentValues();
                String datacode =((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getIdentifierType().getDataCode();
                con.put("Identifier", mdto.getIdentifier());
                con.put("IdType", datacode);
                con.put("IdName",gson.toJson(((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getIdentifierType()));
                con.put("IdNumber", ((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getIdentifierNumber());
                con.put("IdentifierID",((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getId());
                // The first identifier is always stored with Id 0. Later ones take their list
                // index as Id, for example 1 and 2 for a three-item list.
                con.put("Id",0);

                    if (((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getAttachmentList() != null )
                    {
                        // Only the first attachment's id is kept for an identifier.
                        if (((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getAttachmentList().size() != 0) {
                            con.put("IdentifierAttachmentID",((AttachmentDTO) ((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(0)).getAttachmentList().get(0)).getId());
                        }
                    }
                    Log.i("cam", cam.getTag().toString());
                    Log.i(" cam open", getResources().getString( R.drawable.open_camera));
                    // The first identifier's photo comes from the fixed camera button. Rows added
                    // on screen use their own buttons below.
                    if (!cam.getTag().equals(getResources().getString( R.drawable.open_camera )))
                    {
                        File files=new File(Environment.getExternalStorageDirectory().toString());
                        for (File file : files.listFiles())
                        {
                            if (file.getName().equals("2131296740.jpg"))
                            {
                                con.put("IdImage", file.toString() );
                                break;
                            }
                        }
                    }
                    DBConfig.sdbInitialSetUp.insert("Identifier",null,con);

                    // List index i matches dynamic layout child i-1, whose button is tagged i +
                    // "imageButton", so index 2 reads child 1 tagged "2imageButton". The list and
                    // the layout must stay in this order and the same length.
                    for (int i=1;i<mdto.getiE().getPerson().getPersonIdentifierList().size();i++)
                    {
                        ImageButton identificationImageButton=(ImageButton)dynamicIdentificationLayout.getChildAt(i-1).findViewWithTag(i+"imageButton");

                        con= new ContentValues();

                        String dataCode =((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getIdentifierType().getDataCode();
                        con.put("Identifier", mdto.getIdentifier());
                        con.put("Id", i);
                        con.put("IdNumber", ((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getIdentifierNumber());
                        con.put("IdType", dataCode);
                        con.put("IdName", gson.toJson(((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getIdentifierType()));
                        con.put("IdentifierID",((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getId());
                        if (((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getAttachmentList() != null )
                        {
                            if (((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getAttachmentList().size() != 0) {
                                con.put("IdentifierAttachmentID",((AttachmentDTO) ((PersonIdentifierDTO) mdto.getiE().getPerson().getPersonIdentifierList().get(i)).getAttachmentList().get(0)).getId());
                            }
                        }


                        if (!String.valueOf(identificationImageButton.getId()).equals(getResources().getString( R.drawable.open_camera )))
                        {
                            File file=new File(Environment.getExternalStorageDirectory().toString());
                            // The photo for row i is stored under that row's button tag plus
                            // ".jpg", for example "2imageButton.jpg".
                            String identificationImage =i+"imageButton.jpg";

                            for (File f :file.listFiles())
                            {
                               if (f.getName().equals(identificationImage))
                               {
                                   con.put("IdImage", f.toString());
                                   break;
                               }
                            }

                        }

                        DBConfig.sdbInitialSetUp.insert("Identifier", null, con);

                    }

                }

        }

    }

    /**
     * Builds the asset list from the fixed asset fields first, then from every dynamic asset row
     * whose equipment is chosen.
     */
    private List<DNAssetDTO> getDNAssets(){

        List<DNAssetDTO> dnAssetDTOList;   //for assets

        // Item id 0 is the spinner's first entry and is treated as "nothing selected", so it maps
        // to null.
        if (equipmentSpinner.getSelectedItemId() != 0) {
            assetEquipment = (TenantAssetMasterDTO) equipmentSpinner.getSelectedItem();
        }else {
            assetEquipment = null;
        }

        if (conditionSpinner.getSelectedItemId()!= 0){
            assetCondition = (TenantRefDataDTO)conditionSpinner.getSelectedItem();
        }else {
            assetCondition = null;
        }

        // An empty or unparsable date leaves assetIssuedDate at whatever value it already held,
        // because the field lives beyond this call.
        if (!assetIssueDateInput.getText().toString().isEmpty()){
            try {
                assetIssuedDate=dateFormat.parse(assetIssueDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();

            }
        }
        dnAssetDTOList = new ArrayList<>();
        List<DNAssetDTO> mainAssetList = DistributionNodeMemberAsset.getDNAssetDTOList(assetEquipment, assetIssuedDate, assetSerialNumber.getText().toString() , assetCondition);
        // position at which the next filled dynamic asset is inserted
        int assetIndex = 0;
        // The fixed asset's entries always come first in the result.
        dnAssetDTOList.addAll(0,mainAssetList);


        int childCount = dynamicAssets.getChildCount();

        if (childCount != 0){
            // Row tags are 1-based and children are 0-based, so row l is child l-1 with tags such
            // as "1assetEquipmentSpinner".
            for (int l = 1; l<=childCount; l++){

                View dynamicAssetLayout = dynamicAssets.getChildAt(l-1);

                Spinner dynamicEquipmentSpinner = (Spinner)dynamicAssetLayout.findViewWithTag(l + "assetEquipmentSpinner");
                TextView dynamicIssueDateInput = (TextView) dynamicAssetLayout.findViewWithTag(l +"issuedDateInput");
                EditText dynamicSerialNumberInput = (EditText) dynamicAssetLayout.findViewWithTag(l+"serialNumberEditText");
                Spinner dynamicConditionSpinner1 = (Spinner)dynamicAssetLayout.findViewWithTag(l+"assetEquipmentConditionSpinner");

                // A row with no equipment chosen is skipped whole, even if its date, serial or
                // condition are filled.
                if (dynamicEquipmentSpinner.getSelectedItemId()!= 0) {         //asset is filled
                    dynamicEqipmentSpinner = (TenantAssetMasterDTO) dynamicEquipmentSpinner.getSelectedItem();

                    if (dynamicConditionSpinner1.getSelectedItemId() != 0){
                        dynamicConditionSpinner = (TenantRefDataDTO)dynamicConditionSpinner1.getSelectedItem();
                    }else{
                        dynamicConditionSpinner = null;
                    }

                    if (!dynamicIssueDateInput.getText().toString().isEmpty()){
                        try {
                            dynamicIssueDate=dateFormat.parse(dynamicIssueDateInput.getText().toString());

                        } catch (ParseException e) {
                            // A bad date clears the value. An empty date field leaves whatever an
                            // earlier row set.
                            dynamicIssueDate = null;
                            e.printStackTrace();

                        }
                    }
                    // assetIndex counts filled dynamic rows, so the nth filled row's entries are
                    // inserted at position n. For example, with one main entry and two filled
                    // rows, the rows land at 1 and 2.
                    assetIndex++;
                    dnAssetDTOList.addAll(assetIndex,DistributionNodeMemberAsset.getDNAssetDTOList(dynamicEqipmentSpinner, dynamicIssueDate, dynamicSerialNumberInput.getText().toString(), dynamicConditionSpinner));
                }
            }
        }




        return dnAssetDTOList;

    }

}
