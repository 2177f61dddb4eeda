/*
 * Holds the mod's settings in one ModConfig object and keeps it in step with a pretty-printed JSON
 * file in the Fabric config directory, named from fileName(). Construction loads the file, or
 * writes the defaults when it is absent, and only then registers the object with ConfigRegistry.
 * schema() exposes the settings to the config framework as nodes whose getter and setter lambdas
 * act on the same data object. load() and save() map those fields to JSON keys by hand and clamp
 * numbers to the bounds the schema declares. Setters and schema writes change memory only; values
 * reach disk, clamped, on the next save().
 */
package net.valnoren.totemparty.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.valnoren.thighfigured.config.ConfigColor;
import net.valnoren.thighfigured.config.ConfigRegistry;
import net.valnoren.thighfigured.config.GeneratedConfig;
import net.valnoren.thighfigured.config.schema.RestartType;
import net.valnoren.thighfigured.config.schema.SchemaGroup;
import net.valnoren.thighfigured.config.schema.SchemaNode;
import net.valnoren.thighfigured.config.schema.SchemaOption;
import net.valnoren.thighfigured.config.schema.SchemaSection;
import net.valnoren.totemparty.data.Colours;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Each setting is wired by hand in several places: a schema node, a clamp block, a save key, a
 * load key and an accessor. A numeric setting left out of any one of these will not be shown,
 * clamped, written or read back. The JSON key strings in save and load must match exactly, or a
 * value written by one is never read by the other.
 */
public class TotemPartyPopperConfig implements GeneratedConfig {

	/**
	 * A single shared serializer, used to parse the file in load and to render the tree built in
	 * save. Pretty printing writes the file indented, one key per line, for hand editing.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * The one live settings object. It is final and mutated in place, so the lambdas handed out by
	 * schema() and the nested objects returned by the group accessors stay attached to the current
	 * values across reloads. Until load assigns anything, its fields hold the ModConfig field
	 * initialisers.
	 */
	private final ModConfig data = new ModConfig();

	/**
	 * load runs before register, so the registry receives an object whose values already come from
	 * the file, or whose defaults have just been written. An unchecked exception thrown while
	 * parsing leaves the constructor, and registration never happens.
	 */
	public TotemPartyPopperConfig() {
		load();
		// Registration is the last step of construction. By this point the file on disk has been
		// written or rewritten once by save().
		ConfigRegistry.register(this);
	}

	@Override
	public String modId() { return "totem-party"; }

	@Override
	public String registryModId() { return "totem-party"; }

	/**
	 * This value also names the file: load and save both resolve fileName() plus ".json" against
	 * the config directory. Changing it moves the file, and an existing file under the old name is
	 * no longer read.
	 */
	@Override
	public String fileName() { return "totem-party"; }

	@Override
	public String titleTranslationKey() { return "text.config.totem-party.title"; }

	@Override
	public String titleFallback() { return "Totem-party"; }

	@Override
	public int accentColor() { return 0x32A852; }

