/*
 * Declares no fields or methods, so a Serializable instance carries only its type.
 */
package com.cyrofen.base.entity.js;

import java.io.Serializable;

public class JsChatClassifyParams implements Serializable {
}
