package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2131492959;
    public static final int cardCornerRadius = 2131492960;
    public static final int cardElevation = 2131492961;
    public static final int cardMaxElevation = 2131492962;
    public static final int cardPreventCornerOverlap = 2131492963;
    public static final int cardUseCompatPadding = 2131492964;
    public static final int cardViewStyle = 2131492965;
    public static final int contentPadding = 2131493008;
    public static final int contentPaddingBottom = 2131493009;
    public static final int contentPaddingLeft = 2131493010;
    public static final int contentPaddingRight = 2131493011;
    public static final int contentPaddingTop = 2131493012;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034228;
    public static final int cardview_light_background = 2131034229;
    public static final int cardview_shadow_end_color = 2131034230;
    public static final int cardview_shadow_start_color = 2131034231;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099844;
    public static final int cardview_default_elevation = 2131099845;
    public static final int cardview_default_radius = 2131099846;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131230738;
    public static final int CardView = 2131230893;
    public static final int CardView_Dark = 2131230894;
    public static final int CardView_Light = 2131230895;

    private style() {}
  }

  public static final class styleable {
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;
    public static final int[] CardView = {
      16843071, 16843072, 2131492959, 2131492960, 2131492961,
      2131492962, 2131492963, 2131492964, 2131493008, 2131493009,
      2131493010, 2131493011, 2131493012
    };

    private styleable() {}
  }
}
