package cn.telvobex.android.protocol.model;

import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.io.Serializable;

/**
 * A fixed serialVersionUID means renaming or retyping fields breaks reading back instances that
 * were serialized earlier.
 */
public class AddressBookItem implements Serializable {

    private String id;
    private String name;
    private String nums;
    private String nodeNums;
    /**
     * Type is kept as text. setType and setDataSourceType both write this one field, so whichever
     * runs last wins.
     */
    private String type;
    private String departmentName;
    private String imageHref;
    private String position;
    private String tel;
    private String phone;
    private String email;
    private String address;
    private String imid;

    private static final long serialVersionUID = 3362940236532561519L;

    public String getAddress() {
        return address;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImageHref() {
        return imageHref;
    }

    public String getImid() {
        return imid;
    }

    public String getName() {
        return name;
    }

    public String getNodeNums() {
        return nodeNums;
    }

    public String getNums() {
        return nums;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getTel() {
        return tel;
    }

    /**
     * The number is parsed from the stored text on every call; nothing is cached.
     */
    public int getType() {
        return CollectionUtils.parseInt(type);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the number as its decimal text, so 3 becomes "3". The value passed to setType is
     * replaced.
     */
    public void setDataSourceType(int type) {
        this.type = type + "";
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageHref(String imageHref) {
        this.imageHref = imageHref;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeNums(String nodeNums) {
        this.nodeNums = nodeNums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The parameter name differs from the field, but the value lands in position.
     */
    public void setPosition(String commonGroup) {
        this.position = commonGroup;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // position is printed under the label commonGroup, matching the setter's parameter name,
        // so logs will not show a "position" key.
        return "AddressBookItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", nums='" + nums + '\'' +
                ", nodeNums='" + nodeNums + '\'' +
                ", type='" + type + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", imageHref='" + imageHref + '\'' +
                ", commonGroup='" + position + '\'' +
                ", tel='" + tel + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", imid='" + imid + '\'' +
                '}';
    }
}
