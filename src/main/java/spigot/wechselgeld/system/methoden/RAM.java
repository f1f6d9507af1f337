/*
 * Reports JVM heap figures from Runtime as whole megabytes in String form.
 */
package spigot.wechselgeld.system.methoden;

public class RAM {

	public static String getUsedRam() {
		Runtime rm = Runtime.getRuntime();
		long used = rm.totalMemory() - rm.freeMemory();
		// Integer division truncates: 157,286,400 bytes gives "150".
		return used / (1024l * 1024l) + "";
	}

	public static String getFreeRam() {
		Runtime rm = Runtime.getRuntime();
		long free = rm.freeMemory();
		return free / (1024l * 1024l) + "";
	}

	public static String getMaxRam() {
		Runtime rm = Runtime.getRuntime();
		return rm.maxMemory() / (1024l * 1024l) + "";
	}
}
