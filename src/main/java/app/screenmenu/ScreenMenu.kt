/*
 * Keeps a fixed catalogue of the app's screens, named either by fragment class name or by each
 * fragment's NAME string, together with the tab layout built from them. Five parent tabs, each a
 * ParentTabModel holding ChildTabModel entries, are put together lazily by getGroups. It calls
 * per-tab builder methods, each of which fills its own list on first use and afterwards keeps
 * returning that same list. findPosition turns a screen id into the group and child index of the
 * tab that shows it: it looks the id up in screenIds, then scans the groups in the order getGroups
 * adds them. The other members answer yes-or-no questions over fixed sets of class names.
 */
package app.screenmenu

import jp.syvemex.app.domain.model.ChildTabModel
import jp.syvemex.app.domain.model.ParentTabModel
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.ChangePasswordFragment
import jp.syvemex.app.presentation.fragment.CommonSelectionFragment
import jp.syvemex.app.presentation.fragment.LoginFragment
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.fragment.PasscodeInputFragment
import jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragment
import jp.syvemex.app.presentation.fragment.QRCodeReaderFragment
import jp.syvemex.app.presentation.fragment.ReactionSearchFragment
import jp.syvemex.app.presentation.fragment.ResetPasswordFragment
import jp.syvemex.app.presentation.fragment.SideMenuFragment
import jp.syvemex.app.presentation.fragment.SplashFragment
import jp.syvemex.app.presentation.fragment.TermsOfServiceFragment
import jp.syvemex.app.presentation.fragment.TermsOfServiceReferenceFragment
import jp.syvemex.app.presentation.fragment.WebMeetingFragment
import jp.syvemex.app.presentation.fragment.calendar.AddShareStaffFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarMonthFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarSettingFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarWeekFragment
import jp.syvemex.app.presentation.fragment.calendar.EditEventFragment
import jp.syvemex.app.presentation.fragment.calendar.EventDetailFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectColorFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectEventOwnerFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectInnerGroupCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectPlaceFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingGroupCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingMyCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingOuterCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingShareStaffFragment
import jp.syvemex.app.presentation.fragment.chat.EditMrMessageFragment
import jp.syvemex.app.presentation.fragment.chat.MessageFragment
import jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment
import jp.syvemex.app.presentation.fragment.chat.SettingMessageNotificationFragment
import jp.syvemex.app.presentation.fragment.common.AboutCalmelioFragment
import jp.syvemex.app.presentation.fragment.common.AttachedFilesFragment
import jp.syvemex.app.presentation.fragment.common.BusinessCardRejectedFragment
import jp.syvemex.app.presentation.fragment.common.CameraRollFragment
import jp.syvemex.app.presentation.fragment.common.CameraRollPreviewFragment
import jp.syvemex.app.presentation.fragment.common.DrConfirmMeetingFragment
import jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment
import jp.syvemex.app.presentation.fragment.common.DrRequestVisitFragment
import jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoContainerFragment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment
import jp.syvemex.app.presentation.fragment.common.HowtoFragment
import jp.syvemex.app.presentation.fragment.common.ImagePreviewFragment
import jp.syvemex.app.presentation.fragment.common.ImageTrimmingFragment
import jp.syvemex.app.presentation.fragment.common.InfoListFragment
import jp.syvemex.app.presentation.fragment.common.InnerStaffListFragment
import jp.syvemex.app.presentation.fragment.common.InviteMailAddressFragment
import jp.syvemex.app.presentation.fragment.common.JoinMemberListFragment
import jp.syvemex.app.presentation.fragment.common.ListVerticalPreviewFragment
import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment
import jp.syvemex.app.presentation.fragment.common.ZalleNoFragment
import jp.syvemex.app.presentation.fragment.common.MrSalesDrugFragment
import jp.syvemex.app.presentation.fragment.common.NotifyMailAddFragment
import jp.syvemex.app.presentation.fragment.common.NotifyMailSettingFragment
import jp.syvemex.app.presentation.fragment.common.PasscodeSettingFragment
import jp.syvemex.app.presentation.fragment.common.SelectCompanyFragment
import jp.syvemex.app.presentation.fragment.common.SelectDepartmentFragment
import jp.syvemex.app.presentation.fragment.common.SelectFieldFragment
import jp.syvemex.app.presentation.fragment.common.SelectHospitalFragment
import jp.syvemex.app.presentation.fragment.common.SelectIndustryFragment
import jp.syvemex.app.presentation.fragment.common.SelectInnerMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectMrMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectOuterMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectWebMeetingUrlFragment
import jp.syvemex.app.presentation.fragment.common.StaffProfileFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugImagesFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchGuideFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFullScreenFragment
import jp.syvemex.app.presentation.fragment.group.GroupArticleDetailFragment
import jp.syvemex.app.presentation.fragment.group.GroupArticleListFragment
import jp.syvemex.app.presentation.fragment.group.GroupMessageInfoContainerFragment
import jp.syvemex.app.presentation.fragment.group.GroupMessageInfoFragment
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import jp.syvemex.app.presentation.fragment.group.MrAcceptFragment
import jp.syvemex.app.presentation.fragment.meeting.ConfirmedMeetingFragment
import jp.syvemex.app.presentation.fragment.meeting.ConfirmedPresentationFragment
import jp.syvemex.app.presentation.fragment.meeting.ZalveVelFragment
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMeFragment
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment
import jp.syvemex.app.presentation.fragment.meeting.PastMeetingDetailFragment
import jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment
import jp.syvemex.app.presentation.fragment.meeting.SelectDrJoinMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.AdjustRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.BaseRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.BlockedMrListFragment
import jp.syvemex.app.presentation.fragment.mr.CMSelectDrugFragment
import jp.syvemex.app.presentation.fragment.mr.ConfirmRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.FinishedMeetingDetailFragment
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingListFragment
import jp.syvemex.app.presentation.fragment.mr.PastMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.PrefectureListFragment
import jp.syvemex.app.presentation.fragment.mr.RequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.RequestMeetingFrameFragment
import jp.syvemex.app.presentation.fragment.mr.RequiredEvaluationFragment
import jp.syvemex.app.presentation.fragment.mr.SearchDetailPastMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrConditionFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFromConditionFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFromTextFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrWaitMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.SelectDrugFragment
import jp.syvemex.app.presentation.fragment.mr.SelectDrugInChargeFragment
import jp.syvemex.app.presentation.fragment.mr.SelectMeetingPurposeFragment
import jp.syvemex.app.presentation.fragment.mr.SelectMeetingRequestorFragment
import jp.syvemex.app.presentation.fragment.mr.SendSurveyAboutListMrFragment
import jp.syvemex.app.presentation.fragment.mr.SetingAutoApprovalFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingDayFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingDemandFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingRuleFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingTimeFragment
import jp.syvemex.app.presentation.fragment.mr.StopMeetingFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchMedicalOfficeFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchUserFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeTemporaryUserFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRInvitationInfoFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusHistoryFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusInputFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusSelectFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistoryFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistorySelectFragment
import jp.syvemex.app.presentation.fragment.reception.BLEUsageGuideFragment
import jp.syvemex.app.presentation.fragment.reception.CheckInQrCodeFragment
import jp.syvemex.app.presentation.fragment.reception.CheckOutQrCodeFragment
import jp.syvemex.app.presentation.fragment.reception.CreateMeetingFragment
import jp.syvemex.app.presentation.fragment.reception.ElectronicCardFragment
import jp.syvemex.app.presentation.fragment.reception.ListHospitalFragment
import jp.syvemex.app.presentation.fragment.reception.MeetingCheckInFragment
import jp.syvemex.app.presentation.fragment.reception.MeetingCheckOutFragment
import jp.syvemex.app.presentation.fragment.reception.PairingCardFragment
import jp.syvemex.app.presentation.fragment.reception.SelectDoctorFragment
import jp.syvemex.app.presentation.fragment.reception.SelectJobFragment
import jp.syvemex.app.presentation.fragment.reception.SelectPartsFragment
import jp.syvemex.app.presentation.fragment.reception.SelectProductFragment
import jp.syvemex.app.presentation.fragment.reception.SelectPurposeFragment
import jp.syvemex.app.presentation.fragment.reception.SignInDoctorFragment
import jp.syvemex.app.presentation.fragment.reception.TemperatureFragment

