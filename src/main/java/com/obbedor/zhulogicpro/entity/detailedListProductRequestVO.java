/*
 * Declares an empty request class with no fields or methods.
 */
package com.obbedor.zhulogicpro.entity;

public class detailedListProductRequestVO {

}
