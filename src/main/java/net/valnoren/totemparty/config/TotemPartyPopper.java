/*
 * Exposes the options of ModConfig as typed getter and setter pairs, built on owo-lib's
 * ConfigWrapper. Each Option field is looked up once, during construction, through an Option.Key
 * from the wrapper's own Keys object. Every accessor then reads value() or calls set() on that
 * cached Option, so all reads and writes share the same Option instances. Options whose keys
 * contain a dot are grouped into three inner-class views that reach back into the enclosing
 * wrapper's fields, and two interfaces describe those views. Callers get an instance only through
 * createAndLoad, which constructs the wrapper and then calls load() before returning it.
 */
package net.valnoren.totemparty.config;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;
import io.wispforest.owo.ui.core.Color;

import net.valnoren.totemparty.data.Colours;

/**
 * Subclassing ConfigWrapper with ModConfig as the type argument ties the keys below to the options
 * the base class builds from that config class.
 */
public class TotemPartyPopper extends ConfigWrapper<ModConfig> {

    /**
     * Must stay above the Option fields. Java runs field initialisers in textual order, so if this
     * moved below them, this.keys would still be null when optionForKey(this.keys.X) runs, and
     * construction would throw a NullPointerException.
     */
    public final Keys keys = new Keys();

    /**
     * These initialisers run after the super(...) call in the constructor returns, so they see
     * whatever options the base constructor set up for ModConfig. The type argument is what the
     * getters below rely on when they unbox value().
     */
    private final Option<Boolean> ModEnabled = this.optionForKey(this.keys.ModEnabled);
    private final Option<Boolean> SyncWithServer = this.optionForKey(this.keys.SyncWithServer);
    private final Option<Boolean> DebugMode = this.optionForKey(this.keys.DebugMode);
    /**
     * Holds a Colours object rather than a boxed primitive, so its getter hands back the stored
     * value with no unboxing step.
     */
    private final Option<Colours> ColourMode = this.optionForKey(this.keys.ColourMode);
    private final Option<Float> ParticleSize = this.optionForKey(this.keys.ParticleSize);
    private final Option<Float> VelocityMultiplier = this.optionForKey(this.keys.VelocityMultiplier);
    private final Option<Integer> MaxAge = this.optionForKey(this.keys.MaxAge);
    private final Option<Float> Alpha = this.optionForKey(this.keys.Alpha);
    private final Option<Float> Angle = this.optionForKey(this.keys.Angle);
    private final Option<Float> GravityStrength = this.optionForKey(this.keys.GravityStrength);
    private final Option<Boolean> CollidesWithWorld = this.optionForKey(this.keys.CollidesWithWorld);
    /**
     * FirstColour through SixthColour are six separate options, not an indexed list. Adding a
     * seventh takes a new key, a new Option field and a new accessor pair.
     */
    private final Option<Color> FirstColour = this.optionForKey(this.keys.FirstColour);
    private final Option<Color> SecondColour = this.optionForKey(this.keys.SecondColour);
    private final Option<Color> ThirdColour = this.optionForKey(this.keys.ThirdColour);
    private final Option<Color> FourthColour = this.optionForKey(this.keys.FourthColour);
    private final Option<Color> FifthColour = this.optionForKey(this.keys.FifthColour);
    private final Option<Color> SixthColour = this.optionForKey(this.keys.SixthColour);
    /**
     * Grouped options keep their group as a prefix joined by an underscore, because a Java
     * identifier cannot contain the dot used in the key. The inner-class views below read these
     * fields and hold no Options of their own.
     */
    private final Option<Boolean> TotemItemDisplay_UseCustomDisplay = this.optionForKey(this.keys.TotemItemDisplay_UseCustomDisplay);
    private final Option<String> TotemItemDisplay_Item = this.optionForKey(this.keys.TotemItemDisplay_Item);
    private final Option<Integer> TotemItemDisplay_ItemAnimationLength = this.optionForKey(this.keys.TotemItemDisplay_ItemAnimationLength);
    private final Option<Float> TotemItemDisplay_ItemScale = this.optionForKey(this.keys.TotemItemDisplay_ItemScale);
    private final Option<Float> MainHandTotemDisplay_Scale = this.optionForKey(this.keys.MainHandTotemDisplay_Scale);
    private final Option<Float> MainHandTotemDisplay_XPosition = this.optionForKey(this.keys.MainHandTotemDisplay_XPosition);
    private final Option<Float> MainHandTotemDisplay_YPosition = this.optionForKey(this.keys.MainHandTotemDisplay_YPosition);
    private final Option<Float> MainHandTotemDisplay_ZPosition = this.optionForKey(this.keys.MainHandTotemDisplay_ZPosition);
    private final Option<Float> MainHandTotemDisplay_XRotation = this.optionForKey(this.keys.MainHandTotemDisplay_XRotation);
    private final Option<Float> MainHandTotemDisplay_YRotation = this.optionForKey(this.keys.MainHandTotemDisplay_YRotation);
    private final Option<Float> MainHandTotemDisplay_ZRotation = this.optionForKey(this.keys.MainHandTotemDisplay_ZRotation);
    private final Option<Float> OffHandTotemDisplay_Scale = this.optionForKey(this.keys.OffHandTotemDisplay_Scale);
    private final Option<Float> OffHandTotemDisplay_XPosition = this.optionForKey(this.keys.OffHandTotemDisplay_XPosition);
    private final Option<Float> OffHandTotemDisplay_YPosition = this.optionForKey(this.keys.OffHandTotemDisplay_YPosition);
    private final Option<Float> OffHandTotemDisplay_ZPosition = this.optionForKey(this.keys.OffHandTotemDisplay_ZPosition);
    private final Option<Float> OffHandTotemDisplay_XRotation = this.optionForKey(this.keys.OffHandTotemDisplay_XRotation);
    private final Option<Float> OffHandTotemDisplay_YRotation = this.optionForKey(this.keys.OffHandTotemDisplay_YRotation);
    private final Option<Float> OffHandTotemDisplay_ZRotation = this.optionForKey(this.keys.OffHandTotemDisplay_ZRotation);

