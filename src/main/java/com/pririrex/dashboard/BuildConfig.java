package com.pririrex.dashboard;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririrex.radpackfree";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "radPackFree";
  public static final int VERSION_CODE = 355;
  public static final String VERSION_NAME = "3.5.5";
  public static final String APP_ID__THE_GRID_FREE = "com.pririrex.thegridfree";
  public static final String APP_ID__DARK_VOID_FREE = "com.pririrex.darkvoidfree";
  public static final String APP_ID__SOLID_GOLD__FREE = "com.pririrex.solidgoldfree";
  public static final String APP_ID__GOLD_LEAF__FREE = "com.pririrex.goldleaffree";
  public static final String APP_ID__LINES_DARK_FREE = "com.pririrex.linesdarkfree";
  public static final String APP_ID__LINES_GOLD__FREE = "com.pririrex.linesgoldfree";
  public static final String APP_ID__LINES__FREE = "com.pririrex.linesfree";
  public static final String APP_ID__MURDERED_OUT_FREE = "com.pririrex.murderedoutfree";
  public static final String APP_ID__MATERIAL_THINGS__FREE = "com.pririrex.materialfree";
  public static final String APP_ID__MOONSHINE__FREE = "nexbit.icons.moonshine";
  public static final String APP_ID__GLASS_PACK__FREE = "com.pririrex.glasspackfree";
  public static final String APP_ID__RAD_PACK_FREE = "com.pririrex.radpackfree";
  public static final String TAG = "RAD_PACK_FREE_fc4c01ed";
  public static final String MASTER_PERMISSION = "com.pririrex.radpackfree.f81c2f81_ff18_44b5_9335_d77c5207d098";
  public static final String MASTER_PERMISSION_PATH_PART = "f81c2f81_ff18_44b5_9335_d77c5207d098";
  public static final String[] INTERNAL_APP_IDS = {
    "com.pririrex.blloclines",
    "com.pririrex.darkflight",
    "com.pririrex.darkflightfree",
    "com.pririrex.darkvoid",
    "com.pririrex.darkvoidfree",
    "com.pririrex.flight",
    "com.pririrex.flightlite",
    "com.pririrex.flightblue",
    "com.pririrex.flightred",
    "com.pririrex.flightyellow",
    "com.pririrex.flightgreen",
    "com.pririrex.flightpurple",
    "com.pririrex.chroma",
    "com.pririrex.glasspack",
    "com.pririrex.glasspackfree",
    "com.pririrex.goldleaf",
    "com.pririrex.goldleaffree",
    "com.pririrex.lightvoid",
    "com.pririrex.lightvoidfree",
    "com.pririrex.lines",
    "com.pririrex.lineschroma",
    "com.pririrex.linesdark",
    "com.pririrex.linesdarkfree",
    "com.pririrex.linesfree",
    "com.pririrex.linesgold",
    "com.pririrex.linesgoldfree",
    "com.pririrex.linesblue",
    "com.pririrex.linesgreen",
    "com.pririrex.materialfree",
    "com.pririrex.materialthings",
    "nexbit.icons.moonshine",
    "com.pririrex.moonshinepro",
    "com.pririrex.murderedout",
    "com.pririrex.murderedoutfree",
    "com.pririrex.murderedoutmidnight",
    "com.pririrex.neumorphiclight",
    "com.pririrex.pastyicons",
    "com.pririrex.pastyiconsfree",
    "com.pririrex.piptecamber",
    "com.pririrex.piptecblue",
    "com.pririrex.piptecclassic",
    "com.pririrex.piptec",
    "com.pririrex.piptecgreen",
    "com.pririrex.piptecpink",
    "com.pririrex.piptecred",
    "com.pririrex.piptecwhite",
    "com.pririrex.radpack",
    "com.pririrex.radpackfree",
    "com.pririrex.solidgold",
    "com.pririrex.solidgoldfree",
    "com.pririrex.thegrid",
    "com.pririrex.thegridfree",
    "com.pririrex.themecraft",
    "com.pririrex.themecraftfree"};

  public static final String APP_ID__CHROMA = "com.pririrex.chroma";
  public static final String APP_ID__LINES_CHROMA = "com.pririrex.lineschroma";
  public static final String APP_ID__FLIGHT__LITE = "com.pririrex.flightlite";
  public static final String APP_ID__FLIGHT__PURPLE = "com.pririrex.flightpurple";
  public static final String APP_ID__FLIGHT__RED = "com.pririrex.flightred";
  public static final String APP_ID__FLIGHT__YELLOW = "com.pririrex.flightyellow";
  public static final String APP_ID__FLIGHT__GREEN = "com.pririrex.flightgreen";
  public static final String APP_ID__FLIGHT__BLUE = "com.pririrex.flightblue";
  public static final String APP_ID__FLIGHT = "com.pririrex.flight";
  public static final String APP_ID__DARK_FLIGHT_FREE = "com.pririrex.darkflightfree";
  public static final String APP_ID__DARK_FLIGHT = "com.pririrex.darkflight";
  public static final String APP_ID__THE_GRID = "com.pririrex.thegrid";
  public static final String APP_ID__PASTY_FREE = "com.pririrex.pastyiconsfree";
  public static final String APP_ID__PASTY = "com.pririrex.pastyicons";
  public static final String APP_ID__MATERIAL_THINGS__PRO = "com.pririrex.materialthings";
  public static final String APP_ID__LINES_RED = "com.pririrex.linesred";
  public static final String APP_ID__LINES_PURPLE = "com.pririrex.linespurple";
  public static final String APP_ID__LINES_GREEN = "com.pririrex.linesgreen";
  public static final String APP_ID__LINES_BLUE = "com.pririrex.linesblue";
  public static final String APP_ID__LINES_GOLD = "com.pririrex.linesgold";
  public static final String APP_ID__LINES_YELLOW = "com.pririrex.linesyellow";
  public static final String APP_ID__LINES_DARK = "com.pririrex.linesdark";
  public static final String APP_ID__LINES = "com.pririrex.lines";
  public static final String APP_ID__THEMECRAFT = "com.pririrex.themecraft";
  public static final String APP_ID__THEMECRAFT_FREE = "com.pririrex.themecraftfree";
  public static final String APP_ID__MURDERED_OUT = "com.pririrex.murderedout";
  public static final String APP_ID__MURDERED_OUT_MIDNIGHT = "com.pririrex.murderedoutmidnight";
  public static final String APP_ID__PIPTEC__PINK = "com.pririrex.piptecpink";
  public static final String APP_ID__NEUMORPHIC_LIGHT = "com.pririrex.neumorphiclight";
  public static final String APP_ID__BLLOC_LINES = "com.pririrex.blloclines";
  public static final String APP_ID__RAD_PACK = "com.pririrex.radpack";
  public static final String APP_ID__PIPTEC__AMBER = "com.pririrex.piptecamber";
  public static final String APP_ID__PIPTEC__BLUE = "com.pririrex.piptecblue";
  public static final String APP_ID__PIPTEC__CLASSIC = "com.pririrex.piptecclassic";
  public static final String APP_ID__PIPTEC__FREE = "com.pririrex.piptec";
  public static final String APP_ID__PIPTEC__GREEN = "com.pririrex.piptecgreen";
  public static final String APP_ID__PIPTEC__RED = "com.pririrex.piptecred";
  public static final String APP_ID__PIPTEC__WHITE = "com.pririrex.piptecwhite";
  public static final String APP_ID__LIGHT_VOID_FREE = "com.pririrex.lightvoidfree";
  public static final String APP_ID__GLASS_PACK = "com.pririrex.glasspack";
  public static final String APP_ID__MOONSHINE__PRO = "com.pririrex.moonshinepro";
  public static final String APP_ID__SOLID_GOLD = "com.pririrex.solidgold";
  public static final String APP_ID__LIGHT_VOID = "com.pririrex.lightvoid";
  public static final String APP_ID__DARK_VOID = "com.pririrex.darkvoid";
  public static final String APP_ID__GOLD_LEAF = "com.pririrex.goldleaf";
}
