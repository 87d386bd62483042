// Stand-in for Cobblemon's event handler priority.
package com.cobblemon.mod.common.api;

public enum Priority { NORMAL }
