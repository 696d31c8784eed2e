/*
 * Estimates a contract's recurring charge from its terms and returns it along with the assumptions
 * made while estimating. calculateQuotation walks each contract product and looks up that
 * product's terms in termMap by SKU id. For each term it adds a flat fee when one is set, and
 * otherwise prices the term by its billing type and pricing type. It then adds the contract-level
 * charges stored under the null key and applies the admin percentage. getWasteKg supplies the
 * kg-per-day figure for quantity-based terms from tenant reference data, which is loaded at the
 * start of each calculation.
 */
package com.quavedex.contract;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermAttributeDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.DatabaseOperations;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuotationCalculation {
    ContractVersionDTO cvDTO;
    CustomerDTO customerDTO;
    Context context;
    Gson gson = new Gson();
    final Type trdType = new TypeToken<List<TenantRefDataDTO>>() {}.getType();
    /**
     * Waste-per-day reference rows, replaced by each calculateQuotation call; getWasteKg matches
     * term names against their data codes.
     */
    List<TenantRefDataDTO> wasteKGs = new ArrayList<>();
    Boolean UnitFlag =  false;

    List<ContractProductDTO> cpDTOs;
    /**
     * Terms keyed by product SKU id, plus the contract-level terms under the null key.
     * calculateQuotation casts each value to a term list, so every product's SKU id and the null
     * key must map to a list.
     */
    Map<Integer, Object> termMap;

    /**
     * Stores the inputs only; all work happens in calculateQuotation.
     */
    public QuotationCalculation(Context context, CustomerDTO customerDTO, ContractVersionDTO cvDTO, List<ContractProductDTO> cpDTOs, Map<Integer, Object> termMap) {
        this.context = context;
        this.customerDTO = customerDTO;
        this.cvDTO = cvDTO;
        this.cpDTOs = cpDTOs;
        this.termMap = termMap;
    }

    /**
     * Returns three strings in fixed positions, which callers read by index: the total formatted
     * to two decimals, the assumption notes (or "No assumptions"), and the billing period label.
     * The label stays empty when no BILLING_PERIOD term is monthly or yearly.
     */
    public List<Object> calculateQuotation() {
        Double total = 0.0; String assumption = ""; Double admin = 0.0;
        // Reloaded on every call; a null result leaves wastePerday at its 1.0 default for every
        // term.
        this.wasteKGs = DatabaseOperations.getTenantRefData("TREF.WASTE_PER_DAY_IN_KG");
        for (ContractProductDTO cp : cpDTOs) {
            // The product name is used only inside assumption notes; with no matching row it stays
            // empty.
            String sqlQueryprod = "select productName from product where productSKUId=" + cp.getProductSKU().getId();
            Cursor productCursor=null;
            productCursor = DBConfig.sdbInitialSetUp.rawQuery(sqlQueryprod, null);
            String prod_name = "";
            if(productCursor!=null){
                if(productCursor.moveToFirst()){
                    prod_name = productCursor.getString(productCursor.getColumnIndex("productName"));
                }
            }

            // Each product must have an entry; a missing SKU id yields null and the loop over it
            // throws.
            List<ContractTermDTO> ctas = (List<ContractTermDTO>)termMap.get(cp.getProductSKU().getId());
            for (ContractTermDTO cta : ctas) {
                Boolean flagFlatFee = false;
                List<ContractTermAttributeDTO> ctaas = cta.getContractTermAttributeList();
                // only the first non-zero flat fee of a term is counted
                for (ContractTermAttributeDTO ctaa : ctaas) {
                    // Only the literal texts "0" and "0.0" count as no fee. Any other text, such
                    // as "0.00", sets the flag, adds its parsed value and skips all billing-type
                    // pricing for the term.
                    if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.FLAT_FEE) && !ctaa.getAttributeValueList().get(0).getText().equals("0") &&!ctaa.getAttributeValueList().get(0).getText().equals("0.0")) {
                        flagFlatFee = true;
                        total = total + Double.parseDouble(ctaa.getAttributeValueList().get(0).getText());
                        break;
                    }
                }
                if(!flagFlatFee) {
                    // 1.0 is used when no reference rows were loaded or getWasteKg finds no match.
                    Double wastePerday = 1.0;
                    if(this.wasteKGs!=null) {
                        wastePerday = getWasteKg(cta,this.wasteKGs);
                    }
                    // Every BILLING_TYPE attribute of the term is acted on, so a term carrying two
                    // of them is priced twice.
                    for(ContractTermAttributeDTO ctaa : ctaas) {
                        if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_TYPE) && ctaa.getAttributeValueList().get(0).getText().equals(ContractGlobals.BILLING_TYPE_FIXED_FEE)) {
                            // Fixed fees never scale with customer size. Attributes are scanned in
                            // list order: whichever comes first, BILLING_AMOUNT or a door-based
                            // PRICING_TYPE, decides the charge and ends the scan. A person-based
                            // PRICING_TYPE adds its AMOUNT_PER_PERSON and lets the scan go on, so
                            // a later BILLING_AMOUNT is added as well.
                            for (ContractTermAttributeDTO ctaaFixed : ctaas) {
                                if(ctaaFixed.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_AMOUNT)) {
                                    total += (Double.parseDouble(ctaaFixed.getAttributeValueList().get(0).getText()));
                                    break;
                                } else if (ctaaFixed.getcTAttribMaster().getCode().equals(ContractGlobals.PRICING_TYPE) && ctaaFixed.getAttributeValueList().get(0).getText().equals(ContractGlobals.PRICING_TYPE_DOOR_BASED)) {
                                    for (ContractTermAttributeDTO ctaafixedDoor : ctaas) {
                                        if (ctaafixedDoor.getcTAttribMaster().getCode().equals(ContractGlobals.AMOUNT_PER_DOOR)) {
                                            total += (Double.parseDouble(ctaafixedDoor.getAttributeValueList().get(0).getText()));
                                            break;
                                        }
                                    }
                                    break;
                                }
                                if(ctaaFixed.getcTAttribMaster().getCode().equals(ContractGlobals.PRICING_TYPE) && ctaaFixed.getAttributeValueList().get(0).getText().equals(ContractGlobals.PRICING_TYPE_PERSON_BASED)) {
                                    for (ContractTermAttributeDTO ctaafixedPerson : ctaas) {
                                        if (ctaafixedPerson.getcTAttribMaster().getCode().equals(ContractGlobals.AMOUNT_PER_PERSON)) {
                                            total += (Double.parseDouble(ctaafixedPerson.getAttributeValueList().get(0).getText()));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    if (ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_TYPE) && ctaa.getAttributeValueList().get(0).getText().equals(ContractGlobals.BILLING_TYPE_VAR_FEE)) {
                        // For variable fees only BILLING_AMOUNT ends this scan. Each PRICING_TYPE
                        // branch below adds its charge and the scan continues, so a BILLING_AMOUNT
                        // listed after the pricing type is added too.
                        for (ContractTermAttributeDTO ctaaVar : ctaas) {
                            if(ctaaVar.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_AMOUNT)) {
                                    total += (Double.parseDouble(ctaaVar.getAttributeValueList().get(0).getText()));
                                    break;
                            } else if (ctaaVar.getcTAttribMaster().getCode().equals(ContractGlobals.PRICING_TYPE) && ctaaVar.getAttributeValueList().get(0).getText().equals(ContractGlobals.PRICING_TYPE_DOOR_BASED)) {
                                    for (ContractTermAttributeDTO ctaavarDoor : ctaas) {
                                        if (ctaavarDoor.getcTAttribMaster().getCode().equals(ContractGlobals.AMOUNT_PER_DOOR)) {
                                            // A null or zero customer size falls back to one door:
                                            // 12.5 per door adds 500 with size 40, and 12.5 with
                                            // size 0. The contains check keeps this product's note
                                            // from repeating.
                                            if(customerDTO.getCustomerSize()!=null && customerDTO.getCustomerSize() != 0) {
                                                total = total + Double.parseDouble(ctaavarDoor.getAttributeValueList().get(0).getText()) * (customerDTO.getCustomerSize());
                                            } else {
                                                if (!assumption.contains("-No of households is missing in customer data. Assuming it as 1 door for " + prod_name))
                                                    assumption = assumption + "\n\n-No of households is missing in customer data. Assuming it as 1 door for " + prod_name;
                                                total = total + Double.parseDouble(ctaavarDoor.getAttributeValueList().get(0).getText()) * (1);
                                            }
                                            break;
                                        }
                                    }
                                }
                                if(ctaaVar.getcTAttribMaster().getCode().equals(ContractGlobals.PRICING_TYPE) && ctaaVar.getAttributeValueList().get(0).getText().equals(ContractGlobals.PRICING_TYPE_PERSON_BASED)) {
                                    // Both loops run to the end without breaking, so the last
                                    // AMOUNT_PER_PERSON and the last NUMBER_OF_PERSONS win. A
                                    // missing amount leaves 0.0 and the term adds nothing.
                                    Double personAmount = 0.0; Integer noofpersons = null;
                                    for (ContractTermAttributeDTO ctaavarPerson : ctaas) {
                                        if (ctaavarPerson.getcTAttribMaster().getCode().equals(ContractGlobals.AMOUNT_PER_PERSON)) {
                                            personAmount = Double.parseDouble(ctaavarPerson.getAttributeValueList().get(0).getText());
                                        }
                                        if (ctaavarPerson.getcTAttribMaster().getCode().equals(ContractGlobals.NUMBER_OF_PERSONS)) {
                                            noofpersons = Integer.parseInt(ctaavarPerson.getAttributeValueList().get(0).getText());
                                        }
                                    }
                                        // Without NUMBER_OF_PERSONS two persons are assumed, so 15
                                        // per person adds 30. Unlike the door note, this note is
                                        // appended again for every such term.
                                        if(noofpersons == null) {
                                            assumption = assumption + "\n\n-Assuming 2 persons for " + prod_name;
                                            total = total + (personAmount) * (2);
                                        } else {
                                            total = total + (personAmount) * (noofpersons);
                                        }
                                }
                                if(ctaaVar.getcTAttribMaster().getCode().equals(ContractGlobals.PRICING_TYPE) && ctaaVar.getAttributeValueList().get(0).getText().equals(ContractGlobals.PRICING_TYPE_QUANTITY_BASED)) {
                                    for (ContractTermAttributeDTO ctaavarquanti : ctaas) {
                                        if (ctaavarquanti.getcTAttribMaster().getCode().equals(ContractGlobals.AMOUNT_PER_UNIT)) {
                                            // With NO_OF_UNITS present the unit charge is amount ×
                                            // units × customer size, e.g. 2.5 × 4 × 10 = 100, or ×
                                            // 1 when the size is null or zero.
                                            for (ContractTermAttributeDTO ctaaNOU : ctaas) {
                                                if (ctaaNOU.getcTAttribMaster().getCode().equals(ContractGlobals.NO_OF_UNITS)) {
                                                    if(customerDTO.getCustomerSize()!=null  && customerDTO.getCustomerSize() != 0) {
                                                        total = total + Double.parseDouble(ctaavarquanti.getAttributeValueList().get(0).getText()) * Double.parseDouble(ctaaNOU.getAttributeValueList().get(0).getText()) * (customerDTO.getCustomerSize());
                                                    } else {
                                                        if (!assumption.contains("-No of households is missing in customer data. Assuming it as 1 door for " + prod_name))
                                                            assumption = assumption + "\n\n-No of households is missing in customer data. Assuming it as 1 door for " + prod_name;
                                                        total = total + Double.parseDouble(ctaavarquanti.getAttributeValueList().get(0).getText()) * Double.parseDouble(ctaaNOU.getAttributeValueList().get(0).getText()) * (1);
                                                    }
                                                    // UnitFlag is a field that is never reset, so after
                                                    // any quantity-based term has matched NO_OF_UNITS,
                                                    // every later term in this instance with a known
                                                    // customer size takes the branch that multiplies by
                                                    // customer size.
                                                    UnitFlag = true;
                                                    break;
                                                }
                                            }
                                            // A monthly waste charge is added next whether or not
                                            // NO_OF_UNITS was found: amount × kg/day × 30 days ×
                                            // customer size, e.g. 2.5 × 1.5 × 30 × 10 = 1125. When
                                            // the size is 0 but UnitFlag is set, this branch is
                                            // still taken and multiplies by zero, so it adds
                                            // nothing and writes no missing-households note.
                                            if(customerDTO.getCustomerSize()!=null && (customerDTO.getCustomerSize() != 0 || UnitFlag)) {
                                                assumption = assumption + "\n\n-Assuming " + wastePerday + " kg/day/door for " + cta.getName().get(0).getText();
                                                total = total + (Double.parseDouble(ctaavarquanti.getAttributeValueList().get(0).getText())) * wastePerday * (30) * (customerDTO.getCustomerSize());
                                            } else {
                                                if (!assumption.contains("-No of households is missing in customer data. Assuming it as 1 door for " + prod_name))
                                                    assumption = assumption + "\n\n-No of households is missing in customer data. Assuming it as 1 door for " + prod_name;
                                                assumption = assumption + "\n\n-Assuming " + wastePerday + " kg/day/door for " + cta.getName().get(0).getText();
                                                total = total + (Double.parseDouble(ctaavarquanti.getAttributeValueList().get(0).getText())) * wastePerday * (30) * (1);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_TYPE) && ctaa.getAttributeValueList().get(0).getText().equals(ContractGlobals.BILLING_TYPE_ONE_TIME_FEE)) {
                            for (ContractTermAttributeDTO ctaaOneTime : ctaas) {
                                if(ctaaOneTime.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_AMOUNT)) {
                                        // one-time fee is spread over twelve months
                                        Double oneTimeFee =  Double.parseDouble(ctaaOneTime.getAttributeValueList().get(0).getText());
                                        // A one-time fee of 1200 adds 100 to the total.
                                        oneTimeFee = oneTimeFee/12;
                                        total = total + oneTimeFee;
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Contract-level terms sit under the null key, which the map must hold. They belong to no
        // product and are added after all product charges.
        List<ContractTermDTO> ctas = (List<ContractTermDTO>)termMap.get(null);
        String billingperiod = "";
        for (ContractTermDTO cta : ctas) {
            List<ContractTermAttributeDTO> ctaas = cta.getContractTermAttributeList();
            for (ContractTermAttributeDTO ctaa : ctaas) {
                // Every matching charge attribute is added, so repeats across terms add up.
                if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.SUPERVISION_CHARGE)) {
                    total = total + Double.parseDouble(ctaa.getAttributeValueList().get(0).getText());
                }
                if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.ADMIN_FEE_CHARGE)) {
                    total = total + Double.parseDouble(ctaa.getAttributeValueList().get(0).getText());
                }
                if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.ADMIN_FEE_PERCENT)) {
                    // Only the last ADMIN_FEE_PERCENT seen is kept; it is applied once, after this
                    // loop.
                    admin = Double.parseDouble(ctaa.getAttributeValueList().get(0).getText());
                }
                if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.ADMINISTRATIVE_SUPERVISION_CHARGE)) {
                    total = total + Double.parseDouble(ctaa.getAttributeValueList().get(0).getText());
                }
                if(ctaa.getcTAttribMaster().getCode().equals(ContractGlobals.BILLING_PERIOD)) {
                    String bv = ctaa.getAttributeValueList().get(0).getText();
                    // Other values keep whatever label an earlier term set, or the empty string.
                    if(bv.equals(ContractGlobals.BILLING_PERIOD_MONTHLY)) {
                        billingperiod = "Monthly";
                    } else if(bv.equals(ContractGlobals.BILLING_PERIOD_YEARLY)) {
                        billingperiod = "Yearly";
                    }
                }
            }
        }
        // The percentage applies to everything summed so far, including the contract-level
        // charges: 200 with 10 percent becomes 220.
        total = total + (admin/(100))*(total);
        // A DecimalFormat built from a pattern uses the default locale's symbols and half-even
        // rounding, so the decimal separator may not be a dot.
        String totalfinal = "" + new DecimalFormat("0.00").format(total);
        // Each note begins with two newlines; removing the first two characters drops the leading
        // pair.
        if(!assumption.isEmpty() && assumption.length()>2) {
            assumption = assumption.substring(2);
        } else {
            assumption = "No assumptions";
        }
        List<Object> res = new ArrayList<>();
        res.add(totalfinal);res.add(assumption); res.add(billingperiod);
        return res;
    }

    /**
     * Reads the whole app-private file fileName + ".json" into a UTF-8 string, sizing the buffer
     * from available(). An IOException is printed and null is returned.
     */
    private String readFromFile(String fileName) {
        Log.d("reading...", "Reading " + fileName + " file");
        try {
            FileInputStream fis = context.openFileInput(fileName+".json");
            byte[] input = new byte[fis.available()];
            fis.read(input);
            fis.close();
            return new String(input, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the term name up to and including its last "waste" (found case-insensitively, 5
     * characters long) and turns spaces into underscores. It returns the label of the first
     * reference row whose lower-cased data code contains "." plus that text. For example, "Organic
     * Waste Collection" gives "Organic_Waste", so a code containing ".organic_waste" supplies the
     * kg/day. With no "waste" in the name, or no matching row, the result is 1.0.
     */
    public Double getWasteKg(ContractTermDTO cta, List<TenantRefDataDTO> wasteKGs) {
        Double wastePerday = 1.0;
        Integer lastWaste = (cta.getName().get(0).getText().toLowerCase().lastIndexOf("waste"));
        if(lastWaste!=null && lastWaste >= 0) {
            String wasteEntry = cta.getName().get(0).getText().substring(0,lastWaste+5).replace(" ","_");
            for(TenantRefDataDTO trd: wasteKGs) {
                if(trd.getDataCode().toLowerCase().contains(("."+wasteEntry).toLowerCase())) {
                    // The label must parse as a number, or parseDouble throws.
                    wastePerday = Double.parseDouble(trd.getLabel());
                    break;
                }
            }
        }
        return wastePerday;
    }
}
