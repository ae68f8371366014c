/*
 * Stores a list of entity ResourceLocations, and getRandomEntity returns one of them as chosen by
 * RandomHelper.random.
 */
package com.prototype.oneblock.common.section;

import com.prototype.oneblock.common.helper.RandomHelper;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public final class EntitySection
{
  private final List<ResourceLocation> entities;

  public EntitySection(List<ResourceLocation> entities)
  {
    this.entities = entities;
  }

  public List<ResourceLocation> getEntities() {
    return entities;
  }

  public ResourceLocation getRandomEntity()
  {
    return RandomHelper.random(entities);
  }
}
