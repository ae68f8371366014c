/*
 * Drill upgrade item of the AE_LINK type, registered as drill_upgrade/ae_link, probing up to five
 * tooltip lines and stacking to one.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.enums.OneDrillUpgradeType;

public class ItemAeLinkUpgrade extends ItemDrillUpgrade {
    public ItemAeLinkUpgrade() {
        super(OneDrillUpgradeType.AE_LINK, "drill_upgrade/ae_link", 5);
        func_77625_d(1);
    }
}
