/*
 * Holds a group's departments, offices and users, read from JSON through Gson field names and
 * passed between Android components as a Parcelable, and derives member-selection lists from them.
 * getUserList merges the three user lists into one ordering that every selection getter filters by
 * isSelected or isInviteEmail. listCurrentMember is shared state: getCurrentUserListSelected
 * rebuilds it while keeping earlier order, and unSelectedUser removes from it. The Edit and New
 * builders return fresh models that share this model's lists and entity objects, so the flags they
 * set also change this model.
 */
package jp.syvemex.app.domain.model.group.handling

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import handling.HandlingUserParam

import jp.syvemex.app.common.extension.copy
import jp.syvemex.app.domain.model.Department

class HandlingMrGroupModel() : Parcelable {
    @SerializedName("group") var group : GroupHandling? = null
    @SerializedName("departments") var departments : ArrayList<Department>? = null
    @SerializedName("outsideOffices") var outsideOffices : ArrayList<OfficeHandlingEntity>? = null
    @SerializedName("handlingOffices") var handlingOffices : ArrayList<OfficeHandlingEntity>? = null
    @SerializedName("officeUsers") var officeUsers : ArrayList<UserHandlingEntity>? = null
    @SerializedName("outsideOfficeUsers") var outsideOfficeUsers : ArrayList<UserHandlingEntity>? = null
    @SerializedName("groupMembers") var groupMembers : ArrayList<UserHandlingEntity>? = null
    /**
     * Has no SerializedName and is never null; the parcel constructor falls back to an empty list,
     * and getHandlingMrGroupModelEdit fills it with group members found in neither user list.
     */
    var handlingOfficeUsers : ArrayList<UserHandlingEntity> = arrayListOf()

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order alone
     * misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        group = parcel.readParcelable(GroupHandling::class.java.classLoader)
        departments = parcel.createTypedArrayList(Department)
        outsideOffices = parcel.createTypedArrayList(OfficeHandlingEntity)
        handlingOffices = parcel.createTypedArrayList(OfficeHandlingEntity)
        officeUsers = parcel.createTypedArrayList(UserHandlingEntity)
        outsideOfficeUsers = parcel.createTypedArrayList(UserHandlingEntity)
        groupMembers = parcel.createTypedArrayList(UserHandlingEntity)
        handlingOfficeUsers = parcel.createTypedArrayList(UserHandlingEntity.CREATOR) ?: arrayListOf()
    }

    /**
     * A null handlingOffices gives an empty list, and offices whose id is null are skipped.
     */
    private fun getHandlingOfficeId(): ArrayList<String>{
        val handlingOfficeId = ArrayList<String>()
        handlingOffices?.let {
            for (office in it){
                handlingOfficeId.addAll(listOfNotNull(office.id))
            }
        }
        // Falls back to an empty list when copy returns null.
        return handlingOfficeId.copy() ?: arrayListOf()
    }

    private fun getOutsideOfficeId(): ArrayList<String>{
        val outsideOfficeId = ArrayList<String>()
        outsideOffices?.let {o->
            for (office in o){
                outsideOfficeId.addAll(listOfNotNull(office.id))
            }
        }
        return outsideOfficeId.copy() ?: arrayListOf()
    }

    // Marks each user as selected when they are already a group member
    private fun getUserListMember(list: ArrayList<UserHandlingEntity>): ArrayList<UserHandlingEntity> {
        for (user in list) {
            // Matches on officeUserId only; with groupMembers null every user ends up unselected.
            // The entities are changed in place and the same list is returned.
            user.isSelected = groupMembers?.firstOrNull { it.officeUserId == user.officeUserId } != null
        }
        return list
    }

    /**
     * Remembers the order in which users were selected across calls to getCurrentUserListSelected
     * and unSelectedUser.
     */
    var listCurrentMember: ArrayList<UserHandlingEntity> = arrayListOf()

    /**
     * Reconciles the caller's list in place rather than building a new one: members no longer
     * selected are removed and newly selected users are appended, so existing order is kept.
     * Example: members [A, B], selected [B, C] gives [B, C]. An empty argument instead returns
     * groupMembers itself.
     */
    fun getListSelected(members: ArrayList<UserHandlingEntity>): ArrayList<UserHandlingEntity>{
        if(members.isEmpty()){
            return groupMembers ?: arrayListOf()
        }
        val listSelected = getUserList().filter { it.isSelected || it.isInviteEmail }.toCollection(ArrayList())
        val listSelectedNotDuplicate = listSelected.copy()
        val listNotExists  = listSelectedNotDuplicate.filter { !members.any { m -> m.officeUserId == it.officeUserId } }.toCollection(ArrayList())
        val listExists  = members.filter { !listSelectedNotDuplicate.any { s -> s.officeUserId == it.officeUserId } }.toCollection(ArrayList())
        listExists.forEach {
            // Removes only the first entry with that id; the break is needed because removal
            // shifts later indices.
            for(index in 0 until members.size){
                if(members[index].officeUserId == it.officeUserId){
                    members.removeAt(index)
                    break
                }
            }
        }
        members.addAll(listNotExists)
        return members
    }
    /**
     * Builds a new list each call, but it holds the model's own entity objects, so flag changes on
     * the result change the model. The sort is stable by timeSelected; the first isOwn user is
     * then moved to the front. Example: times [5, 0, 3] with the own user at 3 becomes own(3), 0,
     * 5.
     */
    fun getUserList() : ArrayList<UserHandlingEntity> {
        val members = ArrayList<UserHandlingEntity>()
        officeUsers?.let {
            members.addAll(it)
        }
        outsideOfficeUsers?.let{
            members.addAll(it)
        }
        members.addAll(handlingOfficeUsers)
        if(members.size > 1){
            members.sortWith(compareBy { it.timeSelected })
        }
        //move current user to pos 0
        val currentUser = members.firstOrNull{it.isOwn}
        currentUser?.let {user->
            val pos = members.indexOf(user)
            if(pos > -1){
                members.removeAt(pos)
                members.add(0, user)
            }
        }
        return members
    }

    /**
     * Keeps previously ordered users that are still selected, seeds with untimed selections only
     * when nothing carried over, then appends newly timed selections in ascending time. Example:
     * listCurrentMember [C, A], selected A(0), B(7), C(2) gives [C, A, B]. Returns the field
     * itself, which later calls clear and refill.
     */
    fun getCurrentUserListSelected(): ArrayList<UserHandlingEntity> {
        val members = getUserList()
        val listSelected = members.filter { it.isSelected || it.isInviteEmail }.toCollection(ArrayList())
        val listSelectedNotDuplicate = listSelected.copy()
        // Returning here leaves listCurrentMember unchanged.
        if(listSelectedNotDuplicate.isEmpty()) return arrayListOf()
        //check list current  member exists in list selected
        val listExists  = listCurrentMember.filter { item ->
            val selects = listSelectedNotDuplicate.filter {  it.officeUserId == item.officeUserId }
            return@filter selects.isNotEmpty()
        }.toCollection(ArrayList())
        listCurrentMember.clear()
        listCurrentMember.addAll(listExists)

        //sort list selected by time
        if(listCurrentMember.isEmpty()){
            // Users with timeSelected 0 enter only an empty list; once it has entries, only users
            // with a positive time are appended.
            val listSelectedWithoutTime = listSelectedNotDuplicate.filter { it.timeSelected == 0L }.toCollection(ArrayList<UserHandlingEntity>()).copy()
            if(listSelectedWithoutTime.isNotEmpty()){
                listCurrentMember.addAll(listSelectedWithoutTime)
            }
        }
        val listWithTime = listSelectedNotDuplicate.filter { it.timeSelected > 0 }.toCollection(ArrayList<UserHandlingEntity>()).copy()
        if(listWithTime.isNotEmpty()){
            if(listWithTime .size > 1){
                listWithTime.sortWith(compareBy { it.timeSelected })
            }
            //Get new user selected and points it to end list
            val listNews = listWithTime.filter { !listCurrentMember.any { m-> m.officeUserId == it.officeUserId } }.toCollection(ArrayList())
            listCurrentMember.addAll(listCurrentMember.size, listNews)
        }
        return listCurrentMember
    }

    /**
     * Has no stored state: untimed selections come first in getUserList order, followed by timed
     * ones in ascending time. A negative timeSelected passes neither filter.
     */
    fun getUserListSelected(): ArrayList<UserHandlingEntity>{
        val members = getUserList()
        val listSelected = members.filter { it.isSelected || it.isInviteEmail }.toCollection(ArrayList())
        val listSelectedNotDuplicate = listSelected.copy()
        if(listSelectedNotDuplicate.isEmpty()) return arrayListOf()
        val result = ArrayList<UserHandlingEntity>()
        //sort list selected by time
        val listSelectedWithoutTime = listSelectedNotDuplicate.filter { it.timeSelected == 0L }.toCollection(ArrayList<UserHandlingEntity>()).copy()
        if(listSelectedWithoutTime.isNotEmpty()){
            result.addAll(listSelectedWithoutTime)
        }
        val listWithTime = listSelectedNotDuplicate.filter { it.timeSelected > 0 }.toCollection(ArrayList<UserHandlingEntity>()).copy()
        if(listWithTime.isNotEmpty()){
            if(listWithTime.size > 1){
                listWithTime.sortWith(compareBy { it.timeSelected })
            }
            result.addAll(result.size, listWithTime)
        }
        return result
    }

    /**
     * One param per selected user, in getUserListSelected order.
     */
    fun getUserParams() : ArrayList<HandlingUserParam>{
        val result = ArrayList<HandlingUserParam>()
        getUserListSelected().forEach { user->
            result.add(HandlingUserParam(user.memberId, user.officeUserId, user.officeId))
        }
        return result
    }

    /**
     * Clears both flags on every merged entry with the same officeUserId. Because getUserList
     * shares entity objects, the change stays on the model.
     */
    fun unSelectedUser(user: UserHandlingEntity){
        getUserList().forEach {
            if(it.officeUserId == user.officeUserId){
                it.isSelected = false
                if (it.isInviteEmail)
                    it.isInviteEmail = false
            }
        }
        //remove from time selected
        val currentMember = listCurrentMember.lastOrNull { it.officeUserId == user.officeUserId }
        if(currentMember != null)
            listCurrentMember.remove(currentMember)
    }

    /**
     * Handling office ids come first, then outside office ids; duplicates are kept.
     */
    fun getListOfficeId() : ArrayList<String> {
        val result = getHandlingOfficeId()
        result.addAll(getOutsideOfficeId())
        return result
    }

    override fun toString(): String {
        return "\nHandlingMrGroupModel(departments=$departments, \noutsideOffices=$outsideOffices, " +
                "\nhandlingOffices=$handlingOffices, " +
                "\nofficeUsers=$officeUsers," +
                "\noutsideOfficeUsers=$outsideOfficeUsers, " +
                "\ngroupMembers=$groupMembers," +
                " \nhandlingOfficeUsers=$handlingOfficeUsers," +
                " \ngroup=$group)"
    }

    /**
     * Must stay in the same order as the parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(group, flags)
        parcel.writeTypedList(departments)
        parcel.writeTypedList(outsideOffices)
        parcel.writeTypedList(handlingOffices)
        parcel.writeTypedList(officeUsers)
        parcel.writeTypedList(outsideOfficeUsers)
        parcel.writeTypedList(groupMembers)
        parcel.writeTypedList(handlingOfficeUsers)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract looks up a static CREATOR field; naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<HandlingMrGroupModel> {
        override fun createFromParcel(parcel: Parcel): HandlingMrGroupModel {
            return HandlingMrGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<HandlingMrGroupModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a model for editing an existing group. Office and outside users are marked selected
     * by group membership, office users also when they match currentUserId, and office users get
     * timeSelected reset to 0 and isEdit set. Group members in neither list become
     * handlingOfficeUsers.
     */
    fun getHandlingMrGroupModelEdit(currentUserId: String): HandlingMrGroupModel {
        val model = HandlingMrGroupModel()
        model.departments = departments
        model.outsideOffices = outsideOffices
        model.handlingOffices = handlingOffices
        // getUserListMember mutates this model's officeUsers entities in place, so this model
        // changes too.
        val officeMembers = officeUsers?.let { getUserListMember(it) }
        officeMembers?.forEach {
            if(it.officeUserId == currentUserId)
                it.isSelected = true
            it.timeSelected = 0
            it.isEdit = true
        }
        model.officeUsers = officeMembers
        model.outsideOfficeUsers = outsideOfficeUsers?.let { getUserListMember(it) }
        val handlingUsers = arrayListOf<UserHandlingEntity>()
        groupMembers?.forEach { user->
            val ofc = officeMembers?.firstOrNull { it.officeUserId == user.officeUserId }
            val ofm = outsideOfficeUsers?.firstOrNull { it.officeUserId == user.officeUserId }
            // Example: member X missing from both officeUsers and outsideOfficeUsers is marked
            // selected and kept only in handlingOfficeUsers.
            if(ofc == null && ofm == null) {
                user.isSelected = true
                handlingUsers.add(user)
            }
        }
        model.handlingOfficeUsers = handlingUsers
        model.groupMembers = groupMembers
        model.group = group
        return model
    }

    /**
     * Builds a model for creating a group: the current office user is marked selected and isOwn in
     * place, in lists shared with this model. groupMembers is not carried over, and
     * handlingOfficeUsers stays empty.
     */
    fun getHandlingMrGroupModelNew(currentUserId: String): HandlingMrGroupModel {
        val model = HandlingMrGroupModel()
        model.departments = departments
        model.outsideOffices = outsideOffices
        model.handlingOffices = handlingOffices
        officeUsers?.forEach {
            if (it.officeUserId == currentUserId){
              it.isSelected = true
                it.isOwn = true
            }
        }
        model.officeUsers = officeUsers
        model.outsideOfficeUsers = outsideOfficeUsers
        model.group = group
        return model
    }
}
