// Stand-in for the Bukkit API: a type that XSeries' XSound names.
package org.bukkit;

public enum Instrument {
}