	/**
	 * Builds a new node list on every call. Sections are plain headings. Each option carries its
	 * key, label translation key, fallback label, tooltip key, a getter and a setter on data, a
	 * default supplier, an optional min and max, and a restart requirement. Every option here uses
	 * RestartType.NONE. The setter lambdas cast the incoming Object to the field's boxed type, so
	 * a value of any other type fails with ClassCastException at the cast.
	 */
	@Override
	public List<SchemaNode> schema() {
		// The default suppliers read from this fresh object, which is built anew on each call.
		// They therefore reflect the ModConfig field initialisers, never data or the file.
		ModConfig defaults = new ModConfig();
		List<SchemaNode> nodes = new ArrayList<>();

		// Sections only group the options that follow them in list order, so the order of the add
		// calls is the order the options are listed in.
		nodes.add(new SchemaSection("Main Options"));
		// Boolean, enum, colour and string options pass null for both bounds; only numeric options
		// get a min and max. Those bounds must stay equal to the limits in clampValues and load,
		// or the range offered here and the value actually stored will disagree.
		nodes.add(new SchemaOption("ModEnabled", "text.config.totem-party.ModEnabled", "Mod Enabled", "text.config.totem-party.ModEnabled.tooltip", () -> data.ModEnabled, v -> data.ModEnabled = (Boolean) v, () -> defaults.ModEnabled, null, null, RestartType.NONE));
		nodes.add(new SchemaOption("SyncWithServer", "text.config.totem-party.SyncWithServer", "Sync With Server", "text.config.totem-party.SyncWithServer.tooltip", () -> data.SyncWithServer, v -> data.SyncWithServer = (Boolean) v, () -> defaults.SyncWithServer, null, null, RestartType.NONE));

		nodes.add(new SchemaSection("Particle Settings"));
		// ColourMode holds a Colours constant. save stores its name(), and load turns that name
		// back with Colours.valueOf, which throws for a name no constant has. Renaming a constant
		// therefore stops older files from loading.
		nodes.add(new SchemaOption("ColourMode", "text.config.totem-party.ColourMode", "Colour Mode", "text.config.totem-party.ColourMode.tooltip", () -> data.ColourMode, v -> data.ColourMode = (Colours) v, () -> defaults.ColourMode, null, null, RestartType.NONE));
		// The bounds are passed as doubles even for float fields, while the setter still casts to
		// Float, so only a Float value can be stored through this option.
		nodes.add(new SchemaOption("ParticleSize", "text.config.totem-party.ParticleSize", "Particle Size", "text.config.totem-party.ParticleSize.tooltip", () -> data.ParticleSize, v -> data.ParticleSize = (Float) v, () -> defaults.ParticleSize, 0.10000000149011612D, 5.0D, RestartType.NONE));
		nodes.add(new SchemaOption("VelocityMultiplier", "text.config.totem-party.VelocityMultiplier", "Velocity Multiplier", "text.config.totem-party.VelocityMultiplier.tooltip", () -> data.VelocityMultiplier, v -> data.VelocityMultiplier = (Float) v, () -> defaults.VelocityMultiplier, 0.009999999776482582D, 10.0D, RestartType.NONE));
		// MaxAge is an int field, so its setter accepts only an Integer. The 1 to 1000 range is
		// enforced, with rounding, in clampValues and load.
		nodes.add(new SchemaOption("MaxAge", "text.config.totem-party.MaxAge", "Max Age", "text.config.totem-party.MaxAge.tooltip", () -> data.MaxAge, v -> data.MaxAge = (Integer) v, () -> defaults.MaxAge, 1.0D, 1000.0D, RestartType.NONE));
		nodes.add(new SchemaOption("Alpha", "text.config.totem-party.Alpha", "Alpha", "text.config.totem-party.Alpha.tooltip", () -> data.Alpha, v -> data.Alpha = (Float) v, () -> defaults.Alpha, 0.0D, 1.0D, RestartType.NONE));
		nodes.add(new SchemaOption("Angle", "text.config.totem-party.Angle", "Angle", "text.config.totem-party.Angle.tooltip", () -> data.Angle, v -> data.Angle = (Float) v, () -> defaults.Angle, 0.0D, 1.0D, RestartType.NONE));
		nodes.add(new SchemaOption("GravityStrength", "text.config.totem-party.GravityStrength", "Gravity Strength", "text.config.totem-party.GravityStrength.tooltip", () -> data.GravityStrength, v -> data.GravityStrength = (Float) v, () -> defaults.GravityStrength, 0.0D, 10.0D, RestartType.NONE));
		// A plain toggle with no bounds. Its value is copied to and from the file unchanged.
		nodes.add(new SchemaOption("CollidesWithWorld", "text.config.totem-party.CollidesWithWorld", "Collides With World", "text.config.totem-party.CollidesWithWorld.tooltip", () -> data.CollidesWithWorld, v -> data.CollidesWithWorld = (Boolean) v, () -> defaults.CollidesWithWorld, null, null, RestartType.NONE));

		nodes.add(new SchemaSection("Colour Section"));
		// The colour options store ConfigColor objects and have no bounds. save writes each one
		// through toHexString, and load rebuilds it from that string with the ConfigColor
		// constructor.
		nodes.add(new SchemaOption("FirstColour", "text.config.totem-party.FirstColour", "First Colour", "text.config.totem-party.FirstColour.tooltip", () -> data.FirstColour, v -> data.FirstColour = (ConfigColor) v, () -> defaults.FirstColour, null, null, RestartType.NONE));
		nodes.add(new SchemaOption("SecondColour", "text.config.totem-party.SecondColour", "Second Colour", "text.config.totem-party.SecondColour.tooltip", () -> data.SecondColour, v -> data.SecondColour = (ConfigColor) v, () -> defaults.SecondColour, null, null, RestartType.NONE));
		nodes.add(new SchemaOption("ThirdColour", "text.config.totem-party.ThirdColour", "Third Colour", "text.config.totem-party.ThirdColour.tooltip", () -> data.ThirdColour, v -> data.ThirdColour = (ConfigColor) v, () -> defaults.ThirdColour, null, null, RestartType.NONE));
		nodes.add(new SchemaOption("FourthColour", "text.config.totem-party.FourthColour", "Fourth Colour", "text.config.totem-party.FourthColour.tooltip", () -> data.FourthColour, v -> data.FourthColour = (ConfigColor) v, () -> defaults.FourthColour, null, null, RestartType.NONE));
		nodes.add(new SchemaOption("FifthColour", "text.config.totem-party.FifthColour", "Fifth Colour", "text.config.totem-party.FifthColour.tooltip", () -> data.FifthColour, v -> data.FifthColour = (ConfigColor) v, () -> defaults.FifthColour, null, null, RestartType.NONE));
		nodes.add(new SchemaOption("SixthColour", "text.config.totem-party.SixthColour", "Sixth Colour", "text.config.totem-party.SixthColour.tooltip", () -> data.SixthColour, v -> data.SixthColour = (ConfigColor) v, () -> defaults.SixthColour, null, null, RestartType.NONE));

		nodes.add(new SchemaSection("Totem Display"));
		// A group nests options under a parent key. The option keys are dotted paths such as
		// TotemItemDisplay.Item, and the lambdas reach through data.TotemItemDisplay, which must
		// be non-null. In the JSON file the same group is a nested object whose child keys are
		// written without the prefix.
		nodes.add(new SchemaGroup("TotemItemDisplay", "text.config.totem-party.TotemItemDisplay", "Totem Item Display", "text.config.totem-party.TotemItemDisplay.tooltip", false, List.of(
		new SchemaOption("TotemItemDisplay.UseCustomDisplay", "text.config.totem-party.TotemItemDisplay.UseCustomDisplay", "Use Custom Display", "text.config.totem-party.TotemItemDisplay.UseCustomDisplay.tooltip", () -> data.TotemItemDisplay.UseCustomDisplay, v -> data.TotemItemDisplay.UseCustomDisplay = (Boolean) v, () -> defaults.TotemItemDisplay.UseCustomDisplay, null, null, RestartType.NONE),
		new SchemaOption("TotemItemDisplay.Item", "text.config.totem-party.TotemItemDisplay.Item", "Item", "text.config.totem-party.TotemItemDisplay.Item.tooltip", () -> data.TotemItemDisplay.Item, v -> data.TotemItemDisplay.Item = (String) v, () -> defaults.TotemItemDisplay.Item, null, null, RestartType.NONE),
		new SchemaOption("TotemItemDisplay.ItemAnimationLength", "text.config.totem-party.TotemItemDisplay.ItemAnimationLength", "Item Animation Length", "text.config.totem-party.TotemItemDisplay.ItemAnimationLength.tooltip", () -> data.TotemItemDisplay.ItemAnimationLength, v -> data.TotemItemDisplay.ItemAnimationLength = (Integer) v, () -> defaults.TotemItemDisplay.ItemAnimationLength, 1.0D, 160.0D, RestartType.NONE),
		new SchemaOption("TotemItemDisplay.ItemScale", "text.config.totem-party.TotemItemDisplay.ItemScale", "Item Scale", "text.config.totem-party.TotemItemDisplay.ItemScale.tooltip", () -> data.TotemItemDisplay.ItemScale, v -> data.TotemItemDisplay.ItemScale = (Float) v, () -> defaults.TotemItemDisplay.ItemScale, 0.10000000149011612D, 3.0D, RestartType.NONE)
		)));
		// The main hand and off hand groups share the TotemHandDisplay shape and the same bounds:
		// scale 0 to 3, each position -2 to 3, and each rotation -180 to 180. Keep both groups and
		// their clamp and load blocks in step when changing either one.
		nodes.add(new SchemaGroup("MainHandTotemDisplay", "text.config.totem-party.MainHandTotemDisplay", "Main Hand Totem Display", "text.config.totem-party.MainHandTotemDisplay.tooltip", false, List.of(
		new SchemaOption("MainHandTotemDisplay.Scale", "text.config.totem-party.MainHandTotemDisplay.Scale", "Scale", "text.config.totem-party.MainHandTotemDisplay.Scale.tooltip", () -> data.MainHandTotemDisplay.Scale, v -> data.MainHandTotemDisplay.Scale = (Float) v, () -> defaults.MainHandTotemDisplay.Scale, 0.0D, 3.0D, RestartType.NONE),
		new SchemaOption("MainHandTotemDisplay.XPosition", "text.config.totem-party.MainHandTotemDisplay.XPosition", "X Position", "text.config.totem-party.MainHandTotemDisplay.XPosition.tooltip", () -> data.MainHandTotemDisplay.XPosition, v -> data.MainHandTotemDisplay.XPosition = (Float) v, () -> defaults.MainHandTotemDisplay.XPosition, -2.0D, 3.0D, RestartType.NONE),
		new SchemaOption("MainHandTotemDisplay.YPosition", "text.config.totem-party.MainHandTotemDisplay.YPosition", "Y Position", "text.config.totem-party.MainHandTotemDisplay.YPosition.tooltip", () -> data.MainHandTotemDisplay.YPosition, v -> data.MainHandTotemDisplay.YPosition = (Float) v, () -> defaults.MainHandTotemDisplay.YPosition, -2.0D, 3.0D, RestartType.NONE),
		new SchemaOption("MainHandTotemDisplay.ZPosition", "text.config.totem-party.MainHandTotemDisplay.ZPosition", "Z Position", "text.config.totem-party.MainHandTotemDisplay.ZPosition.tooltip", () -> data.MainHandTotemDisplay.ZPosition, v -> data.MainHandTotemDisplay.ZPosition = (Float) v, () -> defaults.MainHandTotemDisplay.ZPosition, -2.0D, 3.0D, RestartType.NONE),
		new SchemaOption("MainHandTotemDisplay.XRotation", "text.config.totem-party.MainHandTotemDisplay.XRotation", "X Rotation", "text.config.totem-party.MainHandTotemDisplay.XRotation.tooltip", () -> data.MainHandTotemDisplay.XRotation, v -> data.MainHandTotemDisplay.XRotation = (Float) v, () -> defaults.MainHandTotemDisplay.XRotation, -180.0D, 180.0D, RestartType.NONE),
		new SchemaOption("MainHandTotemDisplay.YRotation", "text.config.totem-party.MainHandTotemDisplay.YRotation", "Y Rotation", "text.config.totem-party.MainHandTotemDisplay.YRotation.tooltip", () -> data.MainHandTotemDisplay.YRotation, v -> data.MainHandTotemDisplay.YRotation = (Float) v, () -> defaults.MainHandTotemDisplay.YRotation, -180.0D, 180.0D, RestartType.NONE),
		new SchemaOption("MainHandTotemDisplay.ZRotation", "text.config.totem-party.MainHandTotemDisplay.ZRotation", "Z Rotation", "text.config.totem-party.MainHandTotemDisplay.ZRotation.tooltip", () -> data.MainHandTotemDisplay.ZRotation, v -> data.MainHandTotemDisplay.ZRotation = (Float) v, () -> defaults.MainHandTotemDisplay.ZRotation, -180.0D, 180.0D, RestartType.NONE)
		)));
		// These are the same child keys as the main hand group under a different prefix. The
		// lambdas target data.OffHandTotemDisplay, a separate object, so edits here never touch
		// the main hand values.
		nodes.add(new SchemaGroup("OffHandTotemDisplay", "text.config.totem-party.OffHandTotemDisplay", "Off Hand Totem Display", "text.config.totem-party.OffHandTotemDisplay.tooltip", false, List.of(
		new SchemaOption("OffHandTotemDisplay.Scale", "text.config.totem-party.OffHandTotemDisplay.Scale", "Scale", "text.config.totem-party.OffHandTotemDisplay.Scale.tooltip", () -> data.OffHandTotemDisplay.Scale, v -> data.OffHandTotemDisplay.Scale = (Float) v, () -> defaults.OffHandTotemDisplay.Scale, 0.0D, 3.0D, RestartType.NONE),
		new SchemaOption("OffHandTotemDisplay.XPosition", "text.config.totem-party.OffHandTotemDisplay.XPosition", "X Position", "text.config.totem-party.OffHandTotemDisplay.XPosition.tooltip", () -> data.OffHandTotemDisplay.XPosition, v -> data.OffHandTotemDisplay.XPosition = (Float) v, () -> defaults.OffHandTotemDisplay.XPosition, -2.0D, 3.0D, RestartType.NONE),
		new SchemaOption("OffHandTotemDisplay.YPosition", "text.config.totem-party.OffHandTotemDisplay.YPosition", "Y Position", "text.config.totem-party.OffHandTotemDisplay.YPosition.tooltip", () -> data.OffHandTotemDisplay.YPosition, v -> data.OffHandTotemDisplay.YPosition = (Float) v, () -> defaults.OffHandTotemDisplay.YPosition, -2.0D, 3.0D, RestartType.NONE),
		new SchemaOption("OffHandTotemDisplay.ZPosition", "text.config.totem-party.OffHandTotemDisplay.ZPosition", "Z Position", "text.config.totem-party.OffHandTotemDisplay.ZPosition.tooltip", () -> data.OffHandTotemDisplay.ZPosition, v -> data.OffHandTotemDisplay.ZPosition = (Float) v, () -> defaults.OffHandTotemDisplay.ZPosition, -2.0D, 3.0D, RestartType.NONE),
		new SchemaOption("OffHandTotemDisplay.XRotation", "text.config.totem-party.OffHandTotemDisplay.XRotation", "X Rotation", "text.config.totem-party.OffHandTotemDisplay.XRotation.tooltip", () -> data.OffHandTotemDisplay.XRotation, v -> data.OffHandTotemDisplay.XRotation = (Float) v, () -> defaults.OffHandTotemDisplay.XRotation, -180.0D, 180.0D, RestartType.NONE),
		new SchemaOption("OffHandTotemDisplay.YRotation", "text.config.totem-party.OffHandTotemDisplay.YRotation", "Y Rotation", "text.config.totem-party.OffHandTotemDisplay.YRotation.tooltip", () -> data.OffHandTotemDisplay.YRotation, v -> data.OffHandTotemDisplay.YRotation = (Float) v, () -> defaults.OffHandTotemDisplay.YRotation, -180.0D, 180.0D, RestartType.NONE),
		new SchemaOption("OffHandTotemDisplay.ZRotation", "text.config.totem-party.OffHandTotemDisplay.ZRotation", "Z Rotation", "text.config.totem-party.OffHandTotemDisplay.ZRotation.tooltip", () -> data.OffHandTotemDisplay.ZRotation, v -> data.OffHandTotemDisplay.ZRotation = (Float) v, () -> defaults.OffHandTotemDisplay.ZRotation, -180.0D, 180.0D, RestartType.NONE)
		)));

		// The returned list is new on each call and shared with no other caller. Changing it does
		// not alter the list a later call returns.
		return nodes;
	}

