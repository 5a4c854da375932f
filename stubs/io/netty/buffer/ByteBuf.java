// Stand-in for Netty's ByteBuf.
package io.netty.buffer;

public abstract class ByteBuf { }
