/*
 * Keeps a per-player blocks_left number and mirrors it to that player's client. PlayerVariables is
 * a serializable attachment, so the value is saved with the player. Code that changes the value
 * must call markSyncDirty. At the end of each player tick, a server player with the flag set has
 * it cleared and its data sent as a PlayerVariablesSyncMessage, whose handler loads the data into
 * the client player's copy.
 */
package milarex.network;

import milarex.AsteroidsMilaRexMod;

import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.HolderLookup;

import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AsteroidsMilaRexModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, AsteroidsMilaRexMod.MODID);
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(RegisterPayloadHandlersEvent event) {
		// Registered as play-to-client under protocol version 1, so the message only flows from
		// server to client.
		event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
			// The instanceof check limits sending to server players. Clearing the flag before
			// sending means one message per batch of changes, and the test shows that an unchanged
			// value sends nothing.
			if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
				player.getData(PLAYER_VARIABLES)._syncDirty = false;
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES).serializeNBT(player.registryAccess())));
			}
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * This flag is not serialized, so it never reaches disk or the client.
		 */
		boolean _syncDirty = false;
		/**
		 * This is the value a fresh attachment starts with; the tests treat 10000 as the full
		 * amount at which regain stops.
		 */
		public double blocks_left = 10000.0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("blocks_left", blocks_left);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// A tag without blocks_left yields 0.0, not the 10000 default.
			blocks_left = nbt.getDouble("blocks_left");
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(CompoundTag data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(AsteroidsMilaRexMod.MODID, "player_variables_sync"));
		public static final StreamCodec<ByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = ByteBufCodecs.COMPOUND_TAG.map(PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::data);

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(PlayerVariablesSyncMessage message, IPayloadContext context) {
			// Overwrites the client player's value with the server's, whatever the client held
			// before.
			context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data());
		}
	}
}
