/*
 * Retry decisions a ResponseHandler returns: now, later, never, or after a fixed delay.
 */
package com.quavedex.bridge.coreapi;

public enum TryAgain 
{
	NOW, LATER, NEVER, IN5MIN, IN30MIN, IN1DAY
}
