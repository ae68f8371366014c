/*
 * Deserializes an ItemStack for Gson from a string of the form name@meta@nbt, with a count of 1.
 * The item is looked up by its registry name, the meta defaults to 0, and any NBT text is parsed
 * and attached. Air or an empty result gives the empty stack, and every failure surfaces as a
 * JsonParseException.
 */
package com.prototype.oneblock.common.config.gson.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class ItemStackAdapter implements JsonDeserializer<ItemStack> {

    @Override
    public ItemStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // format: name@meta@nbt
            // name = e.g. minecraft:stone, modid:foo
            // meta = e.g. 0 [DEFAULT], 1, 2, ...
            // nbt = e.g. {fire:1,protection:3}
            String[] params = json.getAsString().split("@", 3);
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(params[0]));
            if (item == null) {
                // The thrown exception is caught below and rethrown as a JsonParseException.
                throw new NullPointerException("Unknown item: " + params[0]);
            }
            if (item == Items.field_190931_a) {
                return ItemStack.field_190927_a;
            }
            int meta = 0;
            if (params.length >= 2) {
                // A meta that is not a number falls back to the default of 0 instead of failing.
                meta = MathHelper.func_82715_a(params[1], 0);
            }
            ItemStack itemstack = new ItemStack(item, 1, meta);
            // NBT
            if (params.length >= 3) {
                itemstack.func_77982_d(JsonToNBT.func_180713_a(params[2]));
            }
            // Any stack that reports itself empty is normalized to the shared empty stack.
            return itemstack.func_190926_b() ? ItemStack.field_190927_a : itemstack;
        } catch (Exception e) {
            // Every failure, including NBT syntax errors, is reported to Gson as a parse error.
            throw new JsonParseException(e);
        }
    }
}
