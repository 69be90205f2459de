/*
 * Declares a Serializable type that holds no fields and defines no methods.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OriginFile implements Serializable {
}
