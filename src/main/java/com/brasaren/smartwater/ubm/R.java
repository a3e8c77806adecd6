package com.brasaren.smartwater.ubm;

public final class R {
  private R() {}

  public static final class navigation {
    public static final int ubm_navigation = 0x81030000;

    private navigation() {}
  }

  public static final class id {
    public static final int pager = 0x81010000;

    public static final int tab_layout = 0x81010001;

    public static final int ubmFragment = 0x81010002;

    private id() {}
  }

  public static final class string {
    public static final int hello_blank_fragment = 0x81040000;

    public static final int shower_is_paused = 0x81040001;

    public static final int shower_is_ready = 0x81040002;

    private string() {}
  }

  public static final class layout {
    public static final int ubm_fragment = 0x81020000;

    private layout() {}
  }
}