/**
 * A Kotlin object, so every list, set and map below is one shared instance for the whole process.
 * Anything added to the lazily filled lists stays there for later callers.
 */
object ScreenMenu {
    /**
     * Fully qualified class names (Class.name) of the screens that isMenuScreen reports as menu
     * screens. Callers must pass the same form of string, not a fragment's NAME constant. Several
     * classes are listed more than once, such as PastMeetingFragment and DrRequestVisitFragment; a
     * hash set keeps each name once, so deleting one of the repeated lines leaves that name in the
     * set.
     */
    private val menuScreens = hashSetOf(
        MainFragment::class.java.name, MRContainerFragment::class.java.name,
        CMContainerFragment::class.java.name, DrugSearchContainerFragment::class.java.name,
        CalendarFragment::class.java.name, HospitalInfoContainerFragment::class.java.name,
        CMSelectDrugFragment::class.java.name, BaseRequestMeetingFragment::class.java.name,
        SearchMrConditionFragment::class.java.name,
        QuariNoFullScreenFragment::class.java.name,
        MeetingListFragment::class.java.name,
        SearchMrFragment::class.java.name,
        ConfirmedMeetingFragment::class.java.name,
        ConfirmedPresentationFragment::class.java.name,
        MeetingRequestFromMeFragment::class.java.name,
        MeetingRequestFromMrFragment::class.java.name,
        StopMeetingFragment::class.java.name,
        PastMeetingFragment::class.java.name,
        ZalveVelFragment::class.java.name,
        FinishedMeetingDetailFragment::class.java.name,
        SettingMeetingRuleFragment::class.java.name,
        SettingMeetingTimeFragment::class.java.name,
        SetingAutoApprovalFragment::class.java.name,
        SettingMeetingDemandFragment::class.java.name,
        BlockedMrListFragment::class.java.name,
        SettingMeetingDayFragment::class.java.name,
        SearchMrFromConditionFragment::class.java.name,
        SearchMrFromTextFragment::class.java.name,
        RequestMeetingFragment::class.java.name,
        AdjustRequestMeetingFragment::class.java.name,
        ConfirmRequestMeetingFragment::class.java.name,
        SelectMeetingRequestorFragment::class.java.name,
        SelectMeetingPurposeFragment::class.java.name,
        CMSelectDrugFragment::class.java.name,
        SelectDrugFragment::class.java.name,
        SelectDrugInChargeFragment::class.java.name,
        WebMeetingFragment::class.java.name,
        RequiredEvaluationFragment::class.java.name,
        DrProfileContainerFragment::class.java.name,
        DrConfirmMeetingFragment::class.java.name,
        DrRequestVisitFragment::class.java.name,
        RequestMeetingFrameFragment::class.java.name,
        PastMeetingFragment::class.java.name,
        PastMeetingDetailFragment::class.java.name,
        SearchDetailPastMeetingFragment::class.java.name,
        ReportLaterFragment::class.java.name,
        SelectDrJoinMeetingFragment::class.java.name,
        SearchMrWaitMeetingFragment::class.java.name,
        SendSurveyAboutListMrFragment::class.java.name,
        ListHospitalFragment::class.java.name,
        MeetingCheckInFragment::class.java.name,
        MeetingCheckOutFragment::class.java.name,
        CreateMeetingFragment::class.java.name,
        SelectDoctorFragment::class.java.name,
        SelectPartsFragment::class.java.name,
        SelectPurposeFragment::class.java.name,
        SelectProductFragment::class.java.name,
        SignInDoctorFragment::class.java.name,
        SelectJobFragment::class.java.name,
        ElectronicCardFragment::class.java.name,
        PairingCardFragment::class.java.name,
        BLEUsageGuideFragment::class.java.name,
        CheckInQrCodeFragment::class.java.name,
        CheckOutQrCodeFragment::class.java.name,
        TemperatureFragment::class.java.name,
        OuterRoomListFragment::class.java.name,
        MessageFragment::class.java.name,
        EditMrMessageFragment::class.java.name,
        SettingMessageNotificationFragment::class.java.name,
        GroupMessageInfoContainerFragment::class.java.name,
        GroupMessageInfoFragment::class.java.name,
        CalendarMonthFragment::class.java.name,
        CalendarWeekFragment::class.java.name,
        EventDetailFragment::class.java.name,
        EditEventFragment::class.java.name,
        SelectEventOwnerFragment::class.java.name,
        SelectStaffCalendarFragment::class.java.name,
        SelectInnerGroupCalendarFragment::class.java.name,
        SelectLoopFinishFragment::class.java.name,
        CalendarSettingFragment::class.java.name,
        SettingMyCalendarFragment::class.java.name,
        SettingGroupCalendarFragment::class.java.name,
        SettingShareStaffFragment::class.java.name,
        SettingOuterCalendarFragment::class.java.name,
        SelectColorFragment::class.java.name,
        AddShareStaffFragment::class.java.name,
        SelectPlaceFragment::class.java.name,
        SideMenuFragment::class.java.name,
        InfoListFragment::class.java.name,
        InnerStaffListFragment::class.java.name,
        PasscodeSettingFragment::class.java.name,
        NotifyMailSettingFragment::class.java.name,
        NotifyMailAddFragment::class.java.name,
        HowtoFragment::class.java.name,
        AboutCalmelioFragment::class.java.name,
        HospitalInfoListFragment::class.java.name,
        SplashFragment::class.java.name,
        LoginFragment::class.java.name,
        ChangePasswordFragment::class.java.name,
        ResetPasswordFragment::class.java.name,
        PasscodeInputFragment::class.java.name,
        TermsOfServiceFragment::class.java.name,
        AttachedFilesFragment::class.java.name,
        ImagePreviewFragment::class.java.name,
        JoinMemberListFragment::class.java.name,
        StaffProfileFragment::class.java.name,
        SelectInnerMemberFragment::class.java.name,
        SelectOuterMemberFragment::class.java.name,
        SelectDepartmentFragment::class.java.name,
        SelectHospitalFragment::class.java.name,
        InviteMailAddressFragment::class.java.name,
        SelectIndustryFragment::class.java.name,
        SelectCompanyFragment::class.java.name,
        SelectFieldFragment::class.java.name,
        CameraRollFragment::class.java.name,
        CameraRollPreviewFragment::class.java.name,
        ImageTrimmingFragment::class.java.name,
        SelectMrMemberFragment::class.java.name,
        ListVerticalPreviewFragment::class.java.name,
        SelectWebMeetingUrlFragment::class.java.name,
        TermsOfServiceReferenceFragment::class.java.name,
        ZalleNoContainerFragment::class.java.name,
        ZalleNoFragment::class.java.name,
        MrSalesDrugFragment::class.java.name,
        PrefectureListFragment::class.java.name,
        QRCodeFragment::class.java.name,
        QRCodeSearchMedicalOfficeFragment::class.java.name,
        QRCodeSearchUserFragment::class.java.name,
        QRCodeTemporaryUserFragment::class.java.name,
        QRInvitationInfoFragment::class.java.name,
        QRUserStatusHistoryFragment::class.java.name,
        QRStatusSelectFragment::class.java.name,
        QRStatusHistoryFragment::class.java.name,
        QRStatusInputFragment::class.java.name,
        QRUserStatusHistorySelectFragment::class.java.name,
        DrugImagesFragment::class.java.name,
        CommonSelectionFragment::class.java.name,
        MrAcceptFragment::class.java.name,
        BusinessCardRejectedFragment::class.java.name,
        DrProfileContainerFragment::class.java.name,
        DrConfirmMeetingFragment::class.java.name,
        DrRequestVisitFragment::class.java.name
    )

