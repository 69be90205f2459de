/*
 * Declares a Serializable type with no fields, so instances carry no state.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class QuoteProducts implements Serializable {
}
