package com.pridador;

/**
 * Ids of the views that the fragments and screens look up by name; each is the R.id of the same
 * name.
 */
public final class ViewIds {

    public static final int list = R.id.list;
    public static final int topBar = R.id.topBar;
    public static final int viewPager = R.id.viewPager;
    public static final int radioGroup = R.id.radioGroup;
    public static final int tangshiButton = R.id.tangshiButton;
    public static final int songciButton = R.id.songciButton;
    public static final int gushiButton = R.id.gushiButton;
    public static final int feedbackButton = R.id.feedbackButton;
    public static final int aboutButton = R.id.aboutButton;
    public static final int privacyButton = R.id.privacyButton;
    public static final int agreementButton = R.id.agreementButton;
    public static final int ivImage = R.id.ivImage;
    public static final int tvZuozhe = R.id.tvZuozhe;
    public static final int tvContent = R.id.tvContent;
}
