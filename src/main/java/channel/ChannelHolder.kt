/*
 * Holds one mutable channel tag string.
 */
package channel

class ChannelHolder(
        var channelTag: String
    )
