/*
 * Priority levels a caller can pass to CoreAPI.doo when it submits an operation.
 */
package com.quavedex.bridge.coreapi;

public enum PriorityQueue {
	High, Medium, Low;
}
