package com.quavedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Window;

import com.quavedex.coordinator.ContextClass;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and no field holds per-object state, so no instance is needed; the
 * non-final String fields are shared by the whole process.
 */
public class AppConstants {
	public static final String LASTLOGIN = "LastLogin";
	public static final Integer DUPLICATE_RETRY_COUNT = 7;// Number of times
															// duplicate record
															// push will be
															// tried.
	public static final int RETRY_COUNT = 25;// No of times retry of push will
												// be done in normal scenario
	public static final int HOME = 2;
	public static final int LOAD = 1;
	public static final int GRID_ID_RANGE = 100;
    public static final String OTHER = "Other";	
    public static final String CUSTOMER_PERSIST_STATUS = "customerPersistStatus";
	/**
	 * global, code, addingNewCustomer, generalTerms and FROM are not final, so any code may
	 * reassign them, and every later reader in the process sees the new value.
	 */
	public static String global="GLOBAL";
	public static String code = "GREF.CUSTOMER_LUT"; 
	public static String addingNewCustomer = "Adding_New_Customer";
	/**
	 * These four are key names: the quoted value is the key itself, so changing a value (including
	 * the spelling in finalCriteriaGirdCode) changes the key, while renaming the constant does
	 * not.
	 */
	public static final String SELECTED_PRABHAG_GRIDCODE = "selectedPrabhag_GridCode";
	public static final String SELECTED_WARD_GRIDCODE = "selectedWard_GridCode";
	public static final String SELECTED_POCKET_GRIDCODE = "selectedPocket_GridCode";
	public static final String FINAL_CRITERIA_GRIDCODE_GRIDCODE = "finalCriteriaGirdCode";
	public static String generalTerms = "General Terms";
	/**
	 * Despite its get prefix, getDataCodeContactEmail on the next line is a constant field, not a
	 * method; the two contact codes share the CONTACT_TYPE. prefix.
	 */
	public static final String dataCodeContactMobile = "CONTACT_TYPE.MOBILE";
	public static final String getDataCodeContactEmail="CONTACT_TYPE.MAIL";
	public static final String contractActorGrefCustomer="CONTRACT_ACTOR_TYPE.CUSTOMER";
	public static final String tenantRefClassNotification = "TREF.CONTRACT_NOTIFICATION";
	public static final String dataCodeTrefNotificationEmail = "CONTRACT_NOTIFICATION.EMAIL";
	public static final String grefDataCodeForSignedContract="CONTRACT_VERSION_STAGE.SIGNED";
	public static final String grefDataCodeForDraftContract="CONTRACT_VERSION_STAGE.DRAFT";
	/**
	 * Declares two constants in one statement: variableContact is the variable-fee billing type
	 * code and fixedContact the fixed-fee one.
	 */
	public static final String variableContact = "CONTRACT_BILLING_TYPE.VARIABLE_FEE", fixedContact = "CONTRACT_BILLING_TYPE.FIXED_FEE";
	/**
	 * Three label constants in one statement; labelFixedContact and labelVariableCharges pair with
	 * fixedContact and variableContact above by name only, and nothing in this code links them.
	 */
	public static final String labelSupervisonCharges = "Supervisor Charges", labelFixedContact = "Fixed Charge",
			labelVariableCharges = "Variable Charge";
	public static final String dataCodePricingManPower = "CONTRACT_PRICING_TYPE.PERSON_BASED";
	/**
	 * Unlike the dotted codes around it, the three charge codes here (this one,
	 * SUPERVISION_CHARGE_AMOUNT and ADMINISTRATIVE_SUPERVISION_CHARGE_AMOUNT) have no TYPE.
	 * prefix.
	 */
	public static final String dataCodeAdminCharge = "ADMIN_FEE_PERCENT";
	public static final String adminCharges = "Admin Charges";
	public static final String labelAdminCharges = "Admin Charges (in % )";
	public static final String dataCodeSupervisorCharge = "SUPERVISION_CHARGE_AMOUNT";
	public static final String dataCodeSupervisorOrAdminCharge = "ADMINISTRATIVE_SUPERVISION_CHARGE_AMOUNT";
	public static final String labelSupervisorOrAdminCharge = "Administrative Supervision Charge";
	public static final String total = "Total";
	public static final String serviceItem = "Service Item";
	public static final String rateOfItem = "Rate/Price per month in Rs";
	public static final String emailSubject = "Contract Terms";
	public static final String datacodeBilling = "CONTRACT_TERM_TYPE.BILLING";
	public static final String penalty = "CONTRACT_TERM_TYPE.PENALTY";
	public static final String adminQuotation = "admin-quot";
	/**
	 * Three email heading labels in one statement, for signed, terminated and draft contracts.
	 */
	public static final String emailHeadingLabelSigned = "ACTIVE CONTRACT",
			emailHeadingLabelTerminated = "INACTIVE CONTRACT", emailHeadingLabelDraft = "QUOTATION";
	public static final String notificationCode = "notif.contract.email";
	public static final String notificationProcessCode = "PROCESS.CONTRACT_MGMT";
	/**
	 * Not final, like global above.
	 */
	public static String FROM = "from";

