/*
 * Upgrades an on-device Realm database schema step by step, from the version it was stored at to
 * the version the app now declares. Realm passes migrate a DynamicRealm whose schema is edited
 * through string class and field names. A local copy of the stored version is tested against each
 * step number in ascending order and raised after that step, so one call runs every remaining step
 * in sequence. Most steps add fields to existing classes or create new classes; one step copies
 * data before dropping a field. A final check throws when the steps stop short of the target
 * version.
 */
package app.realm.migration

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import logging.Logger
import java.util.Date

/**
 * Realm calls migrate when the schema version stored in the file is lower than the one configured
 * for the app. Each `if (oldVer == N)` block turns schema N into N+1 (or N+2 for step 8), and the
 * blocks must stay in ascending order for the chain to run through.
 */
class RealmSchemaMigration : RealmMigration {
    /**
     * Row callback for the step 1 transform: it copies the old fontSize into fontSizeCalendarMonth
     * and sets fontSizeCalendarWeek to a fixed 11. It only works while fontSize still exists and
     * both new fields have already been added, so it must run between the addField and removeField
     * calls of step 1.
     */
    private fun setFontSizeDefaults(e: DynamicRealmObject) {
        e.setInt("fontSizeCalendarMonth", e.getInt("fontSize"))
        e.setInt("fontSizeCalendarWeek", 11)
    }

    /**
     * Runs every step from oldVersion upward inside the migration transaction Realm opens for it.
     * For example, oldVersion 37 runs the steps for 37, 38 and 39 and leaves oldVer at 40; with
     * newVersion 40 the final check then passes. Any exception thrown here makes Realm abort
     * opening the file.
     */
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // The parameter cannot be reassigned, so a mutable copy carries the version forward. Each
        // block's increment is what makes the next block's condition true.
        var oldVer = oldVersion
        // The log is written before the null check, so it also records calls that then do nothing.
        Logger.log("oldVersion = $oldVer, newVersion = $newVersion")

        // A null realm returns before any step and before the final version check, so no exception
        // is thrown even when the versions differ.
        if (realm == null) {
            return
        }
        val schema = realm.schema

        // Step 1: the single font size is split into month and week sizes, and the existing value
        // is kept for the month view.
        if (oldVer == 1L) {
            // RealmCalendarSetting
            val calendarSettingSchema = schema.get("RlmCalendarSettingEntity")
            // The new fields are added only when the class exists. The transform and removeField
            // below are null-guarded too, so a file without this class passes through step 1
            // unchanged apart from the version bump.
            if (calendarSettingSchema != null) {
                // add calendar font size fields
                calendarSettingSchema.addField("fontSizeCalendarMonth", Int::class.javaPrimitiveType)?.addField("fontSizeCalendarWeek", Int::class.javaPrimitiveType)
            }

            // copy the old font size into the month size and set the week size
            schema.get("RlmCalendarSettingEntity")?.transform(this::setFontSizeDefaults)

            // remove fontSize
            calendarSettingSchema?.removeField("fontSize")

            // The version is raised even when a class in the step was missing, because every
            // schema.get call uses a null-safe chain rather than failing.
            oldVer++
        }

        // Step 2: adds the meeting mode fields to meetings and two string fields to
        // RlmZalleNoEntity. With `?.` a missing class skips only the rest of its own chain, and
        // the other chain still runs.
        if (oldVer == 2L) {

            // setRequired marks meetingMode as non-nullable. Meeting rows that already exist get
            // the default value for the new fields, since no transform fills them.
            schema.get("RlmMeetingEntity")?.addField("meetingMode", Int::class.javaPrimitiveType)?.setRequired("meetingMode", true)?.addField("enableWebMeeting", Boolean::class.javaPrimitiveType)


            // RealmZalleNo
            schema.get("RlmZalleNoEntity")?.addField("industryColor", String::class.java)?.addField("jobTypeName", String::class.java)

            oldVer++
        }

