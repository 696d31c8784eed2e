/*
 * Builds and reads back the screen that turns a default contract template into a contract.
 * displayDefaultContract fills the header fields and calls displayDProducts, which adds one row
 * per product and then a final General Terms row to contTermsProductNameLinear. Each row holds
 * term checkboxes from displayProductTerms or displayContractTerms, and under each term the
 * attribute inputs from displayTermAttributes; later code finds every view again by string tags
 * built from its indexes. contractProductTermMap, filled while the rows are built, links each row
 * to the default term list behind it. validateContractTerms, createContractFromDC and
 * calculateQuotationValue walk that view tree in the same order; the last two turn it into
 * contract DTOs for CreateContractAsyncTask or QuotationCalculation.
 */
package com.quavedex.contract;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.bridge.coreapi.impl.GsonFactory;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermAttribMasterDTO;
import com.quavedex.bridge.platform.dto.ContractTermAttributeDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CurrencyDTO;
import com.quavedex.bridge.platform.dto.CurrencyValueDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.DefaultTermAttributeDTO;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.coordinator.AddContract;
import com.quavedex.coordinator.R;
import com.quavedex.entity.DefaultContractTemplateEntity;
import com.quavedex.entity.ProductEntity;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.ContractOps;
import com.quavedex.utils.CoordinatorConstantTypes;
import com.quavedex.utils.CustomCalendarHyphenDate;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.ReadAndWriteToFiles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the hosting Activity's views and the template data for one contract screen. The reader
 * methods take row index N as product N and the last row as General Terms, so
 * contTermsProductNameLinear must hold only the rows added by a single displayDProducts run.
 */
public class DefaultContractOps {
	
	 /**
	  * Looked up once in initializeLayouts. contTermsProductNameLinear is the container whose
	  * children are the product rows, and every reader method indexes into it.
	  */
	 public LinearLayout contTermsProductNameLinear,contractTermsLL,basicDetailsLL;
	 public RelativeLayout contInfoBasicRel,contInfoRelSign;
	 /**
	  * Header inputs read back when building DTOs: the title text becomes the contract name, and
	  * the two date texts are parsed with dateFormat.
	  */
	 public EditText contractTitle;
	 public TextView effectiveFrom;
	 public TextView effectiveTo;
	 public TextView contractStatus;
	 public ImageView calenderFrom;
	 public ImageView calenderTo;
	 public Spinner personSpinner;
	 public TextView status;
	 public ImageView contractTopImageView;
	 public ImageView contractComImageView;
	 
	/**
	 * gson comes from GsonFactory and serialises the language filter for reference-data lookups.
	 * gsonConst is a plain Gson used to parse the JSON strings stored on the template entity.
	 */
	Gson gson;
   	Gson gsonConst;
   	ContractOps contractOps;
   	Context context;
   	/**
   	 * Pattern dd-MM-yyyy is used both to show the template dates and to parse them back, so the
   	 * text in effectiveFrom and effectiveTo must keep this day-month-year hyphen form for parsing
   	 * to succeed.
   	 */
   	SimpleDateFormat  dateFormat;
   	/**
   	 * Maps a product SKU id to the List<DefaultProductTermDTO> shown under that product, and the
   	 * null key to the List<DefaultContractTermDTO> of General Terms. Values are typed Object so
   	 * both list types fit, and readers cast by row position. HashMap accepts the null key.
   	 */
   	Map<Integer, Object> contractProductTermMap;
   	/**
   	 * Text size in dip for every label and input; displayDProducts resets it to 25 on tablets and
   	 * 18 otherwise before it builds any view.
   	 */
   	int textSize=25;
   	
   	/**
   	 * Set by displayDefaultContract and read by the later builder methods; each stays null until
   	 * that call.
   	 */
   	CustomerDTO customerDTO;
   	DefaultContractTemplateEntity defaultContractTemplate;
   	List<DefaultContractTermDTO> defaultContractTermDTOs;
	List<DefaultProductTermDTO> defaultProductTermDTOs;
	List<ProductEntity> products;
	/**
	 * Parsed from the template in createContractFromDC and reused by calculateQuotationValue. As
	 * fields they are null until createContractFromDC runs, and defctMinorType keeps its earlier
	 * value when the template has no minor type.
	 */
	GlobalRefDataDTO defctMajorType;
	TenantRefDataDTO defctMinorType;
	GlobalRefDataUtil grdUtil;
	ReadAndWriteToFiles readAndWriteToFiles;
	Logs logs;
	  
   /**
    * The context must be the Activity whose content view holds these ids, since it is cast to
    * Activity for every lookup; findViewById returns null for an id that is not in that layout.
    */
   public DefaultContractOps(Context context)
   {
	   
	   gson=GsonFactory.getGson();
	   gsonConst=new Gson();
	   this.context=context;
	   // Every later log line goes through this Logs instance, created under the application name
	   // from BridgeCoreAPI.
	   logs = new Logs(context, BridgeCoreAPI.appName);
	   contractOps=new ContractOps();
	   dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	   contractProductTermMap=new HashMap<Integer, Object>();
	   // The layouts are found first; the remaining lines only fill the header field references.
	   initializeLayouts((Activity)context);
	   contractTitle=(EditText)((Activity) context).findViewById(R.id.contractTitleValue);
	   effectiveFrom=(TextView)((Activity) context).findViewById(R.id.effectiveFromInput);
	   effectiveTo=(TextView)((Activity) context).findViewById(R.id.effectiveToInput);
	   contractStatus=(TextView)((Activity) context).findViewById(R.id.contStatusEdittext);
	   calenderFrom=(ImageView)((Activity) context).findViewById(R.id.effeFromCalender);
	   calenderTo=(ImageView)((Activity) context).findViewById(R.id.effeToCalender);
	   personSpinner=(Spinner)((Activity) context).findViewById(R.id.personListSpinner);
   }
  
   private void initializeLayouts(Activity contractActivity)
   {
	   basicDetailsLL=(LinearLayout)contractActivity.findViewById(R.id.contractTopLinear);
       contractTermsLL=(LinearLayout)contractActivity.findViewById(R.id.contractComTermsLinear);
	   contInfoBasicRel=(RelativeLayout)contractActivity.findViewById(R.id.contInfoBasicRel);
	   contInfoRelSign=(RelativeLayout)contractActivity.findViewById(R.id.contInfoRelSign);
	   contTermsProductNameLinear = (LinearLayout) contractActivity.findViewById(R.id.contTermsProductNameLinear);
	   contractTopImageView=(ImageView)contractActivity.findViewById(R.id.contractTopImageView);
	   contractComImageView=(ImageView)contractActivity.findViewById(R.id.contractComImageView);
   }
   
 
  /**
   * Entry point for the screen: shows the template header, keeps the arguments in fields for later
   * reads, then builds the product and term rows. Call it once per instance, since each call
   * appends another full set of rows to contTermsProductNameLinear and shifts the row indexes the
   * readers rely on.
   */
  public void displayDefaultContract(CustomerDTO customerDTO,DefaultContractTemplateEntity defaultContractTemplate,List<DefaultProductTermDTO> defaultProductTermDTOs,List<DefaultContractTermDTO> defaultContractTermDTOs,List<ProductEntity> products)
   {
	  	  	  
	  logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&cust dto:"+customerDTO);
	  grdUtil=new GlobalRefDataUtil(context);
	  // The template name is a JSON array of MLTextDTO. Only the first entry's text is shown, so
	  // the array must hold at least one element.
	  List<MLTextDTO> mlTextDTO = gsonConst.fromJson(defaultContractTemplate.getDefaultContractName(),CoordinatorConstantTypes.mlType);
	  contractTitle.setText(mlTextDTO.get(0).getText());
	  // Template dates are shown with the same dd-MM-yyyy pattern that createContractFromDC and
	  // calculateQuotationValue later parse back.
	  effectiveFrom.setText(dateFormat.format(defaultContractTemplate.getEffectiveFromDate()));
	  effectiveTo.setText(dateFormat.format(defaultContractTemplate.getEffectiveToDate()));
	  
	  // The status label is fixed text; the stage actually sent is chosen from submitToSign in
	  // createContractFromDC.
	  contractStatus.setText("Draft");
	  
	  this.customerDTO=customerDTO;
	  this.defaultProductTermDTOs=defaultProductTermDTOs;
	  this.defaultContractTermDTOs=defaultContractTermDTOs;
	  this.products=products;
	  this.defaultContractTemplate=defaultContractTemplate;
	  
	  // Runs after the fields are stored, because displayDProducts reads products and both term
	  // lists from them.
	  displayDProducts();
	  
   }
  