	/**
	 * Builds the general quotation email HTML. It is the only template whose logo depends on
	 * BridgeCoreAPI.currentTenantLogin and the only one with ${contractPeriod} and
	 * ${penaltyTerms}. On every call it runs isTablet on the context from new
	 * ContextClass().getAppContext(), so the image choice follows the current screen
	 * configuration.
	 */
	public static String getTemplate(){
		// Stays empty when the tenant login matches neither case below, which leaves the logo img
		// with no source.
		String tenantIcon = "";
		
		//checking if the device is tablet or mobile
				String thinPinkImagePath = "'file:///android_asset/web/thin_pink.png'";
				// The footer image uses this bare file name, not the asset URL, so it resolves
				// against the base URL of whatever renders the HTML.
				String imageName ="'thin_pink.png'";
				String iggIconImagePath = "'file:///android_asset/web/igg_icon.png'";
				boolean check = isTablet(new ContextClass().getAppContext());
				// Any screen below the large layout, e.g. a normal-size phone, gets the _small
				// variant of all three images.
				if(!check){
					thinPinkImagePath = "'file:///android_asset/web/thin_pink_small.png'";
					imageName ="'thin_pink_small.png'";
					iggIconImagePath = "'file:///android_asset/web/igg_icon_small.png'";
				}
		
		// A switch on a String throws NullPointerException if currentTenantLogin is null; a value
		// matching neither label falls through with tenantIcon still empty.
		switch (BridgeCoreAPI.currentTenantLogin) {
		case "swach":
			tenantIcon = "'file:///android_asset/web/swach_icon.png'";
			// The logo follows the same tablet rule as the other images, so each tenant needs both
			// a full-size and a _small asset.
			if(!check){
				tenantIcon = "'file:///android_asset/web/swach_icon_small.png'";
			}
			break;
		case "smsmum":
			tenantIcon = "'file:///android_asset/web/smsmumLogo.png'";
			if(!check){
				tenantIcon = "'file:///android_asset/web/smsmumLogo_small.png'";
			}
			break;
			}
		
		// The ${...} tokens are plain text in the result, so whoever uses the string must replace
		// each one, e.g. ${tableBodyDefinition} with the pricing table. Each \\' in the Java
		// source puts a backslash followed by a single quote into the returned HTML.
		String mailBody = 
				"<html><head>"
				+ "<title>Contract Email</title>"
				+ "<style>" +
					"table,th,td {" +
					"border: 1px solid black;" +
					"border-collapse: collapse;" +
					"}" +
					"th,td {" +
					"padding: 5px;" +
					"} "
					+
					".container{"
			      + "width: 100%;"
			    + "}"
				+ "</style></head>"
				+ "<body>"
				+ "<div width:100%>"
				+ "<img src="+thinPinkImagePath+"/>"
				+ "</div>"
				+ "<div style=\\'width:100%\\'>"
				+ "<table width ='100%' border=0><tr><td>"
				+ "<img src= "+tenantIcon+"alt=\\'Tenant Icon\\' />"
				+ "</td>"
				+ "<td>"
				+ "<a>${notificationType}</a>"
				+ "<td><img src="+iggIconImagePath+"/></td>"
				+ "</tr></table>"
				+ "<hr style=\\'width:100%\\'>"
					
				+ "<table width ='100%'>"
				+ "<tr><td>${notificationFileNo}</td><td>${notificationDate}</td></tr></table><br/>"
				+ "<br/>"
				
				+ "<table width='100%'>"
				
				+ "<tr><td>Ward</td><td>${notificationWard}</td></tr>"
				+ "<tr><td>Prabhag</td><td>${notificationPrabhagDetail}</td></tr>"
				+ "<tr><td>Name Of Coordinator</td><td>${notificationNameOfCoordinator} - Contact Number : ${notificationCoordinatorContactNumber}</td></tr>"
				+ "<tr><td rowspan=3><b>${customerDesignation}</b><br/><b>${customerBAName}</b><br/><b>${customerBAAddressLine1}</b><br/><b>${customerBAAddressLine2} , ${customerBACity} - ${customerBAPinCode} </b><br/></td><td><table width='100%'>"
				+ "<tr><td>Contact Person : ${notificationContactPerson}</td></tr>"
				+ "<tr><td>Contact Number : ${notificationContactPersonMobile}</td></tr>"
				+ "<tr><td>Email : ${notificationEmailId}</td></tr></table></td></tr></table>"
				+ "<br/>"
				+ "<p align=\\'center\\' width=\\'100%\\'>Quotation for Management of Dry and Wet waste Collection in society premises</p><br/>"
				+ "${tableBodyDefinition}<br/>"
				+ "<p align=\\'center\\'><b><u>Roles & Responsibilities Of The Society</b></u></p>"
				+ "<div><ul>"
				+ "<li>The Waste should be segregated (Wet/Dry) from each house-hold before giving to the waste collectors (Segregation of Waste is mandated by law)</li>"
				+ "<li>Materials required for cleaning/collecting like (floor liquid/Buckets/ Brooms/Swabbing cloths) should be provided by Society. Sorting shed should also be provided by the society.</li>"
				+ "<li><b>Payment should be made by cheque in the name of \"Greenway Cooperative Ltd\"</b> by the 7th of each month.</li>"
				+ "<li>An interest of 2 % per month will be charged for delayed payments</li>"
				+ "<li>In case of any complaint or issue, the Society can call the Greenway helpline +910000000000 or send an email to contact@mail.example. A response to the email will be sent within 3 working.</li>"
				+ "</ul></div>"
				
				+ "<p>Sub-Segregation should be done by GREENWAY only</p>"
				
				+ "<div>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>DRY Waste - Recyclables for Recycling</b><br/>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Plastics bottles, Paper, Plastic Bags, Cardboard Cartons, etc.<br/>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>Note</b> - Please keep the broken glass pieces separately and instruct our waste picker about it.<br/>"
				+ "<br/>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>DRY Waste - Non-Recyclables </b>to be fed to the Municipal system for further procedure at their end.<br/>"
				+ "<br/>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>Disposal of sanitary napkins should be in prescribed ST Dispo bags only. </b>(These bags are available at Greenway office. Please contact +91 0000000000 for further information)<br/>"
				+ "<br/>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>E Waste - </b> Please call us our Coordinator (mentioned above) to arrange for a collection drive as and when it is convenient to you.<br/>"
				+ "<br/>"
				+ "<p><b><u>Terms of this Quotation</b></u>"
				+ "<ul>"
				+ "<li>This contract is for a yearly duration for the period ${contractPeriod}</li>"
				+ "<br/>"
				+ "<li>Please return a copy of this quotation duly signed as an acceptance of our service. You can mail us too.</li>"
				+ "<br/>"
				+ "</ul>"
				+ "<b>*As per the government Municipal Solid Waste (Management and Handling) Rules 2000, all domestic and commercial establishments must segregate their own waste in Wet (organic, biodegradable) and Dry (non-biodegradable, recyclable) waste)</br></br>"
				+ "${penaltyTerms}</b></div>"
				
				+ "<br/><br/><br/><br/><br/><br/>"
				+ "<table width='100%'>"
				+ "<tr><td>For GREENWAY Services</td><td>Customer Signature</td></tr>"
				+ "</table><br/><br/></div>"
				+ "<div>"
				+ "<img src="+imageName+"/>"
				+ "</div>"
				+ "</body></html>";
		return mailBody;
	}
	/**
	 * Masks screenLayout down to its size bits and counts large or xlarge as a tablet. A normal
	 * phone gives SCREENLAYOUT_SIZE_NORMAL (2), which is below LARGE (3), so the result is false;
	 * an xlarge tablet gives 4 and returns true; an undefined size (0) counts as not a tablet.
	 */
	public static boolean isTablet(Context context) {
	    return (context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Builds the wet-waste composting proposal HTML with one fixed logo asset, whatever
	 * BridgeCoreAPI.currentTenantLogin holds, and a ${wetWasteQuantity} placeholder in place of
	 * getTemplate's ${contractPeriod} and ${penaltyTerms}.
	 */
	public static String getSpecificTemplate(){
		
		//checking if the device is tablet or mobile
		boolean check = isTablet(new ContextClass().getAppContext());
		// This fixed logo takes the place of the tenant lookup in getTemplate.
		String swachPlusImagePath = "'file:///android_asset/web/swach_plus_icon.png'";
		String thinPinkImagePath = "'file:///android_asset/web/thin_pink.png'";
		String imageName ="'thin_pink.png'";
		String iggIconImagePath = "'file:///android_asset/web/igg_icon.png'";
		// On screens below the large layout all four images, logo included, switch to their _small
		// variants.
		if(!check){
			swachPlusImagePath = "'file:///android_asset/web/swach_plus_icon_small.png'";
			thinPinkImagePath = "'file:///android_asset/web/thin_pink_small.png'";
			imageName ="'thin_pink_small.png'";
			iggIconImagePath = "'file:///android_asset/web/igg_icon_small.png'";
		}
		
		
		// Shares the header, file-number row and customer block of getTemplate, then lists
		// composting terms with a ${wetWasteQuantity} item; as in getTemplate, the footer image
		// uses the bare imageName.
		String mailBody =
				 "<html><head>"
				 + "<title>Contract Email</title>"
				 + "<style>" +
				 "table,th,td {" +
				 "border: 1px solid black;" +
				 "border-collapse: collapse;" +
				 "}" +
				 "th,td {" +
				 "padding: 5px;" +
				 "}" +
				 
				 "</style></head>"
				 + "<body>"
				 + "<div>"
				 + "<img src= "+thinPinkImagePath+"/>"
				 + "</div>"
				 + "<div style=\\'width:100%\\'>"
				 + "<table width ='100%' border=0><tr><td>"
				 + "<img src="+swachPlusImagePath+"alt=\\'Tenant Icon\\' />"
				 + "</td>"
				 + "<td>"
				 + "<a>${notificationType}</a>"
				 + "<td><img src="+iggIconImagePath+"/></td>"
				 + "</tr></table>"
				 + "<hr style=\\'width:100%\\'>"

				 + "<table width ='100%'>"
				 + "<tr><td>${notificationFileNo}</td><td>${notificationDate}</td></tr></table><br/>"
				 + "<br/>"

				 + "<table width='100%'>"
				 + "<tr><td>Ward</td><td>${notificationWard}</td></tr>"
				 + "<tr><td>Prabhag</td><td>${notificationPrabhagDetail}</td></tr>"
				 + "<tr><td>Name Of Coordinator</td><td>${notificationNameOfCoordinator} - Contact Number : ${notificationCoordinatorContactNumber}</td></tr>"
				 + "<tr><td rowspan=3><b>${customerDesignation}</b><br/><b>${customerBAName}</b><br/><b>${customerBAAddressLine1}</b><br/><b>${customerBAAddressLine2} , ${customerBACity} - ${customerBAPinCode} </b><br/></td><td><table width='100%'>"
				 + "<tr><td>Contact Person : ${notificationContactPerson}</td></tr>"
				 + "<tr><td>Contact Number : ${notificationContactPersonMobile}</td></tr>"
				 + "<tr><td>Email : ${notificationEmailId}</td></tr></table></td></tr></table>"
				 + "<br/>"
				 + "<p align=\\'center\\' width=\\'100%\\'>Proposal for Wet Waste Composting </p><br/>"
				 + "${tableBodyDefinition}<br/>"
				 + "<p align=\\'center\\'><b><u>Roles & Responsibilities Of The Society</b></u></p>"
				 + "<div><ul>"
				 + "<li>The Waste should be segregated (Wet/Dry) from each house-hold before giving to the waste collectors (Segregation of Waste is mandated by law)</li>"
				 + "<li>The pre-segregated wet waste should be given to the composting worker at the composting site."
				 + "The worker will only do secondary level segregation."
				 + "If Mixed waste is consistently found in the wet waste,same would be communicated to the society , therefore ecoserve will not be responsible for the quality of service. </li>"
				 + "<li>Ecoserve will not be  responsible for processing of wet waste exceeding the agreed wet waste weight. </li>"
				 + "<li>Ecoserve pays minimum wages to the composting workers. Composting Fees for worker would be increased as per the change in Government approved minimum wages. </li>"
				 + "<li>${wetWasteQuantity}</li>"
				 + "<li>Waste Generators outside PMC limits would be themselves responsible for disposal of the their reject waste.</li>"
				 + "<li>The Greenway FRP composter has working life of 5 years, provided yearly maintenance is done(Charged on actuals to the society).</li>"
				 + "<li>Composting Charges are fixed up to the amount of wet waste mentioned in the quotation."
				 + "Wet waste exceeding the maximum limitfor a period of 1 month, would require additional composting infrastructure & Service Fees. Same would be notified to the society</li>"
				 + "<li>Repair, Maintenance and Spare parts of already installed machinery and other infrastructure is not the responsibility of Ecoserve.</li>"
				 + "<li>Customer needs to make arrangements for water and electricity connections at composting site (if applicable)</li>"
				 + "<li>This Quotation is valid for a period of 15 days from the date of issue.</li>"
				 + "<li>The composting area should be free of any debris/Garbage before the start of our work.</li>"
				 + "<li><b>Payment should be made by cheque in the name of Ecoserve Cooperative Ltd </b>by the 7th of each month.</li>"
				 + "<li>An interest of 2 % per month will be charged for delayed payments</li>"
				 + "<li>Cost of Material(e.g. cocopeat, innoculum , bio-culture etc.) is subject to change, based on change in market rates.</li>"
				 + "<li>No Garden waste will be composted through this process. (As per the government Municipal Solid Waste (Management and Handling) Rules 2000, all domestic and commercial establishments must segregate their own waste in Wet (organic, biodegradable) and Dry (non-biodegradable, recyclable) waste)</li>"
				 + "<li>In case of any complaint or issue, the Society can call the Ecoserve helpline +91 0000000000.</li>"
				 + "</ul></div>"

				 + "<br/><br/><br/><br/><br/><br/>"
				 + "<table width='100%'>"
				 + "<tr><td>For ECOSERVE Services</td><td>Customer Signature</td></tr>"
				 + "</table><br/><br/></div>"
				 + "<div>"
				 + "<img src="+imageName+"/>"
				 + "</div>"
				 + "</body></html>";
		return mailBody;
	}
	
	
	/**
	 * Returns the visible display frame of the activity's window in pixels. That frame leaves out
	 * system areas such as the status bar, so the height is usually smaller than the physical
	 * screen height.
	 */
	public static Map<String, Integer> getScreenSize(Context context){
		Rect gr = new Rect();
		// context must be an Activity; an application or service context fails this cast with
		// ClassCastException.
		Activity act = (Activity) context;
		Window window = act.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(gr);
		int screenWidth = gr.width();
		int screenHeight = gr.height();
		// A new map on each call, keyed by the literal strings "width" and "height", which callers
		// must use exactly.
		Map<String, Integer> hashMap = new HashMap<String, Integer>();
		hashMap.put("width", screenWidth);
		hashMap.put("height", screenHeight);
		return hashMap;
	}

	/**
	 * Builds a second composting proposal with its own fixed logo and its own terms list; like
	 * getSpecificTemplate, it ignores the tenant login and carries ${wetWasteQuantity}.
	 */
	public static String getSMSSpecificTemplate(){


			//checking if device is tablet or mobile
			boolean check = isTablet(new ContextClass().getAppContext());
			String smsmumImagePath = "'file:///android_asset/web/smsmumLogo.png'";
			String thinPinkImagePath = "'file:///android_asset/web/thin_pink.png'";
			String imageName ="'thin_pink.png'";
			String iggIconImagePath = "'file:///android_asset/web/igg_icon.png'";
			// Same rule as the other templates: screens below the large layout get all four _small
			// images.
			if(!check){
				smsmumImagePath = "'file:///android_asset/web/smsmumLogo_small.png'";
				thinPinkImagePath = "'file:///android_asset/web/thin_pink_small.png'";
				imageName ="'thin_pink_small.png'";
				iggIconImagePath = "'file:///android_asset/web/igg_icon_small.png'";
			}
				
			// Same header, file-number row and customer block as the other two templates, except
			// that the second row is labelled Area while still reading
			// ${notificationPrabhagDetail}; the legal note on segregation sits after the list
			// rather than inside it.
			String mailBody = 
					"<html>"
					+ "<head>"
					+ "<title>Contract Email</title>"
					+ "<style>" +
						"table,th,td {" +
						"border: 1px solid black;" +
						"border-collapse: collapse;" +
						"}" +
						"th,td {" +
						"padding: 5px;" +
						"}"
					+ "</style>"
					+ "</head>"
					+ "<body>"
					+ "<div>"
					+ "<img src= "+thinPinkImagePath+"/>"
					+ "</div>"
					+ "<div style=\\'width:100%\\'>"
					+ "<table width ='100%' border=0>"
					+ "<tr>"
					+ "<td>"
					+ "<img src="+smsmumImagePath+"alt=\\'Tenant Icon\\' />"
					+ "</td>"
					
					+ "<td>"
					+ "<a>${notificationType}</a>"
					+ "<td><img src="+iggIconImagePath+"/></td>"
					+ "</tr>"
					+ "</table>"
					+ "<hr style=\\'width:100%\\'>"

					+ "<table width ='100%'>"
					+ "<tr><td>${notificationFileNo}</td><td>${notificationDate}</td></tr>"
					+ "</table><br/>"
					+ "<br/>"
					
					+ "<table width='100%'><tr><td>Ward</td><td>${notificationWard}</td></tr>"
					+ "<tr><td>Area</td><td>${notificationPrabhagDetail}</td></tr>"
					+ "<tr><td>Name Of Coordinator</td><td>${notificationNameOfCoordinator} - Contact Number : ${notificationCoordinatorContactNumber}</td></tr>"
					+ "<tr><td rowspan=3><b>${customerDesignation}</b><br/><b>${customerBAName}</b><br/><b>${customerBAAddressLine1}</b><br/><b>${customerBAAddressLine2} , ${customerBACity} - ${customerBAPinCode} </b><br/></td><td><table width='100%'>"
					+ "<tr><td>Contact Person : ${notificationContactPerson}</td></tr>"
					+ "<tr><td>Contact Number : ${notificationContactPersonMobile}</td></tr>"
					+ "<tr><td>Email : ${notificationEmailId}</td></tr></table></td></tr></table>"
					+ "<br/>"					
					+ "<p align=\\'center\\' width=\\'100%\\'>Proposal for Wet Waste Composting </p><br/>"
					+ "${tableBodyDefinition}<br/>"
					
					+ "<p align=\\'center\\'><b><u>Roles & Responsibilities Of The Society</b></u></p>"
					+ "<div><ul>"
					+ "<li>The Waste should be segregated (Wet/Dry) from each house-hold before giving to the waste collectors (Segregation of Waste is mandated by law)* </li>"
					+ "<li>The pre-segregated wet waste should be given to the composting worker at the composting site. The worker will only do secondary level segregation. If Mixed waste is consistently found in the wet waste, same would be communicated to the society , therefore Cleanline will not be responsible for the quality of service. </li>"
					+ "<li>The wet waste will be processed at your premises & the dry waste will be taken out for recycling.</li>"
					+ "<li>Cleanline will not be responsible for processing of wet waste exceeding the agreed wet waste weight. </li>"
					+ "<li>${wetWasteQuantity}</li>"
					+ "<li>Waste Generators outside MCGM limits would be themselves responsible for disposal of the their reject waste.</li>"
					+ "<li>Composting Charges are fixed upto the amount of wet waste mentioned in the quotation. Wet waste exceeding the maximum limit for a period of 1 month, would require additional composting infrastructure & Service Fees. Same would be notified to the society .</li>"
				    + "<li>The Cleanline FRP composter has working life of 5 years, provided yearly maintenance is done(Charged on actuals to the society).</li>"
				    + "<li>This Quotation is valid for a period of 15 days from the date of issue.</li>"
				    + "<li>In case of any complaint or issue, the Society can call the Cleanline helpline 022-00000000.</li>"
				    + "<li>The composting area should be free of any debris/Garbage before the start of our work.</li>"
				    + "<li>Please return a copy of this quotation duly signed as an acceptance of our service.</li>"
				    + "<li><b>Payment should be made by cheque in the name of Cleanline Trust </b>by the 7th of each month.</li>"
				    + "<li>An interest of 2 % per month will be charged for delayed payments</li>"
				    + "<li>50% Advance for infrastructure installation is needed.</li>"
				    + "<li>Cost of Material(e.g. cocopeat, innoculum etc.) is subject to change, based on change in market rates.</li>"
				    + "<li>No Garden waste will be composted through this process</li>"
				    + "<li>Vat & Service Tax are applicable as per the prevalent government norms at the time of monthly invoicing, Once GST is applicable, the same would be charged to the customer.</li>"
				    + "</ul>"
					+ "</div>"
					+ "<br/>"
					+ "<br/>"
					+ "<br/>"
					+ "<br/>"
					+ "*(As per the government Municipal Solid Waste (Management and Handling) Rules 2000 & Waste Managemet Rules 2016, all domestic and commercial establishments must segregate their own waste in Wet (organic, biodegradable) and Dry (non-biodegradable, recyclable) waste <br/>"
					+ "<br/>"
					+ "<table width='100%'>"
					+ "<tr>"
					+ "<td>For Cleanline Services</td>"
					+ "<td>Customer Signature</td>"
					+ "</tr>"
					+ "</table>"
					+ "<br/>"
					+ "<br/>"
					+ "</div>"
					+ "<div>"
					+ "<img src="+imageName+"/>"
					+ "</div>"
					+ "</body>"
					+ "</html>";
			return mailBody;	
	}
	
	/**
	 * Opens the preferences file named "preferName" on the context from ContextClass in
	 * MODE_PRIVATE; it is a separate file from the ImageButtonPreference file written by
	 * AttachPicture.
	 */
	public static SharedPreferences getSharedPreferences(){
		ContextClass contextClass = new ContextClass();
		return contextClass.getAppContext().getSharedPreferences("preferName", Context.MODE_PRIVATE);
	}

}
