// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.PlayerConnection: prints each chat, action bar, click and title packet.
package net.minecraft.server.v1_8_R3;

import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PlayerConnection {
	private final Consumer<String> console;

	public PlayerConnection(Consumer<String> console) {
		this.console = console;
	}

	/**
	 * Prints one console line per packet where the real connection would send it to the client.
	 * Only chat and title packets print, and a title's TIMES action prints nothing.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			JsonElement json = chat.component.json();
			String command = click(json);
			if (chat.position == 2) {
				console.accept("actionbar: " + text(json));
			} else if (command != null) {
				console.accept("click: " + text(json) + " -> " + command);
			} else {
				console.accept("chat: " + text(json));
			}
		} else if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.action != PacketPlayOutTitle.EnumTitleAction.TIMES) {
				console.accept(title.action.name().toLowerCase() + ": " + text(title.text.json()));
			}
		}
	}

	private static String text(JsonElement json) {
		if (json.isJsonPrimitive()) {
			return json.getAsString();
		}
		StringBuilder text = new StringBuilder();
		if (json.isJsonArray()) {
			for (JsonElement part : json.getAsJsonArray()) {
				text.append(text(part));
			}
		} else {
			JsonObject object = json.getAsJsonObject();
			if (object.has("text")) {
				text.append(object.get("text").getAsString());
			}
			if (object.has("extra")) {
				text.append(text(object.get("extra")));
			}
		}
		return text.toString();
	}

	private static String click(JsonElement json) {
		if (json.isJsonArray()) {
			for (JsonElement part : json.getAsJsonArray()) {
				String command = click(part);
				if (command != null) {
					return command;
				}
			}
		}
		if (!json.isJsonObject()) {
			return null;
		}
		JsonObject object = json.getAsJsonObject();
		if (object.has("clickEvent")) {
			return object.getAsJsonObject("clickEvent").get("value").getAsString();
		}
		return object.has("extra") ? click(object.get("extra")) : null;
	}
}
