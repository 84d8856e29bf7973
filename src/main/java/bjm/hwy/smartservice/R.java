package bjm.hwy.smartservice;

public final class R {
  private R() {}

  public static final class color {
    public static final int toolbar_background = 2131034411;
    public static final int toolbar_text = 2131034412;

    private color() {}
  }

  public static final class dimen {
    public static final int fab_margin = 2131099872;
    public static final int toolbar_bottom_height = 2131100024;

    private dimen() {}
  }

  public static final class drawable {
    public static final int toolbar_back_disenable = 2130838045;
    public static final int toolbar_back_enable = 2130838046;
    public static final int toolbar_back_selector = 2130838047;
    public static final int toolbar_forward_disenable = 2130838048;
    public static final int toolbar_forward_enable = 2130838049;
    public static final int toolbar_forward_selector = 2130838050;
    public static final int toolbar_quit = 2130838051;
    public static final int toolbar_quit_background_center = 2130838052;
    public static final int toolbar_quit_background_right = 2130838053;
    public static final int toolbar_reload = 2130838054;

    private drawable() {}
  }

  public static final class id {
    public static final int iv_toolbar_back = 2131297079;
    public static final int iv_toolbar_forward = 2131297080;
    public static final int iv_toolbar_reload = 2131297081;
    public static final int layout_toolbar = 2131297087;
    public static final int layout_toolbar_quit_img = 2131297088;
    public static final int layout_toolbar_top = 2131297089;
    public static final int layout_webview = 2131297090;
    public static final int toolbar_bg_bmp = 2131297240;
    public static final int tv_title_toolbar_top = 2131297246;

    private id() {}
  }

  public static final class layout {
    public static final int activity_intelligent_service = 2130968608;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131165186;
    public static final int file_invalid = 2131166072;
    public static final int permission_toast = 2131166820;
    public static final int user_cancel = 2131167176;
    public static final int user_denied = 2131167177;

    private string() {}
  }

  public static final class xml {
    public static final int update_provider_paths = 2131951621;

    private xml() {}
  }
}
