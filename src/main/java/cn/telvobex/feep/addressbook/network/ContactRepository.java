/*
 * Holds one in-memory copy of the departments and contacts behind a singleton and answers every
 * query by scanning those two lists. setAddressBook replaces both under the object's lock, so the
 * synchronized readers never see a half-replaced book. Ancestry is found by walking fatherId links
 * upward. Query results are new lists, and paged queries share page, which slices by item offset.
 * Only getAttentionContacts goes to the server, through UserService.
 */
package cn.telvobex.feep.addressbook.network;

import android.text.TextUtils;

import cn.telvobex.feep.addressbook.entity.CommonTagRequest;
import cn.telvobex.feep.addressbook.model.ContactQueryVO;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The address book on the device: the departments and contacts the last sync brought
 * (AddressBookHelper.syncContacts), read on any thread. Contacts come sorted by pinyin, then name,
 * department path and sort number; queries return pages of PAGE_SIZE.
 */
public class ContactRepository {

    public static final int PAGE_SIZE = 50;

    public static final Comparator<UserInfo2> PINYIN_ORDER = (a, b) -> {
        // Lower-casing with Locale.ROOT keeps the order the same whatever the device language;
        // deptGrade and sortNo are compared through their text forms. SubordinatesPresenter sorts
        // server results with this order too.
        int result = a.pinyin.toLowerCase(Locale.ROOT).compareTo(b.pinyin.toLowerCase(Locale.ROOT));
        if (result == 0) result = a.name.compareTo(b.name);
        if (result == 0) result = String.valueOf(a.deptGrade).compareTo(String.valueOf(b.deptGrade));
        if (result == 0) result = String.valueOf(a.sortNo).compareTo(String.valueOf(b.sortNo));
        return result;
    };

    private static final ContactRepository INSTANCE = new ContactRepository();

    /**
     * Both lists are touched only under the instance lock; findDepartment and page take no lock of
     * their own and are called only from synchronized methods.
     */
    private final List<Department> departments = new ArrayList<>();
    private final List<UserInfo2> contacts = new ArrayList<>();

    public static ContactRepository getInstance() {
        return INSTANCE;
    }

    /** Replaces the address book; each contact gets its department's name. */
    public synchronized void setAddressBook(List<Department> newDepartments, List<UserInfo2> newContacts) {
        // Departments go in first because the loop below looks up each contact's department among
        // the new ones; a contact whose deptId matches none gets a null deptName.
        departments.clear();
        departments.addAll(newDepartments);
        contacts.clear();
        contacts.addAll(newContacts);
        // Sorting once here lets every query return results in this order without sorting again.
        Collections.sort(contacts, PINYIN_ORDER);
        for (UserInfo2 contact : contacts) {
            Department department = findDepartment(contact.deptId);
            contact.deptName = department == null ? null : department.name;
        }
    }

    /** Every contact, in a list the caller may change. */
    public synchronized List<UserInfo2> getAllContacts() {
        return new ArrayList<>(contacts);
    }

    /** Contacts whose name contains the keyword or whose pinyin starts with it, ignoring case. */
    public synchronized ContactQueryVO searchContacts(String keyword, int offset) {
        // A null keyword counts as empty, which every name contains, so every contact is returned;
        // the name test uses the keyword as typed, while the pinyin test lowercases both sides.
        String lower = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<UserInfo2> found = new ArrayList<>();
        for (UserInfo2 contact : contacts) {
            if (contact.name.contains(keyword == null ? "" : keyword) || contact.pinyin.toLowerCase(Locale.ROOT).startsWith(lower)) {
                found.add(contact);
            }
        }
        return page(found, offset);
    }

    /** A page of the department's own members. */
    public synchronized ContactQueryVO queryContacts(String deptId, int offset) {
        return page(getDepartmentContacts(deptId), offset);
    }

