/*
 * Empty final class that declares no constants or members.
 */
package com.zallalix.forum.activity.photo;

public final class PhotoConstants {
}
