package com.linkonworks.greendaogenerate;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户绑定的设备（本地库）：名称、类型、MAC，userId 指向所属的 User
 */
@Entity
public class Equipment {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private int type;
    private String mac;
    private boolean hasPin;
    private Long userId;

    @Generated
    public Equipment(Long id, String name, int type, String mac, boolean hasPin, Long userId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.mac = mac;
        this.hasPin = hasPin;
        this.userId = userId;
    }

    @Generated
    public Equipment() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean getHasPin() {
        return this.hasPin;
    }

    public void setHasPin(boolean hasPin) {
        this.hasPin = hasPin;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "Equipment{id=" + id + ", name='" + name + "', type=" + type + ", mac='" + mac
                + "', hasPin=" + hasPin + ", userId=" + userId + '}';
    }
}
