/*
 * Pairs int arrays of attribute ids with int constants that index into them: a constant named
 * Prefix_attr holds the position of that attribute's id in the array named Prefix, counting from
 * 0. Within each prefix the constants run from 0 to one less than the array's length with no gaps.
 * Every array lists its ids in ascending order, so an entry's position, not its value, decides its
 * constant. Adding or removing an id shifts every later position, and the constants after it must
 * be renumbered to match.
 */
package app.ui.res;

/**
 * Attribute indexes and attribute id arrays of the custom views' styleable declarations.
 */
public final class StyleableIndexes {
    /**
     * For example, AVLoadingIndicatorView_maxHeight is 2 and selects the third entry of
     * AVLoadingIndicatorView, 2130969294. The six constants 0 to 5 cover the array's six entries,
     * and in this group the alphabetical order of the attribute names matches the ascending order
     * of the ids.
     */
    public static final int AVLoadingIndicatorView_indicatorColor = 0;
    public static final int AVLoadingIndicatorView_indicatorName = 1;
    public static final int AVLoadingIndicatorView_maxHeight = 2;
    public static final int AVLoadingIndicatorView_maxWidth = 3;
    public static final int AVLoadingIndicatorView_minHeight = 4;
    public static final int AVLoadingIndicatorView_minWidth = 5;
    /**
     * Numbering restarts at 0 for every prefix, so equal values mean nothing across groups:
     * AttachmentView_av_color_border and AVLoadingIndicatorView_indicatorColor are both 0 but
     * select 2130968652 and 2130969135 from their own arrays. A constant is only meaningful
     * together with the array of the same prefix.
     */
    public static final int AttachmentView_av_color_border = 0;
    public static final int AttachmentView_av_color_dim_text_more = 1;
    public static final int AttachmentView_av_color_text_more = 2;
    public static final int AttachmentView_av_text_more = 3;
    public static final int AttachmentView_av_text_size_more = 4;
    public static final int AttachmentView_av_video_icon = 5;
    /**
     * CircleCreateButton has a one-entry array, so 0 is its only valid index; reading
     * CircleCreateButton at 1 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int CircleCreateButton_title = 0;
    /**
     * CircleImageView and RectBorderImageView have six constants each with similar names, but
     * their arrays hold different ids. For example, CircleImageView_image_radius (4) selects
     * 2130969132 while RectBorderImageView_image_dimen_radius (3) selects 2130969130, so one
     * group's constants cannot stand in for the other's.
     */
    public static final int CircleImageView_civ_border_overlay = 0;
    public static final int CircleImageView_civ_circle_background_color = 1;
    public static final int CircleImageView_fill_color = 2;
    public static final int CircleImageView_image_border_stroke = 3;
    public static final int CircleImageView_image_radius = 4;
    public static final int CircleImageView_stroke_color = 5;
    /**
     * The four CircleView ids are not consecutive (2130968765 is followed by 2130968767), which
     * does not matter because circleDrawOnlystroke is position 1, not an offset from the first id.
     */
    public static final int CircleView_circleColor = 0;
    public static final int CircleView_circleDrawOnlystroke = 1;
    public static final int CircleView_circleRadius = 2;
    public static final int CircleView_circleStrokeWidth = 3;
    /**
     * CircularProgressView has eleven constants, 0 to 10, matching its eleven ids. cpv_thickness =
     * 10 is the last valid index and selects 2130968862, so a twelfth attribute would need index
     * 11 and a twelfth array entry.
     */
    public static final int CircularProgressView_cpv_animAutostart = 0;
    public static final int CircularProgressView_cpv_animDuration = 1;
    public static final int CircularProgressView_cpv_animSteps = 2;
    public static final int CircularProgressView_cpv_animSwoopDuration = 3;
    public static final int CircularProgressView_cpv_animSyncDuration = 4;
    public static final int CircularProgressView_cpv_color = 5;
    public static final int CircularProgressView_cpv_indeterminate = 6;
    public static final int CircularProgressView_cpv_maxProgress = 7;
    public static final int CircularProgressView_cpv_progress = 8;
    public static final int CircularProgressView_cpv_startAngle = 9;
    public static final int CircularProgressView_cpv_thickness = 10;
    public static final int ColorImageView_bgColor = 0;
    /**
     * CustomSeekBarView (14 entries, indexes 0 to 13) and CustomSeekBar (7 entries, indexes 0 to
     * 6) are separate groups despite the shared start of their names. CustomSeekBarView_progress
     * is 8, which lies past the end of the CustomSeekBar array, and the dms_ constants belong only
     * to CustomSeekBar.
     */
    public static final int CustomSeekBarView_infoBackgroundColor = 0;
    public static final int CustomSeekBarView_infoInitText = 1;
    public static final int CustomSeekBarView_infoRadius = 2;
    public static final int CustomSeekBarView_infoSize = 3;
    public static final int CustomSeekBarView_infoTextColor = 4;
    public static final int CustomSeekBarView_infoTextSize = 5;
    public static final int CustomSeekBarView_isHideInfo = 6;
    public static final int CustomSeekBarView_max = 7;
    public static final int CustomSeekBarView_progress = 8;
    public static final int CustomSeekBarView_progressBackgroundColor = 9;
    public static final int CustomSeekBarView_progressColor = 10;
    public static final int CustomSeekBarView_progressDrawable = 11;
    public static final int CustomSeekBarView_thumbDrawable = 12;
    public static final int CustomSeekBarView_thumbSize = 13;
    public static final int CustomSeekBar_dms_background = 0;
    public static final int CustomSeekBar_dms_isHideProgressInit = 1;
    public static final int CustomSeekBar_dms_outsideControl = 2;
    public static final int CustomSeekBar_dms_progressDrawable = 3;
    public static final int CustomSeekBar_dms_rotation = 4;
    public static final int CustomSeekBar_dms_thumbDrawable = 5;
    public static final int CustomSeekBar_dms_thumbSize = 6;
    /**
     * DayView's eighteen constants map onto eighteen consecutive ids from 2130968925 to
     * 2130968942, so here an id minus 2130968925 equals its index; for example, dvNoOfVisibleDays
     * = 11 selects 2130968936. Other groups have gaps and give no such shortcut.
     */
    public static final int DayView_dvColorSelected = 0;
    public static final int DayView_dvEventCornerRadius = 1;
    public static final int DayView_dvEventPadding = 2;
    public static final int DayView_dvEventTextColor = 3;
    public static final int DayView_dvEventTextSize = 4;
    public static final int DayView_dvHeaderColumnTextColorSaturday = 5;
    public static final int DayView_dvHeaderColumnTextColorSunday = 6;
    public static final int DayView_dvHeaderColumnTextColorWeek = 7;
    public static final int DayView_dvHighlightLineColor = 8;
    public static final int DayView_dvHorizontalFlingEnabled = 9;
    public static final int DayView_dvLineColor = 10;
    public static final int DayView_dvNoOfVisibleDays = 11;
    public static final int DayView_dvScrollDuration = 12;
    public static final int DayView_dvShowFirstDayOfWeekFirst = 13;
    public static final int DayView_dvStaffHeight = 14;
    public static final int DayView_dvTodayBackgroundColor = 15;
    public static final int DayView_dvVerticalFlingEnabled = 16;
    public static final int DayView_dvXScrollingSpeed = 17;
    /**
     * ExpandableTextView's three ids are far apart (2130968810, 2130969292, 2130969713), yet its
     * constants are still 0, 1 and 2 because only position counts.
     */
    public static final int ExpandableTextView_colorTextSeeMore = 0;
    public static final int ExpandableTextView_maxCharacter = 1;
    public static final int ExpandableTextView_textSeeMore = 2;
    /**
     * GroupActionButton's gab_ constants 0 to 6 follow seven consecutive ids starting at
     * 2130969052; gab_textStyle = 6 is the last one.
     */
    public static final int GroupActionButton_gab_gravity = 0;
    public static final int GroupActionButton_gab_icon = 1;
    public static final int GroupActionButton_gab_iconPadding = 2;
    public static final int GroupActionButton_gab_text = 3;
    public static final int GroupActionButton_gab_textColor = 4;
    public static final int GroupActionButton_gab_textSize = 5;
    public static final int GroupActionButton_gab_textStyle = 6;
    /**
     * HintSpinner_background (0) and HintSpinner_background_error (1) are distinct slots; the
     * longer name sorts after the shorter one, matching the order of ids 2130968658 and
     * 2130968670.
     */
    public static final int HintSpinner_background = 0;
    public static final int HintSpinner_background_error = 1;
    public static final int HintSpinner_hint = 2;
    public static final int HintSpinner_text_size = 3;
    public static final int HiraganaFilterView_showOther = 0;
    /**
     * LoadingBiggy, LoadingCircleFady and LoadingCircleRotation share the ids 2130968904,
     * 2130968906 and 2130968907, but only LoadingBiggy also has 2130968905, at position 1 for
     * dots_count. That one extra entry shifts the rest: dots_duration is 2 in LoadingBiggy but 1
     * in the other two groups, and dots_size is 3 there versus 2.
     */
    public static final int LoadingBiggy_dots_color = 0;
    public static final int LoadingBiggy_dots_count = 1;
    public static final int LoadingBiggy_dots_duration = 2;
    public static final int LoadingBiggy_dots_size = 3;
    /**
     * LoadingCircleFady and LoadingCircleRotation have identical arrays and identical index
     * values, so their constants agree pairwise; for example, both dots_color constants are 0 and
     * both dots_size constants are 2.
     */
    public static final int LoadingCircleFady_dots_color = 0;
    public static final int LoadingCircleFady_dots_duration = 1;
    public static final int LoadingCircleFady_dots_size = 2;
    public static final int LoadingCircleRotation_dots_color = 0;
    public static final int LoadingCircleRotation_dots_duration = 1;
    public static final int LoadingCircleRotation_dots_size = 2;
    /**
     * MaxHeightRelativeLayout and MaxWidthLayout each have two slots, Dp at 0 and Percent at 1,
     * over different id pairs (2130969295/2130969296 and 2130969302/2130969303).
     */
    public static final int MaxHeightRelativeLayout_maxHeightDp = 0;
    public static final int MaxHeightRelativeLayout_maxHeightPercent = 1;
    public static final int MaxWidthLayout_maxWidthDp = 0;
    public static final int MaxWidthLayout_maxWidthPercent = 1;
    public static final int RectBorderImageView_background_color = 0;
    public static final int RectBorderImageView_fill_shape_color = 1;
    public static final int RectBorderImageView_image_dimen_border_stroke = 2;
    public static final int RectBorderImageView_image_dimen_radius = 3;
    public static final int RectBorderImageView_image_shape = 4;
    public static final int RectBorderImageView_stroke_shape_color = 5;
    public static final int RichEditor_htmlFile = 0;
    /**
     * ScheduleTableView's twelve stv constants, 0 to 11, sit over twelve consecutive ids ending at
     * 2130969622, which stvTimeColumnWidth = 11 selects.
     */
    public static final int ScheduleTableView_stvHighlightColor = 0;
    public static final int ScheduleTableView_stvLabelMargin = 1;
    public static final int ScheduleTableView_stvPrimaryLineColor = 2;
    public static final int ScheduleTableView_stvPrimaryLineWidth = 3;
    public static final int ScheduleTableView_stvPrimaryTextColor = 4;
    public static final int ScheduleTableView_stvPrimaryTextSize = 5;
    public static final int ScheduleTableView_stvQuarterHeight = 6;
    public static final int ScheduleTableView_stvSecondaryLineColor = 7;
    public static final int ScheduleTableView_stvSecondaryLineWidth = 8;
    public static final int ScheduleTableView_stvSecondaryTextColor = 9;
    public static final int ScheduleTableView_stvSecondaryTextSize = 10;
    public static final int ScheduleTableView_stvTimeColumnWidth = 11;
    /**
     * SettingButton's nine sb_ constants follow ids 2130969449 to 2130969457 in order; sb_text = 6
     * selects 2130969455.
     */
    public static final int SettingButton_sb_lineBottomColor = 0;
    public static final int SettingButton_sb_lineBottomMargin = 1;
    public static final int SettingButton_sb_lineBottomVisible = 2;
    public static final int SettingButton_sb_lineBottomWidth = 3;
    public static final int SettingButton_sb_src = 4;
    public static final int SettingButton_sb_srcPadding = 5;
    public static final int SettingButton_sb_text = 6;
    public static final int SettingButton_sb_textColor = 7;
    public static final int SettingButton_sb_textSize = 8;
    /**
     * TableShiftView holds the largest group, 56 constants from 0 to 55 over a 56-entry array.
     * MessageInputShift gets 0 ahead of allDayEventHeightShift because its id, 2130968577, is the
     * smallest; the name order, with uppercase M before lowercase a, agrees with this.
     */
    public static final int TableShiftView_MessageInputShift = 0;
    public static final int TableShiftView_allDayEventHeightShift = 1;
    public static final int TableShiftView_dayBackgroundColorShift = 2;
    public static final int TableShiftView_departmentColumnBackgroundShift = 3;
    public static final int TableShiftView_eventCornerRadiusShift = 4;
    public static final int TableShiftView_eventMarginVerticalShift = 5;
    public static final int TableShiftView_eventPaddingShift = 6;
    public static final int TableShiftView_eventTextColorShift = 7;
    public static final int TableShiftView_eventTextSizeShift = 8;
    public static final int TableShiftView_firstDayOfWeekShift = 9;
    public static final int TableShiftView_futureBackgroundColorShift = 10;
    public static final int TableShiftView_futureWeekendBackgroundColorShift = 11;
    public static final int TableShiftView_headerColumnBackgroundShift = 12;
    public static final int TableShiftView_headerColumnPaddingShift = 13;
    public static final int TableShiftView_headerColumnTextColorSaturdayShift = 14;
    public static final int TableShiftView_headerColumnTextColorSundayShift = 15;
    public static final int TableShiftView_headerColumnTextColorTimeShift = 16;
    public static final int TableShiftView_headerDaySelectBackgroundColorShift = 17;
    public static final int TableShiftView_headerLeftHeightShift = 18;
    public static final int TableShiftView_headerLineColorShift = 19;
    public static final int TableShiftView_headerRowBackgroundColorShift = 20;
    public static final int TableShiftView_headerRowPaddingShift = 21;
    public static final int TableShiftView_headerStaffSelectBackgroundColorShift = 22;
    public static final int TableShiftView_headerTextDayColorShift = 23;
    public static final int TableShiftView_headerTextEventOfDayColorShift = 24;
    public static final int TableShiftView_horizontalFlingEnabledShift = 25;
    public static final int TableShiftView_hourSeparatorColorShift = 26;
    public static final int TableShiftView_hourSeparatorHeightShift = 27;
    /**
     * iconExpandHeight and iconExpandWidth lack the Shift suffix used by their neighbours but are
     * ordinary entries at 28 and 29, selecting 2130969116 and 2130969117.
     */
    public static final int TableShiftView_iconExpandHeight = 28;
    public static final int TableShiftView_iconExpandWidth = 29;
    public static final int TableShiftView_noOfVisibleDaysShift = 30;
    public static final int TableShiftView_nowLineColorShift = 31;
    public static final int TableShiftView_nowLineThicknessShift = 32;
    public static final int TableShiftView_overlappingEventGapShift = 33;
    public static final int TableShiftView_pastBackgroundColorShift = 34;
    public static final int TableShiftView_pastWeekendBackgroundColorShift = 35;
    public static final int TableShiftView_scrollDurationShift = 36;
    public static final int TableShiftView_showDistinctPastFutureColorShift = 37;
    public static final int TableShiftView_showDistinctWeekendColorShift = 38;
    public static final int TableShiftView_showFirstDayOfWeekFirstShift = 39;
    public static final int TableShiftView_showNowLineShift = 40;
    public static final int TableShiftView_textColorDepartmentShift = 41;
    public static final int TableShiftView_textColorNameShift = 42;
    public static final int TableShiftView_textColorTitleCellShift = 43;
    public static final int TableShiftView_textSizeDayShift = 44;
    public static final int TableShiftView_textSizeDepartmentShift = 45;
    public static final int TableShiftView_textSizeEventOfDayShift = 46;
    public static final int TableShiftView_textSizeGuestShift = 47;
    public static final int TableShiftView_textSizeMemoShift = 48;
    public static final int TableShiftView_textSizeNameStaffShift = 49;
    public static final int TableShiftView_textSizeTeamShift = 50;
    public static final int TableShiftView_textSizeTitleCellShift = 51;
    public static final int TableShiftView_todayBackgroundColorShift = 52;
    public static final int TableShiftView_todayHeaderTextColorShift = 53;
    public static final int TableShiftView_verticalFlingEnabledShift = 54;
    /**
     * xScrollingSpeedShift = 55 is the last TableShiftView index and selects 2130969839, the final
     * array entry.
     */
    public static final int TableShiftView_xScrollingSpeedShift = 55;
    /**
     * TableView's eight table_ constants, 0 to 7, match eight consecutive ids from 2130969667;
     * table_unselected_color = 7 is the last.
     */
    public static final int TableView_table_column_header_height = 0;
    public static final int TableView_table_row_header_width = 1;
    public static final int TableView_table_selected_color = 2;
    public static final int TableView_table_separator_color = 3;
    public static final int TableView_table_shadow_color = 4;
    public static final int TableView_table_show_horizontal_separator = 5;
    public static final int TableView_table_show_vertical_separator = 6;
    public static final int TableView_table_unselected_color = 7;
    /**
     * TagView has ten constants over ten ids with gaps between them; for example, close_icon = 1
     * selects 2130968781 although aside_tag_margin = 0 selects 2130968642.
     */
    public static final int TagView_aside_tag_margin = 0;
    public static final int TagView_close_icon = 1;
    public static final int TagView_close_icon_size = 2;
    public static final int TagView_frame_tag_background = 3;
    public static final int TagView_line_tag_divide = 4;
    public static final int TagView_max_tag_width = 5;
    public static final int TagView_tag_right_left_padding = 6;
    public static final int TagView_tag_top_bottom_padding = 7;
    public static final int TagView_text_tag_color = 8;
    public static final int TagView_text_tag_size = 9;
    /**
     * ViewShaper_android_layout_height is declared first but holds 1, while
     * ViewShaper_android_layout_width holds 0, because the values follow the array. Its first two
     * entries, 16842996 and 16842997, are far smaller than the rest and so lead the ascending
     * list. Reordering these declarations changes nothing, but swapping the values would make each
     * constant read the other's id.
     */
    public static final int ViewShaper_android_layout_height = 1;
    public static final int ViewShaper_android_layout_width = 0;
    /**
     * From has_shadow = 2 on, the ViewShaper constants follow declaration order up to
     * shape_direction = 13, the last of the fourteen entries.
     */
    public static final int ViewShaper_has_shadow = 2;
    public static final int ViewShaper_padding_bottom = 3;
    public static final int ViewShaper_padding_end = 4;
    public static final int ViewShaper_padding_start = 5;
    public static final int ViewShaper_padding_top = 6;
    public static final int ViewShaper_shadow_color = 7;
    public static final int ViewShaper_shadow_offset = 8;
    public static final int ViewShaper_shadow_radius = 9;
    public static final int ViewShaper_shadow_x_offset = 10;
    public static final int ViewShaper_shadow_y_offset = 11;
    public static final int ViewShaper_shape_arrow_size = 12;
    public static final int ViewShaper_shape_direction = 13;
    /**
     * VoiceRippleView constants repeat the group name after the prefix, but indexing is unchanged:
     * container_size to stroke_width take 0 to 5 over six consecutive ids starting at 2130968578.
     */
    public static final int VoiceRippleView_VoiceRippleView_container_size = 0;
    public static final int VoiceRippleView_VoiceRippleView_ratio = 1;
    public static final int VoiceRippleView_VoiceRippleView_rippleColor = 2;
    public static final int VoiceRippleView_VoiceRippleView_rippleRadius = 3;
    public static final int VoiceRippleView_VoiceRippleView_stroke_color = 4;
    public static final int VoiceRippleView_VoiceRippleView_stroke_width = 5;
    /**
     * WeekView's 45 constants, 0 to 44, parallel many TableShiftView names without the Shift
     * suffix, yet the ids and indexes differ. WeekView_eventCornerRadius is 3 (2130968969) while
     * TableShiftView_eventCornerRadiusShift is 4 (2130968970). WeekView also has entries such as
     * hourHeight and textSizeTime with no TableShiftView counterpart.
     */
    public static final int WeekView_MessageInput = 0;
    public static final int WeekView_allDayEventHeight = 1;
    public static final int WeekView_dayBackgroundColor = 2;
    public static final int WeekView_eventCornerRadius = 3;
    public static final int WeekView_eventMarginVertical = 4;
    public static final int WeekView_eventPadding = 5;
    public static final int WeekView_eventTextColor = 6;
    public static final int WeekView_eventTextSize = 7;
    public static final int WeekView_eventTextSizeMax = 8;
    public static final int WeekView_eventTextSizeMin = 9;
    public static final int WeekView_firstDayOfWeek = 10;
    public static final int WeekView_futureBackgroundColor = 11;
    public static final int WeekView_futureWeekendBackgroundColor = 12;
    public static final int WeekView_headerColumnBackground = 13;
    public static final int WeekView_headerColumnPadding = 14;
    public static final int WeekView_headerColumnTextColor = 15;
    public static final int WeekView_headerColumnTextColorSaturday = 16;
    public static final int WeekView_headerColumnTextColorSunday = 17;
    public static final int WeekView_headerColumnTextColorTime = 18;
    public static final int WeekView_headerRowBackgroundColor = 19;
    public static final int WeekView_headerRowPadding = 20;
    public static final int WeekView_horizontalFlingEnabled = 21;
    public static final int WeekView_hourHeight = 22;
    public static final int WeekView_hourSeparatorColor = 23;
    public static final int WeekView_hourSeparatorHeight = 24;
    public static final int WeekView_maxHourHeight = 25;
    public static final int WeekView_minHourHeight = 26;
    public static final int WeekView_noOfVisibleDays = 27;
    public static final int WeekView_nowLineColor = 28;
    public static final int WeekView_nowLineThickness = 29;
    public static final int WeekView_nowRadius = 30;
    public static final int WeekView_overlappingEventGap = 31;
    public static final int WeekView_pastBackgroundColor = 32;
    public static final int WeekView_pastWeekendBackgroundColor = 33;
    public static final int WeekView_scrollDuration = 34;
    public static final int WeekView_showDistinctPastFutureColor = 35;
    public static final int WeekView_showDistinctWeekendColor = 36;
    public static final int WeekView_showFirstDayOfWeekFirst = 37;
    public static final int WeekView_showNowLine = 38;
    public static final int WeekView_textSize = 39;
    public static final int WeekView_textSizeTime = 40;
    public static final int WeekView_todayBackgroundColor = 41;
    public static final int WeekView_todayHeaderTextColor = 42;
    public static final int WeekView_verticalFlingEnabled = 43;
    /**
     * WeekView_xScrollingSpeed = 44 is the final index and selects 2130969838, the last WeekView
     * id.
     */
    public static final int WeekView_xScrollingSpeed = 44;

