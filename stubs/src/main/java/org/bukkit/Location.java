// Stand-in for the Bukkit server API.
// A place in a world; the stand-in has no worlds.
package org.bukkit;

public class Location {
}
