/*
 * An empty final class with no members.
 */
package com.zallalix.forum.wedgit;

public final class ConstructorAccessMarker {
}
