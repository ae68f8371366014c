package com.prototype.oneblock.side.server.item;

import com.prototype.oneblock.common.item.ItemAeLinkUpgrade;

/**
 * Server-side subclass that adds nothing to ItemAeLinkUpgrade.
 */
public class SItemAeLinkUpgrade extends ItemAeLinkUpgrade {
}
