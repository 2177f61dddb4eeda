/*
 * Picks a random particle colour and returns it as a packed RGB int. Palette colours are fixed
 * Color constants. GetColour starts from the local config's mode and six custom colours, replaces
 * them with the given player's synced settings when server sync is on and data for that player has
 * arrived, then picks uniformly from the chosen palette and packs the result with toInt. It reads
 * shared static state: the config in TotemPartyMod, and ClientSyncedData and ConfirmationReceived
 * in ClientServerNetworking.
 */
package net.valnoren.totemparty.data;

import java.awt.Color;
import java.util.Random;

import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.network.ClientServerNetworking;
import net.minecraft.world.entity.player.Player;

public class ParticleColours {


    /**
     * Packs the channels as r*65536 + g*256 + b, using multiplication instead of shifts. For r=1,
     * g=2, b=3 that gives 65536 + 512 + 3 = 66051, which is 0x010203. Channels are neither masked
     * nor clamped, so each input must be in 0 to 255.
     */
    public static int toInt(int r,int g,int b){
        int rgb = 0;
        rgb += ((r) * 0x10000);
        rgb += ((g) * 0x100);
        rgb += b;
        return rgb;
    }
    /**
     * Splits the Color's getRGB() value into red, green and blue using shifts and 0xFF masks, then
     * repacks them through the three-argument toInt.
     */
    public static int toInt(Color colour){
        int r = colour.getRGB() >> 16;
        int g = (colour.getRGB() >> 8) & 0xFF;
        int b = colour.getRGB() & 0xFF;

        return toInt(r,g,b);
    }

    /**
     * The float constructor scales each component from 0–1 to 0–255 with rounding, so 0.95 becomes
     * 242. This colour is also the default for the first, third and fifth config colours.
     */
    public static final Color TotemYellow = new Color(0.95f,0.938f,0.219f);

    /**
     * Palette constants such as AgenderBlack and LesbianWhite are assigned from these two shared
     * instances, so changing White or Black changes every palette that uses them.
     */
    public static final Color White = new Color(1f,1f,1f);
    public static final Color Black = new Color(0,0,0);


    // Rainbow Colours
    public static final Color Red = new Color(0.89f,0.01f,0.01f);
    public static final Color Orange =  new Color(1f,0.55f,0.00f);
    public static final Color Yellow =  new Color(1f,0.93f,0.00f);
    public static final Color Green =  new Color(0f,0.5f,0.15f);
    public static final Color Indigo =  new Color(0.14f,0.25f,0.56f);
    public static final Color Violet =  new Color(0.45f,0.16f,0.51f);


    /**
     * Each group below is one palette. GetColour's case for the matching Colours constant draws
     * only from that group, with a random index range equal to the group's size.
     */
    public static final Color AgenderBlack = Black;
    public static final Color AgenderGrey = new Color(0.74f,0.77f,0.78f);
    public static final Color AgenderWhite = White;
    public static final Color AgenderGreen = new Color(0.72f,0.96f,0.52f);

    public static final Color AromanticGreen = new Color(0.24f,0.65f,0.26f);
    public static final Color AromanticLightGreen = new Color(0.65f,0.83f,0.47f);
    public static final Color AromanticWhite = White;
    public static final Color AromanticGrey = new Color(0.66f,0.66f,0.66f);
    public static final Color AromanticBlack = Black;

    public static final Color AsexualBlack = Black;
    public static final Color AsexualGrey = new Color(0.64f,0.64f,0.64f);
    public static final Color AsexualWhite = White;
    public static final Color AsexualPurple = new Color(0.5f,0,0.5f);

    public static final Color BisexualPink = new Color(0.84f,0.01f,0.44f);
    public static final Color BisexualPurple = new Color(0.61f,0.31f,0.59f);
    public static final Color BisexualBlue = new Color(0f,0.22f,0.66f);

    public static final Color DemiromanticWhite = White;
    public static final Color DemiromanticBlack = Black;
    public static final Color DemiromanticGreen = new Color(0.2f,0.6f,0.2f);
    /**
     * DemiromanticGrey and DemisexualGrey hold the same components but are separate instances, so
     * editing one leaves the other unchanged.
     */
    public static final Color DemiromanticGrey = new Color(0.82f,0.82f,0.82f);

