/*
 * Declares an empty public class with no members or behavior.
 */
package app.channel

public class ChannelPlaceholder
