/*
 * Callback interface that declares no methods, so implementing it requires no code.
 */
package com.zallalix.forum.newforum.callback;

public interface GetPostItemCallback{

}