	/**
	 * Forces each bounded numeric field into the range declared in schema(). Each value is widened
	 * to double, tested against the lower bound and then the upper bound, and narrowed back to its
	 * field type. Boolean, enum, colour and string fields are left untouched. It runs before every
	 * save and once more after loading.
	 */
	private void clampValues() {
		// Example: a ParticleSize of 7.5 exceeds 5.0 and is stored as 5.0f. A value of 0.05 is
		// below the lower bound and is raised to it. A value of 2.0 passes both tests unchanged.
		double ParticleSizeClamp = data.ParticleSize;
		if (ParticleSizeClamp < 0.10000000149011612D) ParticleSizeClamp = 0.10000000149011612D;
		else if (ParticleSizeClamp > 5.0D) ParticleSizeClamp = 5.0D;
		data.ParticleSize = (float) ParticleSizeClamp;

		// The same pattern applies here with different limits: 25 becomes 10.0f, and a negative
		// multiplier is raised to the small positive lower bound, never to zero.
		double VelocityMultiplierClamp = data.VelocityMultiplier;
		if (VelocityMultiplierClamp < 0.009999999776482582D) VelocityMultiplierClamp = 0.009999999776482582D;
		else if (VelocityMultiplierClamp > 10.0D) VelocityMultiplierClamp = 10.0D;
		data.VelocityMultiplier = (float) VelocityMultiplierClamp;

		// Integer fields go through the same double comparison and are then rounded back: 1500
		// becomes 1000, and 0 becomes 1. Inside the range an int source with whole-number bounds
		// comes back from Math.round unchanged.
		double MaxAgeClamp = data.MaxAge;
		if (MaxAgeClamp < 1.0D) MaxAgeClamp = 1.0D;
		else if (MaxAgeClamp > 1000.0D) MaxAgeClamp = 1000.0D;
		data.MaxAge = (int) Math.round(MaxAgeClamp);

		// Alpha and Angle share the range 0 to 1, so -0.2 becomes 0.0f and 1.3 becomes 1.0f.
		double AlphaClamp = data.Alpha;
		if (AlphaClamp < 0.0D) AlphaClamp = 0.0D;
		else if (AlphaClamp > 1.0D) AlphaClamp = 1.0D;
		data.Alpha = (float) AlphaClamp;

		double AngleClamp = data.Angle;
		if (AngleClamp < 0.0D) AngleClamp = 0.0D;
		else if (AngleClamp > 1.0D) AngleClamp = 1.0D;
		data.Angle = (float) AngleClamp;

		double GravityStrengthClamp = data.GravityStrength;
		if (GravityStrengthClamp < 0.0D) GravityStrengthClamp = 0.0D;
		else if (GravityStrengthClamp > 10.0D) GravityStrengthClamp = 10.0D;
		data.GravityStrength = (float) GravityStrengthClamp;

		// From here on each block dereferences a nested group object. data.TotemItemDisplay and
		// both hand display objects must therefore be non-null for clampValues, and with it save
		// and load, to complete.
		double TotemItemDisplay_ItemAnimationLengthClamp = data.TotemItemDisplay.ItemAnimationLength;
		if (TotemItemDisplay_ItemAnimationLengthClamp < 1.0D) TotemItemDisplay_ItemAnimationLengthClamp = 1.0D;
		else if (TotemItemDisplay_ItemAnimationLengthClamp > 160.0D) TotemItemDisplay_ItemAnimationLengthClamp = 160.0D;
		data.TotemItemDisplay.ItemAnimationLength = (int) Math.round(TotemItemDisplay_ItemAnimationLengthClamp);

		double TotemItemDisplay_ItemScaleClamp = data.TotemItemDisplay.ItemScale;
		if (TotemItemDisplay_ItemScaleClamp < 0.10000000149011612D) TotemItemDisplay_ItemScaleClamp = 0.10000000149011612D;
		else if (TotemItemDisplay_ItemScaleClamp > 3.0D) TotemItemDisplay_ItemScaleClamp = 3.0D;
		data.TotemItemDisplay.ItemScale = (float) TotemItemDisplay_ItemScaleClamp;

		// The hand scales accept 0.0 as their lower bound, unlike the item scale above, whose
		// lower bound is positive.
		double MainHandTotemDisplay_ScaleClamp = data.MainHandTotemDisplay.Scale;
		if (MainHandTotemDisplay_ScaleClamp < 0.0D) MainHandTotemDisplay_ScaleClamp = 0.0D;
		else if (MainHandTotemDisplay_ScaleClamp > 3.0D) MainHandTotemDisplay_ScaleClamp = 3.0D;
		data.MainHandTotemDisplay.Scale = (float) MainHandTotemDisplay_ScaleClamp;

		double MainHandTotemDisplay_XPositionClamp = data.MainHandTotemDisplay.XPosition;
		if (MainHandTotemDisplay_XPositionClamp < -2.0D) MainHandTotemDisplay_XPositionClamp = -2.0D;
		else if (MainHandTotemDisplay_XPositionClamp > 3.0D) MainHandTotemDisplay_XPositionClamp = 3.0D;
		data.MainHandTotemDisplay.XPosition = (float) MainHandTotemDisplay_XPositionClamp;

		double MainHandTotemDisplay_YPositionClamp = data.MainHandTotemDisplay.YPosition;
		if (MainHandTotemDisplay_YPositionClamp < -2.0D) MainHandTotemDisplay_YPositionClamp = -2.0D;
		else if (MainHandTotemDisplay_YPositionClamp > 3.0D) MainHandTotemDisplay_YPositionClamp = 3.0D;
		data.MainHandTotemDisplay.YPosition = (float) MainHandTotemDisplay_YPositionClamp;

		double MainHandTotemDisplay_ZPositionClamp = data.MainHandTotemDisplay.ZPosition;
		if (MainHandTotemDisplay_ZPositionClamp < -2.0D) MainHandTotemDisplay_ZPositionClamp = -2.0D;
		else if (MainHandTotemDisplay_ZPositionClamp > 3.0D) MainHandTotemDisplay_ZPositionClamp = 3.0D;
		data.MainHandTotemDisplay.ZPosition = (float) MainHandTotemDisplay_ZPositionClamp;

		double MainHandTotemDisplay_XRotationClamp = data.MainHandTotemDisplay.XRotation;
		if (MainHandTotemDisplay_XRotationClamp < -180.0D) MainHandTotemDisplay_XRotationClamp = -180.0D;
		else if (MainHandTotemDisplay_XRotationClamp > 180.0D) MainHandTotemDisplay_XRotationClamp = 180.0D;
		data.MainHandTotemDisplay.XRotation = (float) MainHandTotemDisplay_XRotationClamp;

		double MainHandTotemDisplay_YRotationClamp = data.MainHandTotemDisplay.YRotation;
		if (MainHandTotemDisplay_YRotationClamp < -180.0D) MainHandTotemDisplay_YRotationClamp = -180.0D;
		else if (MainHandTotemDisplay_YRotationClamp > 180.0D) MainHandTotemDisplay_YRotationClamp = 180.0D;
		data.MainHandTotemDisplay.YRotation = (float) MainHandTotemDisplay_YRotationClamp;

		double MainHandTotemDisplay_ZRotationClamp = data.MainHandTotemDisplay.ZRotation;
		if (MainHandTotemDisplay_ZRotationClamp < -180.0D) MainHandTotemDisplay_ZRotationClamp = -180.0D;
		else if (MainHandTotemDisplay_ZRotationClamp > 180.0D) MainHandTotemDisplay_ZRotationClamp = 180.0D;
		data.MainHandTotemDisplay.ZRotation = (float) MainHandTotemDisplay_ZRotationClamp;

		// The off hand blocks repeat the main hand ones field for field with the same limits,
		// acting on the separate off hand object.
		double OffHandTotemDisplay_ScaleClamp = data.OffHandTotemDisplay.Scale;
		if (OffHandTotemDisplay_ScaleClamp < 0.0D) OffHandTotemDisplay_ScaleClamp = 0.0D;
		else if (OffHandTotemDisplay_ScaleClamp > 3.0D) OffHandTotemDisplay_ScaleClamp = 3.0D;
		data.OffHandTotemDisplay.Scale = (float) OffHandTotemDisplay_ScaleClamp;

		double OffHandTotemDisplay_XPositionClamp = data.OffHandTotemDisplay.XPosition;
		if (OffHandTotemDisplay_XPositionClamp < -2.0D) OffHandTotemDisplay_XPositionClamp = -2.0D;
		else if (OffHandTotemDisplay_XPositionClamp > 3.0D) OffHandTotemDisplay_XPositionClamp = 3.0D;
		data.OffHandTotemDisplay.XPosition = (float) OffHandTotemDisplay_XPositionClamp;

		double OffHandTotemDisplay_YPositionClamp = data.OffHandTotemDisplay.YPosition;
		if (OffHandTotemDisplay_YPositionClamp < -2.0D) OffHandTotemDisplay_YPositionClamp = -2.0D;
		else if (OffHandTotemDisplay_YPositionClamp > 3.0D) OffHandTotemDisplay_YPositionClamp = 3.0D;
		data.OffHandTotemDisplay.YPosition = (float) OffHandTotemDisplay_YPositionClamp;

		double OffHandTotemDisplay_ZPositionClamp = data.OffHandTotemDisplay.ZPosition;
		if (OffHandTotemDisplay_ZPositionClamp < -2.0D) OffHandTotemDisplay_ZPositionClamp = -2.0D;
		else if (OffHandTotemDisplay_ZPositionClamp > 3.0D) OffHandTotemDisplay_ZPositionClamp = 3.0D;
		data.OffHandTotemDisplay.ZPosition = (float) OffHandTotemDisplay_ZPositionClamp;

		double OffHandTotemDisplay_XRotationClamp = data.OffHandTotemDisplay.XRotation;
		if (OffHandTotemDisplay_XRotationClamp < -180.0D) OffHandTotemDisplay_XRotationClamp = -180.0D;
		else if (OffHandTotemDisplay_XRotationClamp > 180.0D) OffHandTotemDisplay_XRotationClamp = 180.0D;
		data.OffHandTotemDisplay.XRotation = (float) OffHandTotemDisplay_XRotationClamp;

		double OffHandTotemDisplay_YRotationClamp = data.OffHandTotemDisplay.YRotation;
		if (OffHandTotemDisplay_YRotationClamp < -180.0D) OffHandTotemDisplay_YRotationClamp = -180.0D;
		else if (OffHandTotemDisplay_YRotationClamp > 180.0D) OffHandTotemDisplay_YRotationClamp = 180.0D;
		data.OffHandTotemDisplay.YRotation = (float) OffHandTotemDisplay_YRotationClamp;

		double OffHandTotemDisplay_ZRotationClamp = data.OffHandTotemDisplay.ZRotation;
		if (OffHandTotemDisplay_ZRotationClamp < -180.0D) OffHandTotemDisplay_ZRotationClamp = -180.0D;
		else if (OffHandTotemDisplay_ZRotationClamp > 180.0D) OffHandTotemDisplay_ZRotationClamp = 180.0D;
		data.OffHandTotemDisplay.ZRotation = (float) OffHandTotemDisplay_ZRotationClamp;
	}
	/**
	 * Clamps first, so every number this method writes is within its bounds even if a setter
	 * stored one outside them. The whole JSON tree is built in memory before the file is touched.
	 * It is then written in a single writeString call that replaces any existing content.
	 */
	@Override
	public void save() {
		clampValues();
		try {
			JsonObject json = new JsonObject();
			// The top-level keys include DebugMode, which has no schema entry, so it changes only
			// through its accessor or the file.
			json.addProperty("ModEnabled", data.ModEnabled);
			json.addProperty("SyncWithServer", data.SyncWithServer);
			json.addProperty("DebugMode", data.DebugMode);
			// ColourMode must be non-null, because name() is called on it. The same holds for the
			// six colours and toHexString below. A NullPointerException from any of these is not
			// caught by the IOException handler and leaves save.
			json.addProperty("ColourMode", data.ColourMode.name());
			json.addProperty("ParticleSize", data.ParticleSize);
			json.addProperty("VelocityMultiplier", data.VelocityMultiplier);
			json.addProperty("MaxAge", data.MaxAge);
			json.addProperty("Alpha", data.Alpha);
			json.addProperty("Angle", data.Angle);
			json.addProperty("GravityStrength", data.GravityStrength);
			json.addProperty("CollidesWithWorld", data.CollidesWithWorld);
			// Each colour is written as the string toHexString returns. load passes that string
			// back to new ConfigColor.
			json.addProperty("FirstColour", data.FirstColour.toHexString());
			json.addProperty("SecondColour", data.SecondColour.toHexString());
			json.addProperty("ThirdColour", data.ThirdColour.toHexString());
			json.addProperty("FourthColour", data.FourthColour.toHexString());
			json.addProperty("FifthColour", data.FifthColour.toHexString());
			json.addProperty("SixthColour", data.SixthColour.toHexString());
			
			// Each group becomes a nested JSON object under the group name, with child keys that
			// drop the dotted prefix the schema uses.
			JsonObject json_TotemItemDisplay = new JsonObject();
			json_TotemItemDisplay.addProperty("UseCustomDisplay", data.TotemItemDisplay.UseCustomDisplay);
			json_TotemItemDisplay.addProperty("Item", data.TotemItemDisplay.Item);
			json_TotemItemDisplay.addProperty("ItemAnimationLength", data.TotemItemDisplay.ItemAnimationLength);
			json_TotemItemDisplay.addProperty("ItemScale", data.TotemItemDisplay.ItemScale);
			json.add("TotemItemDisplay", json_TotemItemDisplay);
								
			// The hand groups have no booleans or strings, only seven floats each, written in the
			// same order load reads them.
			JsonObject json_MainHandTotemDisplay = new JsonObject();
			json_MainHandTotemDisplay.addProperty("Scale", data.MainHandTotemDisplay.Scale);
			json_MainHandTotemDisplay.addProperty("XPosition", data.MainHandTotemDisplay.XPosition);
			json_MainHandTotemDisplay.addProperty("YPosition", data.MainHandTotemDisplay.YPosition);
			json_MainHandTotemDisplay.addProperty("ZPosition", data.MainHandTotemDisplay.ZPosition);
			json_MainHandTotemDisplay.addProperty("XRotation", data.MainHandTotemDisplay.XRotation);
			json_MainHandTotemDisplay.addProperty("YRotation", data.MainHandTotemDisplay.YRotation);
			json_MainHandTotemDisplay.addProperty("ZRotation", data.MainHandTotemDisplay.ZRotation);
			json.add("MainHandTotemDisplay", json_MainHandTotemDisplay);
								
			JsonObject json_OffHandTotemDisplay = new JsonObject();
			json_OffHandTotemDisplay.addProperty("Scale", data.OffHandTotemDisplay.Scale);
			json_OffHandTotemDisplay.addProperty("XPosition", data.OffHandTotemDisplay.XPosition);
			json_OffHandTotemDisplay.addProperty("YPosition", data.OffHandTotemDisplay.YPosition);
			json_OffHandTotemDisplay.addProperty("ZPosition", data.OffHandTotemDisplay.ZPosition);
			json_OffHandTotemDisplay.addProperty("XRotation", data.OffHandTotemDisplay.XRotation);
			json_OffHandTotemDisplay.addProperty("YRotation", data.OffHandTotemDisplay.YRotation);
			json_OffHandTotemDisplay.addProperty("ZRotation", data.OffHandTotemDisplay.ZRotation);
			json.add("OffHandTotemDisplay", json_OffHandTotemDisplay);
								
			// Resolves to totem-party.json inside the Fabric config directory. createDirectories
			// creates any missing parents and does nothing when the directory already exists.
			Path configPath = FabricLoader.getInstance().getConfigDir().resolve(fileName() + ".json");
			Files.createDirectories(configPath.getParent());
			// writeString encodes the text as UTF-8 and truncates an existing file before writing.
			Files.writeString(configPath, GSON.toJson(json));
		} catch (IOException e) {
			// Write failures are only reported on standard error. The in-memory values stay as
			// they are, and the caller is not told that the write failed.
			System.err.println("Failed to save config " + fileName() + ": " + e.getMessage());
		}
	}