    /**
     * Public set of fully qualified fragment class names. It is a val, but the HashSet itself is
     * mutable, so any code holding this object can add or remove entries, and every other reader
     * sees the change. Nothing in this object reads it, so its meaning comes from the code that
     * checks it.
     */
    val tabScreens = hashSetOf(
        MainFragment::class.java.name,
        SplashFragment::class.java.name,
        QRCodeReaderFragment::class.java.name,
        SideMenuFragment::class.java.name,
        MessageFragment::class.java.name,
        PasscodeInputFragment::class.java.name,
        PasscodeSettingFragment::class.java.name,
        SelectFieldFragment::class.java.name,
        DrugSearchGuideFragment::class.java.name,
        ListWebLectureFragment::class.java.name,
        MeetingListFragment::class.java.name,
        SearchMrFragment::class.java.name,
        PastMeetingFragment::class.java.name,
        DrugSearchFragment::class.java.name,
        ReactionSearchFragment::class.java.name,
        OuterRoomListFragment::class.java.name,
        HandlingGroupListFragment::class.java.name,
        HospitalInfoListFragment::class.java.name,
        HomePageNotificationListFragment::class.java.name,
        DrConfirmMeetingFragment::class.java.name,
        DrRequestVisitFragment::class.java.name,
        ZalleNoFragment::class.java.name,
        MrSalesDrugFragment::class.java.name,
        SearchMrConditionFragment::class.java.name,
        PairingCardFragment::class.java.name,
        QRCodeHandlingReaderFragment::class.java.name,
        GroupArticleListFragment::class.java.name
    )

