package com.quavedex.coordinator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.quavedex.adapter.MemberGRDAdapter;
import com.quavedex.adapter.MemberGridAdapter;
import com.quavedex.adapter.PocketsAdapter;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddMember extends BaseActionBarActivity  {
    RelativeLayout familyRel, assetRel, rel0, rel1, rel2, rel3, rel4, rel5;
    LinearLayout familyLinear, lay0, lay1, lay2, lay3, lay4, lay5, lay6, lay7, rel6;
    ImageView familyTopImage, assetTopImage, statusTopImage,personalTopImage,locationTopImage,identificationTopImage,financialTopImage,professionalTopImage,commentsTopImage;
    List<GlobalRefDataDTO> stateCompleteList = new ArrayList<>(), cityCompleteList = new ArrayList<>();
    ArrayAdapter<GlobalRefDataDTO> stateAdapter, cityAdapter;
    ArrayAdapter<GridDTO> wardAdapter, slumAdapter, vastiAdapter, prabhagAdapter,pocketAdapter,workingWardAdapter;
    List<GridDTO> wardCompleteList = new ArrayList<>(), slumCompleteList = new ArrayList<>(), vastiCompleteList = new ArrayList<>();
    Spinner state, city, ward, slum, vasti,workingWardSpinner,prabhagSpinner,pocketSpinner;
    TextView allPocketsSelected;
    String imageTag = "";
    ImageButton identificationButtonIdDynamic;
    List<GridDTO> prabhagCompleteList = new ArrayList<>(), pocketCompleteList = new ArrayList<>();
    PocketsAdapter pocketsAdapter;
    List<GridDTO> updatedGrids = new ArrayList<>();
    ListView listView;
    GlobalRefDataDTO defaultSelect = new GlobalRefDataDTO();
    GridDTO defaultDtoSelect = new GridDTO();

    ArrayList<Map<String,Object>> pocketsList = new ArrayList<>();
    String[] pockets;

    /**
     * Collapses every accordion section: hides each body, drops focus from it, paints each header
     * in the closed colour and turns each arrow to the right. Callers can then expand a single
     * section.
     */
    public  void closeAllLayouts() {
        rel0.setVisibility(View.GONE);
        rel1.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        rel3.setVisibility(View.GONE);
        rel4.setVisibility(View.GONE);
        rel5.setVisibility(View.GONE);
        rel6.setVisibility(View.GONE);
        familyRel.setVisibility(View.GONE);
        assetRel.setVisibility(View.GONE);

        // Focus is cleared once the sections are hidden, so that no field inside a hidden section
        // keeps input focus.
        rel0.clearFocus();
        rel1.clearFocus();
        rel2.clearFocus();
        rel3.clearFocus();
        rel4.clearFocus();
        rel5.clearFocus();
        rel6.clearFocus();
        familyRel.clearFocus();
        assetRel.clearFocus();


        lay0.setBackgroundResource(R.color.Accordian_closed);
        lay1.setBackgroundResource(R.color.Accordian_closed);
        lay2.setBackgroundResource(R.color.Accordian_closed);
        lay3.setBackgroundResource(R.color.Accordian_closed);
        lay4.setBackgroundResource(R.color.Accordian_closed);
        lay5.setBackgroundResource(R.color.Accordian_closed);
        lay6.setBackgroundResource(R.color.Accordian_closed);
        lay7.setBackgroundResource(R.color.Accordian_closed);
        familyLinear.setBackgroundResource(R.color.Accordian_closed);
        statusTopImage.setImageResource(R.drawable.arrow_right);
        personalTopImage.setImageResource(R.drawable.arrow_right);
        locationTopImage.setImageResource(R.drawable.arrow_right);
        identificationTopImage.setImageResource(R.drawable.arrow_right);
        financialTopImage.setImageResource(R.drawable.arrow_right);
        professionalTopImage.setImageResource(R.drawable.arrow_right);
        assetTopImage.setImageResource(R.drawable.arrow_right);
        commentsTopImage.setImageResource(R.drawable.arrow_right);
        familyTopImage.setImageResource(R.drawable.arrow_right);
    }

    public  void defaultSelectForAllLinkCountry(){

            // Each dropdown list gets the shared default entry appended before its adapter is
            // built, so every spinner always shows at least one item.
            stateCompleteList.add(defaultSelect);
            cityCompleteList.add(defaultSelect);
            wardCompleteList.add(defaultDtoSelect);
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            stateAdapter  = new MemberGRDAdapter(this, R.layout.spinner_item, stateCompleteList);
            stateAdapter.setDropDownViewResource(R.layout.custom_spinner);
            state.setAdapter(stateAdapter);
            cityAdapter = new MemberGRDAdapter(this, R.layout.spinner_item, cityCompleteList);
            cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
            city.setAdapter(cityAdapter);
            wardAdapter = new MemberGridAdapter(this,R.layout.spinner_item,wardCompleteList);
            wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            ward.setAdapter(wardAdapter);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);
            // workingWardAdapter is never assigned in this class, so this spinner gets whatever
            // adapter the field holds when this runs.
            workingWardSpinner.setAdapter(workingWardAdapter);

            prabhagAdapter = new MemberGridAdapter(this,R.layout.spinner_item,prabhagCompleteList);
            prabhagAdapter.setDropDownViewResource(R.layout.custom_spinner);
            prabhagSpinner.setAdapter(prabhagAdapter);

            pocketAdapter = new MemberGridAdapter(this,R.layout.spinner_item,pocketCompleteList);
            pocketAdapter.setDropDownViewResource(R.layout.custom_spinner);
            pocketSpinner.setAdapter(pocketAdapter);

    }
    /**
     * Resets every level below state; the lists are appended to, not cleared, so the default entry
     * lands after any entries already there.
     */
    public void defaultSelectForAllLinkState(){

            cityCompleteList.add(defaultSelect);
            wardCompleteList.add(defaultDtoSelect);
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            cityAdapter = new MemberGRDAdapter(this, R.layout.spinner_item, cityCompleteList);
            cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
            city.setAdapter(cityAdapter);
            wardAdapter = new MemberGridAdapter(this,R.layout.spinner_item,wardCompleteList);
            wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            ward.setAdapter(wardAdapter);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);

    }

    /**
     * Same pattern as the state-level reset, starting one level lower: ward, slum and vasti.
     */
    public void  defaultSelectForAllLinkCity(){
            wardCompleteList.add(defaultDtoSelect);
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            wardAdapter = new MemberGridAdapter(this,R.layout.spinner_item,wardCompleteList);
            wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            ward.setAdapter(wardAdapter);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);
    }
    public void  defaultSelectForAllLinkWard(){
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);
    }
    /**
     * Only vasti sits below slum, so it is the only spinner rebuilt here.
     */
    public void defaultSelectForAllLinkSlum(){
            vastiCompleteList.add(defaultDtoSelect);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);;
    }

    /**
     * The pocket spinner depends only on prabhag, so only its list and adapter are refreshed.
     */
    public void defaultSelectedForAllLinkPrabhag(){
        pocketCompleteList.add(defaultDtoSelect);
        pocketAdapter = new MemberGridAdapter(this,R.layout.spinner_item,pocketCompleteList);
        pocketAdapter.setDropDownViewResource(R.layout.custom_spinner);
        pocketSpinner.setAdapter(pocketAdapter);
    }


    /**
     * reading information from any file in JSON
     * @param fileName name of the file without the .json extension
     * @return readJson the file content, or null if it could not be read
     */
    private String readFromFile(String fileName) {
        String readJson = null;
        FileInputStream fis;
        Log.d("reading...", "Reading " + fileName +" file");
        int length;
        try {
            fis = openFileInput(fileName +".json");
            // available() is taken as the whole file length, so the buffer is sized once and
            // filled by a single read without a loop.
            length = fis.available();
            byte[] buffer = new byte[length];
            // The count returned by read is ignored; any bytes not delivered by this one call stay
            // as zeros in the decoded text.
            fis.read(buffer);
            fis.close();
            readJson = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readJson;
    }
    public void finalList(ArrayList<Map<String,Object>> list){
        pocketsList = list;
        // Sizes the name array to the new list so its slots line up with the maps by index: for 3
        // maps, pockets[0..2] hold their names in the same order.
        pockets = new String[pocketsList.size()];
        List<GridDTO> dtoList = new ArrayList<>();
        for(int i = 0 ; i < pocketsList.size() ; i++){
            Map<String,Object> map = pocketsList.get(i);
            // Every map is expected to hold a GridDTO under the key "name"; a map without that key
            // gives null here and the getName call below throws.
            GridDTO dto = (GridDTO) map.get("name");
            dtoList.add(dto);
            pockets[i] = dto.getName();

        }
        updatedGrids = dtoList;
        // The joined names are shown as one string, for example "A,B,C" for three pockets; an
        // empty list yields an empty string and clears the label.
        String pocketsCommaSeparated = TextUtils.join(",", pockets);
        allPocketsSelected.setText(pocketsCommaSeparated);
        // This only refreshes the pockets adapter; the new list is stored in fields, so that
        // adapter's own data is not replaced by this call.
        pocketsAdapter.notifyDataSetChanged();

    }

    /**
     * Stores which identification button triggered the action and its tag, so a later result can
     * be matched back to that button.
     */
    public void setIdentificationTag(String tag,ImageButton button){
        imageTag = tag;
        identificationButtonIdDynamic = button;
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A null active network means there is no connection; both a network and a connected state
        // are needed to return true.
        boolean isConnected = activeNetworkInfo != null &&
                activeNetworkInfo.isConnected();
        return isConnected;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void autoPopuplateCustomerDTOs(List<CustomerDTO> dtos) {
        ListView mListView;

        ArrayList<String> customers = new ArrayList<String>();
        // A null list leaves the current list view unchanged; so does a list whose length is zero,
        // because no adapter is set.
        if (dtos != null) {
            for (CustomerDTO customerDTO : dtos) {
                // The names are copied in list order, and the view shows them in that same order.
                customers.add(customerDTO.getName());
            }

            String[] users = customers.toArray(new String[customers.size()]);
            if (users.length != 0) {
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.customer_custom_list_view, users);
                mListView = listView;
                mListView.setAdapter(arrayAdapter);
            }
        }
    }
}
