/*
 * Prebuilt java.lang.reflect.Type values for Gson, each captured by an anonymous TypeToken
 * subclass so that generic arguments such as a List's element type survive erasure. Passing one to
 * Gson's fromJson yields, for example, a List of ContractTermDTO rather than a list of untyped
 * maps. All of them are final and built once, when the class loads.
 */
package com.quavedex.utils;

import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CustomUserDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;

import java.lang.reflect.Type;
import java.util.List;

public class CoordinatorConstantTypes {
    public static final Type mlType = new TypeToken<List<MLTextDTO>>() {
    }.getType();

    public static final Type defProdType = new TypeToken<List<DefaultProductTermDTO>>() {
    }.getType();

    public static final Type defContType = new TypeToken<List<DefaultContractTermDTO>>() {
    }.getType();

    /**
     * Unlike most entries here, this one, trdType, customUserType and gridType describe single
     * objects rather than lists, so the JSON must be an object and not an array.
     */
    public static final Type grdType = new TypeToken<GlobalRefDataDTO>() {
    }.getType();

    public static final Type trdType = new TypeToken<TenantRefDataDTO>() {
    }.getType();

    public static final Type stringType = new TypeToken<String>() {
    }.getType();

    public static final Type contractProductType = new TypeToken<List<ContractProductDTO>>() {
    }.getType();

    public static final Type contractTermType = new TypeToken<List<ContractTermDTO>>() {
    }.getType();

    public static final Type contractPartyType = new TypeToken<List<ContractPartyDTO>>() {
    }.getType();

    public static final Type productType = new TypeToken<List<ProductDTO>>() {
    }.getType();

    public static final Type contractVersionSignOffType = new TypeToken<List<ContractVersionSignOffDTO>>() {
    }.getType();

    public static final Type customUserType = new TypeToken<CustomUserDTO>() {
    }.getType();

    public static final Type gridType = new TypeToken<GridDTO>() {
    }.getType();

    /**
     * This is a list type like the others, even though its name has no Type suffix.
     */
    public static final Type customerPointOfContact = new TypeToken<List<CustomerContactPersonDTO>>() {
    }.getType();
}
