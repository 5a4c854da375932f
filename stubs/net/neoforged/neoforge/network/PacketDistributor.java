// Stand-in for NeoForge's PacketDistributor: hands a payload in process to its handler on the client copy.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { ((IPayloadHandler<CustomPacketPayload>) PayloadRegistrar.TO_CLIENT.get(payload.type())).handle(payload, () -> player.client); }
}
