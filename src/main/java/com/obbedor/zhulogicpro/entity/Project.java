/*
 * Declares an empty Project class with no fields or methods.
 */
package com.obbedor.zhulogicpro.entity;

public class Project {

}