    public static final Color DemisexualWhite = White;
    public static final Color DemisexualBlack = Black;
    public static final Color DemisexualPurple = new Color(0.43f,0.0f,0.44f);
    public static final Color DemisexualGrey = new Color(0.82f,0.82f,0.82f);

    public static final Color GayMenDarkGreen = new Color(0.03f,0.55f,0.44f);
    public static final Color GayMenGreen = new Color(0.15f,0.81f,0.67f);
    public static final Color GayMenLightGreen = new Color(0.6f,0.91f,0.76f);
    public static final Color GayMenWhite = White;
    public static final Color GayMenLightBlue = new Color(0.48f,0.68f,0.89f);
    public static final Color GayMenIndigo = new Color(0.31f,0.29f,0.8f);
    public static final Color GayMenBlue = new Color(0.24f,0.10f,0.47f);

    public static final Color GenderfluidPink = new Color(1f,0.46f,0.64f);
    public static final Color GenderfluidWhite = White;
    public static final Color GenderfluidPurple = new Color(0.75f,0.07f,0.84f);
    public static final Color GenderfluidBlack = Black;
    public static final Color GenderfluidBlue = new Color(0.18f,0.24f,0.75f);


    public static final Color GenderqueerLavender = new Color(0.71f,0.49f,0.86f);
    public static final Color GenderqueerWhite = White;
    public static final Color GenderqueerGreen = new Color(0.29f,0.51f,0.14f);

    public static final Color GreysexualPurple = new Color(0.45f,0.0f,0.58f);
    public static final Color GreysexualGrey = new Color(0.68f,0.69f,0.67f);
    public static final Color GreysexualWhite = White;

    public static final Color LesbianDarkOrange = new Color(0.84f,0.18f,0.00f);
    public static final Color LesbianOrange = new Color(0.94f,0.46f,0.15f);
    public static final Color LesbianLightOrange = new Color(1.0f,0.6f,0.34f);
    public static final Color LesbianWhite = White;
    public static final Color LesbianPink = new Color(0.82f,0.38f,0.64f);
    public static final Color LesbianDustyPink = new Color(0.71f,0.34f,0.56f);
    public static final Color LesbianDarkRose = new Color(0.64f,0.01f,0.38f);


    public static final Color NonbinaryYellow = new Color(0.99f,0.96f,0.2f);
    public static final Color NonbinaryWhite = White;
    public static final Color NonbinaryPurple = new Color(0.61f,0.35f,0.82f);
    /**
     * NonbinaryBlack is a dark grey of its own rather than the shared Black.
     */
    public static final Color NonbinaryBlack = new Color(0.17f,0.17f,0.17f);

    public static final Color OmnisexualLightPink = new Color(1.0f,0.6f,0.81f);
    public static final Color OmnisexualPink = new Color(1f,0.33f,0.75f);
    public static final Color OmnisexualDarkPurple = new Color(0.13f,0.0f,0.27f);
    public static final Color OmnisexualBlue = new Color(0.4f,0.38f,1f);
    public static final Color OmnisexualBrightBlue = new Color(0.56f,0.65f,1f);

    public static final Color PansexualMagenta = new Color(1f,0.13f,0.55f);
    public static final Color PansexualYellow = new Color(1f,0.85f,0.00f);
    public static final Color PansexualCyan = new Color(0.13f,0.69f,1f);

    public static final Color TransgenderLightBlue = new Color(0.36f,0.81f,0.98f);
    public static final Color TransgenderPink = new Color(0.96f,0.66f,0.72f);
    public static final Color TransgenderWhite = White;


    // Now for the function that picks all this data