    /**
     * Maps short tab keys to the NAME of each top-level tab's container fragment. The five values
     * are the same five parent names that getGroups uses, but a HashMap keeps no order, so this
     * map cannot stand in for the group indexes that findPosition returns.
     */
    private val topLevelTabIds: HashMap<String, String> = hashMapOf(
        Pair("HOME", QuariNoFragment.NAME),
        Pair("MT", MRContainerFragment.NAME),
        Pair("DS", DrugSearchContainerFragment.NAME),
        Pair("CM", CMContainerFragment.NAME),
        Pair("CA", CalendarFragment.NAME)
    )

    /**
     * Screen id to the fragment name that findPosition searches for among the tab children. Each
     * value must equal, string for string, a fragmentName added by one of the build methods, or
     * the id resolves to null. AP3110 therefore uses HandlingGroupListFragment.getFragmentName(),
     * the same call buildCmItems uses. Checked against the builders, all ten values appear as
     * children.
     */
    private val screenIds: HashMap<String, String> = hashMapOf(
        Pair("AP7100", QuariNoFragment.NAME),
        Pair("AP16101", ListWebLectureFragment.NAME),
        Pair("AP1101", MeetingListFragment.NAME),
        Pair("AP1102", SearchMrFragment.NAME),
        Pair("AP1027", PastMeetingFragment.NAME),
        Pair("AP10001", DrugSearchFragment.NAME),
        Pair("AP12101", ReactionSearchFragment.NAME),
        Pair("AP2103", OuterRoomListFragment.NAME),
        Pair("AP3110", HandlingGroupListFragment.getFragmentName()),
        Pair("AP4101", CalendarFragment.NAME)
    )

