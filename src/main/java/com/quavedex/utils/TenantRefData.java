package com.quavedex.utils;

/**
 * Empty class with no fields or methods.
 */
public class  TenantRefData {}
