// Stand-in for Bukkit's Wither.
package org.bukkit.entity;

public interface Wither extends Entity {}
