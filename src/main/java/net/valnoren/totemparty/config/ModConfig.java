/*
 * Declares the mod's settings as plain fields that the annotation-driven config library turns into
 * a config screen and a wrapper named TotemPartyPopperConfig. The rest of the mod reads each
 * setting through that wrapper's accessor of the same name. Ranged annotations bound the numeric
 * fields, ScreenExcluded keeps DebugMode off the screen, and Section and Group arrange the layout.
 * The two nested classes are reused as grouped sub-settings, with TotemHandDisplay appearing once
 * for each hand.
 */
package net.valnoren.totemparty.config;

import java.awt.Color;

import net.valnoren.thighfigured.config.ConfigColor;
import net.valnoren.thighfigured.config.annotation.Config;
import net.valnoren.thighfigured.config.annotation.ConfigScreen;
import net.valnoren.thighfigured.config.annotation.Group;
import net.valnoren.thighfigured.config.annotation.Ranged;
import net.valnoren.thighfigured.config.annotation.ScreenExcluded;
import net.valnoren.thighfigured.config.annotation.Section;
import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.data.Colours;
import net.valnoren.totemparty.data.ParticleColours;

@ConfigScreen(modId = TotemPartyMod.ModId,accentColor = "#32a852")
@Config(modId = TotemPartyMod.ModId,wrapperName = "TotemPartyPopperConfig")
public class ModConfig {
    @Section(name = "Main Options")
    public boolean ModEnabled = true;
    public boolean SyncWithServer = true;
    @ScreenExcluded
    public boolean DebugMode = false;
    @Section(name = "Particle Settings")
    public Colours ColourMode = Colours.custom;
    @Ranged(min = 0.1f,max = 5)
    public float ParticleSize = 0.75f;
    @Ranged(min = 0.01f,max = 10)
    public float VelocityMultiplier = 0.6f;
    @Ranged(min = 1, max = 1000)
    public int MaxAge = 60;
    @Ranged(min = 0, max = 1)
    public float Alpha = 1;
    @Ranged(min = 0, max = 1)
    public float Angle = 0;
    @Ranged(min = 0, max = 10)
    public float GravityStrength = 1.25f;
    public boolean CollidesWithWorld = true;
    @Section(name = "Colour Section")
    public ConfigColor FirstColour = new ConfigColor(ParticleColours.TotemYellow);
       public ConfigColor SecondColour = new ConfigColor(Color.GREEN);
    public ConfigColor ThirdColour = new ConfigColor(ParticleColours.TotemYellow);
        public ConfigColor FourthColour = new ConfigColor(Color.GREEN);
    public ConfigColor FifthColour = new ConfigColor(ParticleColours.TotemYellow);
        public ConfigColor SixthColour = new ConfigColor(Color.GREEN);
    @Section(name = "Totem Display")
    @Group public TotemVisualDisplay TotemItemDisplay = new TotemVisualDisplay();
    @Group public TotemHandDisplay MainHandTotemDisplay = new TotemHandDisplay();
    @Group public TotemHandDisplay OffHandTotemDisplay = new TotemHandDisplay();


    public static class TotemVisualDisplay {
        public boolean UseCustomDisplay = false;
        /**
         * Item id as a namespace:path string, defaulting to the vanilla totem of undying.
         */
        public String Item = "minecraft:totem_of_undying";
        @Ranged(min = 1,max = 160)
        public int ItemAnimationLength = 40;
        @Ranged(min = 0.1f,max = 3)
        public float ItemScale = 0.8f;
    }
    public static class TotemHandDisplay {
        @Ranged(min = 0,max = 3)
        public float Scale = 1f;

        @Ranged(min = -2,max = 3)
        public float XPosition = 0;
        @Ranged(min = -2,max = 3)
        public float YPosition = 0;
        @Ranged(min = -2,max = 3)
        public float ZPosition = 0;

        /**
         * Each rotation is bounded to -180 to 180, one full turn per axis.
         */
        @Ranged(min = -180,max = 180)
        public float XRotation = 0;
        @Ranged(min = -180,max = 180)
        public float YRotation = 0;
        @Ranged(min = -180,max = 180)
        public float ZRotation = 0;
    }
}