	/**
	 * Reads the file into data key by key. Keys missing from the file leave the current value in
	 * place, so a partial file keeps the defaults for everything else, and unknown keys are
	 * ignored. Numbers are clamped as they are read. The method ends by clamping and saving, which
	 * rewrites the file with every key present and every number in range.
	 */
	@Override
	public void load() {
		// Must resolve the same path save builds; otherwise the file written is not the file read.
		Path configPath = FabricLoader.getInstance().getConfigDir().resolve(fileName() + ".json");
		// On first run there is no file, so save writes whatever data holds and nothing is read.
		// Called from the constructor, data still holds the ModConfig defaults at this point.
		if (!Files.exists(configPath)) {
			save();
			return;
		}
		try {
			// Only I/O failures are caught below. Malformed JSON, a value of the wrong JSON type
			// for a getAs call, or a ColourMode name that matches no Colours constant all throw
			// unchecked exceptions. These leave the method with the keys read so far already
			// applied and the file not rewritten.
			String content = Files.readString(configPath);
			JsonObject json = GSON.fromJson(content, JsonObject.class);
			// An empty file parses to null; it loads as an empty object, keeping every default.
			if (json == null) json = new JsonObject();
			if (json.has("ModEnabled")) data.ModEnabled = json.get("ModEnabled").getAsBoolean();
			if (json.has("SyncWithServer")) data.SyncWithServer = json.get("SyncWithServer").getAsBoolean();
			if (json.has("DebugMode")) data.DebugMode = json.get("DebugMode").getAsBoolean();
			// valueOf needs the exact constant name, including case, as save writes it.
			if (json.has("ColourMode")) data.ColourMode = Colours.valueOf(json.get("ColourMode").getAsString());
			// The stored number is read as a double, clamped, then narrowed, so a stored 12
			// becomes 5.0f and a missing key keeps the current size.
			if (json.has("ParticleSize")) {
				double ParticleSizeRaw = json.get("ParticleSize").getAsDouble();
				if (ParticleSizeRaw < 0.10000000149011612D) ParticleSizeRaw = 0.10000000149011612D;
				else if (ParticleSizeRaw > 5.0D) ParticleSizeRaw = 5.0D;
				data.ParticleSize = (float) ParticleSizeRaw;
			}
			if (json.has("VelocityMultiplier")) {
				double VelocityMultiplierRaw = json.get("VelocityMultiplier").getAsDouble();
				if (VelocityMultiplierRaw < 0.009999999776482582D) VelocityMultiplierRaw = 0.009999999776482582D;
				else if (VelocityMultiplierRaw > 10.0D) VelocityMultiplierRaw = 10.0D;
				data.VelocityMultiplier = (float) VelocityMultiplierRaw;
			}
			// Fractional input is rounded after clamping: 2.4 becomes 2, 2.5 becomes 3, and 4000
			// becomes 1000.
			if (json.has("MaxAge")) {
				double MaxAgeRaw = json.get("MaxAge").getAsDouble();
				if (MaxAgeRaw < 1.0D) MaxAgeRaw = 1.0D;
				else if (MaxAgeRaw > 1000.0D) MaxAgeRaw = 1000.0D;
				data.MaxAge = (int) Math.round(MaxAgeRaw);
			}
			if (json.has("Alpha")) {
				double AlphaRaw = json.get("Alpha").getAsDouble();
				if (AlphaRaw < 0.0D) AlphaRaw = 0.0D;
				else if (AlphaRaw > 1.0D) AlphaRaw = 1.0D;
				data.Alpha = (float) AlphaRaw;
			}
			if (json.has("Angle")) {
				double AngleRaw = json.get("Angle").getAsDouble();
				if (AngleRaw < 0.0D) AngleRaw = 0.0D;
				else if (AngleRaw > 1.0D) AngleRaw = 1.0D;
				data.Angle = (float) AngleRaw;
			}
			if (json.has("GravityStrength")) {
				double GravityStrengthRaw = json.get("GravityStrength").getAsDouble();
				if (GravityStrengthRaw < 0.0D) GravityStrengthRaw = 0.0D;
				else if (GravityStrengthRaw > 10.0D) GravityStrengthRaw = 10.0D;
				data.GravityStrength = (float) GravityStrengthRaw;
			}
			if (json.has("CollidesWithWorld")) data.CollidesWithWorld = json.get("CollidesWithWorld").getAsBoolean();
			// Each colour string goes straight to the ConfigColor constructor. What that
			// constructor does with a string it cannot read is decided there, not here.
			if (json.has("FirstColour")) data.FirstColour = new ConfigColor(json.get("FirstColour").getAsString());
			if (json.has("SecondColour")) data.SecondColour = new ConfigColor(json.get("SecondColour").getAsString());
			if (json.has("ThirdColour")) data.ThirdColour = new ConfigColor(json.get("ThirdColour").getAsString());
			if (json.has("FourthColour")) data.FourthColour = new ConfigColor(json.get("FourthColour").getAsString());
			if (json.has("FifthColour")) data.FifthColour = new ConfigColor(json.get("FifthColour").getAsString());
			if (json.has("SixthColour")) data.SixthColour = new ConfigColor(json.get("SixthColour").getAsString());

			// The nested block is read only when the key holds a JSON object. A missing key or any
			// other kind of value is skipped, and the group keeps its current settings.
			if (json.has("TotemItemDisplay") && json.get("TotemItemDisplay").isJsonObject()) {
				JsonObject json_TotemItemDisplay = json.getAsJsonObject("TotemItemDisplay");
				if (json_TotemItemDisplay.has("UseCustomDisplay")) data.TotemItemDisplay.UseCustomDisplay = json_TotemItemDisplay.get("UseCustomDisplay").getAsBoolean();
				// The item string is taken verbatim, with no bound or check.
				if (json_TotemItemDisplay.has("Item")) data.TotemItemDisplay.Item = json_TotemItemDisplay.get("Item").getAsString();
				// This uses the same clamp-then-round rule as MaxAge, over 1 to 160, so 200.7
				// becomes 160 and 0.4 becomes 1.
				if (json_TotemItemDisplay.has("ItemAnimationLength")) {
					double ItemAnimationLengthRaw = json_TotemItemDisplay.get("ItemAnimationLength").getAsDouble();
					if (ItemAnimationLengthRaw < 1.0D) ItemAnimationLengthRaw = 1.0D;
					else if (ItemAnimationLengthRaw > 160.0D) ItemAnimationLengthRaw = 160.0D;
					data.TotemItemDisplay.ItemAnimationLength = (int) Math.round(ItemAnimationLengthRaw);
				}
				if (json_TotemItemDisplay.has("ItemScale")) {
					double ItemScaleRaw = json_TotemItemDisplay.get("ItemScale").getAsDouble();
					if (ItemScaleRaw < 0.10000000149011612D) ItemScaleRaw = 0.10000000149011612D;
					else if (ItemScaleRaw > 3.0D) ItemScaleRaw = 3.0D;
					data.TotemItemDisplay.ItemScale = (float) ItemScaleRaw;
				}
			}
			if (json.has("MainHandTotemDisplay") && json.get("MainHandTotemDisplay").isJsonObject()) {
				JsonObject json_MainHandTotemDisplay = json.getAsJsonObject("MainHandTotemDisplay");
				// Local names such as ScaleRaw repeat in each group block. Each is scoped to its
				// own if block, so the blocks do not interfere.
				if (json_MainHandTotemDisplay.has("Scale")) {
					double ScaleRaw = json_MainHandTotemDisplay.get("Scale").getAsDouble();
					if (ScaleRaw < 0.0D) ScaleRaw = 0.0D;
					else if (ScaleRaw > 3.0D) ScaleRaw = 3.0D;
					data.MainHandTotemDisplay.Scale = (float) ScaleRaw;
				}
				if (json_MainHandTotemDisplay.has("XPosition")) {
					double XPositionRaw = json_MainHandTotemDisplay.get("XPosition").getAsDouble();
					if (XPositionRaw < -2.0D) XPositionRaw = -2.0D;
					else if (XPositionRaw > 3.0D) XPositionRaw = 3.0D;
					data.MainHandTotemDisplay.XPosition = (float) XPositionRaw;
				}
				if (json_MainHandTotemDisplay.has("YPosition")) {
					double YPositionRaw = json_MainHandTotemDisplay.get("YPosition").getAsDouble();
					if (YPositionRaw < -2.0D) YPositionRaw = -2.0D;
					else if (YPositionRaw > 3.0D) YPositionRaw = 3.0D;
					data.MainHandTotemDisplay.YPosition = (float) YPositionRaw;
				}
				if (json_MainHandTotemDisplay.has("ZPosition")) {
					double ZPositionRaw = json_MainHandTotemDisplay.get("ZPosition").getAsDouble();
					if (ZPositionRaw < -2.0D) ZPositionRaw = -2.0D;
					else if (ZPositionRaw > 3.0D) ZPositionRaw = 3.0D;
					data.MainHandTotemDisplay.ZPosition = (float) ZPositionRaw;
				}
				if (json_MainHandTotemDisplay.has("XRotation")) {
					double XRotationRaw = json_MainHandTotemDisplay.get("XRotation").getAsDouble();
					if (XRotationRaw < -180.0D) XRotationRaw = -180.0D;
					else if (XRotationRaw > 180.0D) XRotationRaw = 180.0D;
					data.MainHandTotemDisplay.XRotation = (float) XRotationRaw;
				}
				if (json_MainHandTotemDisplay.has("YRotation")) {
					double YRotationRaw = json_MainHandTotemDisplay.get("YRotation").getAsDouble();
					if (YRotationRaw < -180.0D) YRotationRaw = -180.0D;
					else if (YRotationRaw > 180.0D) YRotationRaw = 180.0D;
					data.MainHandTotemDisplay.YRotation = (float) YRotationRaw;
				}
				if (json_MainHandTotemDisplay.has("ZRotation")) {
					double ZRotationRaw = json_MainHandTotemDisplay.get("ZRotation").getAsDouble();
					if (ZRotationRaw < -180.0D) ZRotationRaw = -180.0D;
					else if (ZRotationRaw > 180.0D) ZRotationRaw = 180.0D;
					data.MainHandTotemDisplay.ZRotation = (float) ZRotationRaw;
				}
			}
			// Read exactly like the main hand block, but into the separate off hand object; absent
			// keys leave its current values in place.
			if (json.has("OffHandTotemDisplay") && json.get("OffHandTotemDisplay").isJsonObject()) {
				JsonObject json_OffHandTotemDisplay = json.getAsJsonObject("OffHandTotemDisplay");
				if (json_OffHandTotemDisplay.has("Scale")) {
					double ScaleRaw = json_OffHandTotemDisplay.get("Scale").getAsDouble();
					if (ScaleRaw < 0.0D) ScaleRaw = 0.0D;
					else if (ScaleRaw > 3.0D) ScaleRaw = 3.0D;
					data.OffHandTotemDisplay.Scale = (float) ScaleRaw;
				}
				if (json_OffHandTotemDisplay.has("XPosition")) {
					double XPositionRaw = json_OffHandTotemDisplay.get("XPosition").getAsDouble();
					if (XPositionRaw < -2.0D) XPositionRaw = -2.0D;
					else if (XPositionRaw > 3.0D) XPositionRaw = 3.0D;
					data.OffHandTotemDisplay.XPosition = (float) XPositionRaw;
				}
				if (json_OffHandTotemDisplay.has("YPosition")) {
					double YPositionRaw = json_OffHandTotemDisplay.get("YPosition").getAsDouble();
					if (YPositionRaw < -2.0D) YPositionRaw = -2.0D;
					else if (YPositionRaw > 3.0D) YPositionRaw = 3.0D;
					data.OffHandTotemDisplay.YPosition = (float) YPositionRaw;
				}
				if (json_OffHandTotemDisplay.has("ZPosition")) {
					double ZPositionRaw = json_OffHandTotemDisplay.get("ZPosition").getAsDouble();
					if (ZPositionRaw < -2.0D) ZPositionRaw = -2.0D;
					else if (ZPositionRaw > 3.0D) ZPositionRaw = 3.0D;
					data.OffHandTotemDisplay.ZPosition = (float) ZPositionRaw;
				}
				if (json_OffHandTotemDisplay.has("XRotation")) {
					double XRotationRaw = json_OffHandTotemDisplay.get("XRotation").getAsDouble();
					if (XRotationRaw < -180.0D) XRotationRaw = -180.0D;
					else if (XRotationRaw > 180.0D) XRotationRaw = 180.0D;
					data.OffHandTotemDisplay.XRotation = (float) XRotationRaw;
				}
				if (json_OffHandTotemDisplay.has("YRotation")) {
					double YRotationRaw = json_OffHandTotemDisplay.get("YRotation").getAsDouble();
					if (YRotationRaw < -180.0D) YRotationRaw = -180.0D;
					else if (YRotationRaw > 180.0D) YRotationRaw = 180.0D;
					data.OffHandTotemDisplay.YRotation = (float) YRotationRaw;
				}
				if (json_OffHandTotemDisplay.has("ZRotation")) {
					double ZRotationRaw = json_OffHandTotemDisplay.get("ZRotation").getAsDouble();
					if (ZRotationRaw < -180.0D) ZRotationRaw = -180.0D;
					else if (ZRotationRaw > 180.0D) ZRotationRaw = 180.0D;
					data.OffHandTotemDisplay.ZRotation = (float) ZRotationRaw;
				}
			}
			// The numbers read above are already clamped. This pass also covers the fields that
			// kept their earlier values because their keys were absent.
			clampValues();
			// Rewrites the file, so a partial or hand-edited file is replaced by a complete,
			// clamped copy. save clamps again and reports its own write errors.
			save();
		} catch (IOException e) {
			// readString is the only call in the try that throws IOException, since save handles
			// its own. So an unreadable file leaves data untouched and nothing is rewritten.
			System.err.println("Failed to load config " + fileName() + ": " + e.getMessage());
		}
	}

