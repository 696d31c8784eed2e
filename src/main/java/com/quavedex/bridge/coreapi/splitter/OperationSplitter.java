package com.quavedex.bridge.coreapi.splitter;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class OperationSplitter.
 */
public class OperationSplitter {

	/** The constant logger */
	private static final Logger LOG = LoggerFactory.getLogger(OperationSplitter.class);
	
	/**
	 * Prehook for attachment. Checks the attachment size against the
	 * chunk size and, if larger, creates one operation per chunk
	 *
	 * @param mediaFileOperation
	 *            - the media file operation
	 * @return operations, list of chunk operations, or null if the file is small enough
	 */
    public static List<Operation<?>> preHookForAttachment(Operation<?> mediaFileOperation) {
        LOG.trace("-> preHookForAttachment operation = {}",mediaFileOperation);
		List<Operation<?>> operations = new ArrayList<Operation<?>>();
		if(mediaFileOperation!=null&&mediaFileOperation.getParams().get("file") != null){ 
			String initialRequestId = mediaFileOperation.getOperationIdentifier();
			long lengthOfTheFile = ((File) mediaFileOperation.getParams().get("file")).length();
			// Files of 1000 bytes or less return null rather than an empty list, so callers must
			// treat null as "send unchanged".
			if (lengthOfTheFile <= 1000L) {
				// file size not larger than the chunk size
				return null;
			}
			try {
				// The checksum covers the whole file and is repeated in every chunk's X-Checksum
				// header.
				String checksum_MD5 = new String(
						Hex.encodeHex(DigestUtils.md5(new FileInputStream(((File) mediaFileOperation.getParams().get("file"))))));
				// Each chunk advances end by 1000, so a 2500-byte file gives the ranges 0-1000,
				// 1000-2000 and 2000-2500.
				long start = 0, end = 0, len = 1000L;
				String requestIdForThisCycle = initialRequestId;
				while (lengthOfTheFile > end) {
					Operation<?> fileChunkOperation = new Operation<>(mediaFileOperation);
					fileChunkOperation = addAllHeaders(fileChunkOperation, mediaFileOperation);
					LOG.info("-> Identifier: "+ requestIdForThisCycle);
					fileChunkOperation.setOperationIdentifier(requestIdForThisCycle);
					StringBuilder sb = new StringBuilder();
					end = end + len;
					sb.append(start);
					sb.append("-");
					sb.append(end);
					sb.append("/");
					sb.append(lengthOfTheFile);
					fileChunkOperation.addRequestHeader("Content-Range", sb.toString());
					fileChunkOperation.addRequestHeader("X-Content-Length",String.valueOf(len));
					fileChunkOperation.addRequestHeader("X-requestId", initialRequestId);
					StringBuilder md5 = new StringBuilder();
					md5.append("md5_");
					md5.append(checksum_MD5);

					fileChunkOperation.addRequestHeader("X-Checksum", md5.toString());
					StringBuilder contentRangeLog = new StringBuilder();
					contentRangeLog.append("Content-Range ");
					contentRangeLog.append("bytes ");
					contentRangeLog.append(start);
					contentRangeLog.append("-");
					contentRangeLog.append(end);
					contentRangeLog.append("/");
					contentRangeLog.append(lengthOfTheFile);
					LOG.info(contentRangeLog.toString());
					StringBuilder contentLengthLog = new StringBuilder();
					contentLengthLog.append("Content-Length");
					contentLengthLog.append(len);
					LOG.info(contentLengthLog.toString());
					// The next start is the current end; ranges exclude their end value, so
					// adjacent ranges do not overlap.
					start = end;
					// The last chunk's length shrinks to the remainder, e.g. 500 for a 2500-byte
					// file after end reaches 2000.
					if (end + len > lengthOfTheFile) {
						len = lengthOfTheFile - end;
					}
					operations.add(fileChunkOperation);
					// Only the first chunk keeps the original identifier; later chunks get fresh
					// UUIDs, while X-requestId always carries the original.
					requestIdForThisCycle = UUID.randomUUID().toString();
				}
			} catch (Exception e) {
				LOG.error(e.getMessage());
			}
		}
		LOG.trace("-> preHookForAttachment operation = {}",operations);
		return (operations);
	}

	/**
	 * Adds all headers. Copies params, request headers, uri params, response headers
	 * and integrators to an operation from another operation
	 *
	 * @param toOperation
	 *            - the target operation
	 * @param fromOperation
	 *            - the source operation
	 * @return the target operation with the copied values
	 */
	public static Operation<?> addAllHeaders(Operation<?> toOperation, Operation<?> fromOperation) {
		// Values are copied entry by entry, so the target keeps any existing entries whose keys
		// are absent from the source.
		if (fromOperation.getParams().size() > 0) {
			for (Map.Entry<String, Object> entry : fromOperation.getParams().entrySet()) {
				toOperation.addParam(entry.getKey(), entry.getValue());
			}
		}
		if (fromOperation.getRequestHeaders().size() > 0) {
			for (Map.Entry<String, String> entry : fromOperation.getRequestHeaders().entrySet()) {
				toOperation.addRequestHeader(entry.getKey(), entry.getValue());
			}
		}
		if (fromOperation.getUriParams().size() > 0) {
			for (Map.Entry<String, String> entry : fromOperation.getUriParams().entrySet()) {
				toOperation.addUriParam(entry.getKey(), entry.getValue());
			}
		}

		if (fromOperation.getResponseHeaders().size() > 0) {

			for (Map.Entry<String, String> entry : fromOperation.getResponseHeaders().entrySet()) {
				toOperation.addResponseHeader(entry.getKey(), entry.getValue());
			}
		}
		if (fromOperation.getIntegrators().size() > 0) {

			for (Integrator integrator : fromOperation.getIntegrators()) {
				toOperation.integrateWith(integrator);
			}
		}
		return toOperation;
	}

}
