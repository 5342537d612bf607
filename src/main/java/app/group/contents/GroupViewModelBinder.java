/*
 * Assigns the dependencies of a GroupContentsPresenter, with one static setter per field. Each
 * setter writes its argument straight into the field with no check, so a null argument is stored
 * as is and a second call replaces the first value. No setter reads or depends on another, so they
 * can run in any order. Each field keeps whatever the presenter's constructor left until its
 * setter has run. Several setters share a parameter type and differ only in the field they fill.
 */
package app.group.contents;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.chat.attachment.GroupMembersUseCase;
import attachment.GroupSettingUseCase;
import app.chat.attachment.MeetingUrlInteractor;
import app.group.AnsweredUseCase;
import app.group.ArticleCommentUseCase;
import app.group.ArticleContentUseCase;
import app.group.ArticleUsersRepository;
import app.group.AttachmentRepository;
import app.group.CommentRepository;
import group.ConfirmService;
import app.group.ContentMarkCache;
import app.group.ContentSubmitUseCase;
import app.group.ContentsLoader;
import app.group.ContentsSaver;
import app.group.ContentsUseCase;
import app.group.FavoriteContentUseCase;
import app.group.FavoriteContentsUseCase;
import app.group.GroupArticleInteractor;
import app.group.GroupArticleLoader;
import app.group.GroupDetailUseCase2;
import app.group.GroupFetcher;
import app.group.GroupMemberCountUseCase;
import app.group.GroupUserInfoInteractor;
import app.group.GroupUserRepository;
import app.group.OfflineQueue;
import app.group.SeenStateManager;
import app.inject.modules.SilentNotificationUseCase;
import app.usecase2.AttachmentUploader;
import app.usecase2.ChatRepository;
import app.usecase2.FileUseCase;

import callback.GroupContentView;

public final class GroupViewModelBinder<T extends GroupContentView> {
    /**
     * Fills contentActionUseCase with an ArticleCommentUseCase. Types and field names often differ
     * here, so find a setter by the field it writes.
     */
    public static <T extends GroupContentView> void setContentActionUseCase(GroupContentsPresenter<T> instance, ArticleCommentUseCase useCase2) {
        instance.contentActionUseCase = useCase2;
    }

    /**
     * The answerService field takes a GroupDetailUseCase2.
     */
    public static <T extends GroupContentView> void setAnswerService(GroupContentsPresenter<T> instance, GroupDetailUseCase2 service) {
        instance.answerService = service;
    }

    /**
     * Writes attachmentRepository from a GroupArticleInteractor. The AttachmentRepository type
     * goes instead to attachmentRepository2, through setAttachmentRepository2.
     */
    public static <T extends GroupContentView> void setAttachmentRepository(GroupContentsPresenter<T> instance, GroupArticleInteractor repository) {
        instance.attachmentRepository = repository;
    }

    public static <T extends GroupContentView> void setContentsStore(GroupContentsPresenter<T> instance, SeenStateManager store) {
        instance.contentsStore = store;
    }

    /**
     * The MeetingUrlInteractor type is also bound into GroupListPresenter.notifyUseCase.
     */
    public static <T extends GroupContentView> void setMeetingUrlUseCase(GroupContentsPresenter<T> instance, MeetingUrlInteractor useCase2) {
        instance.meetingUrlUseCase = useCase2;
    }

    public static <T extends GroupContentView> void setContentsRepository(GroupContentsPresenter<T> instance, ContentsSaver repository) {
        instance.contentsRepository = repository;
    }

    /**
     * getRecommendUseCase receives a CommentRepository.
     */
    public static <T extends GroupContentView> void setGetRecommendUseCase(GroupContentsPresenter<T> instance, CommentRepository useCase2) {
        instance.getRecommendUseCase = useCase2;
    }

    /**
     * analyticsTracker takes a SilentNotificationUseCase. The FirebaseAnalytics instance goes to
     * the separate analytics field through setAnalytics.
     */
    public static <T extends GroupContentView> void setAnalyticsTracker(GroupContentsPresenter<T> instance, SilentNotificationUseCase tracker) {
        instance.analyticsTracker = tracker;
    }

    public static <T extends GroupContentView> void setFileService(GroupContentsPresenter<T> instance, AttachmentUploader service) {
        instance.fileService = service;
    }

    /**
     * ChatRepository is also bound into MenuPresenter.approveUC.
     */
    public static <T extends GroupContentView> void setApproveUseCase(GroupContentsPresenter<T> instance, ChatRepository useCase2) {
        instance.approveUseCase = useCase2;
    }

    /**
     * The second attachment field, typed AttachmentRepository, is independent of
     * attachmentRepository.
     */
    public static <T extends GroupContentView> void setAttachmentRepository2(GroupContentsPresenter<T> instance, AttachmentRepository repository) {
        instance.attachmentRepository2 = repository;
    }

    /**
     * createContentUseCase takes a ContentsUseCase, the type GroupListPresenterBinder puts into
     * joinGroupUseCase.
     */
    public static <T extends GroupContentView> void setCreateContentUseCase(GroupContentsPresenter<T> instance, ContentsUseCase useCase2) {
        instance.createContentUseCase = useCase2;
    }

    /**
     * deleteContentUseCase takes a ContentsLoader.
     */
    public static <T extends GroupContentView> void setDeleteContentUseCase(GroupContentsPresenter<T> instance, ContentsLoader useCase2) {
        instance.deleteContentUseCase = useCase2;
    }

