// Stand-in for the Bukkit 1.8.8 API: org.bukkit.help.HelpTopic, only ever compared with null by the plug-in.
package org.bukkit.help;

public abstract class HelpTopic {
}