    /**
     * Private, so createAndLoad is the only way to obtain a wrapper, which ensures load() has run
     * before any getter is used.
     */
    private TotemPartyPopper() {
        super(ModConfig.class);
    }

    /**
     * The consumer is handed unchanged to the ConfigWrapper constructor so the caller can adjust
     * how the base class is built. That is the only difference from the no-argument constructor.
     */
    private TotemPartyPopper(BuilderConsumer consumer) {
        super(ModConfig.class, consumer);
    }

    /**
     * The constructor runs super(...) and then every field initialiser, so all cached Options
     * exist before load() runs. Returning the wrapper before load() would leave callers reading
     * whatever values the options start with.
     */
    public static TotemPartyPopper createAndLoad() {
        var wrapper = new TotemPartyPopper();
        wrapper.load();
        return wrapper;
    }

    /**
     * Does the same two steps as the no-argument factory, with the builder consumer passed through
     * to the private constructor.
     */
    public static TotemPartyPopper createAndLoad(BuilderConsumer consumer) {
        var wrapper = new TotemPartyPopper(consumer);
        wrapper.load();
        return wrapper;
    }

    /**
     * value() returns a Boolean here, which is auto-unboxed to the primitive return type. A null
     * stored value would therefore throw a NullPointerException on this line instead of yielding
     * false. The same applies to every Float and Integer getter below.
     */
    public boolean ModEnabled() {
        return this.ModEnabled.value();
    }

    /**
     * set() receives the autoboxed primitive. The wrapper adds no range or validity check of its
     * own, so any constraint on values is left to the Option.
     */
    public void ModEnabled(boolean value) {
        this.ModEnabled.set(value);
    }

    public boolean SyncWithServer() {
        return this.SyncWithServer.value();
    }

    public void SyncWithServer(boolean value) {
        this.SyncWithServer.set(value);
    }

    public boolean DebugMode() {
        return this.DebugMode.value();
    }

    public void DebugMode(boolean value) {
        this.DebugMode.set(value);
    }

    /**
     * Unlike the primitive-typed getters, this passes the stored Colours object straight through,
     * so a null value would reach the caller unchanged.
     */
    public Colours ColourMode() {
        return this.ColourMode.value();
    }

