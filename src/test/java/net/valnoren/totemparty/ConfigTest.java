/*
 * Tests the config's whole life cycle. A first start writes the defaults. A later load clamps,
 * rounds and fills values and rewrites the file in normal form, and an empty file gives the
 * defaults back. The config screen shows a grouped schema, applies range limits when closed and
 * resends colours over the network only when something changed. Every test shares
 * TotemPartyMod.Config and the one config file.
 */
package net.valnoren.totemparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.wispforest.owo.config.ui.ConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.valnoren.thighfigured.config.ConfigColor;
import net.valnoren.thighfigured.config.ConfigRegistry;
import net.valnoren.thighfigured.config.screen.SchemaConfigScreen;
import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.valnoren.totemparty.data.Colours;
import net.valnoren.totemparty.data.ParticleColours;
import net.valnoren.totemparty.network.ClientServerNetworking;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * Read right after a start that had no config file, so it holds the defaults whatever order
     * the tests run in.
     */
    private static JsonObject firstFile;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
        firstFile = file();
    }

    /**
     * Disconnects only when a test joined a server, so no later test inherits a connection, its
     * confirmation flag or its synced maps.
     */
    @AfterEach
    void leave() {
        if (Minecraft.getInstance().getConnection() != null) {
            Minecraft.getInstance().disconnect();
        }
    }

    private static JsonObject file() throws Exception {
        return JsonParser.parseString(Files.readString(TestGame.CONFIG_FILE)).getAsJsonObject();
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartsLoadClampedAndNormalised() throws Exception {
        JsonObject defaults = firstFile;
        assertTrue(defaults.get("ModEnabled").getAsBoolean());
        assertFalse(defaults.get("DebugMode").getAsBoolean());
        assertEquals("custom", defaults.get("ColourMode").getAsString());
        assertEquals(60, defaults.get("MaxAge").getAsInt());
        assertEquals(new ConfigColor(ParticleColours.TotemYellow).toHexString(), defaults.get("FirstColour").getAsString());
        assertEquals("minecraft:totem_of_undying", defaults.getAsJsonObject("TotemItemDisplay").get("Item").getAsString());

        // Every value here is out of range or malformed. 99 clamps to the maximum of 5, -3 to 0,
        // 12.6 rounds to 13, -500 clamps to -180, the unknown key is dropped, and a non-object
        // hand display falls back to its defaults.
        Files.writeString(TestGame.CONFIG_FILE, """
                {"ParticleSize": 99, "Alpha": -3, "MaxAge": 12.6, "ColourMode": "lesbian", "Unknown": 1,
                 "SecondColour": "#80102030", "MainHandTotemDisplay": {"XRotation": -500}, "OffHandTotemDisplay": 4}""");
        TotemPartyPopperConfig loaded = new TotemPartyPopperConfig();
        // The file is read back after this call and is expected to have been rewritten in normal
        // form.
        ConfigRegistry.register(TotemPartyMod.Config);
        assertEquals(5f, loaded.ParticleSize());
        assertEquals(0f, loaded.Alpha());
        assertEquals(13, loaded.MaxAge());
        assertEquals(Colours.lesbian, loaded.ColourMode());
        assertEquals(0x80102030, loaded.SecondColour().getRGB());
        assertEquals(-180f, loaded.MainHandTotemDisplay().XRotation);
        // VelocityMultiplier was absent from the file, so it keeps its default of 0.6.
        assertEquals(0.6f, loaded.VelocityMultiplier());
        assertEquals(1f, loaded.OffHandTotemDisplay().Scale);

        JsonObject normalised = file();
        // Identical key sets mean the unknown key was removed and every missing key was written
        // in.
        assertEquals(defaults.keySet(), normalised.keySet());
        assertEquals(5.0, normalised.get("ParticleSize").getAsDouble());
        assertEquals(13, normalised.get("MaxAge").getAsInt());
        assertEquals("#80102030", normalised.get("SecondColour").getAsString());
        assertEquals(1.0, normalised.getAsJsonObject("OffHandTotemDisplay").get("Scale").getAsDouble());

        // An empty file is treated as no config at all: values fall back to the defaults, and
        // registering rewrites the full default file.
        Files.writeString(TestGame.CONFIG_FILE, "");
        assertEquals(60, new TotemPartyPopperConfig().MaxAge());
        ConfigRegistry.register(TotemPartyMod.Config);
        assertEquals(defaults, file());
    }

    @Test
    void screenShowsTheSchemaAndEditsTheConfigWithinItsRanges() throws Exception {
        SchemaConfigScreen screen = SchemaConfigScreen.open(TotemPartyMod.ModId);
        List<String> lines = screen.lines();
        // The first line is expected to carry this colour code.
        assertTrue(lines.get(0).contains("#32A852"));
        // Sections appear as "== Name ==". Nested groups are indented two spaces and their fields
        // four.
        for (String shown : List.of("== Main Options ==", "== Particle Settings ==", "== Colour Section ==", "== Totem Display ==",
                "  Totem Item Display", "  Main Hand Totem Display", "  Off Hand Totem Display", "  Particle Size: 0.75", "    Item Scale: 0.8")) {
            assertTrue(lines.contains(shown), shown);
        }
        // DebugMode is part of the file but must not appear on the screen.
        assertFalse(lines.stream().anyMatch(line -> line.contains("Debug")));

        // 5000 is over MaxAge's limit, so closing is expected to clamp it to 1000 and save that
        // value. 2.5 is within the Scale range and is kept as set.
        screen.set("MaxAge", 5000);
        screen.set("OffHandTotemDisplay.Scale", 2.5f);
        screen.onClose();
        assertEquals(1000, TotemPartyMod.Config.MaxAge());
        assertEquals(2.5f, TotemPartyMod.Config.OffHandTotemDisplay().Scale);
        assertEquals(1000, file().get("MaxAge").getAsInt());
    }

    @Test
    void closingAfterAChangeResendsTheColoursOnce() throws Exception {
        // Changing a colour and closing with no connection must not fail.
        SchemaConfigScreen notInGame = SchemaConfigScreen.open(TotemPartyMod.ModId);
        notInGame.set("ThirdColour", new ConfigColor(Color.BLUE));
        notInGame.onClose();

        ServerPlayer steve = TestGame.joinDedicated();
        int sent = steve.connection.sent.size();
        SchemaConfigScreen unchanged = SchemaConfigScreen.open(TotemPartyMod.ModId);
        // Setting a colour to its current value counts as no change, so nothing is resent.
        unchanged.set("FirstColour", TotemPartyMod.Config.FirstColour());
        unchanged.onClose();
        assertEquals(sent, steve.connection.sent.size(), "no change, no packet");

        SchemaConfigScreen changed = SchemaConfigScreen.open(TotemPartyMod.ModId);
        changed.set("FirstColour", new ConfigColor(Color.MAGENTA));
        changed.onClose();
        // Steve's list holds only what the server sends him, so the colour packet he sends adds
        // one entry: the sync sent back.
        assertEquals(sent + 1, steve.connection.sent.size(), "one colour packet, one sync back");
        assertEquals(Color.MAGENTA.getRGB(), ClientServerNetworking.ServerSyncedData.get(steve.getUUID()).first());
        // Saved colours are written as #AARRGGBB, alpha first.
        assertEquals("#FFFF00FF", file().get("FirstColour").getAsString());
    }

    @Test
    void owoScreenResendsOnlyOnceTheServerConfirmed() {
        // Closing before any server confirmed the mod must send nothing.
        new ConfigScreen().onClose();
        ServerPlayer steve = TestGame.joinDedicated();
        int sent = steve.connection.sent.size();
        // The colour is changed through the config setter, not a screen, and the owo screen's
        // close still resends it.
        TotemPartyMod.Config.FifthColour(new ConfigColor(Color.CYAN));
        new ConfigScreen().onClose();
        assertEquals(sent + 1, steve.connection.sent.size());
        assertEquals(Color.CYAN.getRGB(), ClientServerNetworking.ServerSyncedData.get(steve.getUUID()).fifth());
    }
}
