package com.quavedex.bridge.coreapi.splitter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The Class FileSplitter.
 * 
 */
public class FileSplitter {

	/**
	 * Split media file.
	 *
	 * @param mediaFile            The file to be split
	 * @param maxChunkSizeInBytes  The MAX CHUNK SIZE allowed		
	 * @return the chunks created
	 * @throws IOException 
	 * 			Signals that an I/O exception has occurred.
	 */
	public static ArrayList<File> splitMediaFile(File mediaFile, int maxChunkSizeInBytes) throws IOException {
		ArrayList<File> files = new ArrayList<File>();
		int numBytes;
		// The buffer is as large as one chunk, so each read yields at most one chunk; a
		// non-positive size throws before the file is opened.
		byte[] buf = new byte[maxChunkSizeInBytes]; // defines the buffer
														// read maximum bytes
														// into a byte array
		try (FileInputStream fis = new FileInputStream(mediaFile);
				BufferedInputStream in = new BufferedInputStream(fis);) {

			// The name is split on every dot: "clip.mp4" gives "clip_001.mp4", a name without a
			// dot throws here, and only the first two parts are kept.
			String[] mediafileNameSplit = mediaFile.getName().split("\\.");
			int count = 1; // file count
			File newFile;
			// Each read writes one chunk file; a short read still yields a smaller file, and an
			// empty file yields an empty list.
			while ((numBytes = in.read(buf)) > 0) {

				String filename = mediafileNameSplit[0] + "_" + String.format("%03d", count++) + "."
						+ mediafileNameSplit[1];
				newFile = new File(mediaFile.getParent(), filename);
				files.add(newFile);
				try (FileOutputStream out = new FileOutputStream(newFile);) {
					out.write(buf, 0, numBytes);
				}
			}
		}
		return files;

	}

}