    public void ColourMode(Colours value) {
        this.ColourMode.set(value);
    }

    public float ParticleSize() {
        return this.ParticleSize.value();
    }

    public void ParticleSize(float value) {
        this.ParticleSize.set(value);
    }

    public float VelocityMultiplier() {
        return this.VelocityMultiplier.value();
    }

    public void VelocityMultiplier(float value) {
        this.VelocityMultiplier.set(value);
    }

    /**
     * MaxAge and TotemItemDisplay.ItemAnimationLength are the only int options. Their getters
     * unbox an Integer the same way the float getters unbox a Float.
     */
    public int MaxAge() {
        return this.MaxAge.value();
    }

    public void MaxAge(int value) {
        this.MaxAge.set(value);
    }

    public float Alpha() {
        return this.Alpha.value();
    }

    public void Alpha(float value) {
        this.Alpha.set(value);
    }

    public float Angle() {
        return this.Angle.value();
    }

    public void Angle(float value) {
        this.Angle.set(value);
    }

    public float GravityStrength() {
        return this.GravityStrength.value();
    }

    public void GravityStrength(float value) {
        this.GravityStrength.set(value);
    }

    public boolean CollidesWithWorld() {
        return this.CollidesWithWorld.value();
    }

    public void CollidesWithWorld(boolean value) {
        this.CollidesWithWorld.set(value);
    }

    /**
     * All six Color accessor pairs follow one pattern and differ only in which Option they read or
     * write.
     */
    public Color FirstColour() {
        return this.FirstColour.value();
    }

    public void FirstColour(Color value) {
        this.FirstColour.set(value);
    }

    public Color SecondColour() {
        return this.SecondColour.value();
    }

    public void SecondColour(Color value) {
        this.SecondColour.set(value);
    }

    public Color ThirdColour() {
        return this.ThirdColour.value();
    }

    public void ThirdColour(Color value) {
        this.ThirdColour.set(value);
    }

    public Color FourthColour() {
        return this.FourthColour.value();
    }

    public void FourthColour(Color value) {
        this.FourthColour.set(value);
    }

    public Color FifthColour() {
        return this.FifthColour.value();
    }

    public void FifthColour(Color value) {
        this.FifthColour.set(value);
    }

    public Color SixthColour() {
        return this.SixthColour.value();
    }

    public void SixthColour(Color value) {
        this.SixthColour.set(value);
    }

    /**
     * One view per wrapper, created during field initialisation. Because TotemItemDisplay is an
     * inner class, the instance captures this wrapper, and its accessors work on the wrapper's
     * TotemItemDisplay_ Options.
     */
    public final TotemItemDisplay TotemItemDisplay = new TotemItemDisplay();

    /**
     * Maps each short accessor name to the matching underscored field of the enclosing wrapper.
     * TotemPartyPopper.this names that wrapper explicitly, so the view never keeps a copy of any
     * value.
     */
    public class TotemItemDisplay implements TotemVisualDisplay {
        public boolean UseCustomDisplay() {
            return TotemPartyPopper.this.TotemItemDisplay_UseCustomDisplay.value();
        }

        public void UseCustomDisplay(boolean value) {
            TotemPartyPopper.this.TotemItemDisplay_UseCustomDisplay.set(value);
        }

        /**
         * Item is stored as a plain String. Nothing in this view parses or validates it.
         */
        public String Item() {
            return TotemPartyPopper.this.TotemItemDisplay_Item.value();
        }

        public void Item(String value) {
            TotemPartyPopper.this.TotemItemDisplay_Item.set(value);
        }

        public int ItemAnimationLength() {
            return TotemPartyPopper.this.TotemItemDisplay_ItemAnimationLength.value();
        }

        public void ItemAnimationLength(int value) {
            TotemPartyPopper.this.TotemItemDisplay_ItemAnimationLength.set(value);
        }

        public float ItemScale() {
            return TotemPartyPopper.this.TotemItemDisplay_ItemScale.value();
        }

        public void ItemScale(float value) {
            TotemPartyPopper.this.TotemItemDisplay_ItemScale.set(value);
        }

    }

