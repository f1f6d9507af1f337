// Stand-in for the Bukkit 1.8.8 API: org.bukkit.help.HelpMap.
package org.bukkit.help;

public interface HelpMap {
	HelpTopic getHelpTopic(String topicName);
}
