/*
 * Base type for data sections that are written to and read from Netty byte buffers.
 */
package com.prototype.oneblock.common.section;

import io.netty.buffer.ByteBuf;

public abstract class Section
{
    public abstract void toBytes(ByteBuf buf);

    public abstract void fromBytes(ByteBuf buf);
}
