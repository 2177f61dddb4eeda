/*
 * Runs the mod end to end in one JVM and prints what it produces at each stage. It starts the mod
 * and reads its config path, then places two players on a dedicated server and feeds in the second
 * player's colours. Next it edits the config through its screen, pops totem particles beside each
 * player, and renders a held totem in each hand. It ends by closing an owo screen and
 * disconnecting the local client. Later steps depend on state left by earlier ones: the synced
 * colour maps, the edited config and the open connection, so the stages must run in this order.
 */
package example;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TotemParticle;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.valnoren.thighfigured.config.ConfigColor;
import net.valnoren.thighfigured.config.screen.SchemaConfigScreen;
import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.data.Colours;
import net.valnoren.totemparty.network.ClientServerNetworking;
import net.valnoren.totemparty.network.packets.TotemColourPackets;

/**
 * The host's part of a run: starts the mod through the loader stand-in, runs a dedicated server with
 * the local client and one more player, and prints what the mod's code produced at each step.
 */
public final class TotemPartyExample {
    /**
     * Each stage prints a header through step and then the values read back from the mod's shared
     * static state.
     */
    public static void main(String[] args) throws Exception {
        step("Start");
        // Must run before anything reads TotemPartyMod.Config or the config directory, because
        // launching is what starts the mod.
        FabricLauncher.launch();
        Path file = FabricLoader.getInstance().getConfigDir().resolve("totem-party.json");
        System.out.println("Config file " + file + " (DebugMode " + TotemPartyMod.Config.DebugMode() + ")");

        step("Dedicated server: the local client joins as Steve, then Alex joins and answers from his own client");
        // The false flag makes this a dedicated server; ColourSyncTest shows that a true flag
        // gives singleplayer, which neither stores colours nor answers.
        MinecraftServer server = new MinecraftServer(false);
        Minecraft client = Minecraft.getInstance();
        // Steve is given the local client, so packets to him reach ClientServerNetworking's client
        // side. Alex gets null, so what the server sends him only piles up in
        // alex.connection.sent.
        ServerPlayer steve = server.placeNewPlayer("Steve", 0, 64, 0, client);
        ServerPlayer alex = server.placeNewPlayer("Alex", 20, 64, 0, null);
        // Alex's client is simulated by handing his connection a colour packet: a mode ordinal
        // followed by six colour ints.
        alex.connection.handleCustomPayload(new TotemColourPackets.TotemColourPacket(Colours.pansexual.ordinal(),
                0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF));
        System.out.println("Confirmation received by the client: " + ClientServerNetworking.ConfirmationReceived);
        System.out.println("Server's synced data: " + ClientServerNetworking.ServerSyncedData);
        System.out.println("Client's synced data: " + ClientServerNetworking.ClientSyncedData);
        System.out.println("Packets sent to Alex: " + alex.connection.sent);

        // Dotted keys reach fields of nested groups. Nothing is saved or resent until onClose.
        step("Config screen for " + TotemPartyMod.ModId + ": change the first colour, the pop item and the main-hand pose, then close");
        SchemaConfigScreen screen = SchemaConfigScreen.open(TotemPartyMod.ModId);
        screen.lines().forEach(System.out::println);
        screen.set("FirstColour", new ConfigColor(Color.MAGENTA));
        screen.set("TotemItemDisplay.UseCustomDisplay", true);
        screen.set("TotemItemDisplay.Item", "minecraft:diamond");
        screen.set("MainHandTotemDisplay.YRotation", 90f);
        screen.set("MainHandTotemDisplay.Scale", 1.5f);
        screen.onClose();
        // ConfigTest shows that closing after a change resends the colours, so Steve's server
        // entry should now carry the new FirstColour.
        System.out.println("Server's entry for Steve: " + ClientServerNetworking.ServerSyncedData.get(steve.getUUID()));
        // Prints only the first line that mentions FirstColour, or "?" if no line does.
        System.out.println("File now holds: " + Files.readAllLines(file).stream().filter(line -> line.contains("FirstColour")).findFirst().orElse("?").trim());

        step("A totem pops beside each player");
        // The sprite set is empty; only the particle's numeric fields are printed.
        SpriteSet sprites = new SpriteSet() {};
        for (ServerPlayer player : server.overworld().players()) {
            for (int i = 0; i < 3; i++) {
                // Each particle spawns half a block from its player, which is inside the two-block
                // range that ParticleTest shows picks that player's synced colours.
                TotemParticle particle = new TotemParticle(client.level, player.x + 0.5, player.y + 1, player.z, 0, 0.4, 0, sprites);
                // The mask drops the alpha byte so that %06X prints exactly six hex digits.
                System.out.printf("%s: particle size %.3f, friction %.2f, lifetime %d, gravity %.2f, colour #%06X%n",
                        player.getName().getString(), particle.quadSize, particle.friction, particle.lifetime, particle.gravity, particle.color & 0xFFFFFF);
            }
        }
        // The pop item was set to a diamond on the screen above, so item() is expected to differ
        // from the totem passed in.
        PlayerRenderState.ItemActivationRenderState pop = new PlayerRenderState.ItemActivationRenderState(new ItemStack(Items.TOTEM_OF_UNDYING));
        System.out.println("Floating pop item: " + pop.item());

        step("A held totem in each hand");
        FirstPersonHandsAndItemsRenderer renderer = new FirstPersonHandsAndItemsRenderer();
        for (InteractionHand hand : InteractionHand.values()) {
            SubmitNodeCollector collector = new SubmitNodeCollector();
            renderer.submitArmWithItem(new PlayerRenderState(), new FirstPersonHandsAndItemsRenderState(), 0, 0, hand, 0,
                    new ItemStack(Items.TOTEM_OF_UNDYING), 0, new PoseStack(), collector, 0xF000F0);
            // itemPoses.get(0) is the first item pose submitted; the main hand should show the
            // YRotation and Scale set on the screen.
            System.out.println(hand + " pose:\n" + collector.itemPoses.get(0));
        }

        step("An owo config screen closes");
        // The size printed afterwards can be compared with the earlier list to see whether this
        // close sent Alex anything.
        new io.wispforest.owo.config.ui.ConfigScreen().onClose();
        System.out.println("Packets sent to Alex: " + alex.connection.sent.size());

        step("Steve leaves");
        // After disconnecting, ColourSyncTest expects Steve's server entry to be gone, the client
        // map to be empty and the confirmation flag to be false.
        client.disconnect();
        System.out.println("Server's synced data: " + ClientServerNetworking.ServerSyncedData.keySet());
        System.out.println("Client's synced data: " + ClientServerNetworking.ClientSyncedData + ", confirmation " + ClientServerNetworking.ConfirmationReceived);
    }

    /**
     * The blank line keeps each stage's output apart.
     */
    private static void step(String title) {
        System.out.println();
        System.out.println("--- " + title);
    }
}
