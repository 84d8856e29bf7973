package bjm.splash;

public final class R {
  private R() {}

  public static final class anim {
    public static final int dialog_in_bottom = 2130772002;
    public static final int dialog_in_left = 2130772003;
    public static final int dialog_in_right = 2130772004;
    public static final int dialog_in_top = 2130772005;
    public static final int dialog_out_bottom = 2130772006;
    public static final int dialog_out_left = 2130772007;
    public static final int dialog_out_right = 2130772008;
    public static final int dialog_out_top = 2130772009;
    public static final int scale_dialog_in_anim = 2130772011;
    public static final int scale_dialog_out_anim = 2130772012;
    public static final int slide_in = 2130772013;
    public static final int slide_out = 2130772014;

    private anim() {}
  }

  public static final class attr {
    public static final int enableAudioFocus = 2131493041;
    public static final int looping = 2131493115;
    public static final int playerBackgroundColor = 2131493136;
    public static final int screenScaleType = 2131493192;

    private attr() {}
  }

  public static final class color {
    public static final int negativeButtonColor = 2131034380;
    public static final int no_color = 2131034381;
    public static final int policy_title = 2131034385;
    public static final int positiveButtonColor = 2131034386;

    private color() {}
  }

  public static final class drawable {
    public static final int button_down = 2130837832;
    public static final int button_up = 2130837833;
    public static final int policy_button = 2130837994;
    public static final int private_policy_title_icon = 2130837996;

    private drawable() {}
  }

  public static final class id {
    public static final int bg_img = 2131296364;
    public static final int ijkPlayer = 2131297062;
    public static final int negativeButton = 2131297107;
    public static final int policy_content = 2131297128;
    public static final int policy_content_txt = 2131297129;
    public static final int policy_title_img = 2131297130;
    public static final int policy_title_txt = 2131297131;
    public static final int positiveButton = 2131297132;
    public static final int splash_view_manage = 2131297198;
    public static final int systemPlayer = 2131297214;
    public static final int type_16_9 = 2131297250;
    public static final int type_4_3 = 2131297251;
    public static final int type_center_crop = 2131297252;
    public static final int type_default = 2131297253;
    public static final int type_match_parent = 2131297254;
    public static final int type_original = 2131297255;

    private id() {}
  }

  public static final class layout {
    public static final int policy_view = 2130968758;
    public static final int splash_view = 2130968770;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131165186;

    private string() {}
  }

  public static final class style {
    public static final int Dialog_Fullscreen = 2131230901;
    public static final int dialog = 2131231134;
    public static final int dialog_scale_animstyle = 2131231135;
    public static final int dialog_style = 2131231136;
    public static final int window_bottom_in_bottom_out = 2131231149;
    public static final int window_left_in_left_out = 2131231150;
    public static final int window_left_in_right_out = 2131231151;
    public static final int window_right_in_left_out = 2131231152;
    public static final int window_right_in_right_out = 2131231153;
    public static final int window_top_in_top_out = 2131231154;

    private style() {}
  }

  public static final class styleable {
    public static final int VideoView_enableAudioFocus = 0;
    public static final int VideoView_looping = 1;
    public static final int VideoView_playerBackgroundColor = 2;
    public static final int VideoView_screenScaleType = 3;
    public static final int[] VideoView = {
      2131493041, 2131493115, 2131493136, 2131493192
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int update_provider_paths = 2131951621;

    private xml() {}
  }
}
