// The start: runs the plug-in on the stand-in server (the host), has a player run /pac info and prints what he was sent.
package example;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public final class Example {
    public static void main(String[] args) throws Exception {
        CraftServer server = CraftServer.start(Files.createTempDirectory("pac-example").toFile());
        CraftPlayer bob = server.join("Bob");
        bob.sendPluginMessage("MC|Brand", "vanilla".getBytes(StandardCharsets.UTF_8)); // as his client does on joining
        bob.setOp(true);
        bob.command("pac info");
        for (String message : bob.messages)
            System.out.println(message);
    }
}