    /**
     * contentsCache holds an ArticleContentUseCase.
     */
    public static <T extends GroupContentView> void setContentsCache(GroupContentsPresenter<T> instance, ArticleContentUseCase cache) {
        instance.contentsCache = cache;
    }

    public static <T extends GroupContentView> void setArticleService(GroupContentsPresenter<T> instance, FileUseCase service) {
        instance.articleService = service;
    }

    public static <T extends GroupContentView> void setAccessService(GroupContentsPresenter<T> instance, ContentSubmitUseCase service) {
        instance.accessService = service;
    }

    /**
     * articleRepository takes FavoriteContentUseCase (singular). articleRepository2, set below,
     * takes FavoriteContentsUseCase (plural), so the two are not interchangeable.
     */
    public static <T extends GroupContentView> void setArticleRepository(GroupContentsPresenter<T> instance, FavoriteContentUseCase repository) {
        instance.articleRepository = repository;
    }

    /**
     * Stores the Firebase Analytics instance as given.
     */
    public static <T extends GroupContentView> void setAnalytics(GroupContentsPresenter<T> instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static <T extends GroupContentView> void setConfirmService(GroupContentsPresenter<T> instance, ConfirmService service) {
        instance.confirmService = service;
    }

    public static <T extends GroupContentView> void setArticleCommonInfoUseCase(GroupContentsPresenter<T> instance, GroupArticleLoader useCase2) {
        instance.articleCommonInfoUseCase = useCase2;
    }

    /**
     * apiService holds an OfflineQueue.
     */
    public static <T extends GroupContentView> void setApiService(GroupContentsPresenter<T> instance, OfflineQueue service) {
        instance.apiService = service;
    }

    /**
     * This is the first of five setters taking GroupUserRepository: contributorUseCase,
     * getFirUserInfoUseCase, articleReadUseCase, confirmedContentsUseCase and contentsService.
     * Each fills only its own field, so binding one leaves the other four unchanged.
     */
    public static <T extends GroupContentView> void setContributorUseCase(GroupContentsPresenter<T> instance, GroupUserRepository useCase2) {
        instance.contributorUseCase = useCase2;
    }

    /**
     * The plural FavoriteContentsUseCase fills articleRepository2.
     */
    public static <T extends GroupContentView> void setArticleRepository2(GroupContentsPresenter<T> instance, FavoriteContentsUseCase repository) {
        instance.articleRepository2 = repository;
    }

    public static <T extends GroupContentView> void setGetFirUserInfoUseCase(GroupContentsPresenter<T> instance, GroupUserRepository useCase2) {
        instance.getFirUserInfoUseCase = useCase2;
    }

    public static <T extends GroupContentView> void setArticleReadUseCase(GroupContentsPresenter<T> instance, GroupUserRepository useCase2) {
        instance.articleReadUseCase = useCase2;
    }

    public static <T extends GroupContentView> void setConfirmedContentsUseCase(GroupContentsPresenter<T> instance, GroupUserRepository useCase2) {
        instance.confirmedContentsUseCase = useCase2;
    }

    public static <T extends GroupContentView> void setGetGroupMemberCountUseCase(GroupContentsPresenter<T> instance, GroupMemberCountUseCase useCase2) {
        instance.getGroupMemberCountUseCase = useCase2;
    }

    /**
     * choiceUseCase takes a GroupFetcher, the type GroupListPresenterBinder writes into
     * groupUseCase.
     */
    public static <T extends GroupContentView> void setChoiceUseCase(GroupContentsPresenter<T> instance, GroupFetcher useCase2) {
        instance.choiceUseCase = useCase2;
    }

    public static <T extends GroupContentView> void setAttachmentService(GroupContentsPresenter<T> instance, ContentMarkCache service) {
        instance.attachmentService = service;
    }

    public static <T extends GroupContentView> void setAttachmentUseCase(GroupContentsPresenter<T> instance, GroupMembersUseCase useCase2) {
        instance.attachmentUseCase = useCase2;
    }

    public static <T extends GroupContentView> void setGetListToUserUseCase(GroupContentsPresenter<T> instance, ArticleUsersRepository useCase2) {
        instance.getListToUserUseCase = useCase2;
    }

    /**
     * configProvider is filled from an AnsweredUseCase.
     */
    public static <T extends GroupContentView> void setConfigProvider(GroupContentsPresenter<T> instance, AnsweredUseCase provider) {
        instance.configProvider = provider;
    }

    public static <T extends GroupContentView> void setGroupRepository(GroupContentsPresenter<T> instance, GroupUserInfoInteractor repository) {
        instance.groupRepository = repository;
    }

    /**
     * GroupSettingUseCase from package attachment is also bound into HomePresenter.staffUseCase.
     */
    public static <T extends GroupContentView> void setGroupSettingUseCase(GroupContentsPresenter<T> instance, GroupSettingUseCase useCase2) {
        instance.groupSettingUseCase = useCase2;
    }

    /**
     * This is the last of the GroupUserRepository setters; contentsService is separate from the
     * other four fields of that type.
     */
    public static <T extends GroupContentView> void setContentsService(GroupContentsPresenter<T> instance, GroupUserRepository service) {
        instance.contentsService = service;
    }
}
