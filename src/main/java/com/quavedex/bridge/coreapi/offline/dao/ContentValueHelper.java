/*
 * Converts queued operations between OperationEntity objects and rows of the Android database: one
 * static method copies the cursor's current row into a new entity, and the other builds the
 * ContentValues used to write an entity. Both key every column by the name() of an
 * OperationEntity.COLUMNS constant, store the two flags as the text "true" or "false", and store
 * times as epoch milliseconds, so a value written by one method reads back through the other.
 */
package com.quavedex.bridge.coreapi.offline.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.quavedex.bridge.coreapi.offline.entity.OperationEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class ContentValueHelper.
 */
class ContentValueHelper {

	/** The Constant LOG. */
	private static final Logger LOG = LoggerFactory.getLogger(ContentValueHelper.class);

	/**
	 * Gets the operation entity from cursor.
	 *
	 * @param cursor
	 *            the cursor
	 * @return the operation entity from cursor
	 */
	static OperationEntity getOperationEntityFromCursor(Cursor cursor) {
		// The cursor must already be positioned on a row; this method reads only that row and
		// never moves the cursor.
		LOG.trace("-> getOperationEntityFromCursor cursor = {}", cursor);
		OperationEntity operationEntity = new OperationEntity();
		operationEntity.setOperationIdentifier(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.IDENTIFIER.name())));
		operationEntity.setUrl(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.URL.name())));
		operationEntity.setMethod(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.METHOD.name())));
		operationEntity.setMessage(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.MESSAGE.name())));
		operationEntity.setStatus(cursor.getInt(cursor.getColumnIndex(OperationEntity.COLUMNS.STATUS.name())));

		// A null attempt count becomes 0 rather than staying null; the queue processor then raises
		// 0 or null alike to 1 on the first try.
		if (cursor.isNull(cursor.getColumnIndex(OperationEntity.COLUMNS.ATTEMPT_COUNT.name()))) {
			operationEntity.setAttemptCount(0);
		} else {
			operationEntity.setAttemptCount(cursor.getInt(cursor.getColumnIndex(OperationEntity.COLUMNS.ATTEMPT_COUNT.name())));
		}

		operationEntity.setResult(cursor.getBlob(cursor.getColumnIndex(OperationEntity.COLUMNS.RESULT.name())));
		operationEntity.setParams(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.PARAMS.name())));
		operationEntity.setUser(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.USER.name())));
		operationEntity.setMetaJson(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.META_JSON.name())));
		operationEntity.setUriParams(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.URI_PARAMS.name())));
		operationEntity.setRequestHeaders(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.REQUEST_HEADERS.name())));
		operationEntity.setResponseHandler(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.RESPONSE_HANDLER.name())));
		operationEntity.setResponseHeaders(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.RESPONSE_HEADERS.name())));
		operationEntity.setMessageDtoClass(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.MESSAGE_DTO_CLASS.name())));
		// Boolean.valueOf gives true only for the text "true" in any letter case, so a null or any
		// other value reads as false; this matches the toString() form written when saving.
		operationEntity.setEvaluated(Boolean.valueOf(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.EVALUATED.name()))));
		operationEntity.setIsListMessage(Boolean.valueOf(cursor.getString(cursor.getColumnIndex(OperationEntity.COLUMNS.IS_LIST_MESSAGE.name()))));
		// Times come back from epoch milliseconds; for example, a stored 5000 becomes new
		// Date(5000), the same Date whose getTime() was saved.
		long timeMillis = cursor.getLong(cursor.getColumnIndex(OperationEntity.COLUMNS.UPDATE_TIME.name()));
		operationEntity.setUpdateTime(new Date(timeMillis));
		timeMillis = cursor.getLong(cursor.getColumnIndex(OperationEntity.COLUMNS.CREATE_TIME.name()));
		operationEntity.setCreateTime(new Date(timeMillis));

		// NEXT_ATTEMPT is read only when not null, which leaves nextAttempt null for an operation
		// with no scheduled retry; the queue processor runs such an operation at once instead of
		// deferring it.
		if (!cursor.isNull(cursor.getColumnIndex(OperationEntity.COLUMNS.NEXT_ATTEMPT.name()))) {
			timeMillis = cursor.getLong(cursor.getColumnIndex(OperationEntity.COLUMNS.NEXT_ATTEMPT.name()));
			operationEntity.setNextAttempt(new Date(timeMillis));
		}
		operationEntity.setQueuePriority(cursor.getInt(cursor.getColumnIndex(OperationEntity.COLUMNS.QUEUE_PRIORITY.name())));
		LOG.trace("<- getOperationEntityFromCursor OperationEntity={}", operationEntity);
		return operationEntity;
	}

	/**
	 * Gets the operation content values.
	 *
	 * @param operationEntity
	 *            the operation entity
	 * @return the operation content values
	 */
	static ContentValues getOperationContentValues(OperationEntity operationEntity) {
		// Every column except the three times is always put, even when its getter returns null.
		ContentValues values = new ContentValues();
		values.put(OperationEntity.COLUMNS.IDENTIFIER.name(), operationEntity.getOperationIdentifier());
		values.put(OperationEntity.COLUMNS.URL.name(), operationEntity.getUrl());
		values.put(OperationEntity.COLUMNS.METHOD.name(), operationEntity.getMethod());
		values.put(OperationEntity.COLUMNS.MESSAGE.name(), operationEntity.getMessage());
		values.put(OperationEntity.COLUMNS.STATUS.name(), operationEntity.getStatus());
		// A null attempt count is stored as null here and read back as 0.
		values.put(OperationEntity.COLUMNS.ATTEMPT_COUNT.name(), operationEntity.getAttemptCount());
		values.put(OperationEntity.COLUMNS.RESULT.name(), operationEntity.getResult());
		values.put(OperationEntity.COLUMNS.RESPONSE_HANDLER.name(), operationEntity.getResponseHandler());
		values.put(OperationEntity.COLUMNS.PARAMS.name(), operationEntity.getParams());
		values.put(OperationEntity.COLUMNS.URI_PARAMS.name(), operationEntity.getUriParams());
		values.put(OperationEntity.COLUMNS.REQUEST_HEADERS.name(), operationEntity.getRequestHeaders());
		values.put(OperationEntity.COLUMNS.RESPONSE_HEADERS.name(), operationEntity.getResponseHeaders());
		values.put(OperationEntity.COLUMNS.MESSAGE_DTO_CLASS.name(), operationEntity.getMessageDtoClass());
		// The flags are saved as Boolean.toString() text so that they parse back with
		// Boolean.valueOf when read.
		values.put(OperationEntity.COLUMNS.IS_LIST_MESSAGE.name(), operationEntity.getIsListMessage().toString());
		values.put(OperationEntity.COLUMNS.META_JSON.name(), operationEntity.getMetaJson());
		values.put(OperationEntity.COLUMNS.EVALUATED.name(), operationEntity.getEvaluated().toString());
		values.put(OperationEntity.COLUMNS.USER.name(), operationEntity.getUser());
		values.put(OperationEntity.COLUMNS.QUEUE_PRIORITY.name(), operationEntity.getQueuePriority());
		// Each time is put as epoch milliseconds only when it is set; a key left out of
		// ContentValues is not written, so an update through these values keeps the stored time
		// rather than clearing it.
		Date date = operationEntity.getUpdateTime();
		if (date != null) {
			values.put(OperationEntity.COLUMNS.UPDATE_TIME.name(), date.getTime());
		}
		date = operationEntity.getCreateTime();
		if (date != null) {
			values.put(OperationEntity.COLUMNS.CREATE_TIME.name(), date.getTime());
		}
		date = operationEntity.getNextAttempt();
		if (date != null) {
			values.put(OperationEntity.COLUMNS.NEXT_ATTEMPT.name(), date.getTime());
		}
		return values;
	}
}