        // Step 3: adds a string field to RlmCommentEntity. The local variable's name does not
        // match the class it holds.
        if (oldVer == 3L) {
            val calendarSettingSchema = schema.get("RlmCommentEntity")
            if (calendarSettingSchema != null) {
                // add field
                calendarSettingSchema.addField("firstConfirmed", String::class.java)
            }
            oldVer++
        }

        // Step 4: adds a required integer inputType to meetings.
        if (oldVer == 4L) {
            val meetingSchema = schema.get("RlmMeetingEntity")
            meetingSchema?.addField("inputType", Int::class.javaPrimitiveType)?.setRequired("inputType", true)
            oldVer++
        }
        // Step 5: creates a new class. Realm's create has no null guard and rejects a class name
        // that already exists in the schema, so this step assumes RlmDayReferenceEntity was not
        // there before.
        if (oldVer == 5L) {
            schema.create("RlmDayReferenceEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("userId", String::class.java)
                    .addField("officeUserId", String::class.java)
                    .addField("officeId", String::class.java)
                    .addField("groupId", String::class.java)
                    .addField("groupType", String::class.java)
                    .addField("name", String::class.java)
                    .addField("nameKana", String::class.java)
                    .addField("calendarType", String::class.java)
                    .addField("order", Int::class.java)
                    .addField("visible", Boolean::class.java)
                    .addField("shareStatus", Int::class.java)
            oldVer++
        }
        if (oldVer == 6L) {
            // Step 6: creates the shift-planning classes. The department class links to itself
            // through children, and this works because the schema.get argument is evaluated after
            // create has registered the class, which makes the `!!` non-null here.
            schema.create("RlmDepartmentEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java)
                    .addField("displayName", String::class.java)
                    .addRealmListField("children", schema.get("RlmDepartmentEntity")!!)
                    .addField("path", String::class.java)
                    .addField("publishedShift", Boolean::class.java)


            // memo, session, staff and staffEvent are kept in locals because classes created later
            // in this step link to them. Each one must be created before the class that references
            // it.
            val memo = schema.create("RlmMemoEntity")
                    .addField("memoId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("departmentId", String::class.java)
                    .addField("privateNote", String::class.java)
                    .addField("publicNote", String::class.java)
                    .addField("targetDate", String::class.java)

            // The session class is shared by the three time-of-day links in RlmStaffEventEntity
            // below.
            val session = schema.create("RlmSessionEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("departmentId", String::class.java)
                    .addField("category", String::class.java)
                    .addField("shortName", String::class.java)
                    .addField("name", String::class.java)
                    .addField("color", Int::class.java).setRequired("color", true)
                    .addField("editable", Boolean::class.java)
                    .addField("startTime", String::class.java)
                    .addField("endTime", String::class.java)

            // setRequired is applied right after teamColor is added, in the same builder chain, so
            // only that field becomes non-nullable.
            val staff = schema.create("RlmStaffShiftEntity")
                    .addField("staffShiftId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("date", Date::class.java)
                    .addField("officeUserId", String::class.java)
                    .addField("userName", String::class.java)
                    .addField("teamDisplayOrder", String::class.java)
                    .addField("memberDisplayOrder", String::class.java)
                    .addField("isGuest", Boolean::class.java)
                    .addField("guestDepartmentName", String::class.java)
                    .addField("memberId", String::class.java)
                    .addField("memberName", String::class.java)
                    .addField("teamColor", Int::class.java)
                    .setRequired("teamColor", true)
                    .addField("teamId", String::class.java)
                    .addField("teamShortName", String::class.java)

            // morning, afternoon and night are three separate single-object links, all to the same
            // session class.
            val staffEvent = schema.create("RlmStaffEventEntity")
                    .addField("staffEventId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("officeUserId", String::class.java)
                    .addField("date", Date::class.java)
                    .addRealmObjectField("morning", session)
                    .addRealmObjectField("afternoon", session)
                    .addRealmObjectField("night", session)

            // RlmShiftDateEntity joins the classes above: one memo link plus two lists, staff
            // shifts and staff events. This is why it is created last in the step.
            schema.create("RlmShiftDateEntity")
                    .addField("shiftDateID", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("date", Date::class.java)
                    .addField("departmentId", String::class.java)
                    .addField("published", Boolean::class.java)
                    .addField("suggestionAvailable", Boolean::class.java)
                    .addRealmObjectField("memo", memo)
                    .addRealmListField("staffs", staff)
                    .addRealmListField("shiftRows", staffEvent)
                    .addField("hasHolidayEvent", Boolean::class.java)

            // This is the only change in step 6 to a class that existed before, and it is
            // null-guarded unlike the create calls.
            schema.get("RlmOpeningPageEntity")?.addField("attendancePage", Int::class.java)

            oldVer++
        }

        if (oldVer == 7L) {
            // Step 7: creates the visitor rating class. proprietyDetailIds is a list of plain
            // strings, not links to another class.
            schema.create("RlmRatingVisitorEntity")
                    .addField("visitorHistoriesId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("skippedResponse", Boolean::class.java)
                    .addField("rating", Int::class.java)
                    .addField("propriety", String::class.java)
                    .addField("comment", String::class.java)
                    .addRealmListField("proprietyDetailIds", String::class.java)

            oldVer++
        }

        // Step 8 extends the rating class from step 7 and links meetings to it. Here the link
        // target comes from an unguarded schema.get passed as an argument.
        if (oldVer == 8L) {
            schema.get("RlmRatingVisitorEntity")?.addField("meetingMemo", String::class.java)
            schema.get("RlmMeetingEntity")?.addRealmObjectField("drResponse", schema.get("RlmRatingVisitorEntity"))

            schema.create("RlmMeetingVisitorEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("meetingId", String::class.java)
                    .addField("meetingStart", String::class.java)
                    .addField("meetingEnd", String::class.java)
                    .addField("leaving", String::class.java)
                    .addField("entering", String::class.java)
                    .addField("meetingMode", String::class.java)
                    .addField("accountStatus", Int::class.java)
                    .addField("firstName", String::class.java)
                    .addField("lastName", String::class.java)
                    .addField("image", String::class.java)
                    .addField("officeName", String::class.java)

            schema.create("RlmRatingWebMeetingEntity")
                    .addField("webMeetingId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("skippedResponse", Boolean::class.java)
                    .addField("rating", Int::class.java)
                    .addField("propriety", String::class.java)
                    .addField("comment", String::class.java)
                    .addField("meetingMemo", String::class.java)
                    .addRealmListField("proprietyDetailIds", String::class.java)

            // Step 8 raises the version by two. A file stored at 8 therefore goes straight to the
            // step-10 block, and the step-9 block runs only for files that were already at version
            // 9.
            oldVer += 2
        }


        if (oldVer == 9L) {
            // The five visitor fields are removed and then added again under the same names.
            // Values stored in them are not carried over, and existing rows end up with the
            // defaults of the re-added fields.
            schema.get("RlmMeetingVisitorEntity")?.removeField("accountStatus")?.removeField("firstName")?.removeField("lastName")?.removeField("image")?.removeField("officeName")?.addField("accountStatus", Int::class.java)?.addField("firstName", String::class.java)?.addField("lastName", String::class.java)?.addField("image", String::class.java)?.addField("officeName", String::class.java)

            oldVer++
        }
        if (oldVer == 10L) {
            // renameField keeps the stored values under the new names cmPage and rsPage, unlike
            // the remove-and-add in step 9.
            schema.get("RlmOpeningPageEntity")?.renameField("messagePage", "cmPage")?.renameField("groupPage", "rsPage")

            schema.get("RlmMeetingVisitorEntity")?.addField("isRated", Boolean::class.java)

            oldVer++
        }


        if (oldVer == 11L) {
            schema.get("RlmRatingWebMeetingEntity")?.addField("visibleForMr", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 12L) {
            // Step 12: creates a small keyed class holding a flag and an unseen counter.
            schema.create("RlmHospitalInfoEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("new", Boolean::class.java)
                    .addField("unseenCount", Int::class.java)

            oldVer++
        }

        if (oldVer == 13L) {
            // RlmHospitalNotificationEntity is created without a primary key. Step 38 later adds
            // masked to it.
            schema.create("RlmHospitalNotificationEntity")
                    .addField("postTime", Date::class.java)
                    .addRealmListField("attachmentFileIds", String::class.java)
                    .addField("fromOfficeId", String::class.java)
                    .addField("fromOffice", String::class.java)
                    .addField("signature", String::class.java)

            oldVer++
        }

        if (oldVer == 14L) {
            // roles is a list of plain strings added to an existing login class.
            schema.get("LoginEntity")?.addRealmListField("roles", String::class.java)

            oldVer++
        }

        if (oldVer == 15L) {
            schema.get("RlmOpeningPageEntity")?.addField("homePage", Int::class.java)

            oldVer++
        }

        if (oldVer == 16L) {
            // Step 16: creates the profile class with a string primary key, and then adds a
            // restriction field to LoginEntity in the same step.
            schema.create("RlmDrProfileEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("officeUserId", String::class.java)
                    .addField("officeId", String::class.java)
                    .addField("office", String::class.java)
                    .addField("officeName", String::class.java)
                    .addField("departmentId", String::class.java)
                    .addField("department", String::class.java)
                    .addField("lastName", String::class.java)
                    .addField("firstName", String::class.java)
                    .addField("name", String::class.java)
                    .addField("lastNameKana", String::class.java)
                    .addField("firstNameKana", String::class.java)
                    .addField("imageUrl", String::class.java)
                    .addField("accountStatus", Int::class.java)
                    .addField("pinned", Boolean::class.java)
                    .addField("mediator", Boolean::class.java)
                    .addField("temporaryRegister", Boolean::class.java)
                    .addField("meetingRule", String::class.java)
                    .addField("image", String::class.java)
                    .addField("meetingDemandStatus", Boolean::class.java)
                    .addField("meetingRuleStatus", Boolean::class.java)
                    .addField("existedRoom", Boolean::class.java)
                    .addField("webMeeting", Boolean::class.java)
                    .addField("visiblePhone", Boolean::class.java)
                    .addField("visibleMessage", Boolean::class.java)
                    .addField("visibleMeeting", Boolean::class.java)
                    .addField("settingShareInfo", Boolean::class.java)
                    .addField("settingRequestMeeting", Boolean::class.java)
                    .addField("jobType", String::class.java)

            schema.get("LoginEntity")?.addField("qrInvitationFunctionRestriction", Int::class.java)

            oldVer++
        }
        if (oldVer == 17L) {
            // Step 17: three survey fields are added in one null-safe chain, so all three are
            // skipped together if RlmSurveyEntity is missing.
            schema.get("RlmSurveyEntity")?.addField("emergencyNotificationFlag", Boolean::class.java)?.addField("seenUserFlag", Boolean::class.java)?.addField("contributorId", String::class.java)

            // WLFilterEntity has no primary key, and the four link fields of RlmWLFilterEntity all
            // point to it. It must be created first.
            val find = schema.create("WLFilterEntity").addField("id", String::class.java).addField("name", String::class.java)

            // Unlike most created classes, this one uses an integer primary key.
            schema.create("RlmWLFilterEntity")
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("types", find)
                    .addRealmListField("fields", find)
                    .addRealmListField("prefectures", find)
                    .addRealmObjectField("period", find)

            schema.get("RlmGroupMessageInfo")?.addField("eventId", String::class.java)
            oldVer++
        }

        if (oldVer == 18L) {
            // Step 18: the same two web-meeting fields go onto both meetings and meeting visitors.
            schema.get("RlmMeetingEntity")?.addField("webMeetingType", String::class.java)?.addField("webMeetingUrl", String::class.java)

            schema.get("RlmMeetingVisitorEntity")?.addField("webMeetingType", String::class.java)?.addField("webMeetingUrl", String::class.java)
            oldVer++
        }

        if (oldVer == 19L) {
            // The `!!` on choice makes this step throw if RlmChoiceEntity is missing, which aborts
            // the whole migration instead of skipping the step.
            val choice = schema.get("RlmChoiceEntity")
            val question = schema.create("RlmQuestionEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("contents", String::class.java)
                    .addRealmListField("choices", choice!!)

            // The new question class is then linked from surveys as a list.
            schema.get("RlmSurveyEntity")?.addRealmListField("questions", question)

            oldVer++
        }

        if (oldVer == 20L) {
            schema.get("RlmOpeningPageEntity")?.addField("drugSearchPage", Int::class.java)

            schema.get("RlmGroupUserEntity")?.addField("medicalOfficeName", String::class.java)?.addField("pharmacyOfficeId", String::class.java)?.addField("pharmacyOfficeName", String::class.java)

            oldVer++
        }

        if (oldVer == 21L) {

            // Step 21: creates the largest group of classes. Visitations has no primary key and is
            // the list target of both Reception and CheckOutMeeting, so it is created first.
            val visitations = schema.create("Visitations")
                    .addField("visitation_request_id", String::class.java)
                    .addField("purpose_id", String::class.java)
                    .addField("remarks", String::class.java)
                    .addField("staff_id", String::class.java)
                    .addField("start_time", Date::class.java)
                    .addField("end_time", Date::class.java)
                    .addField("number_visitors", Int::class.java)
                    .addField("data_type", String::class.java)
                    .addRealmListField("drug_ids", String::class.java)
                    .addField("section_id", String::class.java)
                    .addField("product_name", String::class.java)
                    .addField("drFirstName", String::class.java)
                    .addField("drLastName", String::class.java)
                    .addField("drDeptName", String::class.java)
                    .addField("drOfficeName", String::class.java)

            // sectionEntity is held for CreateMeetingsEntity further down.
            val sectionEntity = schema.create("SectionEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("officeId", String::class.java)
                    .addField("name", String::class.java)
                    .addRealmListField("listChildren", String::class.java)

            schema.create("Reception")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("officeId", String::class.java)
                    .addField("check_in_at", Date::class.java)
                    .addField("mr_staff_id", String::class.java)
                    .addRealmListField("visitations", visitations)


            // purposes is the list target of Group. Group is in turn the list target of
            // MedicalPurposeEntity, so these three must be created in this order.
            val purposes = schema.create("Purposes")
                    .addField("purposeCode", String::class.java)
                    .addField("purposeName", String::class.java)
                    .addField("productType", String::class.java)
                    .addField("isChecked", Boolean::class.java)

            schema.create("OfficeMemberEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("officeId", String::class.java)
                    .addField("staffId", String::class.java)
                    .addField("departmentId", String::class.java)
                    .addField("departmentName", String::class.java)
                    .addField("sectionId", String::class.java)
                    .addField("name", String::class.java)
                    .addField("nameKana", String::class.java)
                    .addField("faceImageUrl", String::class.java)

            schema.create("MeetingsEntity")
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("visitationRequestId", String::class.java)
                    .addField("startMeetingAt", Date::class.java)
                    .addField("endMeetingAt", Date::class.java)
                    .addField("location", String::class.java)
                    .addField("purpose", String::class.java)
                    .addField("mrStaffId", String::class.java)
                    .addField("staffId", String::class.java)
                    .addField("visitorNumber", Int::class.java)
                    .addField("dataType", String::class.java)
                    .addField("groupId", String::class.java)
                    .addField("presentationTopicId", String::class.java)
                    .addField("presentationTopicName", String::class.java)
                    .addField("drOfficeName", String::class.java)
                    .addField("drDeptName", String::class.java)
                    .addField("drOfficeId", String::class.java)
                    .addField("drFirstName", String::class.java)
                    .addField("drLastName", String::class.java)

            // ESLCardEntity, with only a mac address, is the object link of MeetingContractEntity.
            // It is a different class from ESLCard, which is created at the end of this step.
            val eslCard = schema.create("ESLCardEntity")
                    .addField("macAddr", String::class.java)

            schema.create("MeetingContractEntity")
                    .addField("userId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("status", String::class.java)
                    .addRealmObjectField("eslCard", eslCard)
                    .addField("isExistingEslCard", Boolean::class.java)

            val group = schema.create("Group")
                    .addField("userType", String::class.java)
                    .addField("version", Int::class.java)
                    .addField("productType", String::class.java)
                    .addField("groupName", String::class.java)
                    .addRealmListField("purposes", purposes)
                    .addField("pharmacy", Boolean::class.java)

            val medicalPurposeEntity = schema.create("MedicalPurposeEntity")
                    .addRealmListField("groups", group)
                    .addField("industryType", String::class.java)
                    .addField("doctorFlag", Boolean::class.java)
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)


            // The job type and industry type classes are created here because CreateMeetingsEntity
            // links to them as lists.
            val jobTypeEntity = schema.create("JobTypeEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("jobName", String::class.java)
                    .addField("displayOrder", Int::class.java)

            val industryTypeEntity = schema.create("IndustryTypeEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java)

            schema.create("HospitalMeetingEntity")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("officeId", String::class.java)
                    .addField("officeName", String::class.java)
                    .addField("officeUserId", String::class.java)
                    .addField("otherHandling", Boolean::class.java)
                    .addField("officeNameKana", String::class.java)
                    .addField("userId", String::class.java)
                    .addField("areaWatchEnable", Boolean::class.java)

            // DrugMeetingEntity uses an integer primary key, orderNumber. Its two product name
            // fields are indexed so that queries on them can use the index.
            schema.create("DrugMeetingEntity")
                    .addField("orderNumber", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("id", String::class.java)
                    .addField("drugCode", String::class.java)
                    .addField("componentType", String::class.java)
                    .addField("productName", String::class.java, FieldAttribute.INDEXED)
                    .addField("productNameKana", String::class.java, FieldAttribute.INDEXED)
                    .addField("generationType", String::class.java)


            // CreateMeetingsEntity is created after all four of its list targets exist.
            schema.create("CreateMeetingsEntity")
                    .addField("officeId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("status", Boolean::class.java)
                    .addRealmListField("sections", sectionEntity)
                    .addRealmListField("medicalPurpose", medicalPurposeEntity)
                    .addRealmListField("industryTypes", industryTypeEntity)
                    .addRealmListField("jobType", jobTypeEntity)

            schema.create("CheckOutMeeting")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("check_out_at", Date::class.java)
                    .addField("officeId", String::class.java)
                    .addRealmListField("visitations", visitations)
                    .addField("userId", String::class.java)

            schema.create("ESLCard")
                    .addField("userId", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddr", String::class.java)
                    .addField("isUnPair", Boolean::class.java)
            oldVer++

        }

        if (oldVer == 22L) {
            // Steps 22 to 24 add fields to classes created in step 21. They are null-guarded even
            // though step 21 always creates those classes.
            schema.get("HospitalMeetingEntity")?.addField("isEnableCheckInQrCode", Boolean::class.java)?.addField("qrKeyCode", String::class.java)

            oldVer++
        }

        if (oldVer == 23L) {

            // temperature is stored as a float, and its unit or kind goes in the separate tempType
            // string.
            schema.get("Reception")?.addField("temperature", Float::class.java)?.addField("tempType", String::class.java)

            schema.get("HospitalMeetingEntity")?.addField("showTemperatureScreenOnMobile", Boolean::class.java)?.addField("showTemperatureOnNameTag", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 24L) {

            schema.get("CheckOutMeeting")?.addField("checkoutQRError", String::class.java)

            schema.get("HospitalMeetingEntity")?.addField("isEnableCheckOutQrCode", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 25L) {

            schema.get("RlmGroupUserEntity")?.addField("isPinned", Boolean::class.java)

            schema.get("RlmRoomEntity")?.addField("isPinned", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 26L) {

            schema.get("RlmUnreadMessageEntity")?.addField("meetingNotiBadge", Int::class.java)

            schema.get("RlmMeetingVisitorEntity")?.addField("sendToApprover", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 27L) {

            // Step 27 adds sendToMedicalStaff to many classes. For FirContentEntity, two separate
            // get calls are used, so the second field is still attempted on its own.
            schema.get("RlmMessageEntity")?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("FirContentEntity")?.addField("contributorOfficeId", String::class.java)
            schema.get("FirContentEntity")?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("RlmFailureChatEntity")?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("RlmArticleEntity")?.addField("contributorOfficeId", String::class.java)?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("RlmCommentEntity")?.addField("contributorOfficeId", String::class.java)?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("RlmFailurePostGroupEntity")?.addField("contributorOfficeId", String::class.java)?.addField("sendToMedicalStaff", Boolean::class.java)
            // Only for RlmLatestComment is the field checked first, so the add runs only when the
            // class exists and lacks the field. `!= true` also lets a missing class through, and
            // the inner null-safe call then does nothing.
            if (schema.get("RlmLatestComment")?.hasField("sendToMedicalStaff") != true) {
                schema.get("RlmLatestComment")?.addField("sendToMedicalStaff", Boolean::class.java)
            }

            schema.get("RlmRoomEntity")?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("RlmGroupUserEntity")?.addField("contributorOfficeId", String::class.java)?.addField("sendToMedicalStaff", Boolean::class.java)

            schema.get("RlmAttachmentEntity")?.addField("officeId", String::class.java)?.addField("isShowMedicalStaff", Boolean::class.java)?.addField("sendToMedicalStaff", Boolean::class.java)


            oldVer++
        }

        if (oldVer == 28L) {

            schema.get("RlmMeetingEntity")?.addField("drSeen", Boolean::class.java)?.addField("mdSeen", Boolean::class.java)

            oldVer++
        }


        if (oldVer == 29L) {

            // interactionNumber is added as a required integer in the same chain as title.
            schema.get("RlmGroupMessageInfo")?.addField("title", String::class.java)?.addField("interactionNumber", Int::class.java)?.setRequired("interactionNumber", true)

            oldVer++
        }

        if (oldVer == 30L) {

            schema.get("RlmCommentEntity")?.addField("isShowLoadMore", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 31L) {

            // The field is added to the class created in step 5, and the room change follows in
            // the same step.
            schema.get("RlmDayReferenceEntity")?.addField("lastName", String::class.java)

            schema.get("RlmRoomEntity")?.addField("sender_last_name", String::class.java)

            oldVer++
        }

        if (oldVer == 32L) {

            schema.get("RlmMessageEntity")?.addField("idRequest", String::class.java)

            schema.get("RlmFailureChatEntity")?.addField("idRequest", String::class.java)

            // singleChoiceFlag goes onto the question class created in step 19.
            schema.get("RlmQuestionEntity")?.addField("singleChoiceFlag", Boolean::class.java)

            schema.get("RlmSurveyEntity")?.addField("anonymousCreatorFlag", Boolean::class.java)

            schema.get("RlmSurveyEntity")?.addField("version", Int::class.java)

            schema.get("RlmGroupMessageInfo")?.addField("anonymousCreator", Boolean::class.java)

            // editDate and updateAt are required long fields, so existing rows get the default
            // value for that type.
            schema.get("RlmArticleEntity")?.addField("editDate", Long::class.java)?.setRequired("editDate", true)

            schema.get("RlmCommentEntity")?.addField("updateAt", Long::class.java)?.setRequired("updateAt", true)

            oldVer++
        }

        if (oldVer == 33L) {

            // A duration field is added as required on messages and attachments, and an optional
            // path or office field follows in the same chain.
            schema.get("RlmMessageEntity")?.addField("attachedVoiceDuration", Int::class.java)?.setRequired("attachedVoiceDuration", true)?.addField("officeId", String::class.java)

            schema.get("RlmAttachmentEntity")?.addField("duration", Int::class.java)?.setRequired("duration", true)?.addField("localPath", String::class.java)

            schema.get("RlmFailureChatEntity")?.addField("officeId", String::class.java)

            schema.get("RlmFailedAttachedFileEntity")?.addField("duration", Int::class.java)?.setRequired("duration", true)?.addField("localFilePath", String::class.java)?.addField("name", String::class.java)

            schema.get("RlmSurveyEntity")?.addField("surveyPermissionType", Int::class.java)?.setRequired("surveyPermissionType", true)

            schema.get("RlmSurveyEntity")?.addField("viewSummaryFlag", Boolean::class.java)

            oldVer++
        }

        if (oldVer == 34L) {

            // This chain adds five fields and makes toUserTimestamp required. If RlmArticleEntity
            // is missing, the whole chain is skipped.
            schema.get("RlmArticleEntity")?.addField("commentCount", Int::class.java)?.addField("contributorCommentCount", Int::class.java)?.addField("firstCommentContributorId", String::class.java)?.addField("lastComment", String::class.java)?.addField("toUserTimestamp", Long::class.java)?.setRequired("toUserTimestamp", true)

            schema.get("RlmRoomEntity")?.addField("display_name_abbr", String::class.java)

            oldVer++
        }

        if (oldVer == 35L) {

            // orderNumber is made required partway through the chain, and the remaining meeting
            // fields are added after it.
            schema.get("RlmMeetingEntity")?.addField("type", String::class.java)?.addField("requestType", String::class.java)?.addField("requestMeetingType", String::class.java)?.addField("invited", Boolean::class.java)?.addField("lunchBoxName", String::class.java)?.addField("lunchBoxId", String::class.java)?.addField("orderNumber", Int::class.java)?.setRequired("orderNumber", true)?.addField("titlePresentation", String::class.java)?.addField("isServeLunch", Boolean::class.java)?.addField("isDRNeedToBeServeLunch", Boolean::class.java)?.addField("isDishUpToMR", Boolean::class.java)

            schema.get("RlmEventEntity")?.addField("frameType", String::class.java)?.addField("frameMeetingType", String::class.java)

            oldVer++
        }

        if (oldVer == 36L)  {

            // attachments is added as a single string field, not as a list.
            schema.get("RlmNotificationEntity")?.addField("attachments", String::class.java)
            oldVer++
        }


        if (oldVer == 37L)  {

            // attachmentInfos is a list of links to RlmAttachmentEntity, looked up at the time the
            // field is added.
            schema.get("RlmCommentEntity")?.addRealmListField("attachmentInfos", schema.get("RlmAttachmentEntity"))
            oldVer++
        }


        if (oldVer == 38L)  {

            // masked goes onto the notification class created in step 13.
            schema.get("RlmHospitalNotificationEntity")?.addField("masked", Boolean::class.java)
            oldVer++
        }


        if (oldVer == 39L)  {

            // The same parentMessageId field is added to both sent and failed chat classes.
            schema.get("RlmMessageEntity")?.addField("parentMessageId", String::class.java)

            schema.get("RlmFailureChatEntity")?.addField("parentMessageId", String::class.java)
            oldVer++
        }

        // A stored version that no step reaches throws here. For example, with newVersion 41, a
        // file at 39 ends the chain at 40 and throws with "from v40 to v41". A version already at
        // or above newVersion does not throw.
        if (oldVer < newVersion) {
            throw IllegalStateException(String.format("Migration missing from v%d to v%d", oldVer, newVersion))
        }
    }
}
