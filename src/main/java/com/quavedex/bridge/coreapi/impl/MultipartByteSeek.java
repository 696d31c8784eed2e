package com.quavedex.bridge.coreapi.impl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class MultipartByteSeek.
 */
public class MultipartByteSeek {
	
 
 /** The Constant LOG. */
 private static final Logger LOG = LoggerFactory.getLogger(MultipartByteSeek.class);

 /** The val. */
 static int val = 0;

 /**
  * Copies the requested part of the local file into a temporary part file.
  *
  * @param localFile the local file
  * @param size the size of the part
  * @param range the range
  * @return the file
  */
 public synchronized static File seekBytes(File localFile,String size, String range) {
	  File fileTobeSent = null;
	 LOG.info("-------> SeekBytes{}");
      
		try {
			//In case of retry deleting the previous part.
			String[] filename = localFile.getName().split("\\."); 
			// The part always goes to the same name built from the second dot-separated piece of
			// the local file name, so a name with no dot throws ArrayIndexOutOfBounds, caught
			// below, and the method returns null.
			fileTobeSent = new File(localFile.getParent(), "temp." + filename[1] + "#00");
			if (fileTobeSent.exists() && ! fileTobeSent.isDirectory()) {
				LOG.info("-------> SeekBytes{}----> file delete");
				fileTobeSent.delete();
			}
			// Only the start of a "start-end" range is used; the length comes from size, so
			// "100-199" with size "100" reads bytes 100 to 199.
			long position = Long.parseLong(range.split("\\-")[0]);
			LOG.info("-------> SeekBytes{}-- Position: "+ position);
			//Reading the part from the actual media file
			byte[] byteData = readFromFile(localFile.getAbsolutePath(),position,Integer.parseInt(size));
			//Writing the part to the outgoing media file
			writeToFile(fileTobeSent.getAbsolutePath(),byteData,0);
				
		} catch (IOException e) {
			LOG.info("IOException Caught",e.getMessage());
			e.printStackTrace();
			if (fileTobeSent != null) {
				fileTobeSent.delete();
			}
			fileTobeSent = null;
		} catch (Exception e) {
			LOG.info("----> Exception occured--- ",e.getMessage());
			e.printStackTrace();
			if (fileTobeSent != null) {
				fileTobeSent.delete();
			}
			fileTobeSent = null;
		}
		// Any failure is logged, the incomplete part is removed and callers get null.
		return fileTobeSent;
 }

 /**
  * Read from file.
  *
  * @param filePath the file path
  * @param position the position
  * @param fileSize the file size
  * @return the byte[]
  * @throws IOException Signals that an I/O exception has occurred.
  * @throws Exception the exception
  */
 private static byte[] readFromFile(String filePath, long position,  int fileSize) throws IOException, Exception {
	   LOG.info("-------> readFromFile{}--Path: "+ filePath+ " Position: " + position + " Size: " + fileSize);
	   byte[] bytesArray= null;
		RandomAccessFile file = new RandomAccessFile(filePath, "r");
		file.seek(position);
		//Allocating the size
		bytesArray = new byte[fileSize];
		// A single read may fill fewer bytes than requested near end of file; the rest of the
		// array stays zero and is still written out in full.
		file.read(bytesArray);
		file.close();

		LOG.info("<------- readFromFile{}--size read: "+ bytesArray.length);
	return bytesArray;
      
 }

 private static void writeToFile(String filePath, byte[] byteData, long position)throws IOException, Exception {
	 LOG.info("-------> writeToFile{}--Path: "+ filePath+ " Position: " + position + " byteData: " + byteData.length);
     
	   RandomAccessFile file = new RandomAccessFile(filePath, "rw");
	    // Writing at position 0 overwrites from the start but does not truncate, which is why the
	    // old part is deleted first.
	    file.seek(position);
	    file.write(byteData);
	    file.close();

      LOG.info("<------- writeToFile{}--write done ");
    
 }
 }
