/*
 * Client-side subclass of ItemAeLinkUpgrade that adds no members and keeps its behaviour
 * unchanged.
 */
package com.prototype.oneblock.side.client.item;

import com.prototype.oneblock.common.item.ItemAeLinkUpgrade;

public class CItemAeLinkUpgrade extends ItemAeLinkUpgrade {
}