    public static int GetColour(Player closestPlayer){
        // Creates a new Random on each call. Since nextInt(n) returns 0 to n-1, each palette entry
        // is equally likely.
        Random random = new Random();

        // Local config values are loaded first and are used whenever the synced branch below does
        // not replace them.
        Colours mode = TotemPartyMod.Config.ColourMode();
        // Each custom colour goes through toInt(Color), the same conversion used for the palette
        // constants below.
        int First = toInt(TotemPartyMod.Config.FirstColour().toColor());
        int Second = toInt(TotemPartyMod.Config.SecondColour().toColor());
        int Third = toInt(TotemPartyMod.Config.ThirdColour().toColor());
        int Fourth = toInt(TotemPartyMod.Config.FourthColour().toColor());
        int Fifth = toInt(TotemPartyMod.Config.FifthColour().toColor());
        int Sixth = toInt(TotemPartyMod.Config.SixthColour().toColor());

        // Synced data replaces the local values only when SyncWithServer is on,
        // ConfirmationReceived is set, closestPlayer is non-null, and ClientSyncedData has an
        // entry for that player's UUID. Otherwise the local settings are used.
        if (TotemPartyMod.Config.SyncWithServer() && ClientServerNetworking.ConfirmationReceived) {
            // The null check comes first so that getUUID is never called on a missing player.
            if(closestPlayer != null && ClientServerNetworking.ClientSyncedData.containsKey(closestPlayer.getUUID())){
                TotemSyncData data = ClientServerNetworking.ClientSyncedData.get(closestPlayer.getUUID());

                // The mode arrives as an ordinal and is mapped back through Colours.get, which
                // throws if the number is outside the enum's range. The six colours are used as
                // received.
                mode = Colours.get(data.mode());
                First = data.first();
                Second = data.second();
                Third = data.third();
                Fourth = data.fourth();
                Fifth = data.fifth();
                Sixth = data.sixth();
            }
        }

        // Each case draws an index with nextInt of its palette size and returns that colour
        // packed. For example, in custom mode a draw of 3 returns Fourth.
        switch (mode) {
            case custom -> {
                return switch (random.nextInt(6)) {
                    case 0 -> First;
                    case 1 -> Second;
                    case 2 -> Third;
                    case 3 -> Fourth;
                    case 4 -> Fifth;
                    case 5 -> Sixth;
                    // The default arms cannot be reached, because nextInt(6) only returns 0 to 5.
                    // They exist because a switch expression over an int must be exhaustive.
                    default -> toInt(Color.BLACK);
                };
            }
            // Rainbow ignores both the custom and the synced colours and draws only from the six
            // fixed constants.
            case rainbow -> {
                return switch (random.nextInt(6)) {
                    case 0 -> toInt(Red);
                    case 1 -> toInt(Orange);
                    case 2 -> toInt(Yellow);
                    case 3 -> toInt(Green);
                    case 4 -> toInt(Indigo);
                    case 5 -> toInt(Violet);
                    default -> toInt(Color.BLACK);
                };
            }
            // Agender draws from four entries, two of which are the shared Black and White.
            case agender -> {
                return switch (random.nextInt(4)) {
                    case 0 -> toInt(AgenderBlack);
                    case 1 -> toInt(AgenderGrey);
                    case 2 -> toInt(AgenderWhite);
                    case 3 -> toInt(AgenderGreen);
                    default -> toInt(Color.BLACK);
                };
            }
            case aromantic -> {
                return switch (random.nextInt(5)) {
                    case 0 -> toInt(AromanticGreen);
                    case 1 -> toInt(AromanticLightGreen);
                    case 2 -> toInt(AromanticWhite);
                    case 3 -> toInt(AromanticGrey);
                    case 4 -> toInt(AromanticBlack);
                    default -> toInt(Color.BLACK);
                };
            }
            case asexual -> {
                return switch (random.nextInt(4)) {
                    case 0 -> toInt(AsexualBlack);
                    case 1 -> toInt(AsexualGrey);
                    case 2 -> toInt(AsexualWhite);
                    case 3 -> toInt(AsexualPurple);
                    default -> toInt(Color.BLACK);
                };
            }
            case bisexual -> {
                return switch (random.nextInt(3)) {
                    case 0 -> toInt(BisexualPink);
                    case 1 -> toInt(BisexualPurple);
                    case 2 -> toInt(BisexualBlue);
                    default -> toInt(Color.BLACK);
                };
            }
            case demiromantic -> {
                return switch (random.nextInt(4)) {
                    case 0 -> toInt(DemiromanticWhite);
                    case 1 -> toInt(DemiromanticBlack);
                    case 2 -> toInt(DemiromanticGreen);
                    case 3 -> toInt(DemiromanticGrey);
                    default -> toInt(Color.BLACK);
                };
            }
            case demisexual -> {
                return switch (random.nextInt(4)) {
                    case 0 -> toInt(DemisexualWhite);
                    case 1 -> toInt(DemisexualBlack);
                    case 2 -> toInt(DemisexualPurple);
                    case 3 -> toInt(DemisexualGrey);
                    default -> toInt(Color.BLACK);
                };
            }
            // The gay men and lesbian palettes have seven entries each, the widest index ranges in
            // this switch.
            case gaymen -> {
                return switch (random.nextInt(7)) {
                    case 0 -> toInt(GayMenDarkGreen);
                    case 1 -> toInt(GayMenGreen);
                    case 2 -> toInt(GayMenLightGreen);
                    case 3 -> toInt(GayMenWhite);
                    case 4 -> toInt(GayMenLightBlue);
                    case 5 -> toInt(GayMenIndigo);
                    case 6 -> toInt(GayMenBlue);
                    default -> toInt(Color.BLACK);
                };
            }
            case genderfluid -> {
                return switch (random.nextInt(5)) {
                    case 0 -> toInt(GenderfluidPink);
                    case 1 -> toInt(GenderfluidWhite);
                    case 2 -> toInt(GenderfluidPurple);
                    case 3 -> toInt(GenderfluidBlack);
                    case 4 -> toInt(GenderfluidBlue);
                    default -> toInt(Color.BLACK);
                };
            }
            case genderqueer -> {
                return switch (random.nextInt(3)) {
                    case 0 -> toInt(GenderqueerLavender);
                    case 1 -> toInt(GenderqueerWhite);
                    case 2 -> toInt(GenderqueerGreen);
                    default -> toInt(Color.BLACK);
                };
            }
            case greysexual -> {
                return switch (random.nextInt(3)) {
                    case 0 -> toInt(GreysexualPurple);
                    case 1 -> toInt(GreysexualGrey);
                    case 2 -> toInt(GreysexualWhite);
                    default -> toInt(Color.BLACK);
                };
            }
            case lesbian -> {
                return switch (random.nextInt(7)) {
                    case 0 -> toInt(LesbianDarkOrange);
                    case 1 -> toInt(LesbianOrange);
                    case 2 -> toInt(LesbianLightOrange);
                    case 3 -> toInt(LesbianWhite);
                    case 4 -> toInt(LesbianPink);
                    case 5 -> toInt(LesbianDustyPink);
                    case 6 -> toInt(LesbianDarkRose);
                    default -> toInt(Color.BLACK);
                };
            }
            case nonbinary -> {
                return switch (random.nextInt(4)) {
                    case 0 -> toInt(NonbinaryYellow);
                    case 1 -> toInt(NonbinaryWhite);
                    case 2 -> toInt(NonbinaryPurple);
                    case 3 -> toInt(NonbinaryBlack);
                    default -> toInt(Color.BLACK);
                };
            }
            case omnisexual -> {
                return switch (random.nextInt(5)) {
                    case 0 -> toInt(OmnisexualLightPink);
                    case 1 -> toInt(OmnisexualPink);
                    case 2 -> toInt(OmnisexualDarkPurple);
                    case 3 -> toInt(OmnisexualBlue);
                    case 4 -> toInt(OmnisexualBrightBlue);
                    default -> toInt(Color.BLACK);
                };
            }
            case pansexual -> {
                return switch (random.nextInt(3)) {
                    case 0 -> toInt(PansexualMagenta);
                    case 1 -> toInt(PansexualYellow);
                    case 2 -> toInt(PansexualCyan);
                    default -> toInt(Color.BLACK);
                };
            }
            // Transgender draws from three colours, so white is picked as often as each of the
            // other two.
            case transgender -> {
                return switch (random.nextInt(3)) {
                    case 0 -> toInt(TransgenderLightBlue);
                    case 1 -> toInt(TransgenderPink);
                    case 2 -> toInt(TransgenderWhite);
                    default -> toInt(Color.BLACK);
                };
            }
        }
        // Reached only if mode matches no case. Every Colours constant has a case, but Java still
        // requires a return after a switch statement whose cases do not all return.
        return toInt(Color.BLACK);
    }
}
