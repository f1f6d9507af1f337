// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.IChatBaseComponent: chat JSON parsed with Gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public interface IChatBaseComponent {

	// Stand-in only: the parsed JSON, read by PlayerConnection to print what the player gets.
	JsonElement json();

	class ChatSerializer {
		private static final Gson GSON = new Gson();

		public static IChatBaseComponent a(String json) {
			JsonElement parsed = GSON.fromJson(json, JsonElement.class);
			return () -> parsed;
		}
	}
}