    /**
     * Child entries for the home tab. Empty until buildHomeItems first runs, after which it holds
     * exactly one entry.
     */
    private val homeItems = arrayListOf<ChildTabModel>()
    /**
     * Child entries for the meeting tab, filled by buildMeetingItems. List position is the child
     * index that findPosition reports for this tab.
     */
    private val meetingItems = arrayListOf<ChildTabModel>()
    /**
     * Child entries for the drug search tab. Positions 0 and 1 become the child indexes that
     * findPosition returns for AP10001 and AP12101.
     */
    private val searchItems = arrayListOf<ChildTabModel>()
    /**
     * Child entries for the CM tab, in the order buildCmItems adds them.
     */
    private val cmItems = arrayListOf<ChildTabModel>()
    /**
     * Child entries for the calendar tab. Its one entry has CalendarFragment as both child and
     * parent.
     */
    private val calendarItems = arrayListOf<ChildTabModel>()
    /**
     * Parent tabs in display order. Index 0 is home, 1 meeting, 2 search, 3 CM and 4 calendar, and
     * findPosition returns these positions as its first value.
     */
    private val groups: ArrayList<ParentTabModel> = arrayListOf()

    /**
     * The home tab has one child whose fragment name and parent name are both
     * QuariNoFragment.NAME, since the slide screen is its own container.
     */
    private fun buildHomeItems(): ArrayList<ChildTabModel> {
        // The list is filled only while it is empty. Repeated calls therefore add nothing more,
        // and a caller that clears the returned list causes the next call to refill it.
        if (homeItems.isEmpty()) {
            homeItems.add(ChildTabModel(QuariNoFragment.NAME, QuariNoFragment.NAME))
        }

        // Returns the cached list itself, not a copy, so changes made by the caller show up in
        // getGroups' home tab.
        return homeItems
    }


