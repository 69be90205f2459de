/*
 * Declares no fields or methods; it is only a Serializable type.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderDiaryDescResponseVO implements Serializable {
}
