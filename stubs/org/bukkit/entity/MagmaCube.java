// Stand-in for Bukkit's MagmaCube.
package org.bukkit.entity;

public interface MagmaCube extends Entity {}