    /**
     * Lazily fills the meeting tab with four children, all parented by MRContainerFragment.NAME.
     * Each later call returns the same list instance. The order of the add calls fixes child
     * indexes 0 to 3, which findPosition reports; for example, SearchMrFragment sits at index 2.
     */
    fun buildMeetingItems(): ArrayList<ChildTabModel> {
        // Guards against duplicate entries: without the emptiness check, every call would append
        // another four children, and the indexes seen by findPosition would still match only the
        // first copies.
        if (meetingItems.isEmpty()) {
            // Index 0: ListWebLectureFragment, the target of screen id AP16101.
            meetingItems.add(
                ChildTabModel(
                    ListWebLectureFragment.NAME,
                        MRContainerFragment.NAME
                )
            )
            // Index 1: MeetingListFragment, reached by AP1101.
            meetingItems.add(
                ChildTabModel(
                    MeetingListFragment.NAME,
                        MRContainerFragment.NAME
                )
            )
            // Index 2: SearchMrFragment, so findPosition("AP1102") returns Pair(1, 2).
            meetingItems.add(
                ChildTabModel(
                    SearchMrFragment.NAME,
                        MRContainerFragment.NAME
                )
            )
            // Index 3: PastMeetingFragment, reached by AP1027.
            meetingItems.add(
                ChildTabModel(
                    PastMeetingFragment.NAME,
                        MRContainerFragment.NAME
                )
            )
        }
        // Returns the shared list, so callers see the same instance that getGroups stores in its
        // meeting parent.
        return meetingItems
    }


    /**
     * Lazily fills the search tab with two children under DrugSearchContainerFragment.NAME and
     * returns the shared list on every call.
     */
    fun buildSearchItems(): ArrayList<ChildTabModel> {
        // Fills only while empty, so calling this repeatedly never grows the list past two
        // entries.
        if (searchItems.isEmpty()) {
            // Child 0 of group 2: findPosition("AP10001") returns Pair(2, 0).
            searchItems.add(ChildTabModel(DrugSearchFragment.NAME, DrugSearchContainerFragment.NAME))
            // Child 1 of group 2, the target of AP12101.
            searchItems.add(ChildTabModel(ReactionSearchFragment.NAME, DrugSearchContainerFragment.NAME))
        }

        // Same instance every time; the caller does not get a copy.
        return searchItems
    }


    /**
     * Lazily fills the CM tab with two children under CMContainerFragment.NAME and returns the
     * shared list.
     */
    fun buildCmItems(): ArrayList<ChildTabModel> {
        // The emptiness check keeps the two entries from being added again on later calls.
        if (cmItems.isEmpty()) {
            // Child 0 of group 3: findPosition("AP2103") returns Pair(3, 0).
            cmItems.add(ChildTabModel(OuterRoomListFragment.NAME, CMContainerFragment.NAME))
            // The fragment name comes from a method call rather than a NAME constant. It must
            // produce the same string as the AP3110 entry in screenIds, and both use the same
            // call. findPosition("AP3110") returns Pair(3, 1).
            cmItems.add(ChildTabModel(HandlingGroupListFragment.getFragmentName(), CMContainerFragment.NAME))
        }
        // Returns the shared CM list.
        return cmItems
    }


