/*
 * Chest section that picks a random number of distinct items by weight. The constructor sums all
 * weights once. getItems samples a count from itemCount and then either returns every item or
 * draws that many without repeats. getAllItems always exposes the full list.
 */
package com.prototype.oneblock.common.section;

import com.prototype.oneblock.common.helper.RandomHelper;
import com.prototype.oneblock.side.server.util.NumValue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class WeightedChestSection extends ChestSection {
    private final List<WeightedChestItem> items;
    private final int totalWeight;
    private final NumValue itemCount;

    public WeightedChestSection(NumValue itemCount, List<WeightedChestItem> items) {
        this.items = items;
        this.totalWeight = this.items.stream().mapToInt(WeightedChestItem::getWeight).sum();
        this.itemCount = itemCount;
    }

    @Override
    public List<? extends ChestItem> getItems() {
        // A count at or above the list size returns the whole list with no weighting, and a count
        // of zero or below skips the loop and yields an empty list.
        int itemsToGenerate = this.itemCount.get(RandomHelper.rand);
        if (itemsToGenerate >= this.items.size()) {
            return this.items;
        }
        else {
            List<ChestItem> results = new ArrayList<>();
            int remainingWeight = this.totalWeight;
            for (int resultIdx = 0; resultIdx < itemsToGenerate; resultIdx++) {
                // Weighted draw over the unpicked items: with weights 5, 3, 2 and a draw of 6, the
                // first item is passed (6 - 5 = 1) and the second is taken because 1 < 3. nextInt
                // needs a positive bound, so the unpicked items must still carry a positive total
                // weight.
                int weightValue = RandomHelper.rand.nextInt(remainingWeight);
                ChestItem generatedItem = null;
                for (WeightedChestItem item : this.items) {
                    // Picked items are skipped without reducing weightValue, which matches
                    // remainingWeight, since that total already excludes them.
                    if (results.contains(item)) {
                        continue;
                    }
                    if (weightValue < item.getWeight()) {
                        generatedItem = item;
                        break;
                    }
                    else {
                        weightValue -= item.getWeight();
                    }
                }
                if (generatedItem == null) {
                    throw new RuntimeException("Unable to find weighted item ... Something seems really wrong, totalWeight " + remainingWeight);
                }
                results.add(generatedItem);
                // Already picked items are skipped, so their weight leaves the pool
                remainingWeight -= ((WeightedChestItem) generatedItem).getWeight();
            }
            return results;
        }
    }

    public NumValue getItemCount() {
        return this.itemCount;
    }

    /**
     * Unlike getItems, which is random on each call, this always returns the full configured list.
     */
    @Override
    public List<WeightedChestItem> getAllItems() {
        return this.items;
    }

    public static class WeightedChestItem extends ChestItem {
        private final int weight;

        public WeightedChestItem(Item item, short data, NumValue count, int weight) {
            super(item, data, count);
            this.weight = weight;
        }

        public int getWeight() {
            return weight;
        }
    }
}
