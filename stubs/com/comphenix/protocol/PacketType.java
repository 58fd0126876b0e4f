// Stand-in for ProtocolLib's com.comphenix.protocol.PacketType (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol;

/** A kind of packet: its protocol, who sends it (the id is the 1.8 one), its name. */
public class PacketType {
    public enum Protocol { HANDSHAKING, PLAY, STATUS, LOGIN }

    public enum Sender { CLIENT, SERVER }

    public static class Login {
        public static class Client {
            public static final PacketType START = new PacketType(Protocol.LOGIN, Sender.CLIENT, 0x00, "START");
        }
    }

    public static class Play {
        public static class Client {
            public static final PacketType USE_ENTITY = new PacketType(Protocol.PLAY, Sender.CLIENT, 0x02, "USE_ENTITY");
            public static final PacketType POSITION = new PacketType(Protocol.PLAY, Sender.CLIENT, 0x04, "POSITION");
            public static final PacketType POSITION_LOOK = new PacketType(Protocol.PLAY, Sender.CLIENT, 0x06, "POSITION_LOOK");
        }

        public static class Server {
            public static final PacketType ENTITY_METADATA = new PacketType(Protocol.PLAY, Sender.SERVER, 0x1C, "ENTITY_METADATA");
        }
    }

    private final Protocol protocol;
    private final Sender sender;
    private final String name;

    private PacketType(Protocol protocol, Sender sender, int id, String name) {
        this.protocol = protocol;
        this.sender = sender;
        this.name = name;
    }

    public boolean isServer() { return sender == Sender.SERVER; }
    public String name() { return name; }

    @Override
    public String toString() {
        return protocol + "." + sender + "." + name;
    }
}