    /**
     * The main-hand and off-hand views have identical method sets and both implement
     * TotemHandDisplay. Code can pick a view by hand and then use it through the interface. The
     * two differ only in which prefix of outer Options they use.
     */
    public final MainHandTotemDisplay MainHandTotemDisplay = new MainHandTotemDisplay();

    /**
     * Wraps seven options: one scale, three position components and three rotation components,
     * each backed by a MainHandTotemDisplay_ Option in the enclosing wrapper.
     */
    public class MainHandTotemDisplay implements TotemHandDisplay {
        public float Scale() {
            return TotemPartyPopper.this.MainHandTotemDisplay_Scale.value();
        }

        public void Scale(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_Scale.set(value);
        }

        public float XPosition() {
            return TotemPartyPopper.this.MainHandTotemDisplay_XPosition.value();
        }

        public void XPosition(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_XPosition.set(value);
        }

        public float YPosition() {
            return TotemPartyPopper.this.MainHandTotemDisplay_YPosition.value();
        }

        public void YPosition(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_YPosition.set(value);
        }

        public float ZPosition() {
            return TotemPartyPopper.this.MainHandTotemDisplay_ZPosition.value();
        }

        public void ZPosition(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_ZPosition.set(value);
        }

        public float XRotation() {
            return TotemPartyPopper.this.MainHandTotemDisplay_XRotation.value();
        }

        public void XRotation(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_XRotation.set(value);
        }

        public float YRotation() {
            return TotemPartyPopper.this.MainHandTotemDisplay_YRotation.value();
        }

        public void YRotation(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_YRotation.set(value);
        }

        public float ZRotation() {
            return TotemPartyPopper.this.MainHandTotemDisplay_ZRotation.value();
        }

        public void ZRotation(float value) {
            TotemPartyPopper.this.MainHandTotemDisplay_ZRotation.set(value);
        }

    }

    /**
     * Writes through this view change the OffHandTotemDisplay_ Options shared with the outer
     * wrapper, so they are visible to every holder of the same wrapper. They never touch the
     * main-hand values.
     */
    public final OffHandTotemDisplay OffHandTotemDisplay = new OffHandTotemDisplay();

    public class OffHandTotemDisplay implements TotemHandDisplay {
        public float Scale() {
            return TotemPartyPopper.this.OffHandTotemDisplay_Scale.value();
        }

        public void Scale(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_Scale.set(value);
        }

        public float XPosition() {
            return TotemPartyPopper.this.OffHandTotemDisplay_XPosition.value();
        }

        public void XPosition(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_XPosition.set(value);
        }

        public float YPosition() {
            return TotemPartyPopper.this.OffHandTotemDisplay_YPosition.value();
        }

        public void YPosition(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_YPosition.set(value);
        }

        public float ZPosition() {
            return TotemPartyPopper.this.OffHandTotemDisplay_ZPosition.value();
        }

        public void ZPosition(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_ZPosition.set(value);
        }

        public float XRotation() {
            return TotemPartyPopper.this.OffHandTotemDisplay_XRotation.value();
        }

        public void XRotation(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_XRotation.set(value);
        }

        public float YRotation() {
            return TotemPartyPopper.this.OffHandTotemDisplay_YRotation.value();
        }

        public void YRotation(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_YRotation.set(value);
        }

        public float ZRotation() {
            return TotemPartyPopper.this.OffHandTotemDisplay_ZRotation.value();
        }

        public void ZRotation(float value) {
            TotemPartyPopper.this.OffHandTotemDisplay_ZRotation.set(value);
        }

    }

    /**
     * Mirrors the accessor pairs of the TotemItemDisplay class, which is the only class in this
     * file that implements it.
     */
    public interface TotemVisualDisplay {
        boolean UseCustomDisplay();
        void UseCustomDisplay(boolean value);

        String Item();
        void Item(String value);

        int ItemAnimationLength();
        void ItemAnimationLength(int value);

        float ItemScale();
        void ItemScale(float value);
    }

    /**
     * Implemented by both MainHandTotemDisplay and OffHandTotemDisplay, so any method added here
     * has to be added to both classes.
     */
    public interface TotemHandDisplay {
        float Scale();
        void Scale(float value);

        float XPosition();
        void XPosition(float value);

        float YPosition();
        void YPosition(float value);