	/**
	 * These accessors read and write data directly. The setters neither clamp nor save: an
	 * out-of-range value stays in memory, and readers see it, until the next save() clamps it and
	 * writes it out.
	 */
	public boolean ModEnabled() { return data.ModEnabled; }
	public void ModEnabled(boolean v) { data.ModEnabled = v; }
	public boolean SyncWithServer() { return data.SyncWithServer; }
	public void SyncWithServer(boolean v) { data.SyncWithServer = v; }
	public boolean DebugMode() { return data.DebugMode; }
	public void DebugMode(boolean v) { data.DebugMode = v; }
	public Colours ColourMode() { return data.ColourMode; }
	public void ColourMode(Colours v) { data.ColourMode = v; }
	public float ParticleSize() { return data.ParticleSize; }
	public void ParticleSize(float v) { data.ParticleSize = v; }
	public float VelocityMultiplier() { return data.VelocityMultiplier; }
	public void VelocityMultiplier(float v) { data.VelocityMultiplier = v; }
	public int MaxAge() { return data.MaxAge; }
	public void MaxAge(int v) { data.MaxAge = v; }
	public float Alpha() { return data.Alpha; }
	public void Alpha(float v) { data.Alpha = v; }
	public float Angle() { return data.Angle; }
	public void Angle(float v) { data.Angle = v; }
	public float GravityStrength() { return data.GravityStrength; }
	public void GravityStrength(float v) { data.GravityStrength = v; }
	public boolean CollidesWithWorld() { return data.CollidesWithWorld; }
	public void CollidesWithWorld(boolean v) { data.CollidesWithWorld = v; }
	public ConfigColor FirstColour() { return data.FirstColour; }
	public void FirstColour(ConfigColor v) { data.FirstColour = v; }
	public ConfigColor SecondColour() { return data.SecondColour; }
	public void SecondColour(ConfigColor v) { data.SecondColour = v; }
	public ConfigColor ThirdColour() { return data.ThirdColour; }
	public void ThirdColour(ConfigColor v) { data.ThirdColour = v; }
	public ConfigColor FourthColour() { return data.FourthColour; }
	public void FourthColour(ConfigColor v) { data.FourthColour = v; }
	public ConfigColor FifthColour() { return data.FifthColour; }
	public void FifthColour(ConfigColor v) { data.FifthColour = v; }
	public ConfigColor SixthColour() { return data.SixthColour; }
	public void SixthColour(ConfigColor v) { data.SixthColour = v; }
	/**
	 * The group accessors return the live nested objects, not copies. Changes made through them
	 * act on data at once, and are clamped and persisted only by a later save().
	 */
	public ModConfig.TotemVisualDisplay TotemItemDisplay() { return data.TotemItemDisplay; }
	public ModConfig.TotemHandDisplay MainHandTotemDisplay() { return data.MainHandTotemDisplay; }
	public ModConfig.TotemHandDisplay OffHandTotemDisplay() { return data.OffHandTotemDisplay; }
}
