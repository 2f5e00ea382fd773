/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class InfoFlowTopicBuyInfoEntity {
}