    /**
     * Matches deptId exactly, so members of departments under it are left out, unlike
     * queryPositions and the picker's company filter, which use isWithin.
     */
    public synchronized List<UserInfo2> getDepartmentContacts(String deptId) {
        List<UserInfo2> members = new ArrayList<>();
        for (UserInfo2 contact : contacts) {
            if (TextUtils.equals(contact.deptId, deptId)) members.add(contact);
        }
        return members;
    }

    /** The contacts the login user follows, in the order followed; an error when there are none. */
    public Observable<List<UserInfo2>> getAttentionContacts() {
        // Not synchronized, since it reads nothing from the local lists.
        return UserService.getInstance().getUsersByType(CommonTagRequest.TYPE_ATTENTION);
    }

    /**
     * Uses the first contact with this userId; null when no contact has it or its department is
     * missing.
     */
    public synchronized Department getUserDepartment(String userId) {
        for (UserInfo2 contact : contacts) {
            if (TextUtils.equals(contact.userId, userId)) return findDepartment(contact.deptId);
        }
        return null;
    }

    /** The top-level unit (a child of the root) the department belongs to; the root is its own. */
    public synchronized Department getTopParentDepartment(String deptId) {
        Department department = findDepartment(deptId);
        // Example: from a level-3 department the loop steps to its level-2 parent, then to the
        // level-1 one, and stops. A level-0 root stays as is, and a missing parent ends the walk
        // with null.
        while (department != null && department.level > 1) {
            department = findDepartment(department.fatherId);
        }
        return department;
    }

    public synchronized Department getRootDepartment() {
        for (Department department : departments) {
            if (department.level == 0) return department;
        }
        return null;
    }

    /** The departments directly under deptId, in a list the caller may change. */
    public synchronized List<Department> getChildDepartments(String deptId) {
        List<Department> children = new ArrayList<>();
        for (Department department : departments) {
            if (TextUtils.equals(department.fatherId, deptId)) children.add(department);
        }
        return children;
    }

    /** The whole organization (the root) followed by its top-level units. */
    public synchronized List<Department> getCompanies() {
        List<Department> companies = new ArrayList<>();
        Department root = getRootDepartment();
        if (root != null) {
            companies.add(root);
            companies.addAll(getChildDepartments(root.deptId));
        }
        return companies;
    }

    public synchronized List<Department> getSubCompanies(String keyword) {
        List<Department> found = new ArrayList<>();
        for (Department company : getCompanies()) {
            if (company.name.contains(keyword)) found.add(company);
        }
        return found;
    }

    /** The positions held in the department and the departments under it; all of them for no department. */
    public synchronized List<Position> queryPositions(String deptId) {
        // Keyed by name, so each position appears once, in the order its first holder has in the
        // sorted contacts.
        Map<String, Position> positions = new LinkedHashMap<>();
        for (UserInfo2 contact : contacts) {
            if (!TextUtils.isEmpty(contact.position) && (deptId == null || isWithin(contact.deptId, deptId))) {
                positions.put(contact.position, new Position(contact.position, contact.position));
            }
        }
        return new ArrayList<>(positions.values());
    }

    /** True when deptId is ancestorId or lies under it. */
    public synchronized boolean isWithin(String deptId, String ancestorId) {
        // Walks from deptId up the fatherId links until a department is missing, so an unknown
        // deptId gives false.
        for (Department department = findDepartment(deptId); department != null; department = findDepartment(department.fatherId)) {
            if (TextUtils.equals(department.deptId, ancestorId)) return true;
        }
        return false;
    }

    private Department findDepartment(String deptId) {
        for (Department department : departments) {
            if (TextUtils.equals(department.deptId, deptId)) return department;
        }
        return null;
    }

    private static ContactQueryVO page(List<UserInfo2> all, int offset) {
        // Example: 120 contacts give (120 + 49) / 50 = 3 pages. Offset 100 returns items 100 to
        // 119, and an offset past the end returns an empty list with the same page count.
        int totalPage = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(offset, all.size());
        // The slice is copied so the page holds no view onto the list it came from.
        return new ContactQueryVO(totalPage, new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size()))));
    }
}
