/*
 * Empty class with no fields or methods, holding no state.
 */
package com.obbedor.zhulogicpro.entity;

public class JPushReceiver {}
