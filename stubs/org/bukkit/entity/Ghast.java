// Stand-in for Bukkit's Ghast.
package org.bukkit.entity;

public interface Ghast extends Entity {}
