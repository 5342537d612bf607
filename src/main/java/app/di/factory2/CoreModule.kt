/*
 * Gathers factory methods for the repositories, DAOs, caches and stores the app wires together.
 * Each method calls a no-argument constructor and returns a brand-new instance on every call.
 * Nothing here caches, shares or scopes instances, and no method depends on another, so calling
 * order does not matter. Each return type is inferred from the constructor call, so renaming or
 * swapping a class here changes that provider's signature too.
 */
package app.di.factory2

import app.repository.ArticleDao
import app.repository.CommentRepository
import app.repository.ContentDao
import app.repository.DepartmentDao
import app.repository.EslCardDao
import app.repository.EventCache
import app.repository.EventRepository
import app.repository.FileDao
import app.repository.GroupRepository
import app.group2.GroupRepository2
import app.repository.HistoryCache
import app.repository.HistoryDao
import app.repository.IndustryRepository
import app.repository.ItemDao
import app.repository.ItemRepository
import app.repository.MeetingCache
import app.repository.MeetingRepository
import app.repository.MessageCache
import app.repository.MessageDao
import app.repository.NoticeCache
import app.repository.NotificationDao
import app.repository.NotificationDao2
import app.repository.OfficeDao
import app.repository.OfficeRepository
import app.repository.OfficeUserDao
import app.repository.OfficeUserRepository
import app.repository.OpeningPageRepository
import app.repository.PasscodeDao
import app.repository.PinnedItemCache
import app.repository.PostDao
import app.repository.ProductSearchRepository
import app.repository.ReceptionCache
import app.repository.RecordRepository
import app.repository.UserProfileRepository as RecordRepository2
import app.repository.ReferenceRepository
import app.repository.RoomMemberRepository
import app.repository.RoomRepository
import app.repository.SettingCache
import app.repository.SettingsStore
import app.repository.AccountStore
import app.repository.SurveyDao
import app.repository.UserStore

/**
 * Holds no fields, so one instance of this module behaves the same as any other.
 */
class CoreModule {

    fun provideIndustryRepository() = IndustryRepository()

    fun provideEventRepository() = EventRepository()

    fun provideMeetingRepository() = MeetingRepository()

    /**
     * RecordRepository2 is an import alias, so this returns an
     * app.repository.UserProfileRepository, not the RecordRepository built below.
     */
    fun provideRecordRepository2() = RecordRepository2()

    fun provideRoomRepository() = RoomRepository()

    fun providePinnedItemCache() = PinnedItemCache()

    fun provideHistoryCache() = HistoryCache()

    /**
     * This is the unaliased app.repository.RecordRepository, a different type from the one
     * provideRecordRepository2 returns.
     */
    fun provideRecordRepository() = RecordRepository()

    fun provideReferenceRepository() = ReferenceRepository()

    fun provideContentDao() = ContentDao()

    fun provideDepartmentDao() = DepartmentDao()

    fun provideItemRepository() = ItemRepository()

    fun provideSurveyDao() = SurveyDao()

    fun provideHistoryDao() = HistoryDao()

    fun provideOfficeUserDao() = OfficeUserDao()

    fun providePasscodeDao() = PasscodeDao()

    fun provideArticleDao() = ArticleDao()

    fun provideFileDao() = FileDao()

    fun provideEventCache() = EventCache()

    fun provideSettingsStore() = SettingsStore()

    fun provideMeetingCache() = MeetingCache()

    fun provideReceptionCache() = ReceptionCache()

    fun provideCommentRepository() = CommentRepository()

    fun provideOfficeRepository() = OfficeRepository()

    fun provideProductSearchRepository() = ProductSearchRepository()

    fun provideEslCardDao() = EslCardDao()

    fun providePostDao() = PostDao()

    /**
     * GroupRepository2 is imported from app.group2, unlike GroupRepository below, which comes from
     * app.repository; the two are separate types.
     */
    fun provideGroupRepository2() = GroupRepository2()

    fun provideMessageCache() = MessageCache()

    fun provideGroupRepository() = GroupRepository()

    fun provideMessageDao() = MessageDao()

    fun provideNotificationDao() = NotificationDao()

    fun provideItemDao() = ItemDao()

    fun provideOfficeUserRepository() = OfficeUserRepository()

    fun provideRoomMemberRepository() = RoomMemberRepository()

    fun provideOfficeDao() = OfficeDao()

    fun provideAccountStore() = AccountStore()

    fun provideUserStore() = UserStore()

    fun provideNoticeCache() = NoticeCache()

    fun provideSettingCache() = SettingCache()

    /**
     * NotificationDao2 and NotificationDao are separate imports, so each provider returns its own
     * type and neither stands in for the other.
     */
    fun provideNotificationDao2() = NotificationDao2()

    fun provideOpeningPageRepository() = OpeningPageRepository()
}