    /**
     * The calendar tab has a single child that names CalendarFragment as both screen and parent,
     * so AP4101 resolves to Pair(4, 0).
     */
    private fun buildCalendarItems(): ArrayList<ChildTabModel> {
        // Added once; later calls return the list unchanged.
        if (calendarItems.isEmpty()) {
            calendarItems.add(ChildTabModel(CalendarFragment.NAME, CalendarFragment.NAME))
        }

        // Returns the same list that getGroups places at index 4.
        return calendarItems
    }

    /**
     * Builds the five parent tabs on first call and afterwards returns that same list. Each parent
     * wraps the list returned by its builder, which is the shared cache and not a copy. If a
     * builder's list was already filled by an earlier direct call, that filled list is reused as
     * it is.
     */
    fun getGroups(): ArrayList<ParentTabModel> {
        // Only an empty list is filled, so repeated calls never add a second set of five parents.
        if (groups.isEmpty()) {
            // Index 0, home. The add order below fixes the group indexes that findPosition
            // returns.
            groups.add(ParentTabModel(QuariNoFragment.NAME, buildHomeItems()))
            // Index 1, meeting, with four children.
            groups.add(ParentTabModel(MRContainerFragment.NAME, buildMeetingItems()))
            // Index 2, drug search.
            groups.add(ParentTabModel(DrugSearchContainerFragment.NAME, buildSearchItems()))
            // Index 3, CM.
            groups.add(ParentTabModel(CMContainerFragment.NAME, buildCmItems()))
            // Index 4, calendar, the last parent.
            groups.add(ParentTabModel(CalendarFragment.NAME, buildCalendarItems()))
        }

        // Returns the shared list. Reordering it or adding to it changes the indexes that
        // findPosition reports from then on.
        return groups
    }

    // Returns (group index, child index) of the tab showing the given screen id, or null if unknown.
    fun findPosition(screenId: String): Pair<Int, Int>? {
        // Resolves the id to a fragment name; ids not in screenIds, including an empty string,
        // give null here.
        val idPath = screenIds.get(screenId)
        // An unknown id stops here, before getGroups runs, so this path never fills the cached
        // lists.
        if (idPath == null) {
            return null
        }

        // Scans parents in index order and each parent's children in list order. This call also
        // builds the groups if they are still empty.
        getGroups().forEachIndexed { i, p ->
            p.listChilds.forEachIndexed { childIndex, child ->
                if (child.fragmentName == idPath) {
                    // forEachIndexed is inline, so this return leaves findPosition itself with the
                    // first match. Tracing AP1027: the name is PastMeetingFragment.NAME, home's
                    // one child does not match, and meeting's child 3 does, giving Pair(1, 3).
                    return Pair(i, childIndex)
                }
            }
        }

        // Reached when the id is known but no child carries its fragment name, which happens only
        // if screenIds and the builders drift apart.
        return null
    }

    /**
     * True only for the two group article screens, compared by fully qualified class name; a NAME
     * constant or a short name gives false.
     */
    fun isArticleScreen(screen: String): Boolean {
        // A new set is built on every call and dropped when the call returns.
        val articleScreem = hashSetOf(
            GroupArticleListFragment::class.java.name,
            GroupArticleDetailFragment::class.java.name
        )
        // Exact, case-sensitive string match against the set.
        return articleScreem.contains(screen)
    }

    /**
     * Checks the given fully qualified class name against menuScreens. Names that are not in it,
     * an empty string, or a fragment's NAME constant all give false.
     */
    fun isMenuScreen(screen: String): Boolean {
        // A hash lookup, so repeated entries in menuScreens have no effect on the result.
        return menuScreens.contains(screen)
    }
}
