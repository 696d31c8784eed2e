/*
 * Uploads and downloads customer and member images and attachments through REST client operations,
 * and prepares bitmaps for them. Each upload or download builds an Operation from one of the API
 * clients, runs it on one of two private AsyncTask subclasses and waits with get(), so every such
 * call blocks its caller until the background step ends. Uploads then read the operation's result,
 * while downloads decode the operation's raw response bytes into a Bitmap. The remaining static
 * helpers decode, scale, rotate and write bitmaps as JPEG files under external storage, and keep
 * no mutable state between calls.
 */
package com.quavedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.MemberBankAttachmentAPI;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.framework.rest.client.MemberidentifierAPI;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadFile {
    private static final Logger LOGGER = LoggerFactory.getLogger(UploadFile.class);

    /**
     * Sends the file as a customer icon picture with id 0, after attaching a
     * CreateCustomerIntegrator whose source is the given customer operation, so the integrator is
     * bound to the upload before it runs.
     */
    public static void uploadFile(File file, Operation<CustomerDTO> operation) {

        Operation imagePost = CustomerAPI.setIconpic(file,0);
        LOGGER.info(">>>>>>>>>>>>>AddImageOperation = {}", imagePost);
        UploadFileOfflineTask uploadFileOfflineTask = new UploadFileOfflineTask();
        try {
            System.out.println("########## calling integrator");
            // integrateWith must be called before the task executes, because the task receives
            // imagePost and the integrator has to be attached to it by then.
            imagePost.integrateWith(new CreateCustomerIntegrator().setSource(operation));
            // get() waits for doInBackground, so this method returns only after the offline task
            // finishes; the reassignment keeps the operation returned by the core API rather than
            // the one that went in.
            imagePost = uploadFileOfflineTask.execute(imagePost).get();
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        // If execute or get threw, imagePost still holds the operation as built, and getResult is
        // called on that one.
        imagePost.getResult();
    }

    /**
     * Same flow as uploadFile, but the integrator is an UpdateCustomerIntegrator and the source
     * operation carries a list of customers.
     */
    public static void uploadFileOnUpdate(File file, Operation<List<CustomerDTO>> operation) {

        Operation imagePost = CustomerAPI.setIconpic(file, 0);
        UploadFileOfflineTask uploadFileOfflineTask = new UploadFileOfflineTask();
        try {
            imagePost.integrateWith(new UpdateCustomerIntegrator().setSource(operation));
            imagePost = uploadFileOfflineTask.execute(imagePost).get();
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        imagePost.getResult();
    }

    /**
     * Fetches the customer's icon picture as a byte array through the throwing task, returning
     * null when the task fails and otherwise the decoded image.
     */
    public static Bitmap getFile(Number customerId,Context context) {
    	System.out.println("**************************getting file");
        Operation operation = CustomerAPI.getIconpic(customerId, "ByteArray");
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
    	    System.out.println("Executing async task.................");
    	    // Uses UploadFileTask (dooNowOrThrow), so an error inside the core call reaches the
    	    // catch below through get() and ends the method with null.
    	    operation = uploadFileTask.execute(operation).get();
    	    System.out.println("Executed async task");
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
            return null;
        }
        
    	byte[] fileBytes=operation.getRawResponseBytes();
    	// decodeByteArray returns null when the bytes are not a decodable image, so callers must
    	// handle a null Bitmap even after a successful fetch.
    	Bitmap bitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
        return bitmap;
    }
    
    public static Bitmap createBitmap(String selectedImagePath){
    	Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, new BitmapFactory.Options());
        return bitmap;
        
    }

    /**
     * Always returns a 100 by 100 copy with bilinear filtering, whatever the source size; a 400 by
     * 300 input becomes 100 by 100 and its aspect ratio changes.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap){
        System.out.println("***********************to resize:"+bitmap);
    	
        System.out.println("^^^^^^^^^^^^^^^^^^^ resize image nd keep aspect ratio");

	  int DESIREDWIDTH =100;
      int origWidth = bitmap.getWidth();
      int origHeight = bitmap.getHeight();

        // aspect-ratio height is computed but the result is scaled to a fixed size
        double y = origHeight * (DESIREDWIDTH / (double) origWidth);
        
	  Bitmap newBm = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        return newBm;
    }
    
    /**
     * Same as resizeBitmap but the fixed output is 290 by 320; a 580 by 640 input, for example, is
     * halved exactly.
     */
    public static Bitmap resizeBitmapAsset(Bitmap bitmap){
        System.out.println("***********************to resize:"+bitmap);
    	
        System.out.println("^^^^^^^^^^^^^^^^^^^ resize image nd keep aspect ratio");

	  int DESIREDWIDTH =100;
      int origWidth = bitmap.getWidth();
      int origHeight = bitmap.getHeight();

        // aspect-ratio height is computed but the result is scaled to a fixed size
        double y = origHeight * (DESIREDWIDTH / (double) origWidth);
        
	  Bitmap newBm = Bitmap.createScaledBitmap(bitmap, 290, 320, true);
        return newBm;
    }
    
    /**
     * Scales to the requested width and keeps the aspect ratio by deriving the height from the
     * width ratio.
     */
    public static Bitmap resizeBitmapToWidth(Bitmap bitmap, int requiredWidth){
        System.out.println("***********************to resize:"+bitmap);
    	
        System.out.println("^^^^^^^^^^^^^^^^^^^ resize image nd keep aspect ratio");
        if(bitmap != null){
		      int DESIREDWIDTH = requiredWidth;
		      int origWidth = bitmap.getWidth();
		      int origHeight = bitmap.getHeight();
		
		        // The double cast keeps the ratio fractional; for a 400 by 300 source and
		        // requiredWidth 200, y = 300 * (200 / 400.0) = 150.0.
		        double y = origHeight * (DESIREDWIDTH / (double) origWidth);
		        
			  // Flooring drops any fractional row, so for 333 by 500 scaled to width 100 the
			  // height is floor(150.15...) = 150.
			  Bitmap newBm = Bitmap.createScaledBitmap(bitmap, requiredWidth, (int)Math.floor(y), true);
		
		return newBm;
        } else {
        	return Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        }
    }
    
    /**
     * Writes the bitmap as a JPEG at quality 100 to a new file in the root of external storage,
     * named with the current time in milliseconds plus ".jpg"; mContext is not read.
     */
    public static File convertBitmapToFile(Context mContext, Bitmap bitmap){

        //create a file to write bitmap data
    	File newfile=new File(Environment.getExternalStorageDirectory(),String.valueOf(System.currentTimeMillis())+".jpg");
    	try{
        // createNewFile only reserves the name; the content is written afterwards through the
        // FileOutputStream.
        newfile.createNewFile();
        //Convert bitmap to byte array 
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Compresses fully into memory first, so the whole JPEG is held as a byte array before
        // anything is written to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bitmapdata = bos.toByteArray();

        //write the bytes in file
            FileOutputStream fos = new FileOutputStream(newfile);
            fos.write(bitmapdata); 
            fos.flush();
            fos.close(); 
    	} catch(Exception e){
    		System.out.println("????????????????? exception in converting itmap to file  "+e);
    	}

        // Any exception is printed and swallowed, and the File is still returned, so it may be
        // empty or may not exist when creation or writing failed.
        return newfile;
    }
    
    /**
     * Like convertBitmapToFile but with a caller-chosen name in the external storage root.
     */
    public static File convertBitmapToGivenFileName(Context mContext, Bitmap bitmap, String fileName){

        //create a file to write bitmap data
    	File newfile=new File(Environment.getExternalStorageDirectory(),fileName);
    	System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^recvd...."+fileName);
    	try{
        // If a file with that name already exists, createNewFile leaves it in place, and the
        // FileOutputStream below truncates and overwrites it.
        newfile.createNewFile();
        //Convert bitmap to byte array 
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        System.out.println("^^^^^^^^^^^^^^^^^^^ size.."+bos.size());
        
        byte[] bitmapdata = bos.toByteArray();

        //write the bytes in file
            FileOutputStream fos = new FileOutputStream(newfile);
            fos.write(bitmapdata); 
            fos.flush();
            fos.close(); 
    	} catch(Exception e){
    		System.out.println("????????????????? exception in converting itmap to file  "+e);
    	}

        return newfile;
    }

    /**
     * Background runner for the customer uploads; only the first operation passed to execute is
     * used.
     */
    private static class UploadFileOfflineTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... inputOperations) {
            System.out.println("-> doInBackground operation = " + inputOperations);
            // Hands the operation to BridgeCoreAPI.coreAPI.doo and returns whatever operation it
            // gives back, which the callers then use in place of their input.
            Operation outputOperation = BridgeCoreAPI.coreAPI.doo(inputOperations[0]);
            System.out.println("#####################doooo");
            System.out.println("<- doInBackground operaiton=" + outputOperation);

            return outputOperation;
        }
    }

    /**
     * Background runner used by the member uploads and by every download; it differs from
     * UploadFileOfflineTask only in calling dooNowOrThrow.
     */
    private static class UploadFileTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... inputOperations) {
            System.out.println("-> doInBackground operation = " + inputOperations);
            // Any exception thrown here surfaces in the caller's get() as an ExecutionException,
            // which the callers' catch blocks handle.
            Operation outputOperation = BridgeCoreAPI.coreAPI.dooNowOrThrow(inputOperations[0]);
            System.out.println("#####################3doonoworthroe");
            System.out.println("<- doInBackground operaiton=" + outputOperation);

            return outputOperation;
        }
    }

	/**
	 * Uploads a member's icon picture and reads the result; when the task fails, getResult runs on
	 * the operation as built.
	 */
	public static void uploadMemberFile(File memberImg,Integer memberId) {
		Operation operation = MemberManagementAPI.setIconpic(memberImg, memberId);
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
            operation = uploadFileTask.execute(operation).get();
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        operation.getResult();
		
	}
	
	
	/**
	 * Creates a bank attachment for the member from the given file through the throwing task.
	 */
	public static void uploadMemberPassbookFile(Integer memberId ,File passBook) {
		Operation operation = MemberBankAttachmentAPI.createMemberBankAttachment(memberId, passBook);
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
            operation = uploadFileTask.execute(operation).get();
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        // The cast throws ClassCastException if the result is a non-null object of another type.
        AttachmentDTO attachmentDTO = (AttachmentDTO) operation.getResult();
		
	}
	
	/**
	 * Member counterpart of getFile: fetches the member's icon picture as a byte array and returns
	 * null when the task fails.
	 */
	public static Bitmap getMemberFile(Number memberId,Context context) {
    	System.out.println("**************************getting file");
        Operation operation = MemberManagementAPI.getIconpic(memberId, "ByteArray");
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
    	    System.out.println("Executing async task.................");
    	    operation = uploadFileTask.execute(operation).get();
    	    System.out.println("Executed async task");
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
            return null;
        }
        
    	byte[] fileBytes=operation.getRawResponseBytes();
    	Bitmap bitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
        return bitmap;
    }
	
	/**
	 * Creates an identifier attachment for the member from the given file, following the same flow
	 * as uploadMemberPassbookFile.
	 */
	public static void uploadMemberIdentifierFile(Integer memberId ,File passBook) {
		Operation operation = MemberidentifierAPI.createMemberIdentifierAttachment (memberId, passBook);
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
            operation = uploadFileTask.execute(operation).get();
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        AttachmentDTO attachmentDTO = (AttachmentDTO) operation.getResult();
		
	}
	
	
	/**
	 * Downloads one identifier attachment of a member and decodes it; the catch block does not
	 * return, so decoding proceeds with whatever operation is held.
	 */
	public static Bitmap getMemberIdentifierFile(Integer memberId,Integer identifierId,Context context) {
    	System.out.println("**************************getting file");
        Operation operation = MemberidentifierAPI.getMemberIdentifierAttachment(memberId, identifierId);
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
    	    System.out.println("Executing async task.................");
    	    operation = uploadFileTask.execute(operation).get();
    	    System.out.println("Executed async task");
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        
    	// The bytes come from the operation that the task returned, or from the unexecuted one if
    	// execute or get threw.
    	byte[] fileBytes=operation.getRawResponseBytes();
    	Bitmap bitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
        return bitmap;
    }
	
	/**
	 * Downloads one bank attachment of a member and decodes it, handling a failed task the same
	 * way as getMemberIdentifierFile.
	 */
	public static Bitmap getMemberPassbookFile(Integer memberId,Integer attachmentId,Context context) {
    	System.out.println("**************************getting file");
        Operation operation = MemberBankAttachmentAPI.getMemberBankAttachment(memberId, attachmentId);
        UploadFileTask uploadFileTask = new UploadFileTask();
        try {
    	    System.out.println("Executing async task.................");
    	    operation = uploadFileTask.execute(operation).get();
    	    System.out.println("Executed async task");
        } catch (Exception e) {
            System.out.println("error uploading!!!!" + e);
        }
        
    	byte[] fileBytes=operation.getRawResponseBytes();
    	Bitmap bitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
        return bitmap;
    }
	
	/**
	 * Returns a new bitmap rotated by the given angle in degrees around the origin of the matrix.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float degree){
		System.out.println("^^^^^^^^^^^^^^^^^^^^^^rotating...."+degree);
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		
		// With a rotating matrix, createBitmap sizes the result to the bounding box of the turned
		// image, so a 400 by 300 bitmap rotated 90 degrees becomes 300 by 400; true turns on
		// filtering.
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return rotatedBitmap;
	}
}
