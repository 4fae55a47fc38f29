/*
 * Holds the role profile the game reports, and payment requests inherit it through WeltaNiaPay.
 * Every text field is a plain string that starts empty, numeric ones included, so levels, balance
 * or power must be parsed where they are used. BRUtils.fmtInt and fmtDouble do that parsing,
 * giving 0 for empty or malformed text. The setters do no checks.
 */
package com.weltania.android.bean;

public class WeltaNiaRole {
    /**
     * A role whose gender is never set stays unknown.
     */
    public enum Gender {male, female, unknown}

    /**
     * Tells whether the report is for a newly created role or one entering play, and defaults to
     * enter; the test sets create and expects the Quick log to show create=true.
     */
    public enum Event {create, enter}

    /**
     * These six fields and the six below start as empty strings, so the getters return "" until
     * the fields are set.
     */
    private String serverId = "", serverName = "", roleId = "", roleName = "", roleLevel = "", vipLevel = "";
    private String balance = "", partyId = "", partyName = "", rolePower = "", profession = "", createTime = "";
    private Gender gender = Gender.unknown;
    private Event roleEvent = Event.enter;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public String getPartyId() { return partyId; }
    public void setPartyId(String partyId) { this.partyId = partyId; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getRolePower() { return rolePower; }
    public void setRolePower(String rolePower) { this.rolePower = rolePower; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }
    public Event getRoleEvent() { return roleEvent; }
    public void setRoleEvent(Event roleEvent) { this.roleEvent = roleEvent; }
}