        float ZPosition();
        void ZPosition(float value);

        float XRotation();
        void XRotation(float value);

        float YRotation();
        void YRotation(float value);

        float ZRotation();
        void ZRotation(float value);
    }


    /**
     * Each key string names an option path. Top-level options use the bare name, and options in a
     * nested group use Group.Field, as in TotemItemDisplay.Item. Keys is a static nested class
     * with instance fields, so each wrapper creates its own Keys object in the keys field.
     */
    public static class Keys {
        public final Option.Key ModEnabled = new Option.Key("ModEnabled");
        public final Option.Key SyncWithServer = new Option.Key("SyncWithServer");
        public final Option.Key DebugMode = new Option.Key("DebugMode");
        public final Option.Key ColourMode = new Option.Key("ColourMode");
        public final Option.Key ParticleSize = new Option.Key("ParticleSize");
        public final Option.Key VelocityMultiplier = new Option.Key("VelocityMultiplier");
        public final Option.Key MaxAge = new Option.Key("MaxAge");
        public final Option.Key Alpha = new Option.Key("Alpha");
        public final Option.Key Angle = new Option.Key("Angle");
        public final Option.Key GravityStrength = new Option.Key("GravityStrength");
        public final Option.Key CollidesWithWorld = new Option.Key("CollidesWithWorld");
        public final Option.Key FirstColour = new Option.Key("FirstColour");
        public final Option.Key SecondColour = new Option.Key("SecondColour");
        public final Option.Key ThirdColour = new Option.Key("ThirdColour");
        public final Option.Key FourthColour = new Option.Key("FourthColour");
        public final Option.Key FifthColour = new Option.Key("FifthColour");
        public final Option.Key SixthColour = new Option.Key("SixthColour");
        /**
         * optionForKey is given this dotted string, not the underscored Java field name. Renaming
         * the field alone keeps the lookup the same, while changing the string changes which
         * option is looked up.
         */
        public final Option.Key TotemItemDisplay_UseCustomDisplay = new Option.Key("TotemItemDisplay.UseCustomDisplay");
        public final Option.Key TotemItemDisplay_Item = new Option.Key("TotemItemDisplay.Item");
        public final Option.Key TotemItemDisplay_ItemAnimationLength = new Option.Key("TotemItemDisplay.ItemAnimationLength");
        public final Option.Key TotemItemDisplay_ItemScale = new Option.Key("TotemItemDisplay.ItemScale");
        public final Option.Key MainHandTotemDisplay_Scale = new Option.Key("MainHandTotemDisplay.Scale");
        public final Option.Key MainHandTotemDisplay_XPosition = new Option.Key("MainHandTotemDisplay.XPosition");
        public final Option.Key MainHandTotemDisplay_YPosition = new Option.Key("MainHandTotemDisplay.YPosition");
        public final Option.Key MainHandTotemDisplay_ZPosition = new Option.Key("MainHandTotemDisplay.ZPosition");
        public final Option.Key MainHandTotemDisplay_XRotation = new Option.Key("MainHandTotemDisplay.XRotation");
        public final Option.Key MainHandTotemDisplay_YRotation = new Option.Key("MainHandTotemDisplay.YRotation");
        public final Option.Key MainHandTotemDisplay_ZRotation = new Option.Key("MainHandTotemDisplay.ZRotation");
        public final Option.Key OffHandTotemDisplay_Scale = new Option.Key("OffHandTotemDisplay.Scale");
        public final Option.Key OffHandTotemDisplay_XPosition = new Option.Key("OffHandTotemDisplay.XPosition");
        public final Option.Key OffHandTotemDisplay_YPosition = new Option.Key("OffHandTotemDisplay.YPosition");
        public final Option.Key OffHandTotemDisplay_ZPosition = new Option.Key("OffHandTotemDisplay.ZPosition");
        public final Option.Key OffHandTotemDisplay_XRotation = new Option.Key("OffHandTotemDisplay.XRotation");
        public final Option.Key OffHandTotemDisplay_YRotation = new Option.Key("OffHandTotemDisplay.YRotation");
        public final Option.Key OffHandTotemDisplay_ZRotation = new Option.Key("OffHandTotemDisplay.ZRotation");
    }
}
