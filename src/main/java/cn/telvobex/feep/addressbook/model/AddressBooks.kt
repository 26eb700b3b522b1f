/*
 * Holds a selection result: department ids, user ids and optional sets of contacts and department
 * members.
 */
package cn.telvobex.feep.addressbook.model

import cn.telvobex.feep.core.data.model.UserInfo2

data class AddressBooks(
        val deptIds: List<String>?,
        val userIds: List<String>,
        val addressBooks: Set<UserInfo2>?,
        val deptUsers: Set<UserInfo2>?)
