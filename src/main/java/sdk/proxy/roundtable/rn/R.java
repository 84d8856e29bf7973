package sdk.proxy.roundtable.rn;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 2131165186;
  }

  public static final class xml {
    private xml() {
    }

    public static final int update_provider_paths = 2131951621;
  }
}