    /**
     * AVLoadingIndicatorView's six ids rise from 2130969135 to 2130969310 with gaps, and the
     * constants above read them by position. To keep the ascending order this file follows, a new
     * id goes where its value fits, which pushes every later index up by one.
     */
    public static final int[] AVLoadingIndicatorView = {
            2130969135, 2130969136, 2130969294,
            2130969301, 2130969307, 2130969310
    };
    public static final int[] AttachmentView = {
            2130968652, 2130968653, 2130968654,
            2130968655, 2130968656, 2130968657
    };
    public static final int[] CircleCreateButton = {
            2130969748
    };
    public static final int[] CircleImageView = {
            2130968770, 2130968771, 2130969005,
            2130969128, 2130969132, 2130969607
    };
    public static final int[] CircleView = {
            2130968765, 2130968767, 2130968768,
            2130968769
    };
    public static final int[] CircularProgressView = {
            2130968852, 2130968853, 2130968854,
            2130968855, 2130968856, 2130968857,
            2130968858, 2130968859, 2130968860,
            2130968861, 2130968862
    };
    public static final int[] ColorImageView = {
            2130968691
    };
    public static final int[] CustomSeekBar = {
            2130968897, 2130968898, 2130968899,
            2130968900, 2130968901, 2130968902,
            2130968903
    };
    /**
     * CustomSeekBarView skips values after 2130969142, so isHideInfo = 6 selects 2130969145, not
     * 2130969137 + 6 = 2130969143; an index must always be applied as a position.
     */
    public static final int[] CustomSeekBarView = {
            2130969137, 2130969138, 2130969139,
            2130969140, 2130969141, 2130969142,
            2130969145, 2130969288, 2130969419,
            2130969420, 2130969423, 2130969424,
            2130969732, 2130969735
    };
    public static final int[] DayView = {
            2130968925, 2130968926, 2130968927,
            2130968928, 2130968929, 2130968930,
            2130968931, 2130968932, 2130968933,
            2130968934, 2130968935, 2130968936,
            2130968937, 2130968938, 2130968939,
            2130968940, 2130968941, 2130968942
    };
    public static final int[] ExpandableTextView = {
            2130968810, 2130969292, 2130969713
    };
    public static final int[] GroupActionButton = {
            2130969052, 2130969053, 2130969054,
            2130969055, 2130969056, 2130969057,
            2130969058
    };
    public static final int[] HintSpinner = {
            2130968658, 2130968670, 2130969097,
            2130969725
    };
    public static final int[] HiraganaFilterView = {
            2130969539
    };
    /**
     * Entry 2130968905 appears only here, which is why LoadingBiggy has four entries while the two
     * arrays below it have three, sharing its other three ids.
     */
    public static final int[] LoadingBiggy = {
            2130968904, 2130968905, 2130968906,
            2130968907
    };
    public static final int[] LoadingCircleFady = {
            2130968904, 2130968906, 2130968907
    };
    public static final int[] LoadingCircleRotation = {
            2130968904, 2130968906, 2130968907
    };
    public static final int[] MaxHeightRelativeLayout = {
            2130969295, 2130969296
    };
    public static final int[] MaxWidthLayout = {
            2130969302, 2130969303
    };
    public static final int[] RectBorderImageView = {
            2130968669, 2130969006, 2130969129,
            2130969130, 2130969133, 2130969608
    };
    public static final int[] RichEditor = {
            2130969113
    };
    public static final int[] ScheduleTableView = {
            2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616,
            2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622
    };
    public static final int[] SettingButton = {
            2130969449, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969454,
            2130969455, 2130969456, 2130969457
    };
    /**
     * The 56 TableShiftView ids interleave with the WeekView ids below; for example, 2130968576
     * and 2130968577 lead WeekView and TableShiftView respectively, but no id appears in both
     * arrays.
     */
    public static final int[] TableShiftView = {
            2130968577, 2130968628, 2130968876,
            2130968887, 2130968970, 2130968972,
            2130968974, 2130968976, 2130968980,
            2130969009, 2130969049, 2130969051,
            2130969066, 2130969068, 2130969071,
            2130969073, 2130969075, 2130969076,
            2130969078, 2130969079, 2130969081,
            2130969083, 2130969084, 2130969085,
            2130969086, 2130969105, 2130969109,
            2130969111, 2130969116, 2130969117,
            2130969335, 2130969337, 2130969339,
            2130969351, 2130969373, 2130969375,
            2130969463, 2130969530, 2130969532,
            2130969535, 2130969538, 2130969705,
            2130969706, 2130969708, 2130969715,
            2130969716, 2130969717, 2130969718,
            2130969719, 2130969720, 2130969721,
            2130969723, 2130969760, 2130969762,
            2130969797, 2130969839
    };
    public static final int[] TableView = {
            2130969667, 2130969668, 2130969669,
            2130969670, 2130969671, 2130969672,
            2130969673, 2130969674
    };
    public static final int[] TagView = {
            2130968642, 2130968781, 2130968782,
            2130969045, 2130969250, 2130969304,
            2130969675, 2130969676, 2130969726,
            2130969727
    };
    /**
     * ViewShaper's first two entries are the two smallest values in the file. The layout_width and
     * layout_height constants select them, and the remaining twelve entries run from 2130969064 to
     * 2130969506.
     */
    public static final int[] ViewShaper = {
            16842996, 16842997, 2130969064,
            2130969360, 2130969361, 2130969362,
            2130969363, 2130969495, 2130969496,
            2130969497, 2130969498, 2130969499,
            2130969505, 2130969506
    };
    public static final int[] VoiceRippleView = {
            2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583
    };
    /**
     * WeekView has 45 ids, the longest array after TableShiftView's 56, and its constants 0 to 44
     * cover every entry.
     */
    public static final int[] WeekView = {
            2130968576, 2130968627, 2130968875,
            2130968969, 2130968971, 2130968973,
            2130968975, 2130968977, 2130968978,
            2130968979, 2130969008, 2130969048,
            2130969050, 2130969065, 2130969067,
            2130969069, 2130969070, 2130969072,
            2130969074, 2130969080, 2130969082,
            2130969104, 2130969107, 2130969108,
            2130969110, 2130969297, 2130969308,
            2130969334, 2130969336, 2130969338,
            2130969340, 2130969350, 2130969372,
            2130969374, 2130969462, 2130969529,
            2130969531, 2130969534, 2130969537,
            2130969714, 2130969722, 2130969759,
            2130969761, 2130969796, 2130969838
    };
}
