// Stand-in for Cobblemon's spawn event.
package com.cobblemon.mod.common.api.events.entity;

import net.minecraft.class_1297;

public record SpawnEvent<T extends class_1297>(T getEntity) {}