   public void displayDProducts()
   {
	if(AppConstants.isTablet(context))
	{
		textSize=25;
	}
	else
	{
		textSize=18;
	}	
	   
	// Runs products.size()+1 times; the extra last index is the General Terms row. Example: two
	// products give rows 0 and 1 for the products and row 2 for General Terms, so the container
	// ends with three children, and readers treat child count minus one as General Terms.
	for(int productIndex=0;productIndex<(products.size()+1);productIndex++)
	{
		
		Log.d("-->@@products", products.toString());
		
		//Big outer LL for  Two layouts
		
		   LinearLayout productOuterLLFinal = new LinearLayout(context);
		   productOuterLLFinal.setLayoutParams(new LinearLayout.LayoutParams(
			    		 LinearLayout.LayoutParams.FILL_PARENT,
			    		 LinearLayout.LayoutParams.WRAP_CONTENT));
		   productOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
		   // Tags are the index followed by a fixed suffix, such as 0productOuterLL; readers
		   // rebuild the same strings and find views by tag equality.
		   productOuterLLFinal.setTag(productIndex+"productOuterLL");
		   
		   // Added to the container before its children are built, so the row's child index in
		   // contTermsProductNameLinear equals productIndex.
		   contTermsProductNameLinear.addView(productOuterLLFinal);
		
		//Linear layout for each product
		
		   LinearLayout productLL = new LinearLayout(context);
		   productLL.setLayoutParams(new LinearLayout.LayoutParams(
			    		 LinearLayout.LayoutParams.FILL_PARENT,
			    		 LinearLayout.LayoutParams.WRAP_CONTENT));
		   productLL.setOrientation(LinearLayout.HORIZONTAL);
		   productLL.setTag(productIndex+"productLL");
		   
		   productOuterLLFinal.addView(productLL);
   
		//CheckBox for product
		   CheckBox productCheckbox = new CheckBox(context);
	       LinearLayout.LayoutParams layoutParamsCheck = new LinearLayout.LayoutParams(
		    		 LinearLayout.LayoutParams.WRAP_CONTENT,
		    		 LinearLayout.LayoutParams.WRAP_CONTENT);
	       // Margins and sizes passed to LayoutParams are in pixels.
	       layoutParamsCheck.setMargins(0, 18, 0, 0);
	       productCheckbox.setLayoutParams(layoutParamsCheck);
	       // The tag lets readers find this box by row index from the top container. The content
	       // description lets the term listeners find it by searching within the row.
	       productCheckbox.setTag(productIndex+"productCheckbox");
	       // Every product and term starts checked, so the whole template is taken unless the user
	       // deselects parts of it.
	       productCheckbox.setChecked(true);
	       productCheckbox.setButtonDrawable(context.getResources().getDrawable(R.drawable.chck_box));
	       productCheckbox.setContentDescription("productCheckbox");
		   productLL.addView(productCheckbox);
		   
		   final LinearLayout  productOuterLLFinal1 = productOuterLLFinal;
		   final View  productClickedCB = productCheckbox;
		   // Clicking a product box copies its new state to every term box in the row. It finds
		   // the row's term container by its content description, then every term box inside that
		   // container. Calling setChecked from code does not fire OnClickListener, so these
		   // updates do not trigger the term listeners.
		   productClickedCB.setOnClickListener(new View.OnClickListener()
		   {
			@Override
			public void onClick(View v) 
			{
				boolean isChecked=((CheckBox)v).isChecked();
				ArrayList<View> products=new ArrayList<>();
				productOuterLLFinal1.findViewsWithText(products,"productTermBigOuterLL", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
				ArrayList<View> checkboxes=new ArrayList<>();
				// get(0) is the single term container that displayProductTerms or
				// displayContractTerms adds to each row. Inside this listener the local list named
				// products hides the products field.
				products.get(0).findViewsWithText(checkboxes,"productTermCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        		 for(View checkbox:checkboxes)
        		 {
        			  ((CheckBox)checkbox).setChecked(isChecked); 
        		 }
			}	        	    
		   });
		   
		   
		  //TextView for product
		   TextView prodName = new TextView(context);
		   LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				   LinearLayout.LayoutParams.FILL_PARENT,
				   LinearLayout.LayoutParams.WRAP_CONTENT);					     				     			     
		   params1.setMargins(5, 20, 0, 0);	
		   prodName.setLayoutParams(params1);
		   prodName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		   prodName.setTag(productIndex+"productNameTV");
		   
		   // The extra last index shows the template-wide terms with no SKU id, which makes
		   // displayContractTerms store them under the null key.
		   if(productIndex==products.size())
		   {
			   prodName.setText("General Terms");
			   productLL.addView(prodName);
			   displayContractTerms(productIndex,productOuterLLFinal,null,defaultContractTermDTOs);
		   }
		   else
		   {
			   prodName.setText(products.get(productIndex).getProductSKUName());
			   productLL.addView(prodName);
			   
			   // Keeps only the template product terms whose SKU id equals this product's SKU id.
			   // They are compared with equals, so boxed Integer values match by value. A product
			   // with no matching terms still gets a row with an empty term container.
			   List<DefaultProductTermDTO> defaultProductTermList=new ArrayList<>();
			   
			    for(DefaultProductTermDTO prTermDTO:this.defaultProductTermDTOs)
			    {
			    	if(prTermDTO.getProductSKU().getId().equals(products.get(productIndex).getProductSKUId()))
			    	{
			    		defaultProductTermList.add(prTermDTO);
			    	}
			    }
		   
			   displayProductTerms(productIndex,productOuterLLFinal,products.get(productIndex).getProductSKUId(),defaultProductTermList);
		  
		   }
	}
   }
   
   /**
    * Stores the product's term list under its SKU id, then adds one term container. For each term
    * the container gets a checkbox, the term name and the attribute block from
    * displayTermAttributes. Term tags restart at 0 in every row, so readers must search inside the
    * row's term container, not from the top container. If two products share a SKU id, the later
    * list replaces the earlier map entry.
    */
   public void displayProductTerms(Integer productIndex,LinearLayout productOuterLLFinal,Integer productSkuId,List<DefaultProductTermDTO> defaultProductTermList)
   {
	  
	  contractProductTermMap.put(productSkuId, defaultProductTermList);
	   
	   //BigOuterLL with 'n' Productterm  Name with Attributes
	   
	   LinearLayout productTermBigOuterLLFinal = new LinearLayout(context);
	   productTermBigOuterLLFinal.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	   productTermBigOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
	   // Tagged with the product index for the readers and given a content description for the
	   // product box listener. It is the only view in the row with that description.
	   productTermBigOuterLLFinal.setTag(productIndex+"productTermBigOuterLL");
	   productTermBigOuterLLFinal.setContentDescription("productTermBigOuterLL");   
	   productOuterLLFinal.addView(productTermBigOuterLLFinal);
	   
	   // Term views are built in list order, because readers pair the Nth term view with entry N
	   // of the list stored in contractProductTermMap.
	   for(int productTermIndex=0;productTermIndex<defaultProductTermList.size();productTermIndex++)
	   {
		   //OuterLL for Each Productterm Name with Attributes
		   LinearLayout productTermOuterLLFinal = new LinearLayout(context);
		   productTermOuterLLFinal.setLayoutParams(new LinearLayout.LayoutParams(
		    		 LinearLayout.LayoutParams.FILL_PARENT,
		    		 LinearLayout.LayoutParams.WRAP_CONTENT));
		   productTermOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
		   productTermOuterLLFinal.setTag(productTermIndex+"productTermOuterLL");
		   // Each term adds exactly one child here, so the container's child count equals the
		   // number of terms, and the readers use it as their loop bound.
		   productTermBigOuterLLFinal.addView(productTermOuterLLFinal);
		   
	       
		   //LinearLayout For each ProductTerm for CheckBox and Term Name
		   LinearLayout productTermLL = new LinearLayout(context);
		   productTermLL.setLayoutParams(new LinearLayout.LayoutParams(
		    		 LinearLayout.LayoutParams.FILL_PARENT,
		    		 LinearLayout.LayoutParams.WRAP_CONTENT));
		   productTermLL.setOrientation(LinearLayout.HORIZONTAL);
		   productTermLL.setTag(productTermIndex+"productTermLL");
		   productTermOuterLLFinal.addView(productTermLL);
		   
		   //CheckBox for Product Term 
		   CheckBox productTermCheckbox = new CheckBox(context);
		   LinearLayout.LayoutParams layoutParamsCheck = new LinearLayout.LayoutParams(
			     LinearLayout.LayoutParams.WRAP_CONTENT,
			     LinearLayout.LayoutParams.WRAP_CONTENT);
		   layoutParamsCheck.setMargins(30, 10, 0, 0);
		   productTermCheckbox.setLayoutParams(layoutParamsCheck);
		   // The tag is the term index within the row, so the same tag appears in every row.
		   productTermCheckbox.setTag(productTermIndex+"productTermCheckbox");
		   productTermCheckbox.setChecked(true);
		   productTermCheckbox.setButtonDrawable(context.getResources().getDrawable(R.drawable.chck_box));
		   // This content description is how the product box listener finds every term box in the
		   // row.
		   productTermCheckbox.setContentDescription("productTermCheckbox");
		   productTermLL.addView(productTermCheckbox);
		   
		   final LinearLayout  productTermBigOuterLLFinal1 = productTermBigOuterLLFinal;
		   final View  productTermCB = productTermCheckbox;
		   // Keeps the product box in line with its terms. Checking a term checks the product.
		   // Unchecking a term clears the product only when no term in the row is still checked.
		   // setChecked does not fire OnClickListener, so these changes never reach the product
		   // listener.
		   productTermCB.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					 boolean isChecked=((CheckBox)v).isChecked();
					 if(isChecked)
					 {
						 // The term container's parent is the row's outer layout, which holds the
						 // product box. The search is a case-insensitive substring match on
						 // content descriptions, and 'productTermCheckbox' does not contain
						 // 'productCheckbox', so only the product box is found.
						 LinearLayout productOuterLLFinal1 = (LinearLayout) productTermBigOuterLLFinal1.getParent();
						 ArrayList<View> products=new ArrayList<>();
						 productOuterLLFinal1.findViewsWithText(products,"productCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
						 ((CheckBox)products.get(0)).setChecked(isChecked);
					 }
					 else
					 {
						 ArrayList<View> terms=new ArrayList<>();
						 productTermBigOuterLLFinal1.findViewsWithText(terms,"productTermCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);    						 
	
	        			 // isUnChecked becomes true as soon as any term box in the row is still
	        			 // checked. Example: with three terms where only the second is ticked, the
	        			 // loop stops at the second and the product box stays ticked.
	        			 boolean isUnChecked=false;
	        			 for(View termCheckbox:terms)
			        	 {
			        		 if(((CheckBox)termCheckbox).isChecked())
			        		 {
			        			 isUnChecked=true;
			        			 break;
			        		 }
			        	 }
	        			 if(isUnChecked==false)
	        			 {
	        				 LinearLayout productOuterLLFinal1 = (LinearLayout) productTermBigOuterLLFinal1.getParent();
	        				 ArrayList<View> products=new ArrayList<>();
	        				 productOuterLLFinal1.findViewsWithText(products,"productCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
	        				 ((CheckBox)products.get(0)).setChecked(isChecked);
	        			 }
					 }
				}
		   });
		   
		   //TextView for ProductTerm Name 
		   TextView prodTermName = new TextView(context);
		   LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				   LinearLayout.LayoutParams.FILL_PARENT,
				   LinearLayout.LayoutParams.WRAP_CONTENT);					     				     			     
		   params2.setMargins(5, 10, 0, 0);	
		   prodTermName.setLayoutParams(params2);
		   prodTermName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		   prodTermName.setTag(productTermIndex+"productTermNameTV");
		   // Only the first localized name is shown, so each term needs a non-empty name list.
		   prodTermName.setText(defaultProductTermList.get(productTermIndex).getName().get(0).getText());
		   productTermLL.addView(prodTermName);
		   // The attribute block is added after the checkbox row, so each term's outer layout
		   // holds the checkbox row first and the attribute layout second.
		   displayTermAttributes(productTermIndex,productTermOuterLLFinal,defaultProductTermList.get(productTermIndex).getDefaultTermAttributeList());
	   }
   }
   
   
   /**
    * Builds the General Terms row with the same layout, tags and listener rules as
    * displayProductTerms. The list is stored under the null key whatever productSkuId holds, and
    * readers fetch it from that key for the last row.
    */
   public void displayContractTerms(Integer productIndex,LinearLayout productOuterLLFinal,Integer productSkuId,List<DefaultContractTermDTO> defaultContractTermList)
   {
	       //BigOuterLL with 'n' Productterm  Name with Attributes
	       contractProductTermMap.put(null, defaultContractTermList);
	       LinearLayout productTermBigOuterLLFinal = new LinearLayout(context);
		   productTermBigOuterLLFinal.setLayoutParams(new LinearLayout.LayoutParams(
	    		 LinearLayout.LayoutParams.FILL_PARENT,
	    		 LinearLayout.LayoutParams.WRAP_CONTENT));
		   productTermBigOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
		   // The tag uses the General Terms row index, which equals products.size().
		   productTermBigOuterLLFinal.setTag(productIndex+"productTermBigOuterLL");
		   productTermBigOuterLLFinal.setContentDescription("productTermBigOuterLL");
		   productOuterLLFinal.addView(productTermBigOuterLLFinal);
           
		   // As for product terms, the child count of the term container equals the term count,
		   // and the term order must match the list order.
		   for(int productTermIndex=0;productTermIndex<defaultContractTermList.size();productTermIndex++)
		   {
			   //OuterLL for Each Productterm Name with Attributes
			   LinearLayout productTermOuterLLFinal = new LinearLayout(context);
			   productTermOuterLLFinal.setLayoutParams(new LinearLayout.LayoutParams(
			    		 LinearLayout.LayoutParams.FILL_PARENT,
			    		 LinearLayout.LayoutParams.WRAP_CONTENT));
			   productTermOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
			   productTermOuterLLFinal.setTag(productTermIndex+"productTermOuterLL");
			   productTermBigOuterLLFinal.addView(productTermOuterLLFinal);
			
			   //LinearLayout For each ProductTerm for CheckBox and Term Name
			   LinearLayout productTermLL = new LinearLayout(context);
			   productTermLL.setLayoutParams(new LinearLayout.LayoutParams(
			    		 LinearLayout.LayoutParams.FILL_PARENT,
			    		 LinearLayout.LayoutParams.WRAP_CONTENT));
			   productTermLL.setOrientation(LinearLayout.HORIZONTAL);
			   productTermLL.setTag(productTermIndex+"productTermLL");
			   productTermOuterLLFinal.addView(productTermLL);
			   
			   //CheckBox for Product Term 
			   CheckBox productTermCheckbox = new CheckBox(context);
			   LinearLayout.LayoutParams layoutParamsCheck = new LinearLayout.LayoutParams(
				     LinearLayout.LayoutParams.WRAP_CONTENT,
				     LinearLayout.LayoutParams.WRAP_CONTENT);
			   layoutParamsCheck.setMargins(30, 10, 0, 0);
			   productTermCheckbox.setLayoutParams(layoutParamsCheck);
			   productTermCheckbox.setTag(productTermIndex+"productTermCheckbox");
			   productTermCheckbox.setChecked(true);
			   productTermCheckbox.setButtonDrawable(context.getResources().getDrawable(R.drawable.chck_box));
			   productTermCheckbox.setContentDescription("productTermCheckbox");
			   productTermLL.addView(productTermCheckbox);
			   
			   final LinearLayout  productTermBigOuterLLFinal1 = productTermBigOuterLLFinal;
			   final View  productTermCB = productTermCheckbox;
			   // Same behaviour as the product-term listener; it updates the General Terms row's
			   // own box.
			   productTermCB.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						 boolean isChecked=((CheckBox)v).isChecked();
						 if(isChecked)
						 {
							 LinearLayout productOuterLLFinal1 = (LinearLayout) productTermBigOuterLLFinal1.getParent();
							 ArrayList<View> products=new ArrayList<>();
							 productOuterLLFinal1.findViewsWithText(products,"productCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
							 ((CheckBox)products.get(0)).setChecked(isChecked);
						 }
						 else
						 {
							 ArrayList<View> terms=new ArrayList<>();
							 productTermBigOuterLLFinal1.findViewsWithText(terms,"productTermCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);    						 
		
		        			 boolean isUnChecked=false;
		        			 for(View termCheckbox:terms)
				        	 {
				        		 if(((CheckBox)termCheckbox).isChecked())
				        		 {
				        			 isUnChecked=true;
				        			 break;
				        		 }
				        	 }
		        			 if(isUnChecked==false)
		        			 {
		        				 LinearLayout productOuterLLFinal1 = (LinearLayout) productTermBigOuterLLFinal1.getParent();
		        				 ArrayList<View> products=new ArrayList<>();
		        				 productOuterLLFinal1.findViewsWithText(products,"productCheckbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		        				 ((CheckBox)products.get(0)).setChecked(isChecked);
		        			 }
						 }
					}
			   });
			   
			   //TextView for ProductTerm Name 
			   TextView prodTermName = new TextView(context);
			   LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					   LinearLayout.LayoutParams.FILL_PARENT,
					   LinearLayout.LayoutParams.WRAP_CONTENT);					     				     			     
			   params2.setMargins(5, 10, 0, 0);	
			   prodTermName.setLayoutParams(params2);
			   prodTermName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
			   prodTermName.setTag(productTermIndex+"productTermNameTV");
			   // Shows only the first localized name, as for product terms.
			   prodTermName.setText(defaultContractTermList.get(productTermIndex).getName().get(0).getText());
			   productTermLL.addView(prodTermName);
			   displayTermAttributes(productTermIndex,productTermOuterLLFinal,defaultContractTermList.get(productTermIndex).getDefaultTermAttributeList());
			}
   }
   
   
   
   /**
    * Adds a vertical attribute layout to one term. For each attribute it adds a name label, then
    * exactly one value view chosen by type: a spinner, an amount row, a date row or an EditText.
    * Because there are always two views per attribute, readers loop getChildCount()/2 times; three
    * attributes make six children and three iterations. Each value view carries the tag
    * attrIndex+'termAttrbET' whatever its class.
    */
   public void displayTermAttributes(int productTermIndex,LinearLayout productTermOuterLLFinal,List<DefaultTermAttributeDTO> termAttrb)
   {
	    
		   //LinerLayout for Term Attributes
		   LinearLayout productTermAttrbLL = new LinearLayout(context);
		   productTermAttrbLL.setLayoutParams(new LinearLayout.LayoutParams(
		    		 LinearLayout.LayoutParams.FILL_PARENT,
		    		 LinearLayout.LayoutParams.FILL_PARENT));
		   productTermAttrbLL.setOrientation(LinearLayout.VERTICAL);
		   // Readers find this layout inside the row's term container as termIndex+'termAttrbLL';
		   // the tag is unique within a row because each term has one.
		   productTermAttrbLL.setTag(productTermIndex+"termAttrbLL");
		   productTermOuterLLFinal.addView(productTermAttrbLL);
		   
		   // The language filter for reference-data lookups is the same for every attribute, so it
		   // is serialised once, before the loop.
		   LanguageDTO langDTO=new LanguageDTO();
		   langDTO.setLanguage("English");
		   langDTO.setLanguageCode("ENG");
		   String  language=gson.toJson(langDTO);
		   Log.d("-->@@termAttrb", termAttrb.toString());
		   //TextView and EditText for each Term Attribute
		   for(int termIndex=0;termIndex<termAttrb.size();termIndex++)
		   {
			   TextView attrbName = new TextView(context);
			   LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					     LinearLayout.LayoutParams.FILL_PARENT,
					     LinearLayout.LayoutParams.WRAP_CONTENT);
			   params2.setMargins(60, 10, 0, 0);
			   attrbName.setLayoutParams(params2);
			   attrbName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
			   attrbName.setTag(termIndex+"termAttrbTV");
			   // The label is the first localized name of the attribute master.
			   attrbName.setText(termAttrb.get(termIndex).getcTAttribMaster().getNameList().get(0).getText());
			   productTermAttrbLL.addView(attrbName);
			   
			   logs.appendLog(getClass().getName(),"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%...."+termAttrb.get(termIndex).getcTAttribMaster().getDataType().getDataCode());
			   
			   String refClass;
			   String format;
               // Global reference data attributes are shown as spinners.
			   if(termAttrb.get(termIndex).getcTAttribMaster().getDataType().getDataCode().contains(".GREF."))
			   {
				   Spinner valueSpin = new Spinner(context); 
				   LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
						     LinearLayout.LayoutParams.FILL_PARENT,
						     LinearLayout.LayoutParams.WRAP_CONTENT);
				   params3.setMargins(60,5, 0, 0);
				   valueSpin.setLayoutParams(params3);
				   valueSpin.setTag(termIndex+"termAttrbET");
				   
				   format = termAttrb.get(termIndex).getcTAttribMaster().getDataType().getDataCode();
				   // The reference class is the data code from GREF onward, without the leading
				   // dot. For 'A.GREF.B', indexOf finds '.GREF.' at 1, so substring(2) gives
				   // 'GREF.B'.
				   refClass = format.substring(format.indexOf(".GREF.")+1);
				   logs.appendLog(getClass().getName(),"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%ref class:"+refClass);
				   Log.d("writing...> ", refClass);
			       List<GlobalRefDataDTO> globalLookUps = DatabaseOperations.getGlobalRefData(refClass, null,null,language);
			       GRDListAdapter dataAdapter = new GRDListAdapter(context, R.layout.spinner_item, globalLookUps);
				   dataAdapter.setDropDownViewResource(R.layout.custom_spinner);
			       valueSpin.setAdapter(dataAdapter);
			       // Linear search for the stored attribute value among the data codes. The value
			       // must match one of them, because pos is used right after as an index into
			       // globalLookUps.
			       int pos = 0;
			       while(pos < globalLookUps.size())
			       {
			    	   if(globalLookUps.get(pos).getDataCode().equals(termAttrb.get(termIndex).getAttributeValueList().get(0).getText()))
			    	   {
			    		   break;
			    	   }
			    	  
			    	   pos++;
			       }
					logs.appendLog(getClass().getName(),"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%pos...."+pos);
			       valueSpin.setSelection(pos);
			       
			       // Only spinners whose selected code contains PRICING_TYPE or
			       // BILLING_ITEM_WD_MEASUREMENT stay editable; all others show the template value
			       // and cannot be changed.
			       if ((globalLookUps.get(pos).getDataCode().contains("PRICING_TYPE")||(globalLookUps.get(pos).getDataCode().contains("BILLING_ITEM_WD_MEASUREMENT"))))
					{
				    	   valueSpin.setEnabled(true); 
					}
				else
					{
					   valueSpin.setEnabled(false);
					}
			       
			       productTermAttrbLL.addView(valueSpin);
			       // continue skips the later type tests, so only one value view is added for this
			       // attribute.
			       continue;

			   }
				
			   // This test reads the attribute master code, not the data type code, so any
			   // non-reference attribute whose code contains AMOUNT takes this branch whatever its
			   // data type.
			   if(termAttrb.get(termIndex).getcTAttribMaster().getCode().contains("AMOUNT"))
			   {
				    
				    LinearLayout amtLL = new LinearLayout(context);
				   	LinearLayout.LayoutParams params3 = new 
				   			LinearLayout.LayoutParams(
				   					LinearLayout.LayoutParams.FILL_PARENT,
			                        LinearLayout.LayoutParams.WRAP_CONTENT);
				   	params3.setMargins(60,5, 0, 0);
				   	amtLL.setLayoutParams(params3);
				   	amtLL.setOrientation(LinearLayout.HORIZONTAL);
				   	amtLL.setTag(termIndex+"amtLL");
				   	
			        EditText valueET = new EditText(context); 					   					
			        // The width is half of the screen width from AppConstants, leaving room for
			        // the currency label.
			        valueET.setLayoutParams(new LinearLayout.LayoutParams((AppConstants.getScreenSize(context).get("width")/2),
					    		 												LinearLayout.LayoutParams.WRAP_CONTENT));
			        valueET.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
			        // Input is limited to 10 characters, and the keyboard allows a sign and a
			        // decimal point.
			        valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				    valueET.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER);
				    // The EditText, not amtLL, carries the termAttrbET tag. findViewWithTag
				    // searches nested views, so readers reach it through amtLL, and the row still
				    // adds one child to the attribute layout.
				    valueET.setTag(termIndex+"termAttrbET");
			        valueET.setText(termAttrb.get(termIndex).getAttributeValueList().get(0).getText());
					amtLL.addView(valueET);
					
					TextView currencyTV=new TextView(context);
					LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
				     LinearLayout.LayoutParams.WRAP_CONTENT,
				     LinearLayout.LayoutParams.WRAP_CONTENT);
				    params4.setMargins(15, 0, 0, 0);
				    currencyTV.setLayoutParams(params4);
					currencyTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
					// The currency label is fixed text; createContractFromDC also sends INR as the
					// currency of the contract value.
					currencyTV.setText("INR");
					amtLL.addView(currencyTV);
					productTermAttrbLL.addView(amtLL); 
					continue;
			   }
				
			   // Date attributes show a disabled day field and a calendar icon that share one
			   // horizontal row.
			   if((termAttrb.get(termIndex).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")))
			   {
				    
				    LinearLayout amtLL = new LinearLayout(context);
				   	LinearLayout.LayoutParams params3 = new 
				   			LinearLayout.LayoutParams(
				   					LinearLayout.LayoutParams.FILL_PARENT,
			                        LinearLayout.LayoutParams.WRAP_CONTENT);
				   	params3.setMargins(60,5, 0, 0);
				   	amtLL.setLayoutParams(params3);
				   	amtLL.setOrientation(LinearLayout.HORIZONTAL);
				   	amtLL.setTag(termIndex+"amtLL");
				   	
				   	
			        final EditText valueET = new EditText(context); 					   					
			        valueET.setLayoutParams(new LinearLayout.LayoutParams((AppConstants.getScreenSize(context).get("width")/2),
					    		 												LinearLayout.LayoutParams.WRAP_CONTENT));
			        valueET.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
			        valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				    valueET.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
				    valueET.setTextColor(context.getResources().getColor(R.color.EditText));
				    // Disabled, so the day can only be written by the picker that the icon opens.
				    valueET.setEnabled(false);
				    valueET.setTag(termIndex+"termAttrbET");
				    
				    //Setting Date
				    String value = termAttrb.get(termIndex).getAttributeValueList().get(0).getText();
				    
				    String text ="";
				    // The stored value starts with a one- or two-digit day followed by '-'. '7-…'
				    // gives '7' because charAt(1) is '-', and '12-…' gives '12'. The value needs
				    // at least two characters. createContractFromDC later rebuilds a full value
				    // from this day.
				    if(value.charAt(1) == '-')
				    {
				    	text = value.substring(0, 1);
				    }
				    else
				    {
				    	text = value.substring(0,2);
				    }
				    
			        valueET.setText(text);
					amtLL.addView(valueET);
					
					ImageView calendarImg=new ImageView(context);
					calendarImg.setImageResource(R.drawable.calender);
					LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
				     50,50);
				    params4.setMargins(15, 0, 0, 0);
				    calendarImg.setLayoutParams(params4);
				    amtLL.addView(calendarImg);

				    productTermAttrbLL.addView(amtLL); 
				   
				    //Calendar Action
				    
				    calendarImg.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// valueET is final so that the listener can pass this exact field to
							// the picker.
							showDatePickerDialogForDynamicField(valueET);
							
						}
					});
			   		continue;
			}
				//Add to layout attributes of type Integer
			    if((termAttrb.get(termIndex).getcTAttribMaster().getDataType().getDataCode().contains(".INTEGER")))
				{
						LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
					     LinearLayout.LayoutParams.FILL_PARENT,
					     LinearLayout.LayoutParams.WRAP_CONTENT);
						param2.setMargins(60, 5, 0, 0);
						EditText valueET = new EditText(context);
						valueET.setLayoutParams(param2);
						valueET.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
						valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
						valueET.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
						valueET.setTag(termIndex+"termAttrbET");
						
						valueET.setText(termAttrb.get(termIndex).getAttributeValueList().get(0).getText());
						productTermAttrbLL.addView(valueET); 
						continue;
				}
			    
			    
			    // Add to layout attributes of type Decimal
			    if((termAttrb.get(termIndex).getcTAttribMaster().getDataType().getDataCode().contains(".DECIMAL")))
				{
						LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
					     LinearLayout.LayoutParams.FILL_PARENT,
					     LinearLayout.LayoutParams.WRAP_CONTENT);
						param2.setMargins(60, 5, 0, 0);
						EditText valueET = new EditText(context);
						valueET.setLayoutParams(param2);
						valueET.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
						valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
						valueET.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
						valueET.setTag(termIndex+"termAttrbET");
						
						valueET.setText(termAttrb.get(termIndex).getAttributeValueList().get(0).getText());
						productTermAttrbLL.addView(valueET); 
						continue;
				}
			    
			   //Adding to layout attributes of type Char.
			   
			   
			   EditText valueET = new EditText(context);
			   LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
					     LinearLayout.LayoutParams.FILL_PARENT,
					     LinearLayout.LayoutParams.WRAP_CONTENT);
			   param2.setMargins(60, 5, 0, 0);
			   valueET.setLayoutParams(param2);
			   valueET.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
			   valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
			   valueET.setTag(termIndex+"termAttrbET");
			
			   valueET.setText(termAttrb.get(termIndex).getAttributeValueList().get(0).getText());
			   productTermAttrbLL.addView(valueET); 
		}
   }
   
   /**
    * Reads the screen into a new contract and sends it. It builds header DTOs from the title, the
    * dates and the template types, and a version whose stage depends on submitToSign. For each row
    * it adds a ContractProductDTO, except for General Terms, plus term DTOs that carry each
    * attribute value, then hands the bundle to CreateContractAsyncTask. Deselected products and
    * terms are still sent, flagged inactive. Values are not checked here; those checks are in
    * validateContractTerms.
    */
   public void createContractFromDC(String contractValue,ContractHandlerDTO contractHandler,Date signedOnDate,boolean submitToSign,boolean uploadDoc)
   {
	   
	   ContractDTO contractDTO=new ContractDTO();
	   contractDTO.setId(0);
	   // The template major type is JSON parsed as GlobalRefDataDTO. The optional minor type is
	   // parsed only when present. Both are stored in fields that calculateQuotationValue reuses.
	   defctMajorType = gsonConst.fromJson(defaultContractTemplate.getContractMajorType(), CoordinatorConstantTypes.grdType);
	   if(defaultContractTemplate.getContractMinorType()!=null)
	   {
		   defctMinorType = gsonConst.fromJson(defaultContractTemplate.getContractMinorType(), CoordinatorConstantTypes.trdType);
	   }
	   contractDTO.setContractMajorType(defctMajorType);
	   contractDTO.setContractMinorType(defctMinorType);
	   
	   List<MLTextDTO> ml=new ArrayList<>();
	   MLTextDTO mlText=new MLTextDTO();
	   mlText.setId(0);
	   LanguageDTO languageDTO=new LanguageDTO();
	   languageDTO.setLanguageCode("ENG");
	   mlText.setLanguageCode(languageDTO);
	   // The name is whatever the user left in the title field, marked with language code ENG.
	   mlText.setText(contractTitle.getText().toString());
	   ml.add(mlText);
	   contractDTO.setNameList(ml);
	  
	   DomainDTO domainDTO=new DomainDTO();
	   domainDTO.setDomainCode("domain.waste");
	   contractDTO.setDomain(domainDTO);
	   
	   ContractVersionDTO  cvDTO=new ContractVersionDTO();
	   cvDTO.setId(0);
	   GlobalRefDataDTO  grdDTO=new GlobalRefDataDTO();
	   // Without submitToSign the stage is DRAFT and there is no sign-off. With it the stage is
	   // SIGNED and the version gets one active sign-off holding the given handler and date.
	   if(!submitToSign)
	   {
		   grdDTO.setDataCode("CONTRACT_VERSION_STAGE.DRAFT");
		   grdDTO.setLabel("Draft");
	   }
	   else
	   {
		   grdDTO.setDataCode("CONTRACT_VERSION_STAGE.SIGNED");
		   grdDTO.setLabel("Signed");
		   ContractVersionSignOffDTO  ctrVersionSignOffDTO=new ContractVersionSignOffDTO();
		   ctrVersionSignOffDTO.setId(0);
		   ctrVersionSignOffDTO.setIsActive(true);
		   ctrVersionSignOffDTO.setContractHandler(contractHandler);
		   ctrVersionSignOffDTO.setSignOffDate(signedOnDate);
		   List<ContractVersionSignOffDTO> ctrVersionSignOffList=new ArrayList<>();
		   ctrVersionSignOffList.add(ctrVersionSignOffDTO);
		   cvDTO.setContractVersionSignOffList(ctrVersionSignOffList);
	   }
	   cvDTO.setStage(grdDTO);
	   
	   // A parse failure is logged and swallowed, leaving the date unset; if the first parse
	   // fails, the second is never tried.
	   try {
		   cvDTO.setEffectiveFrom(dateFormat.parse(effectiveFrom.getText().toString()));
		   cvDTO.setEffectiveTo(dateFormat.parse(effectiveTo.getText().toString()));
		   
		} catch (Exception e) {
			logs.appendLog(getClass().getName(),"Ooops! Date parse error");   
		}
	   
	   cvDTO.setVersion("1");
	   cvDTO.setIsActive(true);
	   CurrencyDTO currency=new CurrencyDTO();
	   currency.setCode("INR");
	   CurrencyValueDTO currencyValDto=new CurrencyValueDTO();
	   currencyValDto.setCurrency(currency);
	   currencyValDto.setId(0);
	   
	   // contractValue must be numeric text: Double.valueOf throws NumberFormatException
	   // otherwise, before any row is read.
	   currencyValDto.setValue(Double.valueOf(contractValue));
	   
	   cvDTO.setContractValue(currencyValDto);
	   
	   List<ContractProductDTO>  cpDTOs=new ArrayList<>();
	   // Keyed like contractProductTermMap: by product SKU id, or by null for General Terms.
	   Map<Integer, Object> termMap=new HashMap<>();
	   
	   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&&contTermsProductNameLinear child count : " + contTermsProductNameLinear.getChildCount());
	   // After one display run the child count is products.size()+1, and the last child is General
	   // Terms. Every other index is paired with products.get(productIndex).
	   for(int productIndex=0;productIndex<contTermsProductNameLinear.getChildCount();productIndex++)
	   {
		   // Searched from the top container, since product tags are unique across rows.
		   CheckBox productCheckbox=(CheckBox)contTermsProductNameLinear.findViewWithTag(productIndex+"productCheckbox");
		   if(productCheckbox.isChecked())
		   {
			   // Should not add for General Terms.
			   if(productIndex!=contTermsProductNameLinear.getChildCount()-1)
			   {
				   // The product DTO id is the row index here, whereas calculateQuotationValue
				   // sends 0.
				   ContractProductDTO  cpDTO=new ContractProductDTO();
				   cpDTO.setId(productIndex);
				   LinkedDTO skuDTO=new LinkedDTO();
				   skuDTO.setId(products.get(productIndex).getProductSKUId());
				   cpDTO.setProductSKU(skuDTO);
				   cpDTO.setIsActive(true);
				   cpDTOs.add(cpDTO);
			   }
			   // This is the row's term container; its child count is the number of terms.
			   LinearLayout productTermOuterLL=(LinearLayout)contTermsProductNameLinear.findViewWithTag(productIndex+"productTermBigOuterLL");
			   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&& terms count:" +productTermOuterLL.getChildCount());
			   List<ContractTermDTO> termDTOs=new ArrayList<>();
			   
			   // Checked terms are sent active and unchecked ones inactive. Both get sequence
			   // termIndex+1 and their attribute values.
			   for(int termIndex=0;termIndex<productTermOuterLL.getChildCount();termIndex++)
			   {
				   // Term tags restart in every row, so the search is limited to this row's
				   // container.
				   CheckBox termCheckbox=(CheckBox) productTermOuterLL.findViewWithTag(termIndex+"productTermCheckbox");
				   if(termCheckbox.isChecked())
				   {
					   ContractTermDTO  ctTermDTO=new ContractTermDTO();
					   ctTermDTO.setId(0);
					   ctTermDTO.setSequence(termIndex+1);
					   List<MLTextDTO> ctTermNameList=new ArrayList<>();
					   MLTextDTO ctMlTextDTO=new MLTextDTO();
					   ctMlTextDTO.setId(0);
					   ctMlTextDTO.setLanguageCode(languageDTO);
					   List<DefaultTermAttributeDTO> defaultTermAttribList=null;
					   // The last row reads General Terms from the null key. Other rows read the
					   // list stored under their SKU id. Both are indexed by termIndex in display
					   // order.
					   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
					   {
						   logs.appendLog(getClass().getName(),"!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
						   List<DefaultContractTermDTO>  defaultContractTermDTOs=(List<DefaultContractTermDTO>)contractProductTermMap.get(null);
						   ctTermDTO.setTermType(defaultContractTermDTOs.get(termIndex).getTermType());
						   ctMlTextDTO.setText(defaultContractTermDTOs.get(termIndex).getName().get(0).getText());
						   defaultTermAttribList=defaultContractTermDTOs.get(termIndex).getDefaultTermAttributeList();
					   }
					   else 
					   {
						   logs.appendLog(getClass().getName(),"))))))))))))))))))))))))))))))))))))))))))");
						   List<DefaultProductTermDTO>  defaultProductTermDTOs =(List<DefaultProductTermDTO>)contractProductTermMap.get(products.get(productIndex).getProductSKUId());
						   ctTermDTO.setTermType(defaultProductTermDTOs.get(termIndex).getTermType());    
						   ctMlTextDTO.setText(defaultProductTermDTOs.get(termIndex).getName().get(0).getText());
						   defaultTermAttribList=defaultProductTermDTOs.get(termIndex).getDefaultTermAttributeList();
					   }
						   ctTermNameList.add(ctMlTextDTO);
						   ctTermDTO.setName(ctTermNameList);
					   // Attribute value tags restart for every term, so the search is limited to
					   // this term's attribute layout.
					   LinearLayout productTermAttributeLL=(LinearLayout)productTermOuterLL.findViewWithTag(termIndex+"termAttrbLL");
					   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&& attb count:" +productTermAttributeLL.getChildCount());
					   List<ContractTermAttributeDTO>  ctAttributeDtos=new ArrayList<>();
					   // Half the child count is the attribute count, since each attribute added a
					   // label and one value view. Attribute N pairs with entry N of
					   // defaultTermAttribList.
					   for(int attrIndex=0;attrIndex<productTermAttributeLL.getChildCount()/2;attrIndex++)
					   {
						   ContractTermAttribMasterDTO ctAttributeMasterDTO=defaultTermAttribList.get(attrIndex).getcTAttribMaster();
						   String val = null;
						   // Reference attributes send the data code of the selected entry. The
						   // selected item is cast to GlobalRefDataDTO, the item type of
						   // GRDListAdapter.
						   if(ctAttributeMasterDTO.getDataType().getDataCode().contains(".GREF."))
						   {
							   Spinner spinnerVal = (Spinner)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
							   GlobalRefDataDTO grdt = (GlobalRefDataDTO)spinnerVal.getSelectedItem();
							   val = grdt.getDataCode();
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   else if(ctAttributeMasterDTO.getDataType().getDataCode().contains(".DATE"))
						   {
							   EditText valueET = (EditText)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
							   Date ad = Calendar.getInstance().getTime();
							   // Date attributes send the picked day plus '-01-' plus the current
							   // year, so a field holding '12' becomes '12-01-' followed by the
							   // year. Date.getYear counts from 1900, hence the +1900.
							   val = valueET.getText().toString()+"-01-"+(ad.getYear()+1900);  
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   else
						   {
							   EditText valueET=(EditText)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
                               val = valueET.getText().toString();
                               // An empty field is sent as '0'.
                               if(val.equalsIgnoreCase(""))
                            	   val = "0";
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   ContractTermAttributeDTO ctAttrDTO=new ContractTermAttributeDTO();
						   ctAttrDTO.setId(0);
						   ctAttrDTO.setcTAttribMaster(ctAttributeMasterDTO);
						   List<MLTextDTO> ctAttrMlList=new ArrayList<>();
						   MLTextDTO ctAttrMLTextDTO=new MLTextDTO();
						   ctAttrMLTextDTO.setId(0);
						   ctAttrMLTextDTO.setLanguageCode(languageDTO);
						   
						   // Each attribute value is a one-entry ENG text list, ordered by
						   // sequence attrIndex+1.
						   ctAttrMLTextDTO.setText(val);
						   ctAttrMlList.add(ctAttrMLTextDTO);
						   ctAttrDTO.setAttributeValueList(ctAttrMlList);
						   ctAttrDTO.setSequence(attrIndex+1);
						   ctAttributeDtos.add(ctAttrDTO);
					   }
					   ctTermDTO.setContractTermAttributeList(ctAttributeDtos);
					   ctTermDTO.setIsActive(true);
					   termDTOs.add(ctTermDTO);
				   }
				   else
				   {
					   // An unchecked term in a checked product is built the same way but sent
					   // inactive. Only the checked-term branch rebuilds date values; here every
					   // non-reference value is read as typed.
					   ContractTermDTO  ctTermDTO=new ContractTermDTO();
					   ctTermDTO.setId(0);
					   ctTermDTO.setSequence(termIndex+1);
					   List<MLTextDTO> ctTermNameList=new ArrayList<>();
					   MLTextDTO ctMlTextDTO=new MLTextDTO();
					   ctMlTextDTO.setId(0);
					   ctMlTextDTO.setLanguageCode(languageDTO);
					   List<DefaultTermAttributeDTO> defaultTermAttribList=null;
					   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
					   {
						   logs.appendLog(getClass().getName(),"!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
						   List<DefaultContractTermDTO>  defaultContractTermDTOs=(List<DefaultContractTermDTO>)contractProductTermMap.get(null);
						   ctTermDTO.setTermType(defaultContractTermDTOs.get(termIndex).getTermType());
						   ctMlTextDTO.setText(defaultContractTermDTOs.get(termIndex).getName().get(0).getText());
						   defaultTermAttribList=defaultContractTermDTOs.get(termIndex).getDefaultTermAttributeList();
					   }
					   else 
					   {
						   logs.appendLog(getClass().getName(),"))))))))))))))))))))))))))))))))))))))))))");
						   List<DefaultProductTermDTO>  defaultProductTermDTOs =(List<DefaultProductTermDTO>)contractProductTermMap.get(products.get(productIndex).getProductSKUId());
						   ctTermDTO.setTermType(defaultProductTermDTOs.get(termIndex).getTermType());    
						   ctMlTextDTO.setText(defaultProductTermDTOs.get(termIndex).getName().get(0).getText());
						   defaultTermAttribList=defaultProductTermDTOs.get(termIndex).getDefaultTermAttributeList();
					   }
						   ctTermNameList.add(ctMlTextDTO);
						   ctTermDTO.setName(ctTermNameList);
					   LinearLayout productTermAttributeLL=(LinearLayout)productTermOuterLL.findViewWithTag(termIndex+"termAttrbLL");
					   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&& attb count:" +productTermAttributeLL.getChildCount());
					   List<ContractTermAttributeDTO>  ctAttributeDtos=new ArrayList<>();
					   for(int attrIndex=0;attrIndex<productTermAttributeLL.getChildCount()/2;attrIndex++)
					   {
						   ContractTermAttribMasterDTO ctAttributeMasterDTO=defaultTermAttribList.get(attrIndex).getcTAttribMaster();
						   String val = null;
						   if(ctAttributeMasterDTO.getDataType().getDataCode().contains(".GREF."))
						   {
							   Spinner spinnerVal = (Spinner)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
							   GlobalRefDataDTO grdt = (GlobalRefDataDTO)spinnerVal.getSelectedItem();
							   val = grdt.getDataCode();
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   else
						   {
							   EditText valueET=(EditText)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
                               val = valueET.getText().toString();
                               if(val.equalsIgnoreCase(""))
                            	   val = "0";
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   ContractTermAttributeDTO ctAttrDTO=new ContractTermAttributeDTO();
						   ctAttrDTO.setId(0);
						   ctAttrDTO.setcTAttribMaster(ctAttributeMasterDTO);
						   List<MLTextDTO> ctAttrMlList=new ArrayList<>();
						   MLTextDTO ctAttrMLTextDTO=new MLTextDTO();
						   ctAttrMLTextDTO.setId(0);
						   ctAttrMLTextDTO.setLanguageCode(languageDTO);
						   
						   ctAttrMLTextDTO.setText(val);
						   ctAttrMlList.add(ctAttrMLTextDTO);
						   ctAttrDTO.setAttributeValueList(ctAttrMlList);
						   ctAttrDTO.setSequence(attrIndex+1);
						   ctAttributeDtos.add(ctAttrDTO);
					   }
					   ctTermDTO.setContractTermAttributeList(ctAttributeDtos);
					   ctTermDTO.setIsActive(false);
					   termDTOs.add(ctTermDTO);
				   }
			   }
			   // The General Terms list goes under the null key and the others under their product
			   // SKU id; a later row with the same key replaces the earlier list.
			   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
			   {
				   termMap.put(null, termDTOs);
			   }
			   else
			   {
			      termMap.put(products.get(productIndex).getProductSKUId(), termDTOs);
			   }
		   }
		   else
		   {
			   // Should not add for General Terms.
			   if(productIndex!=contTermsProductNameLinear.getChildCount()-1)
			   {
				   // An unchecked product is sent inactive. Only its unchecked terms are sent, all
				   // inactive, so a term still checked in this row is left out.
				   ContractProductDTO  cpDTO=new ContractProductDTO();
				   cpDTO.setId(productIndex);
				   LinkedDTO skuDTO=new LinkedDTO();
				   skuDTO.setId(products.get(productIndex).getProductSKUId());
				   cpDTO.setProductSKU(skuDTO);
				   cpDTO.setIsActive(false);
				   cpDTOs.add(cpDTO);
			   }
			   LinearLayout productTermOuterLL=(LinearLayout)contTermsProductNameLinear.findViewWithTag(productIndex+"productTermBigOuterLL");
			   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&& terms count:" +productTermOuterLL.getChildCount());
			   List<ContractTermDTO> termDTOs=new ArrayList<>();
			   
			   for(int termIndex=0;termIndex<productTermOuterLL.getChildCount();termIndex++)
			   {
				   CheckBox termCheckbox=(CheckBox) productTermOuterLL.findViewWithTag(termIndex+"productTermCheckbox");
				   if(!termCheckbox.isChecked())
				   {
					   ContractTermDTO  ctTermDTO=new ContractTermDTO();
					   ctTermDTO.setId(0);
					   ctTermDTO.setSequence(termIndex+1);
					   List<MLTextDTO> ctTermNameList=new ArrayList<>();
					   MLTextDTO ctMlTextDTO=new MLTextDTO();
					   ctMlTextDTO.setId(0);
					   ctMlTextDTO.setLanguageCode(languageDTO);
					   List<DefaultTermAttributeDTO> defaultTermAttribList=null;
					   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
					   {
						   logs.appendLog(getClass().getName(),"!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
						   List<DefaultContractTermDTO>  defaultContractTermDTOs=(List<DefaultContractTermDTO>)contractProductTermMap.get(null);
						   ctTermDTO.setTermType(defaultContractTermDTOs.get(termIndex).getTermType());
						   ctMlTextDTO.setText(defaultContractTermDTOs.get(termIndex).getName().get(0).getText());
						   defaultTermAttribList=defaultContractTermDTOs.get(termIndex).getDefaultTermAttributeList();
					   }
					   else 
					   {
						   logs.appendLog(getClass().getName(),"))))))))))))))))))))))))))))))))))))))))))");
						   List<DefaultProductTermDTO>  defaultProductTermDTOs =(List<DefaultProductTermDTO>)contractProductTermMap.get(products.get(productIndex).getProductSKUId());
						   ctTermDTO.setTermType(defaultProductTermDTOs.get(termIndex).getTermType());    
						   ctMlTextDTO.setText(defaultProductTermDTOs.get(termIndex).getName().get(0).getText());
						   defaultTermAttribList=defaultProductTermDTOs.get(termIndex).getDefaultTermAttributeList();
					   }  
						   ctTermNameList.add(ctMlTextDTO);
						   ctTermDTO.setName(ctTermNameList);
					   LinearLayout productTermAttributeLL=(LinearLayout)productTermOuterLL.findViewWithTag(termIndex+"termAttrbLL");
					   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&& attb count:" +productTermAttributeLL.getChildCount());
					   List<ContractTermAttributeDTO>  ctAttributeDtos=new ArrayList<>();
					   for(int attrIndex=0;attrIndex<productTermAttributeLL.getChildCount()/2;attrIndex++)
					   {
						   ContractTermAttribMasterDTO ctAttributeMasterDTO=defaultTermAttribList.get(attrIndex).getcTAttribMaster();
						   String val = null;
						   if(ctAttributeMasterDTO.getDataType().getDataCode().contains(".GREF."))
						   {
							   Spinner spinnerVal = (Spinner)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
							   GlobalRefDataDTO grdt = (GlobalRefDataDTO)spinnerVal.getSelectedItem();
							   val = grdt.getDataCode();
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   else
						   {
							   EditText valueET=(EditText)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
                               val = valueET.getText().toString();
                               if(val.equalsIgnoreCase(""))
                            	   val = "0";
							   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
						   }
						   ContractTermAttributeDTO ctAttrDTO=new ContractTermAttributeDTO();
						   ctAttrDTO.setId(0);
						   ctAttrDTO.setcTAttribMaster(ctAttributeMasterDTO);
						   List<MLTextDTO> ctAttrMlList=new ArrayList<>();
						   MLTextDTO ctAttrMLTextDTO=new MLTextDTO();
						   ctAttrMLTextDTO.setId(0);
						   ctAttrMLTextDTO.setLanguageCode(languageDTO);
						   
						   ctAttrMLTextDTO.setText(val);
						   ctAttrMlList.add(ctAttrMLTextDTO);
						   ctAttrDTO.setAttributeValueList(ctAttrMlList);
						   ctAttrDTO.setSequence(attrIndex+1);
						   ctAttributeDtos.add(ctAttrDTO);
					   }
					   ctTermDTO.setContractTermAttributeList(ctAttributeDtos);
					   ctTermDTO.setIsActive(false);
					   termDTOs.add(ctTermDTO);
				   }
			   }
			   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
			   {
				   termMap.put(null, termDTOs);
			   }
			   else
			   {
			      termMap.put(products.get(productIndex).getProductSKUId(), termDTOs);
			   }
		   }
	   }
      
	    // Collects everything the task needs; the customer comes from displayDefaultContract.
	    CustomContObj customContractObj=new CustomContObj();
	    customContractObj.setCustomerDTO(customerDTO);
	    customContractObj.setContractDTO(contractDTO);
	    customContractObj.setCvDTO(cvDTO);
	    customContractObj.setCpDTOs(cpDTOs);
	    customContractObj.setTermMap(termMap);
	    customContractObj.setUploadContractFlag(uploadDoc);
	   
	    // The task runs asynchronously, so this method returns before the contract is sent, and
	    // the task handles the outcome.
	    CreateContractAsyncTask contractAsyncTask=new CreateContractAsyncTask(context,contractValue);
	    contractAsyncTask.execute(customContractObj);

   }
   
   /**
    * Checks the screen and stops at the first failure, showing a toast and returning false. Only
    * checked rows and their checked terms are inspected, and each of their attributes must hold a
    * value that passes the type checks. It then requires at least one checked product, unless the
    * template minor type is ADHOC_TEMPLATE, and it requires the General Terms row to be checked.
    */
   public boolean  validateContractTerms(DefaultContractTemplateEntity defaultContractTemplateEntity)
  {
	int checkCount = 0;
	int checkGeneralTerms=0;
	for(int productIndex=0;productIndex<contTermsProductNameLinear.getChildCount();productIndex++)
	{
	  
	   CheckBox productCheckbox=(CheckBox)contTermsProductNameLinear.findViewWithTag(productIndex+"productCheckbox");
     
	   if(productCheckbox.isChecked())
	   {
		   // Rows are told apart by their label text: a checked row named 'General Terms' counts
		   // toward checkGeneralTerms, and any other checked row counts toward checkCount.
		   TextView productNameTV = (TextView)contTermsProductNameLinear.findViewWithTag(productIndex+"productNameTV");
		   
		   String productName = productNameTV.getText().toString();
		   
		   if(productName.equals("General Terms"))
			   checkGeneralTerms++;
		   else
		       checkCount++;
		   
		   LinearLayout productTermOuterLL=(LinearLayout)contTermsProductNameLinear.findViewWithTag(productIndex+"productTermBigOuterLL");
		   
		   for(int termIndex=0;termIndex<productTermOuterLL.getChildCount();termIndex++)
		   {
			   CheckBox termCheckbox=(CheckBox) productTermOuterLL.findViewWithTag(termIndex+"productTermCheckbox");
			   
			   if(termCheckbox.isChecked())
			   {
				    List<DefaultProductTermDTO>  defaultProductTermDTO = null;
					
					List<DefaultContractTermDTO>  defaultContractTermDTOs=null;
					// Term data comes from the null key for the last row and from the SKU key
					// otherwise, as in createContractFromDC.
					if(productIndex==contTermsProductNameLinear.getChildCount()-1)
					{
						   defaultContractTermDTOs = (List<DefaultContractTermDTO>)contractProductTermMap.get(null);
					}
				    else
					{
						defaultProductTermDTO = (List<DefaultProductTermDTO>)contractProductTermMap.get(products.get(productIndex).getProductSKUId());
					}
					LinearLayout productTermAttributeLL=(LinearLayout)productTermOuterLL.findViewWithTag(termIndex+"termAttrbLL");
				
					for(int attrIndex=0;attrIndex<productTermAttributeLL.getChildCount()/2;attrIndex++)
					{		
						ContractTermAttribMasterDTO ctAttributeMasterDTO;
						if(productIndex==contTermsProductNameLinear.getChildCount()-1)
							ctAttributeMasterDTO=defaultContractTermDTOs.get(termIndex).getDefaultTermAttributeList().get(attrIndex).getcTAttribMaster();
						else
							ctAttributeMasterDTO=defaultProductTermDTO.get(termIndex).getDefaultTermAttributeList().get(attrIndex).getcTAttribMaster();
						String val;
						if(ctAttributeMasterDTO.getDataType().getDataCode().contains(".GREF."))
						{
							   Spinner spinnerVal = (Spinner)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
							   // A spinner whose adapter is empty has no selected item.
							   if(spinnerVal.getSelectedItem() == null)
							   {
								   Toast.makeText(context, "Please select term value",Toast.LENGTH_SHORT).show();
								   return false;
								}
						}
						else
						{
							EditText valueET=(EditText)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
							val = valueET.getText().toString();
							// Empty non-reference fields fail here, including date fields the
							// picker never filled.
							if(val.isEmpty())
							{
								Toast.makeText(context, "Please enter term value. All fields are mandatory",Toast.LENGTH_SHORT).show();
								return false;
							}
							// validateDataType checks the text against the attribute's data code;
							// when it fails, this method returns false without showing its own
							// toast.
							boolean isValidationSuccess =  contractOps.validateDataType(val,ctAttributeMasterDTO.getDataType().getDataCode(),context);
							if(!isValidationSuccess)							
								return false;
							
							// The next two checks share one message from string resources.
							String contValidationMsg = context.getResources().getString(R.string.contractValidationMsg);
							if(val.equalsIgnoreCase("-0"))
							{
								Toast.makeText(((Activity)context), contValidationMsg, Toast.LENGTH_SHORT).show();
								 return false;
							}
							// A value with a dot and nothing after it fails: '5.' splits into
							// ['5'], length 1. '5.5' and '.5' give two parts and pass.
							if(val.contains(".") && val.split("\\.").length == 1)
							{
								Toast.makeText(((Activity)context), contValidationMsg, Toast.LENGTH_SHORT).show();
								 return false;
							}
						}
					}			 
			   }	   
		   } 
	   }
    }
	
	// The minor type is parsed as GlobalRefDataDTO here. With a minor type, no product is needed
	// only when its data code is CONTRACT_MINOR_TYPE.ADHOC_TEMPLATE; without a minor type, a
	// product is always required. Example: checking only General Terms passes for an
	// ADHOC_TEMPLATE template and fails for any other.
	if(defaultContractTemplateEntity.getContractMinorType() != null)
	{
		GlobalRefDataDTO minorType = new Gson().fromJson(defaultContractTemplateEntity.getContractMinorType(), CoordinatorConstantTypes.grdType);
		if(checkCount < 1 && (!(minorType.getDataCode().equals("CONTRACT_MINOR_TYPE.ADHOC_TEMPLATE"))))
	    {
		    Toast.makeText(context, "Please select 1 Service offered",Toast.LENGTH_SHORT).show();
    	    return false;
		}
	}
	else
	{
		if(checkCount < 1)
	    {
		    Toast.makeText(context, "Please select 1 Service offered",Toast.LENGTH_SHORT).show();
    	    return false;
		}
	}
	
	// This check runs after the product rule, so a screen missing both shows the product message
	// first.
	if(checkGeneralTerms < 1)
	{
		Toast.makeText(context, "General Term must be selected in contract",Toast.LENGTH_SHORT).show();
    	return false;
	}
	
	return true;
   }
   
   /**
    * context must be an AddContract, because it is cast to get the support fragment manager; the
    * picker writes the chosen day into valueET.
    */
   private void showDatePickerDialogForDynamicField(EditText valueET)
   {
	   CustomCalendarHyphenDate fragment = new CustomCalendarHyphenDate(context,valueET);
	   
		fragment.show(((AddContract) context).getSupportFragmentManager(), "datePicker");
   }


   /**
    * Builds a draft snapshot of the checked rows and terms only, and returns the result of
    * calculateQuotation. Unlike createContractFromDC, it skips unchecked products and terms, sets
    * no isActive flags, keeps empty fields as empty text, sends date fields as the bare day, uses
    * product id 0 and sets no contract value. The contract types come from fields that only
    * createContractFromDC assigns, so they are null if that method has not run.
    */
   public List<Object> calculateQuotationValue()
   {
		   ContractDTO contractDTO=new ContractDTO();
		   contractDTO.setId(0);
		   contractDTO.setContractMajorType(defctMajorType);
		   contractDTO.setContractMinorType(defctMinorType);
		   
		   List<MLTextDTO> ml=new ArrayList<>();
		   MLTextDTO mlText=new MLTextDTO();
		   mlText.setId(0);
		   LanguageDTO languageDTO=new LanguageDTO();
		   languageDTO.setLanguageCode("ENG");
		   mlText.setLanguageCode(languageDTO);
		   mlText.setText(contractTitle.getText().toString());
		   ml.add(mlText);
		   contractDTO.setNameList(ml);
		  
		   DomainDTO domainDTO=new DomainDTO();
		   domainDTO.setDomainCode("domain.waste");
		   contractDTO.setDomain(domainDTO);
		   
		   ContractVersionDTO  cvDTO=new ContractVersionDTO();
		   cvDTO.setId(0);
		   GlobalRefDataDTO  grdDTO=new GlobalRefDataDTO();
		   grdDTO.setDataCode("CONTRACT_VERSION_STAGE.DRAFT");
		   cvDTO.setStage(grdDTO);
		   // As in createContractFromDC, a parse failure is only logged and leaves the date unset.
		   try {
				   cvDTO.setEffectiveFrom(dateFormat.parse(effectiveFrom.getText().toString()));
				   cvDTO.setEffectiveTo(dateFormat.parse(effectiveTo.getText().toString()));
				   
				} catch (Exception e) {
					logs.appendLog(getClass().getName(),"Ooops! Date parse error");   
				}
		   cvDTO.setVersion("1");
		   List<ContractProductDTO>  cpDTOs=new ArrayList<>();
		   Map<Integer, Object> termMap=new HashMap<>();
		   
		   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&&contTermsProductNameLinear child count : " + contTermsProductNameLinear.getChildCount());
		   for(int productIndex=0;productIndex<contTermsProductNameLinear.getChildCount();productIndex++)
		   {
			   CheckBox productCheckbox=(CheckBox)contTermsProductNameLinear.findViewWithTag(productIndex+"productCheckbox");
			   if(productCheckbox.isChecked())
			   {
				   // Should not add for General Terms.
				   if(productIndex!=contTermsProductNameLinear.getChildCount()-1)
				   {
					   ContractProductDTO  cpDTO=new ContractProductDTO();
					   cpDTO.setId(0);
					   LinkedDTO skuDTO=new LinkedDTO();
					   skuDTO.setId(products.get(productIndex).getProductSKUId());
					   cpDTO.setProductSKU(skuDTO);
					   cpDTOs.add(cpDTO);
				   }
				   LinearLayout productTermOuterLL=(LinearLayout)contTermsProductNameLinear.findViewWithTag(productIndex+"productTermBigOuterLL");
				   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&& terms count:" +productTermOuterLL.getChildCount());
				   List<ContractTermDTO> termDTOs=new ArrayList<>();
				   
				   // Only checked terms go into the list, and no sequence is set on them.
				   for(int termIndex=0;termIndex<productTermOuterLL.getChildCount();termIndex++)
				   {
					   CheckBox termCheckbox=(CheckBox) productTermOuterLL.findViewWithTag(termIndex+"productTermCheckbox");
					   if(termCheckbox.isChecked())
					   {
						   ContractTermDTO  ctTermDTO=new ContractTermDTO();
						   ctTermDTO.setId(0);
						   List<MLTextDTO> ctTermNameList=new ArrayList<>();
						   MLTextDTO ctMlTextDTO=new MLTextDTO();
						   ctMlTextDTO.setId(0);
						   ctMlTextDTO.setLanguageCode(languageDTO);
						   List<DefaultTermAttributeDTO> defaultTermAttribList=null;
						   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
						   {
							   logs.appendLog(getClass().getName(),"!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
							   List<DefaultContractTermDTO>  defaultContractTermDTOs=(List<DefaultContractTermDTO>)contractProductTermMap.get(null);
							   ctTermDTO.setTermType(defaultContractTermDTOs.get(termIndex).getTermType());
							   ctMlTextDTO.setText(defaultContractTermDTOs.get(termIndex).getName().get(0).getText());
							   defaultTermAttribList=defaultContractTermDTOs.get(termIndex).getDefaultTermAttributeList();
						   }
						   else 
						   {
							   logs.appendLog(getClass().getName(),"))))))))))))))))))))))))))))))))))))))))))");
							   List<DefaultProductTermDTO>  defaultProductTermDTOs =(List<DefaultProductTermDTO>)contractProductTermMap.get(products.get(productIndex).getProductSKUId());
							   ctTermDTO.setTermType(defaultProductTermDTOs.get(termIndex).getTermType());    
							   ctMlTextDTO.setText(defaultProductTermDTOs.get(termIndex).getName().get(0).getText());
							   defaultTermAttribList=defaultProductTermDTOs.get(termIndex).getDefaultTermAttributeList();
						   }
							   ctTermNameList.add(ctMlTextDTO);
							   ctTermDTO.setName(ctTermNameList);
						   LinearLayout productTermAttributeLL=(LinearLayout)productTermOuterLL.findViewWithTag(termIndex+"termAttrbLL");
						   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&& attb count:" +productTermAttributeLL.getChildCount());
						   List<ContractTermAttributeDTO>  ctAttributeDtos=new ArrayList<>();
						   // Pairs attribute views with template attributes using the same
						   // two-children-per-attribute rule as the other readers.
						   for(int attrIndex=0;attrIndex<productTermAttributeLL.getChildCount()/2;attrIndex++)
						   {
							   ContractTermAttribMasterDTO ctAttributeMasterDTO=defaultTermAttribList.get(attrIndex).getcTAttribMaster();
							   String val = null;
							   if(ctAttributeMasterDTO.getDataType().getDataCode().contains(".GREF."))
							   {
								   Spinner spinnerVal = (Spinner)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
								   GlobalRefDataDTO grdt = (GlobalRefDataDTO)spinnerVal.getSelectedItem();
								   val = grdt.getDataCode();
								   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
							   }
							   else
							   {
								   EditText valueET=(EditText)productTermAttributeLL.findViewWithTag(attrIndex+"termAttrbET");
	                               // The text is sent exactly as typed, with no '0' substitution
	                               // and no date rebuilding.
	                               val = valueET.getText().toString();
								   logs.appendLog(getClass().getName(),"&&&&&&&&&&&&&&&&&&&&&&&&&&.. vsl..:" + val);
							   }
							   ContractTermAttributeDTO ctAttrDTO=new ContractTermAttributeDTO();
							   ctAttrDTO.setId(0);
							   ctAttrDTO.setcTAttribMaster(ctAttributeMasterDTO);
							   List<MLTextDTO> ctAttrMlList=new ArrayList<>();
							   MLTextDTO ctAttrMLTextDTO=new MLTextDTO();
							   ctAttrMLTextDTO.setId(0);
							   ctAttrMLTextDTO.setLanguageCode(languageDTO);
							   ctAttrMLTextDTO.setText(val);
							   ctAttrMlList.add(ctAttrMLTextDTO);
							   ctAttrDTO.setAttributeValueList(ctAttrMlList);
							   ctAttrDTO.setSequence(attrIndex+1);
							   ctAttributeDtos.add(ctAttrDTO);
						   }
						   ctTermDTO.setContractTermAttributeList(ctAttributeDtos);
						   termDTOs.add(ctTermDTO);
					   }
				   }
				   // Unchecked products never reach termMap here, so QuotationCalculation sees
				   // only the selected rows.
				   if(productIndex==contTermsProductNameLinear.getChildCount()-1)
				   {
					   termMap.put(null, termDTOs);
				   }
				   else
				   {
				      termMap.put(products.get(productIndex).getProductSKUId(), termDTOs);
				   }
			   }
		   }
		   // Passes the customer stored by displayDefaultContract together with the DTOs built
		   // above.
		   QuotationCalculation quoatationCalc=new QuotationCalculation(context,customerDTO,cvDTO, cpDTOs,termMap);
		return quoatationCalc.calculateQuotation();
   }

}
